/*
 * Ripple-complete callback that chooses its action by caseIndex. Case 0 runs the same usage-access
 * flow as the check button in CommonAppRankView. Any other value applies the selected theme of a
 * ThemeShapeSelectView. The host is cast without a check, so its runtime type must match caseIndex
 * or a ClassCastException follows.
 */
package launcher.d3d.launcher.welcomeguide;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.views.RippleView;

import unnamed.LogHelper;

final class CommonAppRankViewCompleteListener implements RippleView.OnRippleCompleteListener {
    /**
     * Typed as RelativeLayout so one listener class can serve both host view types.
     */
    final RelativeLayout host;
    public final int caseIndex;

    public CommonAppRankViewCompleteListener(RelativeLayout host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onComplete() {
        int caseIndex = this.caseIndex;
        RelativeLayout host = this.host;
        switch (caseIndex) {
            case 0:
                CommonAppRankView view = ((CommonAppRankView) host);
                Context context = CommonAppRankView.getHostContext((CommonAppRankView) host);
                // With no usage access granted, a cancelable dialog is shown whose positive button
                // opens the settings. With access granted, the shortcut is bound and the view
                // hidden.
                if (!LogHelper.isUsageAccessGranted(context)) {
                    Context context1 = CommonAppRankView.getHostContext(view);


                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                            context1, OsUtil.getMaterialDialogTheme(context1));
                    builder.setMessage(R.string.use_time_request_permission_toast)
                            .setCancelable(true).setPositiveButton(R.string.got_it, (dialogInterface, i) -> CommonAppRankView.openUsageAccessSettings(view)).show();
                } else {
                    CommonAppRankView.bindShortcutAndHide(view);
                    CommonAppRankView.hideView(view);
                }
                CommonAppRankView.isSelectCommonShortcut = true;
                return;
            default:
                // Any caseIndex other than 0, including negative values, reaches this branch.
                ThemeShapeSelectView.applySelectedTheme((ThemeShapeSelectView) host);
        }
    }
}
