/*
 * Wraps a Runnable as a FutureTask that compares by priority value, so a priority queue can order
 * it. When the task finishes, it reports its sequence number to MJThreadManager.onTaskDone.
 */
package com.dradenix.thread.wrapper;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.thread.MJThreadManager;
import com.dradenix.thread.ThreadPriority;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class MJFutureTask<V> extends FutureTask<V> implements Comparable<MJFutureTask> {
	private ThreadPriority priority = ThreadPriority.LOW;
	/**
	 * Stays -1 until setSequence is given a value of 0 or more, because negative values are
	 * ignored.
	 */
	private int sequence = -1;

	public MJFutureTask(Runnable runnable, V result, ThreadPriority priority) {
		super(runnable, result);
		this.priority = priority;

	}

	@Override
	public int compareTo(MJFutureTask another) {
		if (another == null) {
			return 1;
		} else {
			// Orders by ascending priority value: values 1 and 3 give -2, so the first task sorts
			// ahead of the second.
			return this.getPriority().getPriorityValue() - another.getPriority().getPriorityValue();
		}
	}

	public ThreadPriority getPriority() {
		return priority;
	}

	public void setSequence(int sequence) {
		if (sequence >= 0)
			this.sequence = sequence;
	}

	public void setPriority(ThreadPriority priority) {
		this.priority = priority;
	}

	@Override
	protected void done() {
		// Calling get() on a finished task returns at once. Cancellation and interruption are only
		// logged, but a failure inside the runnable is rethrown with its original cause.
		try {
			get();// 检查异常，获取返回状态
		} catch (InterruptedException | CancellationException e) {
			MJLogger.warn("MJFutureTask", e.getMessage());
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occurred while executing MJFutureTask", e.getCause());
		} finally {
			// Runs even when the exception above is rethrown, so the manager hears about every
			// finished task.
			MJThreadManager.getInstance().onTaskDone(sequence);
		}
	}
}
