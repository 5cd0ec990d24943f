/*
 * Holds one search result for a setting, resolving its title and optional summary text from string
 * resources through the fragment's activity.
 */
package launcher.d3d.launcher.setting.fragment;

import android.content.Context;

final class SearchFragment$SettingBean {
    String title = "";
    String summary = "";
    String key = "";
    String fragment = "";
    int iconId = 0;

    public SearchFragment$SettingBean(SearchFragment searchFragment, int titleId, int summaryId, String key, int iconId, String fragmentName) {
        Context activity = searchFragment.getActivity();
        this.title = activity.getResources().getString(titleId);
        // Ids of zero or less skip the lookup, leaving summary empty.
        if (summaryId > 0) {
            this.summary = activity.getResources().getString(summaryId);
        }
        this.key = key;
        this.iconId = iconId;
        this.fragment = fragmentName;
    }
}
