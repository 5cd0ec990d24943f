/*
 * Theme apply screen built on ThemeApplyActivity. It owns two color option lists and the section
 * adapter, which it creates with itself as owner; ColorSectionAdapter reads the lists through the
 * static getters when it binds its rows.
 */
package launcher.d3d.launcher.theme;

import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.Optional;

import java.util.ArrayList;

public class NewThemeApplyActivity extends ThemeApplyActivity {
    public static final int DEFAULT_INDEX = 0;

    private final Optional mWallpaperColorWrapper = Optional.empty();
    private final Optional mSupportFragment = Optional.empty();
    private final Optional mHandheldFragment = Optional.empty();
    /**
     * Both lists start empty and are final, and the getters return these same instances, so later
     * changes are seen by any adapter that holds them.
     */
    private final ArrayList mWallpaperColorOptions = new ArrayList();
    private final ArrayList mPresetColorOptions = new ArrayList();
    /**
     * Created by the field initializer, before the activity's onCreate runs; its constructor only
     * stores the reference and the row count.
     */
    private final NewThemeApplyActivity$ColorSectionAdapter mColorSectionAdapter = new NewThemeApplyActivity$ColorSectionAdapter(this);

    public NewThemeApplyActivity() {}

    public static ArrayList getPresetColorOptions(NewThemeApplyActivity activity) {
        return activity.mPresetColorOptions;
    }

    public static ArrayList getWallpaperColorOptions(NewThemeApplyActivity activity) {
        return activity.mWallpaperColorOptions;
    }

    @Override
    public final void applyWallpaperColorTheme() {
        synchronized (h0.a_2.class) {}
    }

    @Override
    public final void initWallpaperColorFragment() {
        synchronized (h0.a_2.class) {}
    }

    @Override
    public final void initWallpaperColorUI() {
        synchronized (h0.a_2.class) {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
