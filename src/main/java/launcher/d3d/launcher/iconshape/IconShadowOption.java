package launcher.d3d.launcher.iconshape;

/**
 * The icon shadows the icon shape screen offers; the theme engine reads the logo's inner shadow.
 */
public final class IconShadowOption {
    public final Shadow logoInShadow = new Shadow();

    public static final class Shadow {
        public boolean enable;
    }
}
