package unnamed;

import com.liblauncher.manager.ThemeWidgetEvent;

/**
 * A widget picked to be shown: its name and type.
 */
public final class WidgetApplyEvent extends ThemeWidgetEvent {
    public WidgetApplyInfo applyInfo;
}
