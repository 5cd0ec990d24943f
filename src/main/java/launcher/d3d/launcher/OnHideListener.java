package launcher.d3d.launcher;

/**
 * Told when a first-run page has hidden itself.
 */
public interface OnHideListener {
    void isHide();
}
