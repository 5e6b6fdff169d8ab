package com.dradenix.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MJPoolsTest {

    @Test
    public void realTimeTaskRunsBeforeQueuedLowOnes() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(4);
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        // the CPU pool has one core thread: keep it busy so that the next tasks wait in its queue
        MJPools.submitTask(() -> {
            started.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, ThreadType.CPU_THREAD, ThreadPriority.LOW);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        for (int i = 0; i < 3; i++) {
            MJPools.submitTask(() -> {
                order.add("low");
                done.countDown();
            }, ThreadType.CPU_THREAD, ThreadPriority.LOW);
        }
        MJPools.submitTask(() -> {
            order.add("real time");
            done.countDown();
        }, ThreadType.CPU_THREAD, ThreadPriority.REAL_TIME);

        release.countDown();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("real time", order.get(0));
    }
}
