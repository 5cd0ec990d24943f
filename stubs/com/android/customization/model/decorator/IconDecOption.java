// Stand-in (compile only) for the Android ThemePicker's icon decorator option
// (com.android.customization, not served here): declarations that IconDecoratorPresenter names.
package com.android.customization.model.decorator;

public class IconDecOption {
    public boolean primeTag;

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }
}
