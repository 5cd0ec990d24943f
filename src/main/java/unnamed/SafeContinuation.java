/*
 * Delivers a continuation's result at most once, whether resumeWith arrives before or after the
 * caller asks for the result. The volatile result field moves from UNDECIDED either to the stored
 * value, when resumeWith comes first, or to COROUTINE_SUSPENDED, when getOrThrow comes first; in
 * the latter case a later resume flips it to RESUMED and forwards the value to the delegate. Every
 * transition goes through compareAndSet on RESULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;

    private volatile Object result;

    // Looked up by name: the field above must stay called "result".
    public static final AtomicReferenceFieldUpdater RESULT =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation continuation, CoroutineSingletons coroutineSingletons) {
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    public final Object getOrThrow() {
        Object state = this.result;
        // Winning the compareAndSet means no result yet, so the caller is told to suspend; losing
        // it means resumeWith stored a value meanwhile, so the field is read again.
        if (state == CoroutineSingletons.UNDECIDED) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeContinuation.RESULT;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED,
                        CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (atomicReferenceFieldUpdater.get(this) == CoroutineSingletons.UNDECIDED);
            state = this.result;
        }
        // RESUMED means the value already went to the delegate, so the caller still suspends.
        if (state == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A stored Failure is rethrown here; any other stored value is returned as the immediate
        // result.
        if (state instanceof Failure) {
            throw sneakyThrow(((Failure) state).exception);
        }
        return state;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation k = this.delegate;
        if (k instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) k;
        }
        return null;
    }

    @Override
    public final DispatchContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object coroutineSingletons = this.result;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeContinuation.RESULT;
            if (coroutineSingletons == CoroutineSingletons.UNDECIDED) {
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, obj)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == CoroutineSingletons.UNDECIDED);
                continue;
            }
            // A state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
            // stored or forwarded, so this second resume is logged and dropped.
            if (coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) {
                Logger.error("Already resumed");
                return;
            }
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED,
                        CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(this) == CoroutineSingletons.COROUTINE_SUSPENDED);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
