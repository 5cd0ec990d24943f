package unnamed;

/**
 * A cached animation's file kind and its file name extension.
 */
public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }
}
