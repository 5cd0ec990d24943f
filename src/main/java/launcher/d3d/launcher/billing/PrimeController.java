/*
 * Decides whether a non-prime user sees a rate-us dialog or the prime purchase screen, and records
 * purchase and subscription state in default shared preferences. showPrimeDialog and
 * showSomePrimeDialog share the static counter sCount, which is persisted as show_prime_rate_click
 * and shows the dialog when it is a multiple of five. tryShowRateByPopupAd uses a time interval
 * instead. A rate button press stamps sRatePressedTimes or sRateNoAdPressedTimes. checkHasRate
 * later compares that stamp to the clock and, if enough time has passed, clears
 * show_prime_rate_flag and creates a marker file. After that, the dialog methods return early. The
 * nested listeners do the same jobs for the Security dialogs.
 */
package launcher.d3d.launcher.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.setting.fragment.AboutPreFragment;
import launcher.d3d.launcher.util.FileUtil;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.LauncherInit;

public final class PrimeController {
    /**
     * In-memory copy of the rate-dialog counter; while it is 0 it is reloaded from
     * show_prime_rate_click on the next dialog check.
     */
    private static int sCount;
    public static long sRatePressedTimes;	// 记录 3D弹窗 点击 Rate 的时间
    /**
     * Time of the rate press in the popup-ad dialog, or -1 when no press is pending.
     */
    public static long sRateNoAdPressedTimes;

    static {
        // -1 means no pending press; checkHasRate tests for it and resets both fields to it.
        sRatePressedTimes = -1L;
        sRateNoAdPressedTimes = -1L;
    }

