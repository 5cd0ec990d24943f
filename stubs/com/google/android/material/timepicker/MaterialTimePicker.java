// Stand-in (compile only) for material's MaterialTimePicker (material 1.4+; the served 1.2.1 lacks
// it): declarations that unreached branches of unnamed.DispatchRunnable name.
package com.google.android.material.timepicker;

public abstract class MaterialTimePicker {
    public static void h(MaterialTimePicker picker) {
        throw new UnsupportedOperationException();
    }
}
