package com.dradenix.thread.params;

/**
 * Sizes of a pool: core and maximum threads, the initial queue capacity, and the keep-alive time of
 * idle threads above the core, in seconds.
 */
public class ThreadPoolParams {
    public int corePoolSize;
    public int maximumPoolSize;
    public int queueCapacity;
    public long keepAliveTime;
}
