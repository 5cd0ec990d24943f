// Stands in for Material 3's AndroidAlertDialog_androidKt (minified a = AlertDialog, arguments as the
// editor passes them): a dialog with the title, text and confirm button composed into it. Closing it
// with back or outside touch calls onDismissRequest; the dialog is gone once it is no longer composed.
package androidx.compose.material3;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import unnamed.NoArgFunction;

public final class AndroidAlertDialog_androidKt {

    public static void a(NoArgFunction onDismissRequest, ComposableLambdaImpl confirmButton, Modifier modifier, ComposableLambdaImpl title, ComposableLambdaImpl text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Dialog dialog = composerImpl.dialog();
        dialog.setOnCancelListener(d -> onDismissRequest.invoke());
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        LinearLayout column = (LinearLayout) content.getChildAt(0);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(24 * column.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        composerImpl.push(column);
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (text != null) {
            text.invoke(composer, 0);
        }
        confirmButton.invoke(composer, 0);
        composerImpl.end();
    }
}
