/*
 * Abstract Runnable that is ordered by ascending priority value, for example in a priority queue;
 * compareTo(null) returns 1.
 */
package com.dradenix.thread.wrapper;

import com.dradenix.thread.ThreadPriority;

public abstract class MJRunnable implements Runnable, Comparable<MJRunnable> {
	private ThreadPriority priority;

	@Override
	public int compareTo(MJRunnable another) {
		if (another == null) {
			return 1;
		}
		return this.getPriority().getPriorityValue() - another.getPriority().getPriorityValue();
	}

	public ThreadPriority getPriority() {
		return priority;
	}
}
