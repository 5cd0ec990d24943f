package launcher.d3d.launcher.widget;

/**
 * Describes one of the launcher's own widgets: the layout it inflates, its picker icon, label and
 * preview, and its spans in cells.
 */
public interface CustomAppWidget {
    int getWidgetLayout();

    int getIcon();

    String getLabel();

    int getPreviewImage();

    int getMinSpanX();

    int getMinSpanY();

    int getSpanX();

    int getSpanY();

    int getResizeMode();
}
