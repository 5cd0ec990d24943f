/*
 * Ad listener subclass that inherits every AdListener callback unchanged.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {
}
