package unnamed;

/**
 * The listener a game registers with TaskHolder.setUrlAndListener.
 */
public interface GameCallback extends H5GameHelper {
}
