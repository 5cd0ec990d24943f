/*
 * Holds applied and pending state and a Handler; readDefaultData returns null and loadData does
 * nothing.
 */
package unnamed;

import android.os.Handler;

public final class StateHolder {
    public Object appliedState;
    public Object pendingState;
    public Handler handler;

    public String readDefaultData() {
        return null;
    }

    public void loadData(String data, IconPackCallback callback) {
    }
}
