/*
 * Holds the items of each live-effect family and looks them up by the names stored in prefs. Each
 * getter builds its list on the first call, keeps it in a static field and returns that same list
 * from then on, so every caller shares it. getItemByName(name, items) searches one list and falls
 * back to its first item. getItemByName(name) first makes the fixed Clock and Marquee items, then
 * searches every family and gives null for a name found nowhere. Some entries are subclasses
 * (WeatherItem, BreathLightItem, BezierClockItem, RGBLightItem) rather than plain LiveEffectItem.
 */
package launcher.d3d.launcher.liveEffect;

import android.text.TextUtils;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.d3d.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.d3d.launcher.liveEffect.rgbLight.RGBLightItem;

/**
 * The items each live-effect family offers, looked up by the names stored in prefs.
 */
public final class LiveEffectItemHelper {
    /**
     * Each list stays null until its getter first runs; the returned list is this same object, so
     * a change made by a caller is seen by all.
     */
    private static ArrayList<LiveEffectItem> sWeatherItems;
    private static ArrayList<LiveEffectItem> sFlowerItems;
    private static ArrayList<LiveEffectItem> sLeavesItems;
    private static ArrayList<LiveEffectItem> sAnimalsItems;
    private static ArrayList<LiveEffectItem> sNeonLightItems;
    private static ArrayList<LiveEffectItem> sFootPrintItems;
    private static LiveEffectItem sClockItem;
    private static LiveEffectItem sMarqueeItem;

    /**
     * The first entry is the fallback for an unknown name, so an unknown weather name gives
     * "rain".
     */
    public static ArrayList<LiveEffectItem> getWeatherItems() {
        if (sWeatherItems == null) {
            sWeatherItems = new ArrayList<>();
            sWeatherItems.add(new WeatherItem(R.drawable.live_effect_rain, R.string.live_effect_rain, "rain"));
            sWeatherItems.add(new WeatherItem(R.drawable.live_effect_snow, R.string.live_effect_snow, "snow"));
        }
        return sWeatherItems;
    }

    public static ArrayList<LiveEffectItem> getFlowerItems() {
        if (sFlowerItems == null) {
            sFlowerItems = new ArrayList<>();
            sFlowerItems.add(new LiveEffectItem(R.drawable.live_effect_flower0, R.string.live_effect_flower0, "flower0"));
            sFlowerItems.add(new LiveEffectItem(R.drawable.live_effect_flower1, R.string.live_effect_flower1, "flower1"));
        }
        return sFlowerItems;
    }

    public static ArrayList<LiveEffectItem> getLeavesItems() {
        if (sLeavesItems == null) {
            sLeavesItems = new ArrayList<>();
            sLeavesItems.add(new LiveEffectItem(R.drawable.live_effect_leaves0, R.string.live_effect_leaves0, "leaves0"));
            sLeavesItems.add(new LiveEffectItem(R.drawable.live_effect_leaves1, R.string.live_effect_leaves1, "leaves1"));
        }
        return sLeavesItems;
    }

    public static ArrayList<LiveEffectItem> getsAnimalsItems() {
        if (sAnimalsItems == null) {
            sAnimalsItems = new ArrayList<>();
            sAnimalsItems.add(new LiveEffectItem(R.drawable.live_effect_firefly, R.string.live_effect_firefly, "firefly"));
            sAnimalsItems.add(new LiveEffectItem(R.drawable.live_effect_butterfly, R.string.live_effect_butterfly, "butterfly"));
        }
        return sAnimalsItems;
    }

    /**
     * The only entry, so any neon-light name resolves to "lamb1".
     */
    public static ArrayList<LiveEffectItem> getNeonLightItems() {
        if (sNeonLightItems == null) {
            sNeonLightItems = new ArrayList<>();
            sNeonLightItems.add(new BreathLightItem(R.drawable.live_effect_lamb1, R.string.live_effect_lamb1, "lamb1"));
        }
        return sNeonLightItems;
    }

    /**
     * One entry, so footprint names all resolve to "footprint_default".
     */
    public static ArrayList<LiveEffectItem> getFootPrintItems() {
        if (sFootPrintItems == null) {
            sFootPrintItems = new ArrayList<>();
            sFootPrintItems.add(new LiveEffectItem(R.drawable.live_effect_footprint, R.string.live_effect_footprint, "footprint_default"));
        }
        return sFootPrintItems;
    }

    /**
     * A name that is not in the list gives the list's first item.
     */
    public static LiveEffectItem getItemByName(String name, ArrayList<LiveEffectItem> items) {
        // TextUtils.equals treats two nulls as equal; a null name matches no item with a name and
        // so falls back to the first item.
        for (LiveEffectItem item : items) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        // Only an empty list gives null.
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Looks through every family, plus the "Clock" and "Marquee" items that have their own
     * screens. Gives null for an unknown name.
     */
    public static LiveEffectItem getItemByName(String name) {
        // Both items are made in the same block, so a non-null sClockItem also means sMarqueeItem
        // is set.
        if (sClockItem == null) {
            sClockItem = new BezierClockItem(R.drawable.live_effect_clock, R.string.live_effect_clock, "Clock");
            sMarqueeItem = new RGBLightItem(R.drawable.ic_marquee1, R.string.live_effect_marquee1, "Marquee",
                    new int[]{0xfffd0000, -255, -16646399, -16646145, -16711170, -65026, 0xfffd0000}, 2500, 0, 10);
        }
        // The fixed items are checked before the families, so a family item with the same name
        // would never be returned.
        if (TextUtils.equals(sClockItem.getName(), name)) {
            return sClockItem;
        }
        if (TextUtils.equals(sMarqueeItem.getName(), name)) {
            return sMarqueeItem;
        }
        // The order here decides which family wins if two share a name: the first in this order.
        ArrayList<ArrayList<LiveEffectItem>> families = new ArrayList<>();
        families.add(getWeatherItems());
        families.add(getFlowerItems());
        families.add(getLeavesItems());
        families.add(getsAnimalsItems());
        families.add(getNeonLightItems());
        families.add(getFootPrintItems());
        // Building this list calls every getter, so it fills all the family caches as a side
        // effect.
        for (ArrayList<LiveEffectItem> items : families) {
            for (LiveEffectItem item : items) {
                if (TextUtils.equals(item.getName(), name)) {
                    return item;
                }
            }
        }
        // Unlike the list variant, there is no fallback: an unknown or null name gives null.
        return null;
    }
}
