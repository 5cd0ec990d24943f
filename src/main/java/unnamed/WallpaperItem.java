/*
 * Plain record of a wallpaper entry: name, two URLs, prime flag, id and tab names.
 */
package unnamed;

import java.util.ArrayList;

public final class WallpaperItem {
    public String name;
    public String url;
    public String previewUrl;
    public boolean isPrime;
    public int id;
    public final ArrayList<String> tabs = new ArrayList<>();
}
