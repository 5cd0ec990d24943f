package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import launcher.d3d.launcher.R;

/**
 * The widget kit's edit dialog for a placed widget: applying puts the widget of widgetCode (from the
 * kit's resources at resourceBaseUrl) on it, saved under its id as an applied widget is.
 */
public final class ComposeWidgetDialog extends DialogFragment {
    public ComposeWidgetView composeView;
    public String widgetData;
    public String resourceBaseUrl;
    public String widgetCode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.widget_edit)
                .setMessage(widgetCode)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> apply())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void apply() {
        Context context = composeView.getContext();
        WidgetPrefsKt.saveWidgetName(context, composeView.widgetId, widgetCode);
        WidgetPrefsKt.saveWidgetType(context, composeView.widgetId, composeView.widgetType);
        composeView.showWidget(widgetCode);
    }
}
