/*
 * Embeds KidzoneConfigActivity inside this screen's frame through the ActivityGroup's
 * LocalActivityManager, after hiding the action bar and tinting the status bar. The launching
 * intent's data is forwarded to the embedded activity, and pause and resume are reported to
 * MobclickAgent analytics.
 */
package launcher.d3d.kidzone;

import android.app.ActionBar;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;

public class KidzoneSettingActivity extends ActivityGroup {
	public static final int NO_RESULT = 0;

	public FrameLayout container;

	public KidzoneSettingActivity() {
		// false is the single-activity-mode flag of the LocalActivityManager that hosts the
		// embedded activity.
		super(false);
	}

	/**
	 * The View parameter gives this the signature of an android:onClick handler; it only closes
	 * the screen.
	 */
	public void Back(View view) {
		finish();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kidzone_setting);
		Utilities.setStatusColor(this, Color.parseColor("#00000000"));
		// Dark status-bar icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exist only from API 23,
		// hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
			actionBar.setDisplayShowHomeEnabled(false);
		}
		container = (FrameLayout) findViewById(R.id.frame);
		Intent intent = new Intent(this, KidzoneConfigActivity.class);
		// FILL_IN_DATA makes the launching intent's data and type carry over to the embedded
		// activity's intent.
		intent.fillIn(getIntent(), Intent.FILL_IN_DATA);
		// The embedded activity is started under the id "config", and its window's decor view
		// becomes the frame's content.
		container.addView(getLocalActivityManager().startActivity("config", intent)
				.getDecorView());
	}

	@Override
	public final void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
