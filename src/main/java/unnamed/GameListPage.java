package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import launcher.d3d.H5game.game.Circlepath;
import launcher.d3d.H5game.game.Flappybird;
import launcher.d3d.H5game.game.Hextris;
import launcher.d3d.H5game.game.Jumpone;
import launcher.d3d.H5game.game.Nail;
import launcher.d3d.H5game.game.Plane;
import launcher.d3d.H5game.game.Tacit;
import launcher.d3d.H5game.game.Tower;

/**
 * The games list. Each entry of gameInfos holds string ids; the game name's id opens its screen.
 */
public class GameListPage extends Activity {
    public static final Class[] GAMES = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class, Nail.class, Plane.class, Tacit.class, Tower.class};

    public final ArrayList<int[]> gameInfos = new ArrayList<>();

    public static void openGame(Context context, int nameRes) {
        String name = context.getString(nameRes);
        for (Class game : GAMES) {
            if (game.getSimpleName().equalsIgnoreCase(name)) {
                context.startActivity(new Intent(context, game));
            }
        }
    }
}
