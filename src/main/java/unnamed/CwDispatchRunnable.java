/*
 * Runnable that later makes one of two static calls on a com.ironsource.cw instance, picked by
 * action: 0 calls cw.h, and any other value calls cw.k.
 */
package unnamed;

/** @noinspection ALL*/
public final class CwDispatchRunnable implements Runnable {
    public final int action;
    public final com.ironsource.cw target;

    public CwDispatchRunnable(com.ironsource.cw source, int action) {
        this.action = action;
        this.target = source;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.ironsource.cw iSError = this.target;
        switch (action) {
            case 0:
                com.ironsource.cw.h(iSError);
                return;
            default:
                com.ironsource.cw.k(iSError);
                return;
        }
    }
}
