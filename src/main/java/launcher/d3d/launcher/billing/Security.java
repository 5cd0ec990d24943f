/*
 * Decides when non-prime users see upgrade and rating prompts, records purchase and subscription
 * state, and checks purchase signatures. The rating prompts share a static counter, sCount, which
 * opens a dialog on every fifth call, and use timestamps stored in preferences. Once a rating
 * counts as done, it is held both by a preference flag and by a marker file under FileUtil's base
 * path, and isRateFileExist syncs the flag back from the file. checkHasRate reads the press
 * timestamps kept in the public static fields and resets them on every call.
 */
package launcher.d3d.launcher.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.util.FileUtil;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.BitmapUtil2;
import unnamed.CutoutHelper;
import unnamed.LauncherInit;
import unnamed.LogUtil;

public abstract class Security {

	/**
	 * -1 means no press is recorded; any other value is a System.currentTimeMillis() time that
	 * checkHasRate compares with the present.
	 */
	public  static long sRatePressedTimes     = -1;
	public  static long sRateNoAdPressedTimes = -1;
	/**
	 * Cached click counter shared by showPrimeDialog and showSomePrimeDialog; while it is 0 it is
	 * reloaded from preferences on each call.
	 */
	private static int  sCount                = 0;

	public static void checkHasRate(AppCompatActivity context) {
		// && binds tighter than ||, so each timestamp is tested on its own; a press at time t
		// checked at t+12000 ms gives 12000 > 10000 and counts as rated.
		if (sRatePressedTimes != -1 && System.currentTimeMillis() - sRatePressedTimes > 10 * 1000 || sRateNoAdPressedTimes != -1 && System.currentTimeMillis() - sRateNoAdPressedTimes > 10 * 1000) {
			LauncherInit.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
			// The empty marker file keeps the rated state even if the preference flag is later
			// cleared.
			File file = new File(FileUtil.getBasePath().concat("/.rate_prime/"));
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Both fields are reset whether or not the check passed, so each press is considered only
		// once.
		sRatePressedTimes = -1;
		sRateNoAdPressedTimes = -1;
	}

	/**
	 * 检查是否存在含有标记文件
	 */
	private static boolean isRateFileExist(Activity activity) {
		try {
			String path = FileUtil.getBasePath().concat("/.rate_prime/");
			File   file = new File(path);
			if (file.exists()) {
				// Writes the flag again so that the preference agrees with the file.
				LauncherInit.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 表明用户购买了
	 */
	public static void setPruchased(Context activity) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		KKStoreTabHostActivity.isPrime = true;

		BitmapUtil2.primeEnabled = true;

		wallpaper3dStoreMain.isPrime = true;

		// The flag is read before it is written below, so the broadcast goes out only the first
		// time a purchase is recorded.
		if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_purchased", false)) {
			Intent intent = new Intent("launcher.d3d.launcher.user_got_prime_ACTION");
			intent.setPackage("launcher.d3d.launcher");
			activity.sendBroadcast(intent);
		}
		preferences.edit().putBoolean("is_purchased", true).commit();
	}

	/**
	 * 表明用户订阅了
	 */
	public static void setSubscribed(AppCompatActivity activity, boolean subscribed) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// With |= a false argument never clears prime status that is already set, for example by
		// setPruchased; only the stored is_subscribed flag follows the argument.
		KKStoreTabHostActivity.isPrime |= subscribed;
		BitmapUtil2.primeEnabled = KKStoreTabHostActivity.isPrime;
		if (subscribed) {
			wallpaper3dStoreMain.isPrime = true;
			if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_subscribed", false)) {
				Intent intent = new Intent("launcher.d3d.launcher.user_got_prime_ACTION");
				intent.setPackage("launcher.d3d.launcher");
				activity.sendBroadcast(intent);
			}

		}
		preferences.edit().putBoolean("is_subscribed", subscribed).commit();
	}

