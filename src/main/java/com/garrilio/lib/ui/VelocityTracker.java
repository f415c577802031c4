/*
 * Tracks a pointer's recent moves in ring buffers. start resets the tracker, each update stores
 * the move and its elapsed time, and the getters average over the stored samples.
 */
package com.garrilio.lib.ui;

/**
 * Pointer velocity over the last SAMPLES moves, in pixels per second; times are in nanoseconds.
 */
final class VelocityTracker {
	private static final int SAMPLES = 10;
	float lastX, lastY;
	float deltaX, deltaY;
	long lastTime;
	private int count;
	private final float[] movesX = new float[SAMPLES];
	private final float[] movesY = new float[SAMPLES];
	private final long[] times = new long[SAMPLES];

	void start(float x, float y, long time) {
		lastX = x;
		lastY = y;
		deltaX = 0;
		deltaY = 0;
		count = 0;
		lastTime = time;
	}

	void update(float x, float y, long time) {
		deltaX = x - lastX;
		deltaY = y - lastY;
		lastX = x;
		lastY = y;
		// Ring index: the eleventh update overwrites slot 0, so only the last ten moves count.
		int i = count % SAMPLES;
		movesX[i] = deltaX;
		movesY[i] = deltaY;
		times[i] = time - lastTime;
		lastTime = time;
		count++;
	}

	float getVelocityX() {
		return velocity(movesX);
	}

	float getVelocityY() {
		return velocity(movesY);
	}

	private float velocity(float[] moves) {
		int n = Math.min(count, SAMPLES);
		if (n == 0) {
			return 0;
		}
		float distance = 0;
		long time = 0;
		for (int i = 0; i < n; i++) {
			distance += moves[i];
			time += times[i];
		}
		// Divides summed distance by summed seconds. For example, 30 px over 50,000,000 ns gives
		// 600 px/s; zero elapsed time yields 0.
		return time == 0 ? 0 : distance / (time / 1000000000f);
	}
}
