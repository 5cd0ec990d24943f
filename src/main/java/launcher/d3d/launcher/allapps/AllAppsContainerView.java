package launcher.d3d.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.d3d.launcher.R;
import pl.droidsonroids.gif.i;

/**
 * The apps view over the workspace: every installed app, page by page.
 */
public class AllAppsContainerView extends FrameLayout {
    public final AlphabeticalAppsList mApps;
    public AppsCustomizePagedView mAppsCustomizePagedView;

    public AllAppsContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mApps = new AlphabeticalAppsList(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppsCustomizePagedView = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mAppsCustomizePagedView.setApps(mApps);
        mAppsCustomizePagedView.initParentViews(this);
        // the drawer background the drawer settings pick
        setBackgroundColor(i.getDrawerBgColor(getContext()));
    }

    /**
     * An app was installed or removed: the list and its pages are rebuilt.
     */
    public void onAppInstallChange() {
        mApps.onAppsUpdated();
        mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }
}
