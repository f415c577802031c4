// Stand-in for the outside engine runtime's timer: hands each delayed run on to libGDX's Timer.
package com.engine.runtime.support.util.timer;

import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;

public final class TaskScheduler {
	private static final HashMap<Short, Timer.Task> tasks = new HashMap<Short, Timer.Task>();
	private static short nextId;

	/** Runs task once after delayMs on the application thread; the id cancels it. */
	public static synchronized short schedule(ScheduledTask task, int delayMs) {
		if (++nextId < 0) {
			nextId = 0;
		}
		short id = nextId;
		Timer.Task timerTask = new Once(id, task);
		tasks.put(id, timerTask);
		Timer.schedule(timerTask, delayMs / 1000f);
		return id;
	}

	public static synchronized void cancel(short[] ids) {
		for (short id : ids) {
			Timer.Task task = tasks.remove(id);
			if (task != null) {
				task.cancel();
			}
		}
	}

	private static final class Once extends Timer.Task {
		private final short id;
		private final ScheduledTask task;

		Once(short id, ScheduledTask task) {
			this.id = id;
			this.task = task;
		}

		@Override
		public void run() {
			synchronized (TaskScheduler.class) {
				tasks.remove(id);
			}
			task.run();
		}
	}
}
