/*
 * Handles clicks for many unrelated screens with one listener class: the constructor stores a
 * target object and an integer kind, and onClick switches on that kind, casts the target to the
 * type that branch expects and runs one UI action. The actions include resetting a seek bar to its
 * default, opening the calendar or clock app, prompting the user to make this the default
 * launcher, opening color-editing sheets, broadcasting an icon-pack apply request and navigating
 * back. The creator must pair each kind with a target of the matching type, or the cast in onClick
 * throws ClassCastException at click time. Any kind without its own case falls to the default
 * branch, which expects a ToolbarActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.liblauncher.ToolbarActivity;
import com.weather.widget.LiuDigtalClock;

import launcher.d3d.kidzone.KidZoneGuide;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.iconshape.IconThemeApplyTips;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.OsUtil;
import launcher.d3d.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.d3d.launcher.widget.custom.Clock3dWidgetView;
import launcher.d3d.launcher.widget.custom.Today3dWidgetView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and so fixes which type target must have.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The object the chosen branch acts on; it is cast to a different type for each kind.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Resets the seek bar to a default that depends on the container's key, for example
            // "angle" goes to 180 and "opacity" to 255; a key not listed leaves the progress
            // unchanged.
            case 12: {
                SeekbarContainerView v = (SeekbarContainerView)target;
                String key = v.key;
                SeekbarViews binding = v.binding;

                switch (key) {
                    case "move_x": binding.seekBar.setProgress(50); break;
                    case "move_y": binding.seekBar.setProgress(50); break;
                    case "scale": binding.seekBar.setProgress(100); break;
                    case "angle": binding.seekBar.setProgress(180); break;
                    case "horizon_dist": binding.seekBar.setProgress(0); break;
                    case "vertical_dist": binding.seekBar.setProgress(2); break;
                    case "radius": binding.seekBar.setProgress(50); break;
                    case "position_1": binding.seekBar.setProgress(50); break;
                    case "position_2": binding.seekBar.setProgress(50); break;
                    case "width": binding.seekBar.setProgress(18); break;
                    case "opacity": binding.seekBar.setProgress(255); break;
                }

                // A value of -1 means no override. Because this runs after the key switch, any
                // other value wins: key "scale" with override 40 ends at 40, not 100.
                int p = v.progressOverride;
                if (p != -1) binding.seekBar.setProgress(p);
                break;
            }
            // Opens the calendar app only when OsUtil finds an intent for it; a null intent makes
            // the click do nothing.
            case 16: {
                Today3dWidgetView v = (Today3dWidgetView)target;
                Intent calenderIntent;
                PackageManager pm = v.getContext().getPackageManager();
                calenderIntent = OsUtil.getCalenderIntent(pm);
                if (calenderIntent != null) {
                    DeviceUtils2.startActivitySafely(v.getContext(), calenderIntent);
                    return;
                } else {
                    return;
                }
            }
            // If the app is already the default launcher, only the first step's background is
            // swapped; otherwise a dialog explains how to make it the default.
            case 9: {
                KidZoneGuide guide = (KidZoneGuide)target;
                Context context = LauncherApplication.getContext();
                if (SettingsActivity.isDefaultLauncher(context)) {
                    guide.step1Layout.setBackground(guide.getDrawable(R.drawable.guide_btn_no));
                } else {
                    MaterialAlertDialogBuilder builder;
                    TypedValue tv = new TypedValue();
                    Resources.Theme theme = guide.getTheme();
                    // If the guide's theme defines materialAlertDialogTheme, the builder uses that
                    // theme; otherwise it falls back to LibTheme_MD_Dialog.
                    boolean hasDialogTheme = theme.resolveAttribute(R.attr.materialAlertDialogTheme, tv, true);
                    if (hasDialogTheme) {
                        builder = new MaterialAlertDialogBuilder(guide);
                    } else {
                        builder = new MaterialAlertDialogBuilder(guide, R.style.LibTheme_MD_Dialog);
                    }
                    builder.setTitle(R.string.pref_set_default_launcher_title);
                    String buildBrand = Build.BRAND;

                    // Build.BRAND is matched exactly and case-sensitively, so a brand spelled any
                    // other way gets the generic message.
                    switch (buildBrand) {
                        case "Xiaomi":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_kid);
                            break;
                        case "HONOR":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_kid);
                            break;
                        case "Meizu":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_kid);
                            break;
                        default:
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_kid);
                            break;
                    }

                    builder.setPositiveButton(R.string.pref_set_default_launcher_title_kid, new KidZoneDialogClickListener(guide, guide, builder)).setOnDismissListener(new KidZoneDismissListener());
                    Drawable background = builder.getBackground();
                    // The corner radius can only be set on a MaterialShapeDrawable; any other
                    // background keeps its own shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable)background).setCornerSize(guide.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }

                    builder.show();
                }

                return;
            }
            case 10: LiuDigtalClock.onWidgetClick(((LiuDigtalClock) target), view); break;
            // Opens the clock app when one is found; any exception from starting it is swallowed,
            // so the click fails silently.
            case 3: {
                Clock3dWidgetView v = (Clock3dWidgetView)target;
                Intent clockIntent = LiuDigtalClock.getClockIntent(v.getContext());
                if (clockIntent != null) {
                    try {
                        DeviceUtils2.startActivitySafely(v.getContext(), clockIntent);
                    } catch (Throwable t) {
                    }
                }
                break;
            }
            case 11: {
                Context context = (MainActivity)target;
                context.startActivity(new Intent(context, FeedbackFAQActivity.class));
                break;
            }
            case 8: IconThemeApplyTips.showTips(((IconThemeApplyTips)target)); break;
            // Starts the launcher's search with an empty query; failures, including a context that
            // yields no launcher, are ignored.
            case 1: {
                CalendarClock3dWidgetView clockView = (CalendarClock3dWidgetView)target;
                try {
                    Launcher.getLauncher(clockView.getContext()).startSearch("", false, null, true);
                } catch (Throwable t) {
                }
                break;
            }
            case 5: ((LoadingDialogHelper)target).handleClick(); break;
            case 6: {
                HomeActivity activity = (HomeActivity)target;
                // setPackage limits the broadcast to receivers in this app's own package.
                Intent intent = new Intent("apply_icon_pack");
                intent.setPackage(activity.getApplication().getPackageName());
                activity.sendBroadcast(intent);
                break;
            }
            // Opens the color edit sheet in the child fragment manager, seeded with the model's
            // color; case 14 does the same with the model's fill.
            case 13: {
                ColorEditorFragment editor = (ColorEditorFragment)target;
                FragmentManager childFragmentManager = editor.getChildFragmentManager();
                ColorInfo color = editor.getModel().getColor();
                ColorEditBottomSheetFragment sheet = new ColorEditBottomSheetFragment();
                sheet.colorInfo = color;
                sheet.show(childFragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            case 14: {
                FillEditorFragment editor = (FillEditorFragment)target;
                FragmentManager childFragmentManager = editor.getChildFragmentManager();
                ColorInfo fill = editor.getModel().getFill();
                ColorEditBottomSheetFragment sheet = new ColorEditBottomSheetFragment();
                sheet.colorInfo = fill;
                sheet.show(childFragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            // Opens the color picker in mode 0 in the parent fragment manager, with a TaskHolder
            // of kind 1 wrapping this fragment as the callback.
            case 4: {
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment)target;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                ColorInfo info = fragment.getModel();
                ResultCallback callback = new TaskHolder(fragment, 1);
                ColorSelectFragment selectFragment = new ColorSelectFragment();
                selectFragment.mode = 0;
                selectFragment.colorInfo = info;
                selectFragment.callback = callback;
                selectFragment.show(parentFragmentManager, "ColorSelectFragment");
                break;
            }
            case 15: ((ThirdH5GameInterstitialsActivity)target).finish(); break;
            // Opens the system battery usage screen. NEW_TASK lets a non-activity context start
            // it, and the exception when no app handles the action is swallowed.
            case 2: {
                Context context = (Context)target;

                try {
                    Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            // The loading dialog is shown only when the presenter's source options pass
            // ValidationUtil; otherwise the click does nothing.
            case 7: {
                IconDecoratorPresenter presenter = (IconDecoratorPresenter)target;
                if (ValidationUtil.isValid(presenter.sourceOptions)) {
                    LoadingDialogHelper.show(((AppCompatActivity) presenter.activity).getSupportFragmentManager(), 0, presenter.options);
                }
                break;
            }
            // Kind 0 calls the activity's onBackPressed directly, while the default branch goes
            // through the OnBackPressedDispatcher so that registered callbacks run first.
            case 0: ((Activity)target).onBackPressed(); break;
            default: {
                ComponentActivity activity = (ToolbarActivity)target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
