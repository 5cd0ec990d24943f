/*
 * Wraps a remote binder and returns it as is from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
