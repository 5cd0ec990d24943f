package launcher.d3d.launcher.views;

/**
 * Layout setting of the launcher's effect pickers (the magic-finger grid among them).
 */
public final class EffectContainerView {
    /**
     * The pickers scroll vertically in rows of five rather than sideways.
     */
    public static boolean IS_VERTICAL_LAYOUT = true;
}
