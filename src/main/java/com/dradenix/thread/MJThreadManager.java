package com.dradenix.thread;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.thread.executor.BaseExecutor;
import com.dradenix.thread.executor.ExecutorFactory;
import com.dradenix.thread.wrapper.MJFutureTask;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands tasks to the pool of their type and numbers them.
 */
public class MJThreadManager {
    /**
     * Reflected fields the executors reuse, by name.
     */
    public static final Map<String, Field> fieldCache = new ConcurrentHashMap<>();

    private static final MJThreadManager instance = new MJThreadManager();
    private final AtomicInteger sequence = new AtomicInteger();

    public static MJThreadManager getInstance() {
        return instance;
    }

    /**
     * Runs the task on the pool of the type, or on a thread of its own when the pools are off.
     *
     * @return the task's sequence number
     */
    public int submitTask(MJFutureTask<?> task, ThreadType type) {
        int seq = sequence.getAndIncrement() & Integer.MAX_VALUE;
        task.setSequence(seq);
        BaseExecutor executor = ExecutorFactory.getExecutor(type);
        if (executor == null) {
            new Thread(task).start();
        } else {
            executor.execute(task);
        }
        return seq;
    }

    public void onTaskDone(int sequence) {
        MJLogger.verbose("MJThreadManager", "task done " + sequence);
    }
}
