package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * The theme store: the "THEME" tab lists the store's themes, the "MINE" tab the themes on this
 * device. Extras: "position" (the tab's index, or -1) and "tab" (its name, used when position is
 * -1).
 */
public class KKStoreTabHostActivity extends Activity implements View.OnClickListener {
    /** True once the user has prime (set by the billing code). */
    public static boolean isPrime;

    private TabView[] mTabs;
    private TextView[] mTabTitles;
    private final boolean[] mStarted = new boolean[2];
    private String mApplyThemePkg;

    public static void setPrimeUser(boolean prime) {
        isPrime = prime;
    }

    public static void launch(Activity activity, int position, String tab) {
        Intent intent = new Intent(activity, KKStoreTabHostActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tab", tab);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kkstore_tab_host);
        setTitle(R.string.theme_store_title);
        mTabs = new TabView[] {findViewById(R.id.store_theme_view), findViewById(R.id.store_mine_view)};
        mTabTitles = new TextView[] {findViewById(R.id.store_tab_theme), findViewById(R.id.store_tab_mine)};
        mApplyThemePkg = getApplyThemePkg();
        for (int i = 0; i < mTabs.length; i++) {
            mTabTitles[i].setOnClickListener(this);
            mTabs[i].onCreate();
            mTabs[i].setApply(mApplyThemePkg);
        }
        int position = getIntent().getIntExtra("position", -1);
        if (position < 0) {
            position = "MINE".equals(getIntent().getStringExtra("tab")) ? 1 : 0;
        }
        select(position);
    }

    private String getApplyThemePkg() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("pref_theme_package_name", null);
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            mTabTitles[i].setTextColor(getResources().getColor(i == position ? R.color.theme_tab_selected : R.color.theme_tab_normal, null));
        }
        if (!mStarted[position]) {
            mStarted[position] = true;
            mTabs[position].onStart();
        } else {
            mTabs[position].update();
        }
        mTabs[position].onResume();
    }

    @Override
    public void onClick(View view) {
        select(view == mTabTitles[0] ? 0 : 1);
    }

    /**
     * Back from a theme's screen that applied a theme: the shown tab marks it. (A tab shown again
     * loads its list again; a deleted theme's tab loads its own.)
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String applyThemePkg = getApplyThemePkg();
        if (!TextUtils.equals(applyThemePkg, mApplyThemePkg)) {
            mApplyThemePkg = applyThemePkg;
            for (int i = 0; i < mTabs.length; i++) {
                mTabs[i].setApply(applyThemePkg);
                if (mStarted[i] && mTabs[i].getVisibility() == View.VISIBLE) {
                    mTabs[i].update();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < mTabs.length; i++) {
            if (mStarted[i]) {
                mTabs[i].onDestroy();
            }
        }
    }
}
