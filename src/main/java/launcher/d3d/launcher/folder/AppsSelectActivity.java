/*
 * A picker dialog where the user marks apps on a paged grid and returns them as the activity
 * result. onCreate reads the preselected components, selection type and folder id from the intent,
 * seeds SimpleAllAppsView with them and fades the panel in after a delay. The grid calls
 * onAppsSelect to keep the count title current. Confirm returns the selected ComponentNames with
 * the same type and folder id; cancel or a tap on the root view returns RESULT_CANCELED. Closing
 * has two phases: while needFinish is false, finish only plays an exit animation with
 * Folder.PickerExitListener attached.
 */
package launcher.d3d.launcher.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.dynamicui.ExtractionUtils;
import launcher.d3d.launcher.util.UIUtils;

import o3.WallpaperBitmap;

public class AppsSelectActivity extends Activity implements SimpleAllAppsView$OnAppsSelectListener,
		View.OnClickListener {

	/**
	 * Static so SimpleAllAppsView can read them in setRootView; onCreate sets them, and they keep
	 * their last values across instances.
	 */
	public static int sAppTextColor = Color.BLACK;
	public static int sButtonTextColor = 0;
	private SimpleAllAppsView mAllAppsView;
	private TextView mTitle;
	private int startType;
	private int mSelType = -100;
	private long mFolderId = -1;
	private Button mOk;
	private Button mCancel;
	private LinearLayout mLinearLayout;
	private ImageView mIvBackground;

	private boolean needFinish = false;
	/**
	 * Until this sets needFinish, every finish call only starts the exit animation instead of
	 * closing.
	 */
	public static void markFinish(AppsSelectActivity activity) {
		activity.needFinish = true;
	}

	public static LinearLayout getLinearLayout(AppsSelectActivity activity) {
		return activity.mLinearLayout;
	}

	@Override
	public final void finish() {
		if (!needFinish) {
			// The panel shrinks from full size to 40% while fading to transparent, over 300ms with
			// deceleration.
			PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.4f);
			PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.4f);
			PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mLinearLayout,
					scaleXHolder, scaleYHolder, alphaHolder);
			animator.setDuration(300);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.start();
			// The listener is attached after start(), but before the animation can end, since the
			// animator only advances on later frames.
			animator.addListener(new Folder.PickerExitListener(this, 1));
			return;
		}
		super.finish();
		overridePendingTransition(0, R.anim.uninstall_dialog_exit_anim);
	}

	public final void onAppsSelect(int allApps, int selectedApps) {
		String str = getString(R.string.new_page_apps_count);
		// The format arguments go in the order selected count, then total count.
		this.mTitle.setText(String.format(str, selectedApps, allApps));
	}

	public void onClick(View v) {
		ArrayList<ComponentName> componentNames = null;
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Only start type 201 returns a result on confirm; with any other type, confirm leaves
			// the picker open.
			if (this.startType != 201)
				break;
			// Copying the LinkedHashSet keeps the order in which apps were selected.
			componentNames = new ArrayList<ComponentName>(this.mAllAppsView.mSelectedApps);
			Intent resultIntent = new Intent();
			resultIntent.putParcelableArrayListExtra("apps", componentNames);
			resultIntent.putExtra("appSelType", this.mSelType);
			resultIntent.putExtra("appDrawerFolderId", this.mFolderId);
			this.setResult(RESULT_OK, resultIntent);
			finish();
			break;
		case R.id.btn_cancel:
		case R.id.root:
			setResult(RESULT_CANCELED);
			finish();
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aps_select_activity);
		findViewById(R.id.root).setOnClickListener(this);

		mLinearLayout = (LinearLayout) findViewById(R.id.ll_root);
		mIvBackground = (ImageView) findViewById(R.id.iv_background);

		Intent intent = getIntent();
		intent.getIntExtra("screen_length_extra", 4);
		intent.getIntExtra("screen_index_extra", 0);
		// Default button color from resources; in 3D builds the wallpaper check below replaces it.
		sButtonTextColor = getResources().getColor(R.color.all_apps_button_color);
		if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
			Bitmap background = WallpaperBitmap.read(this).bitmap;
			mIvBackground.setImageBitmap(background);
			UIUtils.setWallpaperPalette(this);
			Palette wallpaperPalette = UIUtils.getWallpaperPalette();
			// A missing palette is treated like a dark wallpaper, so text becomes white.
			if ((wallpaperPalette == null) || (!ExtractionUtils.isSuperLight(wallpaperPalette))) {
				sAppTextColor = Color.WHITE;
				sButtonTextColor = Color.WHITE;
			} else {
				sAppTextColor = Color.BLACK;
				sButtonTextColor = Color.BLACK;
			}
		}
		this.mTitle = ((TextView) findViewById(R.id.select_screen_title));
		this.mTitle.setTextColor(sAppTextColor);

		this.mAllAppsView = ((SimpleAllAppsView) findViewById(R.id.all_apps_selectview));
		// setRootView reads sButtonTextColor for the page indicator, so it has to come after the
		// colors are settled.
		this.mAllAppsView.setRootView(mLinearLayout);
		// The listener is set before init so that init's first count callback already reaches the
		// title.
		this.mAllAppsView.setOnAppsSelectListener(this);
		// The panel starts invisible; PanelShowRunnable is posted to run 200ms later.
		mLinearLayout.setAlpha(0f);
		mLinearLayout.postDelayed(new Folder.PanelShowRunnable(this, 1), 200);

		intent = getIntent();
		this.startType = intent.getIntExtra("intent_start_type", 201);
		if (this.startType == 201) {
			ArrayList<ComponentName> components = intent.getParcelableArrayListExtra("apps");
			this.mSelType = intent.getIntExtra("appSelType", -100);
			this.mFolderId = intent.getLongExtra("appDrawerFolderId", -1);
			// Preselected components go into the set before init, so init can move them to the
			// front of the list.
			if (components != null)
				this.mAllAppsView.mSelectedApps.addAll(components);
			this.mAllAppsView.init(this.mSelType);
		}
		mOk = (Button) findViewById(R.id.btn_confirm);
		mOk.setTextColor(sButtonTextColor);
		mOk.setOnClickListener(this);
		mCancel = (Button) findViewById(R.id.btn_cancel);
		mCancel.setTextColor(sButtonTextColor);
		mCancel.setOnClickListener(this);

		Window window = getWindow();
		if (window != null && window.getDecorView() != null) {
			View decorView = window.getDecorView();
			// Clears the decor view's left and right padding while keeping its top and bottom
			// padding.
			decorView.setPadding(0, decorView.getPaddingTop(), 0, decorView.getPaddingBottom());
		}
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
