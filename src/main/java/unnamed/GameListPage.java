/*
 * Lists the bundled H5 games two per row in a RecyclerView and can start a game's activity by its
 * name. NAMES and GAMES run in the same order. openGame matches the localized name string against
 * each game class's simple name, ignoring case, so a translated name that differs from the class
 * name starts nothing. Row clicks are handed to a TaskHolder built with this activity, passing the
 * side and the row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.H5game.game.Circlepath;
import launcher.d3d.H5game.game.Flappybird;
import launcher.d3d.H5game.game.Hextris;
import launcher.d3d.H5game.game.Jumpone;
import launcher.d3d.H5game.game.Nail;
import launcher.d3d.H5game.game.Plane;
import launcher.d3d.H5game.game.Tacit;
import launcher.d3d.H5game.game.Tower;
import launcher.d3d.H5game.view.GameBoxGameRecyclerView;
import launcher.d3d.launcher.R;

/**
 * The games list. Each entry of gameInfos holds string ids; the game name's id opens its screen.
 */
public class GameListPage extends Activity {
    /**
     * Index i of GAMES pairs with index i of NAMES.
     */
    public static final Class[] GAMES = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class, Nail.class, Plane.class, Tacit.class, Tower.class};
    public static final int[] NAMES = {R.string.game_circlepath, R.string.game_flappybird, R.string.game_hextris, R.string.game_jumpone, R.string.game_nail, R.string.game_plane, R.string.game_tacit, R.string.game_tower};

    public final ArrayList<int[]> gameInfos = new ArrayList<>();

    public static void openGame(Context context, int nameRes) {
        String name = context.getString(nameRes);
        // The loop does not stop at the first match, so every class whose simple name equals the
        // string is started.
        for (Class game : GAMES) {
            if (game.getSimpleName().equalsIgnoreCase(name)) {
                context.startActivity(new Intent(context, game));
            }
        }
    }

    /**
     * Each row of the list holds two games: {icon, name, icon, name}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_list_page);
        // Steps by two and reads NAMES[i + 1], so NAMES must have an even length. With eight names
        // this gives four rows.
        for (int i = 0; i < NAMES.length; i += 2) {
            gameInfos.add(new int[]{R.drawable.game_icon, NAMES[i], R.drawable.game_icon, NAMES[i + 1]});
        }
        final TaskHolder listener = new TaskHolder((Object) this, 0);
        GameBoxGameRecyclerView list = findViewById(R.id.game_box_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.game_box_item, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                for (int tab = 0; tab < 2; tab++) {
                    // Copies tab, because the click lambda can only capture an effectively final
                    // variable.
                    final int side = tab;
                    // Assumes the item layout's first two children are TextViews: child 0 shows
                    // the left game and child 1 the right game.
                    TextView game = (TextView) ((ViewGroup) holder.itemView).getChildAt(tab);
                    // tab * 2 + 1 gives the name id and tab * 2 the icon id. For example, tab 1
                    // reads indexes 3 and 2 of the row.
                    game.setText(gameInfos.get(position)[tab * 2 + 1]);
                    game.setCompoundDrawablesWithIntrinsicBounds(0, gameInfos.get(position)[tab * 2], 0, 0);
                    game.setOnClickListener(v -> listener.onGameItemClick(side, position));
                }
            }

            @Override
            public int getItemCount() {
                return gameInfos.size();
            }
        });
    }
}
