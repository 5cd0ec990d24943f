/*
 * Declares an empty interface in the launcher package; it defines no methods.
 */
package launcher.d3d.launcher;

public interface LauncherCallbacks {
}
