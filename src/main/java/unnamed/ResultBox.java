package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log of the app.
 */
public final class ResultBox implements H5GameHelper {
    public static void log(Object... args) {
        Log.d("ResultBox", Arrays.toString(args));
    }

    public Object value;
    public Object owner;

    public ResultBox() {
    }

    /**
     * Tower's game listener: stopping the game closes the game screen.
     */
    public ResultBox(launcher.d3d.H5game.game.Tower tower) {
        this.owner = tower;
    }

    @Override
    public void stopGame() {
        ((android.app.Activity) this.owner).finish();
    }

    public static void refresh() {
        log("refresh");
    }

    public String currentTag;

    public void tag(String tag) {
        currentTag = tag;
    }
}
