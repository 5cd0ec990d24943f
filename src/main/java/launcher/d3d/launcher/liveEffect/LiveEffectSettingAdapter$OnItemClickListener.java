package launcher.d3d.launcher.liveEffect;

public interface LiveEffectSettingAdapter$OnItemClickListener {
    /**
     * Gets the clicked item's name; true marks it as the selected one.
     */
    boolean onItemClick(String name);
}
