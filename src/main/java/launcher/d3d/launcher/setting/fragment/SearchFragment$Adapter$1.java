package launcher.d3d.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import launcher.d3d.launcher.setting.SettingsActivity;

/**
 * Opens the settings screen that holds the tapped result.
 */
final class SearchFragment$Adapter$1 implements View.OnClickListener {
    final SearchFragment$Adapter adapter;
    final SearchFragment$SettingBean bean;

    SearchFragment$Adapter$1(SearchFragment$Adapter adapter, SearchFragment$SettingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.adapter.fragment.getActivity();
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT, this.bean.fragment);
        intent.putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT_TITLE, TextUtils.isEmpty(this.bean.summary) ? this.bean.title : this.bean.summary);
        context.startActivity(intent);
    }
}
