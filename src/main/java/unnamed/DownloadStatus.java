package unnamed;

/**
 * Base of the download states.
 */
public abstract class DownloadStatus {
}
