// Stands in for an obfuscated part of the Play Billing library (not served here): its immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzca {
    /** The empty list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
