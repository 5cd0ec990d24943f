/*
 * Value holder for processed foreground data: a list of foreground bitmaps, lists of foreground
 * and background colours, and two flags. equals compares all five fields, with the lists compared
 * element by element through ArrayList.equals. hashCode combines the same five fields, so equal
 * objects always hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class ProcessedForeground {
    public final ArrayList foregroundBitmaps;
    public final ArrayList fgColors;
    public final ArrayList bgColors;
    public final boolean internalMono;
    public final boolean useSourceColor;

    public ProcessedForeground(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, boolean bl, boolean bl2) {
        this.foregroundBitmaps = arrayList;
        this.fgColors = arrayList2;
        this.bgColors = arrayList3;
        this.internalMono = bl;
        this.useSourceColor = bl2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessedForeground)) {
            return false;
        }
        ProcessedForeground that = (ProcessedForeground) other;
        if (!this.foregroundBitmaps.equals(that.foregroundBitmaps)) return false;
        if (!this.fgColors.equals(that.fgColors)) return false;
        if (!this.bgColors.equals(that.bgColors)) return false;
        if (this.internalMono != that.internalMono) return false;
        return this.useSourceColor == that.useSourceColor;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with the usual 31 multiplier. Booleans contribute 1231 for true
        // and 1237 for false, as Boolean.hashCode does. For example, three empty lists (hash 1
        // each) with internalMono true and useSourceColor false give 993671.
        int n = this.foregroundBitmaps.hashCode() * 31;
        int n2 = (this.fgColors.hashCode() + n) * 31;
        return ((this.bgColors.hashCode() + n2) * 31 + (this.internalMono ? 1231 : 1237)) * 31 + (this.useSourceColor ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessedForeground(foregroundBitmaps=" + this.foregroundBitmaps + ", fgColors=" + this.fgColors + ", bgColors=" + this.bgColors + ", internalMono=" + this.internalMono + ", useSourceColor=" + this.useSourceColor + ")";
    }
}
