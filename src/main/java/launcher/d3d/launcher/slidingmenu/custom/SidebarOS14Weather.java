package launcher.d3d.launcher.slidingmenu.custom;

/**
 * Text size shared by the sidebar's cards, in sp; 0 while no card set one.
 */
public class SidebarOS14Weather {
    public static float maxSideBarTextSize;
}
