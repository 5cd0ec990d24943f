// Stand-in (compile only) for Compose UI's ContentCaptureSessionCompat: declarations that unreached
// branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.platform.coreshims;

import android.view.autofill.AutofillId;

public abstract class ContentCaptureSessionCompat {
    public abstract AutofillId a(long virtualChildId);

    public abstract void c(AutofillId id, CharSequence text);
}
