package unnamed;

/**
 * Holds the shared ResultBox.
 */
public final class ResultBoxHolder {
    public static final ResultBox instance = new ResultBox();
}
