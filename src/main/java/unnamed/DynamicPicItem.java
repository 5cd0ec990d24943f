package unnamed;

/**
 * One DIY wallpaper picture or sticker of the online list.
 */
public class DynamicPicItem {
    public String name;
    public String categoryName;
    public String previewUrl;
    public String url;
    public String localPath;
    public boolean loaded;
}
