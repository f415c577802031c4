// Stand-in for the outside engine runtime's timer task type (no registry serves it).
package com.engine.runtime.support.util.timer;

public interface ScheduledTask {
	void run();
}
