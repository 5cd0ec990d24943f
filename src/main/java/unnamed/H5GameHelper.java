package unnamed;

/**
 * What an H5 game screen holds for its game: asked to stop when the player leaves the game.
 */
public interface H5GameHelper {
    void stopGame();
}
