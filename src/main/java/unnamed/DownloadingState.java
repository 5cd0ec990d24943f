/*
 * Value type for a download in progress, holding a progress count and a total. Equality and the
 * hash both use the two fields, and toString builds Downloading(progress=…, total=…).
 */
package unnamed;

public final class DownloadingState
        extends DownloadStatus {
    public final int progress;
    public final int total;

    public DownloadingState(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadingState)) {
            return false;
        }
        DownloadingState that = (DownloadingState) other;
        if (this.progress != that.progress) return false;
        return this.total == that.total;
    }

    @Override
    public final int hashCode() {
        // For example, progress 3 and total 10 give 3 * 31 + 10 = 103.
        return this.progress * 31 + this.total;
    }

    @Override
    public final String toString() {
        return DayLabelFormatter.join("Downloading(progress=", this.progress, ", total=", this.total, ")");
    }
}
