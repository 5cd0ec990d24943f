/*
 * Callback type through which SimpleAllAppsView reports selection counts to AppsSelectActivity.
 */
package launcher.d3d.launcher.folder;

public abstract interface SimpleAllAppsView$OnAppsSelectListener {

}