    /**
     * Counts a rating as given only when a pending press is more than 10 seconds old. For example,
     * a press at t checked at t+12000 ms qualifies, while one checked at t+5000 ms does not. Both
     * stamps are reset either way, so a press that is too recent is dropped rather than checked
     * again.
     */
    public static void checkHasRate(final Context context) {
        boolean rate = false;
        if (sRatePressedTimes != -1L && System.currentTimeMillis() - sRatePressedTimes > 10000L ||
                sRateNoAdPressedTimes != -1L && System.currentTimeMillis() - sRateNoAdPressedTimes > 10000L) {
            rate = true;
        }
        if (rate) {
            // With this flag false, showPrimeDialog, showSomePrimeDialog and tryShowRateByPopupAd
            // return at their flag check.
            LauncherInit.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
            // Marker under the base path that isRateFileExist looks for; a failure to create it is
            // only printed.
            final File file = new File(FileUtil.getBasePath() + "/.rate_prime/");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        sRatePressedTimes = -1L;
        sRateNoAdPressedTimes = -1L;
    }

    /**
     * Returns true when the marker exists and also clears show_prime_rate_flag, so later checks
     * stop at the cheaper flag test; any exception while building or testing the path yields
     * false.
     */
    private static boolean isRateFileExist(final Activity activity) {
        try {
            final String s = FileUtil.getBasePath() + "/.rate_prime/";
            if (new File(s).exists()) {
                LauncherInit.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Marks the user as prime in both store classes' static state, then persists is_purchased as
     * true.
     */
    public static void setPruchased(final Context context) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        KKStoreTabHostActivity.setPrimeUser(true);
        wallpaper3dStoreMain.isPrime = true;
        defaultSharedPreferences.getBoolean("is_purchased", false);
        if (false) {
            final Intent intent = new Intent("launcher.d3d.launcher.user_got_prime_ACTION");
            intent.setPackage("launcher.d3d.launcher");
            context.sendBroadcast(intent);
        }
        // commit() writes synchronously, so the flag is stored before this method returns.
        defaultSharedPreferences.edit().putBoolean("is_purchased", true).commit();
    }

    /**
     * Passing false clears the store's prime state and the stored flag, and skips
     * setting wallpaper3dStoreMain.isPrime.
     */
    public static void setSubscribed(final Context context, final boolean b) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        KKStoreTabHostActivity.setPrimeUser(b);
        if (b) {
            wallpaper3dStoreMain.isPrime = true;
            defaultSharedPreferences.getBoolean("is_subscribed", false);
            if (false) {
                final Intent intent = new Intent("launcher.d3d.launcher.user_got_prime_ACTION");
                intent.setPackage("launcher.d3d.launcher");
                context.sendBroadcast(intent);
            }
        }
        // Stored for either value of b, so passing false overwrites an earlier true.
        defaultSharedPreferences.edit().putBoolean("is_subscribed", b).commit();
    }

    /**
     * Limits a tip for key s to once per 12 hours for non-prime users. It returns true and stores
     * the current time only when more than 43200000 ms (12*60*60*1000) have passed since the time
     * stored under s. For example, a tip last shown at 08:00 returns false at 19:00, and at 20:01
     * it returns true and stores 20:01.
     */
    public static boolean showPrimeActivityTips(final Context context, final String s) {
        if (OsUtil.isPrimeUser(context)) {
            return false;
        }
        PreferenceManager.getDefaultSharedPreferences(context);
        long lastShowTime = LauncherInit.getInstance(context).getLong(LauncherInit.getPrefName(context), s);
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastShowTime > 43200000L) {
            LauncherInit.getInstance(context).putLong(LauncherInit.getPrefName(context), s, currentTimeMillis);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the caller may go on with no dialog, and false when a rate dialog was
     * shown or PrimeActivity was started. Prime users and a null activity pass straight through.
     * Without prime_random_free, the purchase screen always opens; with it, the every-fifth-call
     * rate dialog rule applies.
     */
    public static boolean showPrimeDialog(final Activity activity) {
        if (OsUtil.isPrimeUser(activity)) {
            return true;
        }
        if (activity == null) {
            return true;
        }
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (defaultSharedPreferences.getBoolean("prime_random_free", false)) {
            final boolean showRateFlag = LauncherInit.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true);
            if (!showRateFlag) {
                return true;
            }
            final boolean rateFileExist = isRateFileExist(activity);
            if (rateFileExist) {
                return true;
            }
            // Lazy load of the stored counter; a stored 0 leaves sCount at 0, so the dialog shows
            // on this call.
            if (PrimeController.sCount == 0) {
                PrimeController.sCount = LauncherInit.getInstance(activity).getInt(0, "launcher_extra_pre_name", "show_prime_rate_click");
            }
            // Remainder is taken before the increment. For example, sCount 7 gives 2, so there is
            // no dialog and 8 is stored; sCount 10 gives 0, so the dialog shows and 11 is stored.
            final int count = PrimeController.sCount % 5;
            ++PrimeController.sCount;
            if (count == 0) {
                final PrimeRateDialog primeRateDialog = new PrimeRateDialog(activity, 2131558836);
                primeRateDialog.show();
                primeRateDialog.setRateClickListener(new View.OnClickListener() {
                    public final void onClick(final View view) {
                        AboutPreFragment.showNoticesPrefDialog(activity);
                        // checkHasRate measures its 10-second gap from this stamp.
                        PrimeController.sRatePressedTimes = System.currentTimeMillis();
                    }
                });
                primeRateDialog.setLatterClickListener(new View.OnClickListener() {
                    public final void onClick(final View view) {
                    }
                });
                // The counter is persisted on both branches, so the five-call cycle survives a
                // process restart.
                LauncherInit.getInstance(activity).putInt(PrimeController.sCount, "launcher_extra_pre_name", "show_prime_rate_click");
                return false;
            }
            LauncherInit.getInstance(activity).putInt(PrimeController.sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        } else {
            // Without prime_random_free the user is sent to the purchase screen and false reports
            // that something was shown.
            PrimeActivity.start(activity);
            return false;
        }
    }

    /**
     * Uses the same counter rule as the prime_random_free branch of showPrimeDialog but without
     * that preference check, and overwrites the dialog's title and message with free-features
     * wording.
     */
    public static boolean showSomePrimeDialog(final Activity activity) {
        if (OsUtil.isPrimeUser(activity)) {
            return true;
        }
        if (activity == null) {
            return true;
        }
        final boolean showRateFlag = LauncherInit.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true);
        if (!showRateFlag) {
            return true;
        }
        final boolean rateFileExist = isRateFileExist(activity);
        if (rateFileExist) {
            return true;
        }
        // Shares sCount and its stored value with showPrimeDialog, so calls to either method
        // advance one common cycle.
        if (PrimeController.sCount == 0) {
            PrimeController.sCount = LauncherInit.getInstance(activity).getInt(0, "launcher_extra_pre_name", "show_prime_rate_click");
        }
        final int count = PrimeController.sCount % 5;
        ++PrimeController.sCount;
        if (count == 0) {
            final PrimeRateDialog primeRateDialog = new PrimeRateDialog(activity, 2131558836);
            // Title and message are set after show() because a Dialog builds its content views
            // when it is first shown.
            primeRateDialog.show();
            ((TextView) primeRateDialog.findViewById(R.id.rate_title)).setText("Free some prime features");
            ((TextView) primeRateDialog.findViewById(R.id.rate_msg)).setText("We have free some prime features,  hope you will like them,\ncould you please give us a 5 stars rating? thanks a lot!");
            primeRateDialog.setRateClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    AboutPreFragment.showNoticesPrefDialog(activity);
                    PrimeController.sRatePressedTimes = System.currentTimeMillis();
                }
            });
            primeRateDialog.setLatterClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                }
            });
            LauncherInit.getInstance(activity).putInt(PrimeController.sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return false;
        }
        LauncherInit.getInstance(activity).putInt(PrimeController.sCount, "launcher_extra_pre_name", "show_prime_rate_click");
        return true;
    }

    /**
     * Shows the popup-ad rate dialog on a timer rather than a counter. The first time, while the
     * count pref is still -1, it needs more than 2 hours since show_popup_ad_times; after that it
     * needs 48 hours. It is skipped for prime users, when the rate flag is cleared, when
     * prime_random_free is on, or when the marker file exists.
     */
    public static void tryShowRateByPopupAd(final Launcher launcher) {
        if (OsUtil.isPrimeUser(launcher)) {
            return;
        }
        if (launcher == null) {
            return;
        }
        final boolean showRateFlag = LauncherInit.getInstance(launcher).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true);
        if (!showRateFlag) {
            return;
        }
        if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("prime_random_free", false)) {
            return;
        }
        final boolean rateFileExist = isRateFileExist(launcher);
        if (rateFileExist) {
            return;
        }
        final long lastShowTime = LauncherInit.getInstance(launcher).getLong("launcher_extra_pre_name", "show_popup_ad_times");
        final int showCount = LauncherInit.getInstance(launcher).getInt(-1, "launcher_extra_pre_name", "show_popup_ad_times_count");
        int intervalHours;
        if (showCount == -1) {
            intervalHours = 2;
        } else {
            intervalHours = 48;
        }
        // Multiplying by 1000L last makes the product long; for example, 48 hours is 48*60*60*1000
        // = 172800000 ms.
        if (System.currentTimeMillis() - lastShowTime > intervalHours * 60 * 60 * 1000L) {
            // The time is stored before showing, so the next interval counts from this display
            // whatever the user taps.
            LauncherInit.getInstance(launcher).putLong("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());
            final PrimeRateDialog primeRateDialog = new PrimeRateDialog(launcher, 2131558520);
            primeRateDialog.show();
            primeRateDialog.setRateClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    AboutPreFragment.showNoticesPrefDialog(launcher);
                    // Stored apart from sRatePressedTimes; checkHasRate accepts either stamp.
                    PrimeController.sRateNoAdPressedTimes = System.currentTimeMillis();
                }
            });
            primeRateDialog.setLatterClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                }
            });
            // Moving the count from -1 to 0 switches later checks to the 48-hour interval; the
            // count is never raised further.
            if (showCount == -1) {
                LauncherInit.getInstance(launcher).putInt(0, "launcher_extra_pre_name", "show_popup_ad_times_count");
            }
        }
    }

    /**
     * Rate button of Security's prime dialog: opens the rate dialog and records the press for
     * Security.checkHasRate.
     */
    public static final class PRIME_SOME_CONTROLLER implements View.OnClickListener {
        private final Activity activity;

        public PRIME_SOME_CONTROLLER(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            AboutPreFragment.showNoticesPrefDialog(activity);
            // Security's own stamp, following the same press-then-check pattern as this class's
            // fields.
            Security.sRatePressedTimes = System.currentTimeMillis();
        }
    }

    /**
     * Rate button of Security's "free some prime features" dialog; same as PRIME_SOME_CONTROLLER.
     */
    public static final class PRIME_SOME_FEATURES_CONTROLLER implements View.OnClickListener {
        private final Activity activity;

        public PRIME_SOME_FEATURES_CONTROLLER(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            AboutPreFragment.showNoticesPrefDialog(activity);
            Security.sRatePressedTimes = System.currentTimeMillis();
        }
    }

    /**
     * Rate button of Security's popup-ad dialog; the press is recorded as the no-ad one.
     */
    public static final class PRIME_POPUP_AD_CONTROLLER implements View.OnClickListener {
        private final Activity activity;

        public PRIME_POPUP_AD_CONTROLLER(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            AboutPreFragment.showNoticesPrefDialog(activity);
            Security.sRateNoAdPressedTimes = System.currentTimeMillis();
        }
    }

    /**
     * Later button of Security's prime dialog; the dialog closes itself.
     */
    public static final class PRIME_SOME_DISMISS implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * Later button of Security's other dialogs (0 features, 1 popup ad); the dialog closes itself.
     */
    public static final class PRIME_DISMISS implements View.OnClickListener {
        public PRIME_DISMISS(int kind) {
        }

        @Override
        public final void onClick(View view) {
        }
    }
}
