package launcher.d3d.launcher.startup;

/**
 * A start-up component; only its class is named (AppInitializer.initializeComponent).
 */
public final class ConfigInitializer {
}
