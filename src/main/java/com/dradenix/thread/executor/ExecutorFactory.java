/*
 * Maps each ThreadType to one of three singleton pools. Each pool lives in a nested holder class,
 * so it is built from its ThreadPoolParams only when that holder is first used. Normal and
 * real-time tasks share the normal pool, IO and serial tasks share the IO pool, and CPU tasks use
 * the CPU pool.
 */
package com.dradenix.thread.executor;

import com.dradenix.thread.ThreadType;
import com.dradenix.thread.constant.ThreadPoolConst;
import com.dradenix.thread.params.ThreadPoolParams;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExecutorFactory {
	private static AtomicBoolean enabled = new AtomicBoolean(true);
	public static BaseExecutor getExecutor(final ThreadType type) {
		// When disabled, every type gets null, so callers must handle a null executor.
		if (!enabled.get()) {
			return null;
		}

		// The CPU pool is fetched before the switch, so the first call for any type also builds
		// it. Types not listed get this pool.
		BaseExecutor executor = CPUExecutorHolder.getInstance();
		switch (type) {
		case NORMAL_THREAD:
		case REAL_TIME_THREAD:
			executor = NormalExecutorHolder.getInstance();
			break;
		case CPU_THREAD:
			executor = CPUExecutorHolder.getInstance();
			break;
		case IO_THREAD:
		case SERIAL_THREAD:
			executor = IOExecutorHolder.getInstance();
			break;
		default:
			break;
		}
		return executor;
	}

	private static class NormalExecutorHolder {
		/**
		 * With 4 CPUs this pool has core 5 and max 9, and threads above core retire after 5 idle
		 * seconds, the unit being fixed to seconds by BaseExecutor.
		 */
		private static final NormalExecutor executor = new NormalExecutor(createParams());

		public static NormalExecutor getInstance() {
			return executor;
		}

		private static ThreadPoolParams createParams() {
			ThreadPoolParams params = new ThreadPoolParams();
			params.corePoolSize = ThreadPoolConst.NORMAL_CORE_POOL_SIZE;
			params.keepAliveTime = 5;
			params.maximumPoolSize = ThreadPoolConst.NORMAL_MAX_POOL_SIZE;
			params.queueCapacity = 64;
			return params;
		}
	}

	private static class IOExecutorHolder {
		private static final IOExecutor executor = new IOExecutor(createParams());

		private static ThreadPoolParams createParams() {
			ThreadPoolParams params = new ThreadPoolParams();
			params.corePoolSize = ThreadPoolConst.IO_CORE_POOL_SIZE;
			params.keepAliveTime = 1;
			params.maximumPoolSize = ThreadPoolConst.IO_MAX_POOL_SIZE;
			params.queueCapacity = 32;
			return params;
		}

		public static IOExecutor getInstance() {
			return executor;
		}
	}

	private static class CPUExecutorHolder {
		private static final CPUExecutor executor = new CPUExecutor(createParams());

		private static ThreadPoolParams createParams() {
			ThreadPoolParams params = new ThreadPoolParams();
			// This pool starts with one core thread and allows up to CPU_CORE_POOL_SIZE, which is
			// at least 3.
			params.corePoolSize = 1;
			params.keepAliveTime = 3;
			params.maximumPoolSize = ThreadPoolConst.CPU_CORE_POOL_SIZE;
			params.queueCapacity = 16;
			return params;
		}

		public static CPUExecutor getInstance() {
			return executor;
		}
	}
}
