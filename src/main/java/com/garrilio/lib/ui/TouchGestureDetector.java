/*
 * Turns raw libGDX pointer events into taps, long presses, pans, pinches, zooms and flings, and
 * reports them to a TouchSink. Only pointers 0 and 1 are tracked. A single touch first counts as a
 * tap candidate and schedules a long-press task. Moving beyond the slop distance cancels that task
 * and switches to panning, while a second finger switches to pinching. On release, a tap is
 * reported if the touch never left the slop area; otherwise a fling is reported from the velocity
 * tracker.
 */
package com.garrilio.lib.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.engine.runtime.support.util.timer.ScheduledTask;
import com.engine.runtime.support.util.timer.TaskScheduler;

public final class TouchGestureDetector extends InputAdapter {
	/**
	 * Set by LongPressTask once the target accepts a long press; while true, drags and release
	 * gestures are suppressed until the next single touch down.
	 */
	boolean longPressed;

	final TouchSink target;
	private boolean touching;
	private int tapCount;
	private long lastTapTime;
	private float lastTapX;
	private float lastTapY;
	private int lastPointer;
	private int lastButton;
	private boolean pinching;
	private boolean panning;
	private final VelocityTracker velocityTracker = new VelocityTracker();
	private float downX;
	private float downY;
	private long downTime;
	Vector2 currentPoint = new Vector2();
	private final Vector2 currentPoint2 = new Vector2();
	private final Vector2 startPoint = new Vector2();
	private final Vector2 startPoint2 = new Vector2();

	/**
	 * Id of the pending long-press task, or -1 when none is scheduled.
	 */
	short longPressTaskId = -1;
	private final ScheduledTask longPressTask = new LongPressTask(this);

	/**
	 * Slop in pixels, checked separately on each axis, within which a touch still counts as a tap,
	 * and within which a new tap continues the previous tap sequence.
	 */
	private float longPressDistance 	= 20;
	/**
	 * Maximum gap between taps to continue counting: 400 ms in nanoseconds.
	 */
	private long tapIntervalNanos 		= 400000000l;
	/**
	 * Long-press delay in seconds, converted to 1100 ms when scheduling.
	 */
	private float longPressDelay = 1.1f;
	/**
	 * A fling is reported only if the last movement is within 150 ms of the release; libGDX event
	 * times are in nanoseconds.
	 */
	private long flingWindowNanos = 150000000l;
	
	public TouchGestureDetector (TouchSink target) {
		this.target = target;
	}

	private boolean isNear (float x1, float y1, float x2, float y2) {
		return Math.abs(x1 - x2) < longPressDistance && Math.abs(y1 - y2) < longPressDistance;
	}

	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		boolean handled = false;
		float currentX = screenX;
		float currentY = screenY;
		if(pointer<=1){
			if(pointer==0){
				currentPoint.set(currentX,currentY);
				downTime=Gdx.input.getCurrentEventTime();
				velocityTracker.start(currentX, currentY, downTime);
				// If pointer 1 is already down, a new pointer-0 touch starts a pinch instead of a
				// tap candidate.
				if (Gdx.input.isTouched(1)) {
					touching = false;
					pinching = true;
					
					startPoint.set(currentPoint);
					startPoint2.set(currentPoint2);
					TaskScheduler.cancel(new short[]{longPressTaskId});
					longPressTaskId=-1;
				} else {
					touching = true;
					pinching = false;
					longPressed = false;
					downX = currentX;
					downY = currentY;
					// Scheduling only when no task is pending prevents duplicate long-press tasks.
					if(longPressTaskId == -1)longPressTaskId = TaskScheduler.schedule(longPressTask, (int)(longPressDelay*1000));
				}
			}else{
				currentPoint2.set(currentX,currentY);
				touching = false;
				pinching = true;
				
				startPoint.set(currentPoint);
				startPoint2.set(currentPoint2);
				// A second finger cancels any pending long press and records both start points for
				// pinch and zoom.
				TaskScheduler.cancel(new short[]{longPressTaskId});
				longPressTaskId=-1;
			}
			// The target receives every pointer-0 and pointer-1 touch down, whatever gesture it
			// starts.
			handled = target.touchDown(currentX, currentY, pointer, button);
		}
		return handled;
	}

	public final boolean touchDragged (int screenX, int screenY, int pointer) {
		boolean handled = false;
		float currentX = screenX;
		float currentY = screenY;
		if(pointer<=1&&!longPressed){
			if (pinching) {
				if(pointer==0)currentPoint.set(currentX, currentY);
				else currentPoint2.set(currentX, currentY);
				
				if(target==null)return false;
				boolean result = target.pinch(startPoint, startPoint2, currentPoint, currentPoint2);
				// Both pinch and zoom are called; the drag is handled if either returns true.
				result |= target.zoom(startPoint.dst(startPoint2), currentPoint.dst(currentPoint2));

				handled = result;
			} else {
				// Handle drag
				velocityTracker.update(currentX, currentY, Gdx.input.getCurrentEventTime());
				
				if(touching){
					// Leaving the slop area cancels the long press and turns the touch into a pan.
					if (!isNear(currentX, currentY, downX, downY)) {
						TaskScheduler.cancel(new short[]{longPressTaskId});
						longPressTaskId=-1;
						touching = false;
					}
				}
				if(!touching){
					panning = true;
					handled = target.pan(currentX, currentY, velocityTracker.deltaX, velocityTracker.deltaY);
				}
			}
		}
		return handled;
	}

	public final boolean touchUp (int screenX, int screenY, int pointer, int button) {
		boolean handled = false;
		float currentX = screenX;
		float currentY = screenY;
		
		if(pointer<=1){
			if(touching && !isNear(currentX, currentY, downX, downY)) {
				touching = false;
			}
			TaskScheduler.cancel(new short[]{longPressTaskId});
			longPressTaskId=-1;
			
			panning = false;
			if(!longPressed) {
				if (touching) {
					// Handle tap
					if (lastPointer!=button || lastButton!=pointer || (System.nanoTime() - lastTapTime)>tapIntervalNanos
						|| !isNear(currentX, currentY, lastTapX, lastTapY)) {
						
						tapCount = 0;
					}
					tapCount++;
					lastTapTime = System.nanoTime();
					lastTapX = currentX;
					lastTapY = currentY;
					lastPointer = button;
					lastButton = pointer;
					downTime=0;
					handled = target.tap(currentX, currentY, tapCount, button);
				} else
				if (pinching) {
					// pinch ends; keep tracking the finger that is still down
					pinching = false;
					panning = true;
					if(pointer==0)velocityTracker.start(currentPoint2.x, currentPoint2.y, Gdx.input.getCurrentEventTime());
					else velocityTracker.start(currentPoint.x, currentPoint.y, Gdx.input.getCurrentEventTime());
				} else {
					downTime=0;
					// Handle fling
					long time = Gdx.input.getCurrentEventTime();
					// Releases long after the last movement give no fling, because the finger has
					// already stopped.
					if (time - velocityTracker.lastTime < flingWindowNanos) {
						velocityTracker.update(currentX, currentY, time);
						handled = target.fling(velocityTracker.getVelocityX(),velocityTracker.getVelocityY(), button);
					}
				}
			}
		}
		
		return handled;
	}
}
