package launcher.d3d.launcher.guidepage;

import android.view.View;

/**
 * Close button: saves the shown flags and removes the guide.
 */
final class HideAppsGuideAnimView$1 implements View.OnClickListener {
    final HideAppsGuideAnimView host;

    public HideAppsGuideAnimView$1(HideAppsGuideAnimView view) {
        this.host = view;
    }

    @Override
    public final void onClick(View view) {
        HideAppsGuideAnimView.dismiss(this.host);
    }
}
