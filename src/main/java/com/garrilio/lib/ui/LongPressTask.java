/*
 * Long-press callback that TouchGestureDetector schedules on touch down; if the target handles the
 * press, the detector stops processing drags and taps.
 */
package com.garrilio.lib.ui;

import com.engine.runtime.support.util.timer.ScheduledTask;

final class LongPressTask implements ScheduledTask {
	final TouchGestureDetector gesture;
	
	LongPressTask(TouchGestureDetector detector){
		gesture = detector;
	}
	
	public final void run () {
		if (gesture.target.longPress(gesture.currentPoint.x, gesture.currentPoint.y)) {
			gesture.longPressed = true;
		}
	}
}
