package com.dradenix.thread;

/**
 * Kinds of task; ExecutorFactory picks the pool from it.
 */
public enum ThreadType {
    NORMAL_THREAD,
    REAL_TIME_THREAD,
    CPU_THREAD,
    IO_THREAD,
    SERIAL_THREAD
}
