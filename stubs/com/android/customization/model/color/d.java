// Stands in for the color-section controller of the Android ThemePicker (com.android.customization),
// outside code that no registry here serves: the fields the launcher's callbacks reach.
package com.android.customization.model.color;

import android.view.View;

import unnamed.ColorApplier;
import unnamed.TogglePreference;

public class d {
    public TogglePreference C;
    public View x;
    public View m;
    public Object o;
    public ColorApplier p;
}
