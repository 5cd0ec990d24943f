/*
 * Empty marker interface that declares no methods to implement.
 */
package launcher.d3d.launcher;

public interface Launcher$CustomContentCallbacks {}
