package launcher.d3d.launcher.liveEffect;

/**
 * One live effect: its preview image, its title and the name stored in prefs.
 */
public class LiveEffectItem {
    private final int imageRes;
    private final int titleRes;
    private final String name;

    public LiveEffectItem(int imageRes, int titleRes, String name) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.name = name;
    }

    public int getImageRes() {
        return this.imageRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public String getName() {
        return this.name;
    }
}
