/*
 * Finds installed icon packs by asking the PackageManager which activities answer five launcher
 * theme intents, and shows them in a Material list dialog. Picking an item reports that pack to an
 * EventListener. Results become ThemeData records, deduplicated by package name and drawn by
 * QueryLauncherThemeAdapter. The type field gates the search: queryThemePacks returns an empty
 * list unless setType(TYPE_EDIT_ICON) has been called, and without it showLauncherListTheme shows
 * only the no-packs message.
 */
package com.welrovan.editlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import launcher.d3d.launcher.R;

import unnamed.AsyncTaskRunner;
import unnamed.ConstructorMarker;

public final class ITheme {
    public static final Companion Companion = new Companion(null);
    public final static int TYPE_THEME_SELECT = 0;
    public final static int TYPE_EDIT_ICON = 1;

    /**
     * Sent as the first argument of EventListener.event when a pack is picked.
     */
    public static final int EVENT_CHANGE_TO_GO = 0x30001;

    public final static String GO_THEME_ACTION = "com.gau.go.launcherex.theme";
    public final static String M_LAUNCHER_THEME_CATEGORY = "com.anddoes.launcher.THEME";
    public final static String ADW_LAUNCHER_THEME_ACTION = "org.adw.launcher.THEMES";

    public final static String KK_LAUNCHER_THEME_ACTION = "com.oplus.launcher.themes";
    public final static String N_LAUNCHER_THEME_CATEGORY = "com.fede.launcher.THEME_ICONPACK";

    /**
     * Starts as TYPE_THEME_SELECT, under which queryThemePacks returns nothing, and stays so until
     * setType changes it.
     */
    private int type = TYPE_THEME_SELECT;


    /**
     * A linear scan that compares package names only, so entries with different labels or icons
     * but the same package count as one.
     */
    private boolean contains(ArrayList<ThemeData> themes, ThemeData theme) {
        for (ThemeData it : themes)
            if (AsyncTaskRunner.areEqual(it.getPackageName(), theme.getPackageName()))
                return true;
        return false;
    }

    /**
     * Turns each ResolveInfo into a ThemeData and appends it unless its package is already listed,
     * so the first intent to match a package decides its label and icon. If loadIcon returns null
     * or packageName is null, requireNonNull throws and the whole query fails.
     */
    private static void queryThemePacks$addAll(PackageManager packageManager, ITheme iTheme, ArrayList<ThemeData> themes, List<? extends ResolveInfo> resolves) {
        for (ResolveInfo info : resolves) {
            ThemeData theme = new ThemeData(
                Objects.requireNonNull(info.loadIcon(packageManager)),
                info.loadLabel(packageManager).toString(),
                Objects.requireNonNull(info.activityInfo.packageName)
            );
            if (!iTheme.contains(themes, theme)) {
                themes.add(theme);
            }
        }
    }

    public int getType() {
        return type;
    }

