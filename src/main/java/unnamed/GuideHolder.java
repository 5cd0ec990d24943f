/*
 * Mutable holder of a single GuideSetDefaultView reference.
 */
package unnamed;

import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class GuideHolder {
    public GuideSetDefaultView view;
}
