/*
 * Shows the store's theme list as a two-column grid and opens either the download page or the
 * apply page for a tapped theme. onStart builds the adapter around mThemes and triggers the first
 * update; update fetches and parses the store's JSON on a background runner, then replaces mThemes
 * in the callback and marks the applied theme from mApplyThemePkg. setApply only stores the
 * package, so a change is seen at the next update.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AsyncTaskRunner;
import unnamed.KeyedCallback;
import unnamed.ThemeData;
import unnamed.ThemeListAdapter;

/**
 * The store's tab: the themes the store lists. A theme not downloaded yet opens the download
 * page, a downloaded one its apply page.
 */
public class ThemeLatestView extends TabView implements AdapterView.OnItemClickListener {
    private final ArrayList<ThemeData> mThemes = new ArrayList<>();
    private RecyclerView mGridView;
    private View mLoading;
    private ThemeListAdapter mAdapter;
    private String mApplyThemePkg;

    public ThemeLatestView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThemeLatestView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflated and attached in the constructor, so onCreate can find the grid and the loading
        // view by id.
        LayoutInflater.from(context).inflate(R.layout.theme_latest_view, this, true);
    }

    @Override
    public void onCreate() {
        mGridView = findViewById(R.id.grid_view);
        mLoading = findViewById(R.id.progress_loading);
    }

    @Override
    public void onStart() {
        // Created in onStart, not onCreate; the host calls onDestroy only for tabs it started, so
        // recycle in onDestroy always finds an adapter.
        mAdapter = new ThemeListAdapter(getContext(), mThemes) {
            @Override
            public Bitmap getBitmapByPkg(String pkg) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // Clicks are bound per item here, and pass the bound position as both position and
                // id, with no AdapterView.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(null, view, position, position);
                    }
                });
            }
        };
        mGridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mGridView.addItemDecoration(mAdapter.mItemDecoration);
        mGridView.setAdapter(mAdapter);
        // The first load happens here, when the host first shows the tab.
        update();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        mAdapter.recycle();
    }

    @Override
    public void setApply(String applyThemePkg) {
        mApplyThemePkg = applyThemePkg;
    }

    /**
     * Fetches the store's list, then shows it.
     */
    @Override
    public void update() {
        mLoading.setVisibility(View.VISIBLE);
        // Parsed entries go into this local list; mThemes and the adapter are touched only in the
        // callback.
        final ArrayList<ThemeData> themes = new ArrayList<>();
        AsyncTaskRunner.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is fetched fresh to configPath, then read back; if the fetch
                    // throws, the file is not read and the list stays empty.
                    ThemeConfigService.downloadConfig(getContext());
                    JSONArray array = new JSONObject(ThemeConfigService.readConfig()).getJSONArray("themes");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject theme = array.getJSONObject(i);
                        ThemeData themeData = new ThemeData();
                        themeData.name = theme.optString("theme_name");
                        // Store themes always get this prefix, which ThemeApplyActivity strips to
                        // get the file name.
                        themeData.packageName = "com.welrovan.theme." + themeData.name;
                        themeData.themeId = theme.optInt("theme_id");
                        themeData.likeCount = theme.optInt("theme_like");
                        themeData.zipUrl = theme.optString("zip_url");
                        themeData.themeFilePath = AsyncTaskRunner.themePath;
                        themes.add(themeData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new KeyedCallback() {
            @Override
            public void back(String key) {
                mLoading.setVisibility(View.GONE);
                // An empty result, from failure or an empty array, shows a toast and still clears
                // the grid.
                if (themes.isEmpty()) {
                    Toast.makeText(getContext(), R.string.theme_store_load_failed, Toast.LENGTH_SHORT).show();
                }
                mThemes.clear();
                for (ThemeData themeData : themes) {
                    // An entry is marked applied when its package equals the stored one; with null
                    // stored, none match.
                    themeData.isApplied = TextUtils.equals(themeData.packageName, mApplyThemePkg);
                    // Position is the entry's index in mThemes: the third entry gets 2.
                    themeData.position = mThemes.size();
                    mThemes.add(themeData);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeData themeData = mThemes.get(position);
        // Counted as downloaded when a folder with the theme's name exists in either the theme
        // path or the SD card theme path.
        boolean downloaded = new File(AsyncTaskRunner.themePath + themeData.name).exists()
                || new File(FileUtil.getSDCardThemePath() + themeData.name).exists();
        Intent intent = new Intent(getContext(), downloaded ? ThemeApplyActivity.class : ThemeDownloadActivity.class);
        intent.putExtra("theme_data", themeData);
        getContext().startActivity(intent);
    }
    public final ArrayList themes = new ArrayList();
    public View emptyView;
    public RecyclerView.Adapter adapter;
}
