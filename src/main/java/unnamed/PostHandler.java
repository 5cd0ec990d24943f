/*
 * Batches posts for delivery on the handler's looper. enqueue adds a post under the handler's lock
 * and sends a message only when scheduled is false, and handleMessage drains the queue, passing
 * each post to the dispatcher. The scheduled flag keeps enqueue from sending another message while
 * a drain is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class PostHandler extends Handler {
    public final int budgetMillis;
    public final TaskDispatcher dispatcher;
    public final PendingQueue queue;
    public boolean scheduled;

    public PostHandler(TaskDispatcher taskDispatcher, Looper looper) {
        super(looper);
        this.dispatcher = taskDispatcher;
        this.budgetMillis = 10;
        this.queue = new PendingQueue(9, false);
    }

    public final void enqueue(EventType eventType, Object obj) {
        PendingPost pendingPost = PendingPost.obtain(eventType, obj);
        synchronized (this) {
            this.queue.enqueue(pendingPost);
            if (!this.scheduled) {
                this.scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new QueueException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = this.queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Re-polling under the lock closes the gap with enqueue: a post added
                        // after the first poll is either found here or, once scheduled is false,
                        // triggers a new message.
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.scheduled = false;
                            return;
                        }
                    }
                }
                this.dispatcher.dispatch(pendingPost);
                // Yield the looper once the time budget is used up and continue in a new message
                if (SystemClock.uptimeMillis() - uptimeMillis >= this.budgetMillis) {
                    if (!sendMessage(obtainMessage())) {
                        throw new QueueException("Could not send handler message");
                    }
                    this.scheduled = true;
                    return;
                }
            }
        } catch (Throwable e) {
            // Clearing the flag on failure lets the next enqueue schedule a new drain.
            this.scheduled = false;
            throw e;
        }
    }
}
