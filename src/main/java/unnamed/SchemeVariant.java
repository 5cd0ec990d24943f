/*
 * Enumerates the palette variants, each holding one PaletteSpecs built once when the enum loads.
 * Every spec is five ExecuteCallback entries that all share the leading 11 and the trailing false
 * and differ only in their two middle rule objects, so each variant is defined by which rule types
 * and numbers sit in those two slots.
 */
package unnamed;

public enum SchemeVariant {

    /**
     * SPRITZ uses CookieStore(25) as the first rule of every entry and varies only the ValueRule
     * number in the second.
     */
    SPRITZ(new PaletteSpecs(
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(12.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(8.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(16.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(2.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(2.0, 0), false)
    )),
    /**
     * TONAL_SPOT keeps CookieStore(25) first except in its third entry, which takes
     * ValueRule(60.0, 2) there.
     */
    TONAL_SPOT(new PaletteSpecs(
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(36.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(16.0, 0), false),
            new ExecuteCallback(11, new ValueRule(60.0, 2), new ValueRule(24.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(4.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(8.0, 0), false)
    )),
    /**
     * VIBRANT's first entry uses CookieStore(13) as its second rule instead of a ValueRule, and
     * its second and third entries put BackDialogAction and HueRotation in the first slot.
     */
    VIBRANT(new PaletteSpecs(
            new ExecuteCallback(11, new CookieStore(25), new CookieStore(13), false),
            new ExecuteCallback(11, new BackDialogAction(7), new ValueRule(24.0, 0), false),
            new ExecuteCallback(11, new HueRotation(2), new ValueRule(32.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(10.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(12.0, 0), false)
    )),
    /**
     * EXPRESSIVE is the only variant with no CookieStore at all: its first rules are ValueRule
     * with mode 2, ComponentAdapter or HueRotation.
     */
    EXPRESSIVE(new PaletteSpecs(
            new ExecuteCallback(11, new ValueRule(240.0, 2), new ValueRule(40.0, 0), false),
            new ExecuteCallback(11, new ComponentAdapter(5), new ValueRule(24.0, 0), false),
            new ExecuteCallback(11, new HueRotation(1), new ValueRule(32.0, 0), false),
            new ExecuteCallback(11, new ValueRule(15.0, 2), new ValueRule(8.0, 0), false),
            new ExecuteCallback(11, new ValueRule(15.0, 2), new ValueRule(12.0, 0), false)
    )),
    /**
     * RAINBOW repeats TONAL_SPOT's layout with 48.0 in the first entry and 0.0 in its last two
     * entries.
     */
    RAINBOW(new PaletteSpecs(
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(48.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(16.0, 0), false),
            new ExecuteCallback(11, new ValueRule(60.0, 2), new ValueRule(24.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.0, 0), false)
    )),
    /**
     * FRUIT_SALAD starts its first two entries with HueShift(1).
     */
    FRUIT_SALAD(new PaletteSpecs(
            new ExecuteCallback(11, new HueShift(1), new ValueRule(48.0, 0), false),
            new ExecuteCallback(11, new HueShift(1), new ValueRule(36.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(36.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(10.0, 0), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(16.0, 0), false)
    )),
    /**
     * CONTENT is the only variant whose second rules use ValueRule mode 1 with fractional numbers,
     * and its first entry takes CookieStore(14) there instead.
     */
    CONTENT(new PaletteSpecs(
            new ExecuteCallback(11, new CookieStore(25), new CookieStore(14), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.33, 1), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.66, 1), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.0833, 1), false),
            new ExecuteCallback(11, new CookieStore(25), new ValueRule(0.1666, 1), false)
    ));

    public final PaletteSpecs scheme;

    SchemeVariant(PaletteSpecs scheme) {
        this.scheme = scheme;
    }
}
