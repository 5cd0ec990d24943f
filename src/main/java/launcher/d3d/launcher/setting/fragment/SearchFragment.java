/*
 * Searches the settings screens by title and opens the matching screen. onCreate builds a fixed
 * catalogue in mAll. Each keystroke runs search(), which refills the shared result list in place
 * and then tells the RecyclerView to redraw. Adapter reads result directly and builds its rows
 * with the inflater saved in onCreateView. ResultClickListener starts SettingsActivity with the
 * fragment class and title of the tapped entry. onCreateView must run before any row is created,
 * because only it sets the inflater.
 */
package launcher.d3d.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.SettingsActivity;

/**
 * Finds settings by their title; a result opens the screen that holds it.
 */
public class SearchFragment extends Fragment {
    /**
     * Read by Adapter on every count and bind. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current hits.
     */
    List<SearchFragment$SettingBean> result = new ArrayList<>();
    /**
     * Saved in onCreateView and used later by Adapter.onCreateViewHolder to inflate rows.
     */
    LayoutInflater inflater;
    /**
     * The full catalogue, filled once in onCreate. Results keep its order.
     */
    private final List<SearchFragment$SettingBean> mAll = new ArrayList<>();

    /**
     * Wraps the short fragment name into a class name in this package. For example,
     * "DockPreFragment" becomes "launcher.d3d.launcher.setting.fragment.DockPreFragment".
     */
    private void add(int titleId, int screenId, String key, String fragment) {
        // The fifth argument is always 0 for entries added here.
        mAll.add(new SearchFragment$SettingBean(this, titleId, screenId, key, 0, "launcher.d3d.launcher.setting.fragment." + fragment));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen's title id is reused as the screen argument of the entries inside it. The
        // screen's own entry passes 0 instead.
        int desktop = R.string.pref_desktop_title;
        add(R.string.pref_desktop_title, 0, "desktop", "DesktopPreFragment");
        add(R.string.desktop_grid, desktop, "ui_desktop_grid_layout", "DesktopPreFragment");
        add(R.string.desktop_icon_preference, desktop, "pref_desktop_icon_layout", "DesktopPreFragment");
        add(R.string.pref_add_icon_to_home_title, desktop, "pref_add_icon_to_home", "DesktopPreFragment");
        add(R.string.desktop_lock_title, desktop, "desktop_lock_desktop", "DesktopPreFragment");
        add(R.string.pref_transition_effect_title, desktop, "pref_transition_effect", "DesktopPreFragment");
        add(R.string.pref_search_bar_style_title, desktop, "pref_search_bar_style", "DesktopPreFragment");
        add(R.string.pref_folder_preview_title, desktop, "pref_folder_preview", "DesktopPreFragment");
        int drawer = R.string.pref_drawer_dock_title;
        add(R.string.pref_drawer_dock_title, 0, "drawer", "DrawerPreFragment");
        add(R.string.drawer_style, drawer, "ui_drawer_style", "DrawerPreFragment");
        add(R.string.drawer_portrait_grid, drawer, "ui_drawer_portrait_grid", "DrawerPreFragment");
        add(R.string.drawer_column, drawer, "ui_vertical_drawer_column", "DrawerPreFragment");
        add(R.string.drawer_bg_color_style, drawer, "pref_drawer_bg_color_style", "DrawerPreFragment");
        add(R.string.drawer_anim_type, drawer, "pref_drawer_anim_type", "DrawerPreFragment");
        add(R.string.pref_enable_recent_apps_section_title, drawer, "pref_enable_recent_apps_section", "DrawerPreFragment");
        add(R.string.drawer_icon_preference, drawer, "pref_drawer_icon_layout", "DrawerPreFragment");
        int dock = R.string.pref_dock_title;
        add(R.string.pref_dock_title, 0, "dock", "DockPreFragment");
        add(R.string.pref_dock_bg_title, dock, "pref_dock_bg", "DockPreFragment");
        add(R.string.pref_add_allapp_title, dock, "pref_add_allapp", "DockPreFragment");
        int theme = R.string.pref_theme_title;
        add(R.string.pref_theme_title, 0, "theme", "ThemePreFragment");
        add(R.string.pref_icon_theme_title, theme, "pref_icon_theme", "ThemePreFragment");
        add(R.string.pref_icon_packs_title, theme, "pref_icon_packs", "ThemePreFragment");
        add(R.string.pref_icon_shape_title, theme, "pref_icon_shape", "ThemePreFragment");
        add(R.string.pref_eye_protection_title, theme, "pref_eye_protection", "ThemePreFragment");
        add(R.string.pref_desktop_color_title, theme, "pref_desktop_color", "ThemePreFragment");
        add(R.string.pref_auto_change_background_color_title, theme, "pref_auto_change_background_color", "ThemePreFragment");
        add(R.string.pref_scan_font_title, theme, "pref_theme_scan_font", "ThemePreFragment");
        add(R.string.pref_select_font_title, theme, "pref_theme_select_font", "ThemePreFragment");
        add(R.string.pref_desktop_transparent_notification_bar_title, theme, "pref_desktop_transparent_notification_bar", "ThemePreFragment");
        add(R.string.pref_desktop_dark_icons_title, theme, "pref_desktop_dark_icons", "ThemePreFragment");
        add(R.string.pref_desktop_hide_notification_bar_title, theme, "pref_desktop_hide_notification_bar", "ThemePreFragment");
        add(R.string.pref_allow_rotation_title, theme, "pref_allowRotation", "ThemePreFragment");
        // These three screens have only their own entry, so a search reaches them by title alone.
        add(R.string.pref_sidebar_title, 0, "sidebar", "SidebarPreFragment");
        add(R.string.pref_quick_ball_title, 0, "quickball", "QuickBallFragment");
        add(R.string.pref_full_screen_display_title, 0, "fullscreendisplay", "FullScreenDisplayFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the adapter can create rows later.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.setting_search_fragment, container, false);
        final RecyclerView list = view.findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list and shows no rows until text is typed.
        list.setAdapter(new Adapter(this));
        EditText edit = view.findViewById(R.id.search_edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Must run before the notify call below, so the redraw sees the new hits.
                search(s.toString());
                // A full refresh is needed because result changes wholesale on each keystroke.
                list.getAdapter().notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Keeps the settings whose title holds the query (any case); an empty query finds nothing.
     */
    void search(String query) {
        // Cleared first, so a blank query leaves no rows from the last search.
        result.clear();
        String q = query.trim().toLowerCase();
        // A query of only spaces trims to empty and also finds nothing.
        if (q.isEmpty()) {
            return;
        }
        for (SearchFragment$SettingBean bean : mAll) {
            // Both sides are lower-cased, so matching ignores case. For example, " Dock " becomes
            // "dock" and matches a title such as "Dock background".
            if (bean.title.toLowerCase().contains(q)) {
                result.add(bean);
            }
        }
    }

    /**
     * Shows the current hits, one row per entry, using the platform title, summary and icon ids.
     */
    static final class Adapter
    extends RecyclerView.Adapter<SearchFragment$SettingHolder> {
        final SearchFragment fragment;

        public Adapter(SearchFragment searchFragment) {
            this.fragment = searchFragment;
        }

        @Override
        public final int getItemCount() {
            // The row count is always the current size of the fragment's result list.
            return this.fragment.result.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull SearchFragment$SettingHolder viewHolder, int position) {
            // The position indexes the live result list, which matches the count reported after
            // the last notify.
            SearchFragment$SettingBean bean = this.fragment.result.get(position);
            viewHolder.titleTv.setText(bean.title);
            String summary = bean.summary;
            if (TextUtils.isEmpty(summary)) {
                // 8 is View.GONE, so an empty summary takes no space in the row.
                viewHolder.summaryTv.setVisibility(8);
            } else {
                // Recycled rows may have been hidden by an earlier bind, so visibility is set back
                // to VISIBLE (0) here.
                viewHolder.summaryTv.setVisibility(0);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(summary);
                // A non-empty summary is shown with a trailing " >", e.g. "Dock" becomes "Dock >".
                stringBuilder.append(" >");
                viewHolder.summaryTv.setText(stringBuilder.toString());
            }
            if (bean.iconId > 0) {
                viewHolder.iconIv.setImageResource(bean.iconId);
            } else {
                // Holders are recycled, so the icon is cleared here or the previous row's icon would
                // stay visible.
                viewHolder.iconIv.setImageDrawable(null);
            }
            // The listener is set on every bind so a recycled row opens its current bean.
            viewHolder.itemView.setOnClickListener(new ResultClickListener(this, bean));
        }

        @Override
        @NonNull
        public final SearchFragment$SettingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Not attached to the parent; RecyclerView adds the row itself.
            viewGroup = (ViewGroup)this.fragment.inflater.inflate(R.layout.pref_layout_material, viewGroup, false);
            // Views are looked up once per holder here, not on every bind.
            SearchFragment$SettingHolder holder = new SearchFragment$SettingHolder(viewGroup);
            holder.titleTv = (TextView)viewGroup.findViewById(android.R.id.title);
            holder.summaryTv = (TextView)viewGroup.findViewById(android.R.id.summary);
            holder.iconIv = (ImageView)viewGroup.findViewById(android.R.id.icon);
            return holder;
        }
    }

    /**
     * Opens the settings screen that holds the tapped result.
     */
    static final class ResultClickListener implements View.OnClickListener {
        final Adapter adapter;
        final SearchFragment$SettingBean bean;

        ResultClickListener(Adapter adapter, SearchFragment$SettingBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public final void onClick(View v) {
            // Uses the fragment's activity as the context for the new activity.
            Context context = this.adapter.fragment.getActivity();
            Intent intent = new Intent(context, SettingsActivity.class);
            intent.putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT, this.bean.fragment);
            // The screen title is the summary when there is one, otherwise the entry's own title.
            intent.putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT_TITLE, TextUtils.isEmpty(this.bean.summary) ? this.bean.title : this.bean.summary);
            context.startActivity(intent);
        }
    }
}
