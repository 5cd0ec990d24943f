/*
 * Singleton dispatcher that passes every task to the shared scheduler, with the last flag false
 * for dispatch and true for dispatchYield.
 */
package unnamed;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher instance;

    static {
        instance = new IoDispatcher();
    }

    @Override
    public final void dispatch(final DispatchContext context,final Runnable runnable) {
        SharedScheduler.instance.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(final DispatchContext context,final Runnable runnable) {
        SharedScheduler.instance.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(final int i) {
        DispatcherChecks.checkParallelism(i);
        BaseDispatcher dispatcher;
        // After checkParallelism validates the count, any limit of maxPoolSize or more returns
        // this dispatcher itself; smaller limits use the base class.
        if (i >= LimitConstants.maxPoolSize) {
            dispatcher = this;
        } else {
            dispatcher = super.limitedParallelism(i);
        }
        return dispatcher;
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
