/*
 * Shows a guide panel offering to add common-app shortcuts, which need usage access. When the
 * check ripple finishes, the panel either shows a dialog that leads to the usage access settings
 * or binds the shortcut and hides itself. The skip button binds a favorite shortcut instead.
 * onResume checks the permission again when the user comes back from settings. setLauncher and
 * setBrother must run before any hide path, because makeViewInvisible reads both mLauncher and
 * brother. Hiding also writes a false first-run preference and posts a task that gets the parent.
 */
package launcher.d3d.launcher.welcomeguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.application.usetime.PermissionHelperActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;

import launcher.d3d.launcher.Insettable;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.guidepage.GuideEnableUsageAccessActivity;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.views.RippleView;

import unnamed.DispatchRunnable4;
import unnamed.LauncherInit;
import unnamed.LogHelper;

public class CommonAppRankView extends RelativeLayout implements Insettable, View.OnClickListener {
    /**
     * Static, so it is shared by every instance; both check-ripple handlers set it to true.
     */
    public static boolean isSelectCommonShortcut = false;

    private RippleView check;
    private TextView guideCommonAppSkip;
    private View guideCommonBottom;
    private WeakReference<Launcher> mLauncher;
    public OnHideListener mOnHideListener;
    /**
     * View kept GONE while this panel shows and made VISIBLE again when it hides, so the two
     * appear in turn.
     */
    private View brother;
    private final Context mContext;

    public interface OnHideListener {
        void isHide();
    }

    public CommonAppRankView(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
    }

    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        check = findViewById(R.id.check_common_app_rank);
        guideCommonAppSkip = findViewById(R.id.guide_common_app_skip);

        guideCommonBottom = findViewById(R.id.common_app_rank_bottom_line);
        // Without usage access, only the dialog is shown and the panel stays up; onResume finishes
        // the job after the user grants access in settings.
        check.setOnRippleCompleteListener(() -> {
            Context context = getHostContext(CommonAppRankView.this);

            if (!LogHelper.isUsageAccessGranted(context)) {
                Context context1 = getHostContext(CommonAppRankView.this);


                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                        context1, OsUtil.getMaterialDialogTheme(context1));
                builder.setMessage(R.string.use_time_request_permission_toast)
                        .setCancelable(true).setPositiveButton(R.string.got_it, (dialogInterface, i) -> openUsageAccessSettings(CommonAppRankView.this)).show();
            } else {
                CommonAppRankView.bindShortcutAndHide(CommonAppRankView.this);
                hideView(CommonAppRankView.this);
            }
            // Set after either branch, so it is true even when the user still has to grant
            // permission.
            CommonAppRankView.isSelectCommonShortcut = true;
        });
        guideCommonAppSkip.setOnClickListener(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // On devices with a navigation bar of nonzero height, this height is added to the bottom
        // line's margin so the line sits above the bar; the addition runs on each attach.
        int userPaddingNav = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources())) {
            if (userPaddingNav != 0) {
                if (guideCommonBottom != null) {
                    ((MarginLayoutParams) guideCommonBottom.getLayoutParams()).bottomMargin += userPaddingNav;
                }
            }
        }
    }

    @Override
    public final void setInsets(Rect rect) {
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.guide_common_app_skip) {
            // mLauncher is dereferenced directly, so setLauncher must have run before the skip
            // button can be tapped.
            Launcher launcher = mLauncher.get();
            if (launcher != null) {
                // Skipping binds the favorite shortcut rather than the common one, then hides the
                // panel as the check path does.
                OsUtil.bindFavoriteShortcut(launcher, null);
            }
            makeViewInvisible();
            if (mOnHideListener != null)
                mOnHideListener.isHide();
        }
    }

    public final void onResume() {
        // LOLLIPOP is API 21, so the check runs only on API 22 and newer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (LogHelper.isUsageAccessGranted(mContext)) {
                Launcher launcher = mLauncher.get();
                if (launcher != null) {
                    OsUtil.bindCommonShortcut(launcher, null);
                    if (mOnHideListener != null)
                        mOnHideListener.isHide();
                }
                // Runs whenever access is granted, even if the launcher is gone, whereas binding
                // and the listener call need a live launcher.
                makeViewInvisible();
            }
        }
    }

    /**
     * Binds the common shortcut and notifies the hide listener but leaves visibility alone;
     * callers pair it with hideView.
     */
    public static void bindShortcutAndHide(CommonAppRankView view) {
        Launcher launcher = view.mLauncher.get();
        if (launcher != null) {
            OsUtil.bindCommonShortcut(launcher, null);
            if (view.mOnHideListener != null)
                view.mOnHideListener.isHide();
        }
    }

    public static void hideView(CommonAppRankView view) {
        view.makeViewInvisible();
    }

    /**
     * Shows brother only while the launcher is still referenced. It then writes
     * pref_first_recommend_wallpaper as false and posts DispatchRunnable4 with 3, this view and
     * its parent. The parent is read now, before the posted task runs.
     */
    private void makeViewInvisible() {
        Launcher launcher = mLauncher.get();
        if (launcher != null)
            brother.setVisibility(View.VISIBLE);

        // save flag
        LauncherInit.getInstance(mContext)
                .putBoolean(LauncherInit.getPrefName(mContext),
                        "pref_first_recommend_wallpaper", false);
        ViewGroup parent = (ViewGroup) getParent();
        post(new DispatchRunnable4(3, this, parent));
    }

    /**
     * Static accessors let the lambdas here and CommonAppRankViewCompleteListener reach private
     * state.
     */
    public static Context getHostContext(CommonAppRankView host) {
        return host.mContext;
    }

    public static void openUsageAccessSettings(CommonAppRankView host) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        Intent toGuideIntent = new Intent(host.mContext, GuideEnableUsageAccessActivity.class);

        try {
            // startActivities puts the last intent on top, so the guide activity shows over the
            // usage access settings screen.
            host.mContext.startActivities(new Intent[]{intent, toGuideIntent});
        } catch (Exception e) {
            // If starting either activity throws, for example because no settings screen is found,
            // a helper activity opens in a new task instead.
            Intent helperIntent = new Intent(host.mContext, PermissionHelperActivity.class);
            helperIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.mContext.startActivity(helperIntent);
            e.printStackTrace();
        }

    }

    public final void setBrother(View brother) {
        this.brother = brother;
        // brother must not be null; it stays hidden until makeViewInvisible shows it.
        this.brother.setVisibility(GONE);
    }
}
