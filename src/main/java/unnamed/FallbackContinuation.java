/*
 * A failure callback that tries to hand the node to the next waiter when the watched future fails.
 * If that fails, it closes the node's list and completes the owner with a final state. It reports
 * itself as not cancellable.
 */
package unnamed;

public final class FallbackContinuation extends AbstractFuture {
    public final ExecutorService owner;
    public final FutureNode node;
    public final Waiter waiter;
    public final Object value;

    public FallbackContinuation(ExecutorService owner, FutureNode node,
                               Waiter waiter, Object obj) {
        this.owner = owner;
        this.node = node;
        this.waiter = waiter;
        this.value = obj;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        Waiter waiter = this.waiter;
        Waiter next = ExecutorService.nextWaiter(waiter);
        ExecutorService owner = this.owner;
        FutureNode node = this.node;
        Object obj = this.value;
        // The list is closed only when there is no next waiter or tryWaitFor rejects it.
        if (next == null || !owner.tryWaitFor(node, next, obj)) {
            node.list.close(new FailureResult(2), 2);
            // look again: a waiter may have been added before the list was closed
            Waiter nextAgain = ExecutorService.nextWaiter(waiter);
            if (nextAgain == null || !owner.tryWaitFor(node, nextAgain, obj)) {
                // Only when the second look also finds no waiter that accepts does the owner
                // complete with the state finalized for this node and value.
                owner.complete(owner.finalizeState(node, obj));
            }
        }
    }
}
