/*
 * Runnable that calls a stored Action when run: kinds 0, 1 and 2 call invoke on the action
 * directly, and any other kind hands the action to ViewKt.a instead.
 */
package unnamed;

import androidx.core.view.ViewKt;

public final class DeferredInvoker implements Runnable {

    public final Action action;
    public final int kind;

    public DeferredInvoker(Action action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                action.invoke();
                return;
            }
            case 1: {
                action.invoke();
                return;
            }
            case 2: {
                action.invoke();
                return;
            }
            default: {
                ViewKt.a(action);
                return;
            }
        }
    }
}
