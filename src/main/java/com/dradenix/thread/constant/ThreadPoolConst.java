/*
 * Derives the pool sizes that ExecutorFactory uses from the processor count, with a floor of
 * three.
 */
package com.dradenix.thread.constant;

import java.util.concurrent.TimeUnit;

public class ThreadPoolConst {
	//cpu数量
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On a 2-core device the base is 3, giving normal core 4, normal max 7 and IO max 6; on 8
     * cores these are 9, 17 and 16.
     */
    private static final int CPU_POOL_BASE = CPU_COUNT < 3 ? 3 : CPU_COUNT;
    
    public static final int NORMAL_CORE_POOL_SIZE = CPU_POOL_BASE + 1;
    public static final int NORMAL_MAX_POOL_SIZE = CPU_POOL_BASE * 2 + 1;
    
    public static final int CPU_CORE_POOL_SIZE = CPU_POOL_BASE;
    
  
    public static final int IO_CORE_POOL_SIZE = CPU_CORE_POOL_SIZE;
    public static final int IO_MAX_POOL_SIZE = CPU_POOL_BASE * 2;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
}
