/*
 * Invoked with a failure cause, this callback removes the pending dispatch runnable from the
 * host's main handler queue so it never runs, then returns the unit value.
 */
package unnamed;

public final class CancelCallbackAction implements OneArgFunction {
    public final HandlerHost $handler;
    public final DispatchRunnable4 $handlerRunnable;

    public CancelCallbackAction(HandlerHost handlerHost, DispatchRunnable4 dispatchRunnable4) {
        this.$handler = handlerHost;
        this.$handlerRunnable = dispatchRunnable4;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.$handler.mainHandler.removeCallbacks(this.$handlerRunnable);
        return UnitValue.INSTANCE;
    }
}
