// Stand-in (compile only) for Compose UI's AndroidContentCaptureManager: declarations that
// unreached branches of unnamed.DispatchRunnable name.
package androidx.compose.ui.contentcapture;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.SemanticsNodeCopy;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.semantics.SemanticsNode;

/**
 * Abstract with bodiless methods here, whereas Compose's class is concrete and implements them.
 */
public abstract class AndroidContentCaptureManager {
    public AndroidComposeView a;
    public ContentCaptureSessionCompat c;
    public MutableIntObjectMap n;
    public SemanticsNodeCopy o;
    public boolean p;

    public abstract IntObjectMap b();

    public abstract boolean d();

    public abstract void k(SemanticsNode node, SemanticsNodeCopy copy);

    public abstract void l(SemanticsNode node, SemanticsNodeCopy copy);
}
