package com.garrilio.lib.engine;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock that tween callbacks and the script thread share; begin() takes it, end() gives it back.
 */
public final class ScriptSync {
	/**
	 * Reentrant, so a thread may call begin() again while it holds the lock. Each begin() needs a
	 * matching end(). An end() from a thread that does not hold the lock throws
	 * IllegalMonitorStateException.
	 */
	private static final ReentrantLock lock = new ReentrantLock();

	public static void begin() {
		lock.lock();
	}

	public static void end() {
		lock.unlock();
	}
}
