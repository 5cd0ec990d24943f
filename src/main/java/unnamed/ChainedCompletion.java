/*
 * Builds a future that is registered behind another through init, then decides once whether it
 * already counts as complete. The constructor reads this future's state through
 * ExecutorService.STATE_UPDATER and, while that state is a Waiter, follows next() from future to
 * future. The walk stops at the first completed future, which sets completed to true, or at the
 * first state that is not a Waiter. isCompleted returns that snapshot and never rechecks it.
 */
package unnamed;

public class ChainedCompletion extends ExecutorService {
    public final boolean completed;

    public ChainedCompletion(DeferredValue nextFuture) {
        super(true);
        init(nextFuture);

        FutureState currentFuture = (FutureState) ExecutorService.STATE_UPDATER.get(this);
        Waiter waiterHead = currentFuture instanceof Waiter ? (Waiter) currentFuture : null;
        boolean didCompleteById = false;
        if (waiterHead != null) {
            ExecutorService currentSubscribersFuture = waiterHead.next();
            // Follows waiter links until a completed future is found or the chain ends; a chain
            // with no completed future leaves completed false.
            while (true) {
                if (currentSubscribersFuture.isCompleted()) {
                    didCompleteById = true;
                    break;
                }

                FutureState subscribeFutureState = (FutureState) ExecutorService.STATE_UPDATER.get(currentSubscribersFuture);
                Waiter subscribeWaiterHead = subscribeFutureState instanceof Waiter ? (Waiter) subscribeFutureState : null;
                if (subscribeWaiterHead != null) {
                    currentSubscribersFuture = subscribeWaiterHead.next();
                } else {
                    break;
                }
            }
        }

        completed = didCompleteById;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean isCompleted() {
        return completed;
    }
}
