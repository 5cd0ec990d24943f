// Stand-in (compile only) for ironSource's IronSourceThreadManager (not served here): declarations
// that unreached branches of DispatchRunnable4 name. b runs the task and releases the latch.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {

    public static void b(Runnable runnable, CountDownLatch latch) {
        runnable.run();
        latch.countDown();
    }
}
