/*
 * Carries a widget's name and type as two public strings.
 */
package unnamed;

public final class WidgetApplyInfo {
    public String widgetName;
    public String widgetType;
}
