/*
 * Spins a wheel component on a worker thread. startRotate picks a weighted slot and sets a target
 * angle several turns ahead. It then starts a worker that adds the current speed to the angle
 * every 25 ms, rotates the component and adjusts speed. Once the target is reached, the worker
 * stops and calls ScriptLib.selectMessage. offDegree keeps the resting angle between spins, so
 * each spin continues from where the last one stopped.
 */
package com.velbeno.popstar.script;

import android.util.Log;

import com.garrilio.lib.scene.Component;

import java.util.Random;

public class zhuanpanView2 implements Runnable {

	public static Random random = new Random();
	Component panhand;
	private int degree = 0; // 当前转盘转动的角度
	private float degreeSpeed = 0; // 当前转盘转动的实际速度
	private int destdegree = 0; // 最终停止的位置

	private int offDegree = 0; // 偏移角度
	private float drawOffDegree = 0;
	private float centerX;
	private float centerY;
	public boolean flagRotate = false;
	boolean isRun = false;
	private volatile Thread worker;

	public zhuanpanView2(Component cmp) {
		panhand = cmp;
		centerX = cmp.width / 2;
		centerY = cmp.height / 2;
		new Thread(this).start();
	}

	public zhuanpanView2(Component cmp, float x, float y) {
		panhand = cmp;
		// Shifts the component by (x, y) once; unlike the other constructor, this one starts no
		// thread.
		panhand.setXY((short) (panhand.x + x), (short) (panhand.y + y));
		centerX = cmp.width / 2;
		centerY = cmp.height / 2;
	}

	/**
	 * Below 230 degrees speed grows 1.19x per tick until it passes 20, then is pinned at 20.57.
	 * Within 720 degrees of the target it decays 0.9752x per tick, with a floor of 1. Between
	 * those zones speed holds.
	 */
	private void degreeAccelerate() {
		final float acc = 1.19f;
		if (degreeSpeed == 0)
			degreeSpeed = 1;

		if (degree < 230) { // (开始加速)
			if (degreeSpeed <= 20) {
				degreeSpeed *= acc;
			} else if (degreeSpeed >= 21)
				degreeSpeed = 20.57f;
		} else if (destdegree - degree < 720) {// （开始减速）
			if (degreeSpeed > 1) {
				degreeSpeed *= 0.9752f;
			} else {
				degreeSpeed = 1;
			}
		}

	}

	private void reset2() {
		// Folds the finished spin into the offset, e.g. degree 2530 with offset 100 gives 2630 %
		// 360 = 110.
		offDegree = (degree + offDegree) % 360;
		degree = 0;
		degreeSpeed = 0;
	}

	public void degreeAdjust(float degree) {
		// Stores the value minus 0.3 for the worker's redraws, but this immediate rotation uses
		// the full value.
		drawOffDegree = degree - .3f;
		panhand.setRotate(centerX, centerY, -(this.degree + offDegree + degree));
	}

	public void interrupt() {
		isRun = false;
	}

	public void reset() {
		offDegree = 0;
		degree = 0;
		degreeSpeed = 0;
	}

	@Override
	public void run() {
		try {
			// Exits as soon as isRun drops or a newer worker replaces this thread.
			while (isRun && worker == Thread.currentThread()) {
				if (flagRotate)
					if (degree < destdegree) {
						// Speed is truncated, so any speed below 2 advances 1 degree per tick.
						degree += (int) degreeSpeed;

						panhand.setRotate(centerX, centerY, -(this.degree + offDegree + drawOffDegree));
						Thread.sleep(1000 / 40);
						degreeAccelerate();
						if (degree >= destdegree) {
							flagRotate = false;
							ScriptLib.selectMessage();
							interrupt();
						}
					}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
		panhand.setRotate(centerX, centerY, -(this.degree + offDegree + drawOffDegree));
	}

	public int set_destdegree(int args[]) {
		int count = args.length;
		random.setSeed(random.nextLong());
        int z = 0;
        int i;
        int rnd;
        for(i = 0; i < count; i++){
            z += args[i];
        }
        // weighted pick of the slot where the wheel stops
        rnd = random.nextInt(z) + 1;

        z = 0;
        for (i = 0; i < count; i++) {
            z += args[i];
            if (rnd <= z)
                break;
        }
        int paneld = 360 / count;
        int loop = i;
        // Slot start plus six full turns plus 5..(paneld-5) degrees inside the slot; with 8 slots,
        // paneld = 45 gives 5..40.
        destdegree = (paneld * loop + 6 * 360) + (random.nextInt(paneld - 9) + 5);
        // Subtracting the resting offset makes degree + offDegree land in the chosen slot.
        destdegree -= offDegree;
		return loop;
	}

	public void start() {
		isRun = true;
		worker = new Thread(this);
		worker.start();
	}

	public int startRotate(int args[]) {
		int translat = -1;
		// A spin already in progress is refused with -1.
		if (flagRotate) {
			Log.e("转盘选中位置", "-1");
			return -1;
		}
		reset2();
		translat = set_destdegree(args);
		Log.e("转盘选中位置", translat + "");
		flagRotate = true;

		start(); // 开启转盘线程.
		return translat;
	}

	public void startRotate1() {
		// Slot 0 keeps weight 0 and is never chosen; the other seven are equally likely.
		int args[] = new int[8];
		args[1] = 20;
		args[2] = 20;
		args[3] = 20;
		args[4] = 20;
		args[5] = 20;
		args[6] = 20;
		args[7] = 20;
		startRotate(args);
	}

	public void stopRotate() {
		flagRotate = false;
		interrupt();
	}

}
