/*
 * Queued task that passes its pending action and the holder's value, cast to an action payload, to
 * the action's handler, then returns -1.
 */
package unnamed;

public final class ActionTask extends QueuedTask {
    public final PendingAction action;
    public final ValueHolder holder;

    public ActionTask(String id, PendingAction action, ValueHolder holder) {
        super(id, true);
        this.action = action;
        this.holder = holder;
    }

    @Override
    public long execute() {
        action.handler.handle(action, (ActionPayload) holder.value);
        return -1;
    }
}
