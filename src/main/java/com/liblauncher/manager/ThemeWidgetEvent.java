package com.liblauncher.manager;

/**
 * An event the theme screens send to a widget.
 */
public class ThemeWidgetEvent {
}
