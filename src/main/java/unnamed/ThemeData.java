package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store or of the "mine" list: built in, downloaded into the theme folder, or an
 * installed theme package.
 */
public final class ThemeData implements Serializable {
    public String name;
    public String packageName;
    public String previewUrl;
    public String shortName;
    public String zipUrl;
    public String themeFilePath;
    public String category;
    public boolean isLocal;
    public boolean isApplied;
    public int position;
    public int wallpaperResId;
    public int likeCount;
    public int originalLikeCount;
    public int themeId;
    public double size;
    public long lastModified;
    public final ArrayList<String> previewUrls = new ArrayList<>();
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<String> tallPreviewUrls = new ArrayList<>();
}
