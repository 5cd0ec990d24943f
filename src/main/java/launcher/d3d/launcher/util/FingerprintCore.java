/*
 * Wraps FingerprintManagerCompat to report whether the device has a fingerprint reader and whether
 * any fingerprints are enrolled.
 */
package launcher.d3d.launcher.util;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The device's fingerprint reader, if any.
 */
public final class FingerprintCore {
    private final FingerprintManagerCompat mManager;

    public FingerprintCore(Context context) {
        mManager = FingerprintManagerCompat.from(context);
    }

    public boolean isSupport() {
        return mManager.isHardwareDetected();
    }

    public boolean isHasEnrolledFingerprints() {
        return mManager.hasEnrolledFingerprints();
    }
}
