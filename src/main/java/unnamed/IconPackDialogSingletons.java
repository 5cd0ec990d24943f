package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import launcher.d3d.launcher.R;

/**
 * The icon-pack dialog's fixed parts: the text shown when no pack is installed, and the empty
 * confirm slot of the pack list (a pick closes the dialog).
 */
public final class IconPackDialogSingletons {
    public static final ComposableLambdaImpl emptyText = new ComposableLambdaImpl(-1386528397, false, new DialogContentLambda(Integer.valueOf(R.string.edit_no_icon_pack), 3));
    public static final ComposableLambdaImpl confirmButton = new ComposableLambdaImpl(1553281539, false, new DialogContentLambda(null, 0));
}
