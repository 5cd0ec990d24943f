/*
 * Base class exposing one Handler field for posting work.
 */
package unnamed;

import android.os.Handler;

public class HandlerHost {
    public Handler mainHandler;
}
