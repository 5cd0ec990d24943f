/*
 * With a count of one, the first release opens the latch for good.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * One thread waits until another releases it.
 */
public final class WaitLatch {
    public final ComponentAdapter lock = new ComponentAdapter(12);
    public final CountDownLatch latch = new CountDownLatch(1);
    public boolean signaled;
    public boolean waiting;

    public void await() {
        try {
            // Returns at once if release has already run.
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and await itself does not tell the caller whether
            // the latch was released. It re-sets the thread's interrupt flag so the caller can
            // still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    public void release() {
        latch.countDown();
    }
}
