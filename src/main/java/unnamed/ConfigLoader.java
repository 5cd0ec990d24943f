package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class ConfigLoader {

    /**
     * The wallpaper list's JSON the bundle carries under "config_json".
     */
    public static String loadConfigJson(Bundle bundle) throws IOException {
        String json = bundle.getString("config_json");
        if (json == null) {
            throw new IOException("no wallpaper config");
        }
        return json;
    }
}
