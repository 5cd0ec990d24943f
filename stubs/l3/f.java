// Stands in for a shrunk library class whose static flag d the colour pages read: set, nested
// scrolling is turned off in their pager. Nothing sets it here.
package l3;

public final class f {
    public static boolean d;
}
