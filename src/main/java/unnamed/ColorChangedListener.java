package unnamed;

public interface ColorChangedListener {
    void onColorChanged(int color);
}