	/**
	 * 距上次提示超过12小时则记录当前时间并返回true
	 */
	public static boolean showPrimeActivityTips(AppCompatActivity activity, String key) {
		if (!OsUtil.isPrimeUser(activity)) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			LauncherInit      launcherInit = LauncherInit.getInstance(activity);
			String            prefsName    = LauncherInit.getPrefName(activity);
			// Reads through LauncherInit's map of SharedPreferences, creating and caching the file
			// for the current pref name on first use.
			HashMap           prefsMap     = (HashMap) launcherInit.preferencesMap;
			SharedPreferences prefs        = (SharedPreferences) prefsMap.get(prefsName);
			if (prefs == null) {
				prefs = ((Context) launcherInit.context).getSharedPreferences(prefsName, 0);
				prefsMap.put(prefsName, prefs);
			}
			// A missing key gives -1, so between is about nowTime and the first call returns true.
			long              saveTime    = prefs.getLong(key, -1);
			long              nowTime     = System.currentTimeMillis();
			long              between     = nowTime - saveTime;
			// 12 * 60 * 60 * 1000 = 43,200,000 ms, which fits in an int.
			if (between > 12 * 60 * 60 * 1000) {
				LauncherInit.getInstance(activity).putLong(LauncherInit.getPrefName(activity), key, nowTime);
				return true;
			}
		}
		return false;
	}

	/**
	 * 显示评分弹出对话框
	 */
	public static boolean showPrimeDialog(Activity activity) {
		// Returns false when it opened PrimeActivity or the rate dialog, and true when nothing was
		// shown.
		if (!OsUtil.isPrimeUser(activity) && activity != null) {
			if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prime_random_free", false)) {
				// Without prime_random_free, every call opens PrimeActivity and never reaches the
				// rate dialog.
				PrimeActivity.start(activity);
				return false;
			} else if (LauncherInit.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true) && !isRateFileExist(activity)) {
				if (sCount == 0) {
					sCount = LauncherInit.getInstance(activity).getInt(0, "launcher_extra_pre_name", "show_prime_rate_click");
				}

				// The dialog opens when the count before incrementing is a multiple of 5: a stored
				// 4 becomes 5 and returns true, then the next call sees 5 % 5 == 0, shows the
				// dialog and stores 6.
				if (sCount % 5 == 0) {
					sCount += 1;
					PrimeRateDialog primeRateDialog = new PrimeRateDialog(activity, R.layout.prime_rate_dialog);
					primeRateDialog.show();
					// Listeners may be set after show() because the click handlers read them only
					// when a click happens.
					primeRateDialog.setRateClickListener(new PrimeController.PRIME_SOME_CONTROLLER(activity));
					primeRateDialog.setLatterClickListener(new PrimeController.PRIME_SOME_DISMISS());
					LauncherInit.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
					return false;
				}
				sCount += 1;
				LauncherInit.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
				return true;
			} else {
				return true;
			}

		}
		return true;
	}

	/**
	 * Uses the same every-fifth-call counter and stored key as showPrimeDialog, without the
	 * prime_random_free check, and replaces the dialog texts with a free-features message.
	 */
	public static boolean showSomePrimeDialog(Activity activity) {
		if (!OsUtil.isPrimeUser(activity) && activity != null && LauncherInit.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true) && !isRateFileExist(activity)) {
			if (sCount == 0) {
				sCount = LauncherInit.getInstance(activity).getInt(0, "launcher_extra_pre_name", "show_prime_rate_click");
			}
			if (sCount % 5 == 0) {
				sCount += 1;
				PrimeRateDialog primeRateDialog = new PrimeRateDialog(activity, R.layout.prime_rate_dialog);
				primeRateDialog.show();
				// The views already exist because the constructor inflated the layout, so their
				// text can be replaced after show().
				TextView rateTitle = primeRateDialog.findViewById(R.id.rate_title);
				rateTitle.setText("Free some prime features");
				TextView rateMsg = primeRateDialog.findViewById(R.id.rate_msg);
				rateMsg.setText("We have free some prime features,  hope you will like them," +
						"\ncould you please give us a 5 stars rating? thanks a lot!");
				primeRateDialog.setRateClickListener(new PrimeController.PRIME_SOME_FEATURES_CONTROLLER(activity));
				primeRateDialog.setLatterClickListener(new PrimeController.PRIME_DISMISS(0));
				LauncherInit.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
				return false;
			}
			sCount += 1;
			LauncherInit.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
			return true;
		}
		return true;
	}

	/**
	 * Shows the close-ad rating dialog to non-prime users at most once per time window, and only
	 * while the rate flag is set, prime_random_free is off and no marker file exists.
	 */
	public static void tryShowRateByPopupAd(final Activity activity) {
		if (!OsUtil.isPrimeUser(activity)) {
			boolean saveFlagVal = LauncherInit.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true);
			if (saveFlagVal && !PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prime_random_free", false) && !isRateFileExist(activity)) {
				LauncherInit      launcherInit = LauncherInit.getInstance(activity);
				HashMap           prefsMap     = (HashMap) launcherInit.preferencesMap;
				SharedPreferences prefs        = (SharedPreferences) prefsMap.get("launcher_extra_pre_name");
				if (prefs == null) {
					prefs = ((Context) launcherInit.context).getSharedPreferences("launcher_extra_pre_name", 0);
					prefsMap.put("launcher_extra_pre_name", prefs);
				}
				long saveTime = prefs.getLong("show_popup_ad_times", -1);
				int count = LauncherInit.getInstance(activity).getInt(-1, "launcher_extra_pre_name", "show_popup_ad_times_count");
				int times = 0;
				// The window is 2 hours before any count is stored, then 48 hours once the first
				// display stores 0.
				if (count == -1) {
					times = 2;
				} else {
					times = 48;
				}

				long nowTime = System.currentTimeMillis();
				long between = nowTime - saveTime;
				// The L suffix makes the product a long; on the first run saveTime is -1, so
				// between exceeds any window and the dialog shows.
				if (between > times * 60 * 60 * 1000L) {
					// The timestamp is saved before the dialog opens, so the window starts
					// counting from the display, not from a click.
					LauncherInit.getInstance(activity).putLong("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());

					PrimeRateDialog primeRateDialog = new PrimeRateDialog(activity, R.layout.close_ad_rate_dialog);
					primeRateDialog.show();
					primeRateDialog.setRateClickListener(new PrimeController.PRIME_POPUP_AD_CONTROLLER(activity));
					primeRateDialog.setLatterClickListener(new PrimeController.PRIME_DISMISS(1));

					// Only the first display writes the count, which switches later windows to 48
					// hours.
					if (count == -1) {
						LauncherInit.getInstance(activity).putInt(0, "launcher_extra_pre_name", "show_popup_ad_times_count");
					}
				}
			}
		}
	}

	/**
	 * 验证购买是否成功
	 */
	public static boolean verifyPurchase(String purchaseData, String dataSignature) throws IOException {
		// Empty data, an empty key or an empty signature gives false without any crypto work.
		if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(base64EncodedPublicKey) || TextUtils.isEmpty(dataSignature)) {
			return false;
		}

		PublicKey key = null;
		try {
			// The key is Base64-decoded and parsed as an X.509 SubjectPublicKeyInfo RSA public
			// key.
			byte[] decodedKey = Base64.decode(base64EncodedPublicKey, Base64.DEFAULT);
			key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
		} catch (NoSuchAlgorithmException e) {
			CutoutHelper.logException(e);
			return false;
		} catch (InvalidKeySpecException e) {
			LogUtil.logError(e, "Invalid key specification: ");
			return false;
		}

		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The data is hashed as bytes in the platform default charset, so a signature over
			// another encoding will not verify.
			sig.update(purchaseData.getBytes());
			if (!sig.verify(Base64.decode(dataSignature, Base64.DEFAULT))) {
				return false;
			}
			return true;
		} catch (NoSuchAlgorithmException e) {
			CutoutHelper.logException(e);
		} catch (InvalidKeyException e) {
		} catch (SignatureException e) {
		} catch (IllegalArgumentException e) {
		}
		// An invalid key, a bad signature or malformed Base64, which throws
		// IllegalArgumentException, all end here as false.
		return false;
	}

	private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
