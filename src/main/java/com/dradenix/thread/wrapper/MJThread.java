/*
 * Abstract Thread that is ordered by ascending ThreadPriority value; compareTo(null) returns 1.
 */
package com.dradenix.thread.wrapper;

import com.dradenix.thread.ThreadPriority;

public abstract class MJThread extends Thread implements Comparable<MJThread> {
    private ThreadPriority priority;

    @Override
    public int compareTo(MJThread other) {
        if (other == null) {
            return 1;
        } else {
            return this.getThreadPriority().getPriorityValue() - other.getThreadPriority().getPriorityValue();
        }
    }

    /**
     * Named apart from Thread.getPriority(), which is final and returns the int scheduling
     * priority.
     */
    public ThreadPriority getThreadPriority() {
        return priority;
    }
}
