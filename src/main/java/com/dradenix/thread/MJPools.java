/*
 * Submits a Runnable to the shared MJThreadManager after wrapping it in an MJFutureTask that
 * carries its priority. The one-argument form uses the normal thread type and normal priority.
 */
package com.dradenix.thread;

import com.dradenix.thread.wrapper.MJFutureTask;

public class MJPools {

    /**
     * @see MJPools#submitTask(Runnable, ThreadType, ThreadPriority)
     */
    public static int submitTask(final Runnable runnable) {
        return submitTask(runnable, ThreadType.NORMAL_THREAD, ThreadPriority.NORMAL);
    }

    /**
     * @param runnable       线程实例
     * @param commandThreadType   线程命令类型
     * @param threadPriority 线程优先级
     * @see ThreadType
     * @see ThreadPriority
     * @see com.dradenix.thread.wrapper.MJFutureTask
     */
    public static int submitTask(final Runnable runnable, final ThreadType commandThreadType, final ThreadPriority threadPriority) {
        // A null runnable submits nothing and returns -1.
        if (runnable == null) {
            return -1;
        }
        // A null type or priority falls back to the same defaults as the one-argument form, so
        // callers may pass null for either.
        final ThreadType threadType = (commandThreadType == null) ? ThreadType.NORMAL_THREAD : commandThreadType;
        final ThreadPriority priority = (threadPriority == null) ? ThreadPriority.NORMAL : threadPriority;

        final MJFutureTask<Void> futureTask = new MJFutureTask<Void>(runnable, null, priority);
        return MJThreadManager.getInstance().submitTask(futureTask, threadType);
    }
}
