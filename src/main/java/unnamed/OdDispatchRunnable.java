/*
 * Runnable that later makes one of two static calls on a com.ironsource.od instance, picked by
 * action: 0 calls od.e, and any other value calls od.f.
 */
package unnamed;

public final class OdDispatchRunnable implements Runnable {
    public final int action;
    public final com.ironsource.od target;

    public OdDispatchRunnable(com.ironsource.od source, int action) {
        this.action = action;
        this.target = source;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.ironsource.od target = this.target;
        switch (action) {
            case 0:
                com.ironsource.od.e(target);
                return;
            default:
                com.ironsource.od.f(target);
                return;
        }
    }
}
