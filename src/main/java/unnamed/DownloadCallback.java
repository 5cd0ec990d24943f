package unnamed;

/**
 * What a finished theme download calls: the dialog host to dismiss and the action to run.
 */
public final class DownloadCallback {
    public final Object host;
    public final Object action;

    public DownloadCallback(Object host, Object action) {
        this.host = host;
        this.action = action;
    }
}
