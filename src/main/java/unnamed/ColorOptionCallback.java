package unnamed;

public final class ColorOptionCallback {
    public com.android.customization.model.color.d controller;
}
