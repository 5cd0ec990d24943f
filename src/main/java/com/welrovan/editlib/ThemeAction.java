/*
 * Binds one ThemeData to a one-argument callback so that it can run as a NoArgFunction.
 */
package com.welrovan.editlib;

import unnamed.NoArgFunction;
import unnamed.OneArgFunction;
import unnamed.UnitValue;

public final class ThemeAction implements NoArgFunction {
    public final OneArgFunction action;
    public final ITheme.ThemeData theme;

    public ThemeAction(OneArgFunction onArgFunction, ITheme.ThemeData themeData) {
        super();
        this.action = onArgFunction;
        this.theme = themeData;
    }

    @Override
    public final Object invoke() {
        // Passes the stored theme to action, ignores its result and returns UnitValue.INSTANCE.
        action.invoke(theme);
        return UnitValue.INSTANCE;
    }
}
