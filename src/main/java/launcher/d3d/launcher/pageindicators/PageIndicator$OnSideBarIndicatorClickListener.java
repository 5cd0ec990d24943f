package launcher.d3d.launcher.pageindicators;

public interface PageIndicator$OnSideBarIndicatorClickListener {
    void SideBarIndicatorClick();
}
