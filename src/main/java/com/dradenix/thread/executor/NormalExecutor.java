package com.dradenix.thread.executor;

import com.dradenix.thread.factory.BaseThreadFactory;
import com.dradenix.thread.params.ThreadPoolParams;

import java.util.concurrent.RejectedExecutionHandler;

/**
 * The normal pool of ExecutorFactory. Its queue has no bound, so only a shut-down pool refuses a
 * task, and drops it.
 */
public class NormalExecutor extends BaseExecutor {

    public NormalExecutor(ThreadPoolParams params) {
        super(params);
    }

    @Override
    RejectedExecutionHandler createRejectionHandler() {
        return new DiscardPolicy();
    }

    @Override
    BaseThreadFactory createThreadFactory() {
        return new BaseThreadFactory("MJNormal");
    }
}
