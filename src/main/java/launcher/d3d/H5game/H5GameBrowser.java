/*
 * Hosts an H5 game in a full-window WebView, and the game activities here subclass it. onCreate
 * first runs vendor-specific notch probes and styles the status bar to match. It then configures
 * the WebView, picks a cache mode from the static cacheModeSetting, and installs the web, chrome
 * and back-press handlers. Subclasses read webView only after super.onCreate returns, then load
 * their page. onPause and onResume forward to BiddingHelper, and onDestroy tears the WebView down
 * before the activity goes.
 */
package launcher.d3d.H5game;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bidding.ext.BiddingHelper;
import com.liblauncher.ToolbarActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.H5GameBackPressedCallback;
import unnamed.H5GameChromeClient;
import unnamed.H5GameHelper;
import unnamed.H5GameWebViewClient;

@SuppressLint("Registered")
public class H5GameBrowser extends ToolbarActivity {

	/**
	 * Static and shared by every game screen. It is read only in onCreate, so a subclass sets it
	 * before super.onCreate; a game that sets none loads with the last mode set.
	 */
	public static String cacheModeSetting = "Cachemode_Cache";

	/**
	 * Found by id in onCreate and set to null in onDestroy, so it is null before onCreate and
	 * after teardown.
	 */
	public WebView webView;
	public WebSettings webSettings;

	public boolean notchSupported = false;
	/**
	 * Stay null unless a subclass fills them; Tower assigns both after super.onCreate.
	 */
	public H5GameHelper gameHelper = null;
	public String gameName = null;

	/**
	 * Prime users never see the ad; for everyone else DeviceUtils.showCpAd runs only when
	 * BiddingHelper's showCpAd() returns true.
	 */
	public final void showCpAdIfNeeded() {
		if (OsUtil.isPrimeUser(this)) {
			return;
		}

		if (BiddingHelper.getInstance().showCpAd()) {
			DeviceUtils.showCpAd(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call is dispatched virtually, so a subclass that overrides setContentView swaps in
		// its own layout, as ThirdH5GameBrowser does. That layout must still hold
		// R.id.game_context for findViewById below.
		setContentView(R.layout.h5game_browser_main_layout);

        // Stays 0 unless the manufacturer-gated property read succeeds, so on other devices, or
        // when reflection fails, only the remaining three probes decide.
        int notchSupport = 0;

        // SystemProperties is not public API, so getInt is found by reflection and called with the
        // key ro.miui.notch and a default of 0. It is a static method, so the receiver passed to
        // invoke is ignored, and the code treats a result of 1 as a notch.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                ClassLoader cl = getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String("ro.miui.notch");
                params[1] = new Integer(0);
                notchSupport = (Integer) getInt.invoke(SystemProperties, params);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Evaluation short-circuits: a property value of 1 skips all three probes, and each later
        // probe runs only if the earlier ones returned false. The reflective probes turn any
        // failure into false instead of throwing.
        boolean hasNotch = notchSupport == 1
                || hasHuaweiNotch()
                || hasOppoNotch()
                || hasVivoNotch();

        if (hasNotch) {
            // Notched screens get an opaque black status bar
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        } else {
			// Other screens draw the game full screen under a transparent status bar
			Window window = getWindow();
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.setStatusBarColor(Color.TRANSPARENT);
		}

		// Subclasses alias this field only after super.onCreate, because it is assigned here.
		webView = findViewById(R.id.game_context);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);                  // 提高渲染的优先级
		// Compatibility mode lets https pages load passive http content such as images, but blocks http scripts and requests.
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webSettings.setUseWideViewPort(true);                                            // Zoom out if the content width is greater than the width of the view
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);      // 解决内容适应浏览器屏幕大小问题
		webSettings.supportMultipleWindows();
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);

		// cacheModeSetting is static and is read only here, so the value set just before
		// super.onCreate wins. With Cachemode_Cache the page uses LOAD_DEFAULT when the network is
		// up and LOAD_CACHE_ELSE_NETWORK when offline. Cachemode_Online gives LOAD_NO_CACHE, and
		// any other string falls back to LOAD_CACHE_ELSE_NETWORK.
		switch (cacheModeSetting) {
			case "Cachemode_Cache":
				if (AppUtils.isNetworkAvailable()) {
					webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
				} else {
					webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				break;
			case "Cachemode_Online":
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				break;
			default:
				webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				break;
		}
		webView.setWebViewClient(new H5GameWebViewClient());
		webView.setWebChromeClient(new H5GameChromeClient(this));

		// Registered against this activity's lifecycle, so the dispatcher drops the callback once
		// the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new H5GameBackPressedCallback(this));
	}

	/**
	 * Loads HwNotchSizeUtil by reflection and calls its static hasNotchInScreen. Where that class
	 * does not exist, the exception is caught and the probe returns false.
	 */
	private boolean hasHuaweiNotch() {
		try {
			ClassLoader cl = getClassLoader();
			@SuppressWarnings("rawtypes")
			Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method hasNotchInScreen = hwNotchSizeUtil.getMethod("hasNotchInScreen");
			return (Boolean) hasNotchInScreen.invoke(hwNotchSizeUtil);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} catch (Throwable t) {
			return false;
		}
	}

	private boolean hasOppoNotch() {
		// Answers from a package-manager system feature flag, so no reflection is needed; it
		// returns false wherever the feature is not declared.
		return getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	/**
	 * Follows the same reflective pattern against FtFeature.isFeatureSupport. A missing class is
	 * logged under its own message, and every failure yields false.
	 */
	private boolean hasVivoNotch() {
		try {
			ClassLoader cl = getClassLoader();
			@SuppressWarnings("rawtypes")
			Class ftFeature = cl.loadClass("android.util.FtFeature");
			Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
			return (Boolean) isFeatureSupport.invoke(ftFeature, 32);
		} catch (ClassNotFoundException e) {
			Log.e("NotchScreenHelper", "hasNotchAtVivo ClassNotFoundException");
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public final void onDestroy() {
		// webView is nulled at the end of this block, so the teardown runs at most once per
		// instance.
		if (webView != null) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.removeJavascriptInterface("accessibility");
			webView.removeJavascriptInterface("accessibilityTraversal");

			// Loading an empty page and clearing history stops the running game content before the
			// view is destroyed.
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();

			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}

		// super.onDestroy runs only after the WebView has been released.
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Forwards the pause to BiddingHelper after the activity's own onPause; onResume below
		// mirrors this after super.onResume.
		BiddingHelper.onPause(this);
	}

	@Override
	public final void onRestart() {
		super.onRestart();
	}

	@Override
	public final void onResume() {
		super.onResume();
		BiddingHelper.onResume(this);
	}
}