    /**
     * The queries run in the fixed order below, and that order matters because deduplication keeps
     * the earliest match. The capacity of 5 is only a starting size.
     */
    public ArrayList<ThemeData> queryThemePacks(Context context) {
        ArrayList<ThemeData> themes;
        Intent intent;
        if (type != TYPE_EDIT_ICON) {
            return new ArrayList<>();
        }

        PackageManager packageManager = context.getPackageManager();
        themes = new ArrayList<>(5);

        // query go theme pack
        intent = new Intent(GO_THEME_ACTION);
        queryThemePacks$addAll(
            packageManager,
            this, themes,
            packageManager.queryIntentActivities(intent, 0)
        );

        // query adw theme pack
        intent = new Intent(ADW_LAUNCHER_THEME_ACTION);
        queryThemePacks$addAll(
            packageManager,
            this, themes,
            packageManager.queryIntentActivities(intent, 0)
        );

        // query oplus launcher theme pack
        intent = new Intent(KK_LAUNCHER_THEME_ACTION);
        queryThemePacks$addAll(
            packageManager,
            this, themes,
            packageManager.queryIntentActivities(intent, 0)
        );

        // query n-launcher theme pack
        intent = new Intent(Intent.ACTION_MAIN).addCategory(N_LAUNCHER_THEME_CATEGORY);
        queryThemePacks$addAll(
            packageManager,
            this, themes,
            packageManager.queryIntentActivities(intent, 0)
        );

        // query m-launcher theme pack
        intent = new Intent(Intent.ACTION_MAIN).addCategory(M_LAUNCHER_THEME_CATEGORY);
        queryThemePacks$addAll(
            packageManager,
            this, themes,
            packageManager.queryIntentActivities(intent, 0)
        );
        return themes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void showLauncherListTheme(Context activity, EventListener eventListener) {
        // The packs are queried synchronously on the calling thread before the dialog is built.
        ArrayList<ThemeData> mThemes = queryThemePacks(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        QueryLauncherThemeAdapter adapter = new QueryLauncherThemeAdapter(activity, mThemes, inflater);


        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setTitle(R.string.pref_icon_theme_title);
        // An empty list gets a plain message instead of the adapter, and the dialog then has no
        // list view.
        if (mThemes.isEmpty()) {
            builder.setMessage("You don't have any icon pack now");
        } else {
            // No click listener is given here; clicks are handled by the listener set on the list
            // view after create().
            builder.setAdapter(adapter, null);
        }

        // Set corners
        final Drawable dr = builder.getBackground();
        // The corner size is applied only when the builder's background is a
        // MaterialShapeDrawable.
        if (dr instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) dr).setCornerSize(activity.getResources().getDimension(R.dimen.material_dialog_corner));
        }

        final AlertDialog dialog = builder.create();
        AdapterView listView = dialog.getListView();

        // This check skips the listener for the message-only dialog.
        if (listView != null) {
            // The adapter is backed by mThemes, so position i indexes the same list. The dialog is
            // dismissed before the event is sent with -1, -1 and the chosen ThemeData.
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                dialog.dismiss();
                eventListener.event(EVENT_CHANGE_TO_GO, -1, -1, mThemes.get(i));
            });
        }
        dialog.show();
    }

    /**
     * Draws each ThemeData as one R.layout.icon_text_item row with a label and an icon.
     */
    public static final class QueryLauncherThemeAdapter extends ArrayAdapter<ThemeData> {
        private final LayoutInflater inflater;

        public QueryLauncherThemeAdapter(Context context, List<ThemeData> modelList, LayoutInflater inflater) {
            super(context, R.layout.icon_text_item, modelList);
            this.inflater = inflater;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ThemeData model;
            View v = convertView;
            // Recycled rows are reused; new rows are inflated without a parent and left
            // unattached.
            if (v == null) {
                v = inflater.inflate(R.layout.icon_text_item, null, false);
            }
            model = getItem(position);
            // A null item returns the row as it is, with its old text left in place.
            if (model == null) {
                return v;
            }
            ((TextView) v.findViewById(R.id.text)).setText(model.getAppName());
            ImageView iv = (ImageView) v.findViewById(R.id.icon);

            // Cleared first so that a recycled row never keeps the icon of its previous pack.
            iv.setImageDrawable(null);
            try {
                Drawable appIcon = model.getAppIcon();
                // Only a BitmapDrawable whose bitmap is not recycled is shown; any other drawable,
                // or an exception during the check, leaves the icon blank.
                if (appIcon instanceof BitmapDrawable && !((BitmapDrawable) appIcon).getBitmap().isRecycled()) {
                    iv.setImageDrawable(model.getAppIcon());
                }
            } catch (Exception ignored) {
            }
            return v;
        }
    }

    /**
     * An immutable record of one pack: packageName is its identity for deduplication, while
     * appName and appIcon are only displayed.
     */
    public static final class ThemeData {
        private final Drawable appIcon;
        private final String appName;
        private final String packageName;

        public ThemeData(Drawable appIcon, String appName, String packageName) {
            this.appIcon = appIcon;
            this.appName = appName;
            this.packageName = packageName;
        }

        public Drawable getAppIcon() {
            return appIcon;
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * showLauncherListTheme calls this with EVENT_CHANGE_TO_GO, -1, -1 and the chosen ThemeData.
     */
    public static interface EventListener {
        void event(
            int i,

            int i2,
            int i3, Object obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
