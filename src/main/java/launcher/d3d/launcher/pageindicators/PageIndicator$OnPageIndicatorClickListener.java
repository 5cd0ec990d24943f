package launcher.d3d.launcher.pageindicators;

public interface PageIndicator$OnPageIndicatorClickListener {
    void onPageIndicatorClick(int page, boolean immediately);
}
