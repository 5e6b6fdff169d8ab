/*
 * Abstract thread pool on a priority queue; each subclass supplies its own thread factory and
 * rejection handler. Before a task runs, the worker thread's priority is set from the task's
 * ThreadPriority. After it runs, Looper's static thread-local is cleared through reflection, using
 * a Field cached in MJThreadManager. submit wraps plain Runnables in MJFutureTask so every
 * submitted item carries a priority.
 */
package com.dradenix.thread.executor;

import android.os.Looper;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.thread.MJThreadManager;
import com.dradenix.thread.ThreadPriority;
import com.dradenix.thread.factory.BaseThreadFactory;
import com.dradenix.thread.params.ThreadPoolParams;
import com.dradenix.thread.wrapper.MJFutureTask;
import com.dradenix.thread.wrapper.MJRunnable;
import com.dradenix.thread.wrapper.MJThread;

import java.lang.reflect.Field;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseExecutor extends ThreadPoolExecutor {

	public BaseExecutor(final ThreadPoolParams params) {
		// The factory and discard-oldest policy passed here are overwritten just below.
		// queueCapacity is only the initial capacity of PriorityBlockingQueue, which is unbounded.
		super(params.corePoolSize, params.maximumPoolSize, params.keepAliveTime, TimeUnit.SECONDS,
				new PriorityBlockingQueue<Runnable>(params.queueCapacity),
				new BaseThreadFactory(), new DiscardOldestPolicy());
		// These hooks run during construction, before subclass fields are initialised, so
		// implementations must not depend on subclass state.
		setThreadFactory(this.createThreadFactory());
		setRejectedExecutionHandler(this.createRejectionHandler());
	}

	/**
	 * 线程池拒绝策略
	 * 
	 * @return 拒绝策略实现实例
	 */
	abstract RejectedExecutionHandler createRejectionHandler();

	/**
	 * 线程执行完毕后回调
	 */
	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		// afterExecute runs on the worker thread, so removing Looper's thread-local value unbinds
		// any Looper a task prepared, and the next task on this pooled thread does not inherit it.
		try {
			Field field = null;
			// The Field is cached under THREAD_LOCAL, so reflection runs again only until a lookup
			// has been stored.
			if (MJThreadManager.fieldCache.containsKey("THREAD_LOCAL")) {
				field = MJThreadManager.fieldCache.get("THREAD_LOCAL");
				UserLog.info("syf", "从缓存中获取"+field.toString()+":" +field.getName());
			}
			if (null == field) {
				Class<Looper> clazz = Looper.class;
				field = clazz.getDeclaredField("sThreadLocal");
				UserLog.info("syf", "反射获取"+field.toString()+":" +field.getName());
				if (null == field) {
					return;
				} else {
					MJThreadManager.fieldCache.put("THREAD_LOCAL", field);
					UserLog.info("syf", "获取后进行缓存"+field.toString()+":" +field.getName());
				}
			}
			// This is needed because sThreadLocal is private.
			field.setAccessible(true);
			Object object = field.get(null);
			if (object != null && object instanceof ThreadLocal<?>) {
				ThreadLocal<?> threadLocal = (ThreadLocal<?>) object;
				threadLocal.remove();
				UserLog.info("syf", "成功执行"+field.toString()+":" +field.getName());
			}
		} catch (Exception e) {
			// Any reflection failure is only logged, so cleanup never affects the finished task.
			MJLogger.warn("looperQuit", e.getMessage());
		}
	}

	/**
	 * 创建具体的线程工厂实例
	 * 
	 * @return 线程工厂实现实例
	 */
	abstract BaseThreadFactory createThreadFactory();

	/**
	 * 线程开始执行前，针对用户提供的线程，设置线程优先级
	 */
	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		if (r == null) {
			return;
		}

		// The priority is read from whichever of the three wrapper types r is. Any other runnable
		// leaves the thread at its current priority, which may have been set by an earlier task.
		ThreadPriority priority = null;
		if (r instanceof MJFutureTask<?>) {
			priority = ((MJFutureTask<?>)r).getPriority();
		} else if (r instanceof MJRunnable) {
			priority = ((MJRunnable)r).getPriority();
		} else if (r instanceof MJThread) {
			priority = ((MJThread)r).getThreadPriority();
		}

		if (priority != null) {
			// This maps onto Java's 1–10 scale: REAL_TIME 10, HIGH 8, NORMAL 5, LOW 2, BACKGROUND
			// 1.
			switch (priority) {
			case REAL_TIME:
				Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
				break;
			case HIGH:
				Thread.currentThread().setPriority(8);
				break;
			case NORMAL:
				Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
				break;
			case LOW:
				Thread.currentThread().setPriority(2);
				break;
			case BACKGROUND:
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
				break;
			default:
				Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
				break;
			}
		}
	}

	/**
	 * 提交任务至线程池时调用
	 * 
	 * 非 MJFutureTask 的任务会以普通优先级包装为 MJFutureTask 后执行
	 */
	@Override
	public Future<?> submit(Runnable task) {
		if (task == null) {
			throw new NullPointerException();
		}

		// An MJFutureTask is executed as is and returned as its own Future. Anything else is
		// wrapped at NORMAL priority so beforeExecute can still read a priority.
		if (task instanceof MJFutureTask<?>) {
			this.execute(task);
			return (Future<?>)task;
		} else {
			MJFutureTask<Void> futureTask = new MJFutureTask<Void>(task, null, ThreadPriority.NORMAL);
			this.execute(futureTask);
			return futureTask;
		}
	}
}
