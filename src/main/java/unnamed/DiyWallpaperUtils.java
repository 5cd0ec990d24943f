/*
 * Manages the files for custom wallpapers and stickers in folder paths derived from basePath. It
 * parses JSON configs into DynamicPicItem lists, reads and writes small text files, lists stored
 * images sorted by the given comparators, and deletes the set of files tied to one wallpaper name.
 * It also loads the current system wallpaper, cropped and scaled to the screen. Most file and JSON
 * failures are swallowed, and an empty string, an empty list or 0 is returned instead.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import launcher.d3d.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DiyWallpaperUtils {
    public static String basePath = "/.ThemePlay/wallpaper/diyWallpaper/";
    public static String configPath = basePath + "diywallpaper_cfg_new";
    public static String stickerConfigPath = basePath + "sticker_cfg";
    public static String dynamicPicPath = basePath + "launcher_dynamic_pic";
    public static String diyJsonPath = basePath + "diyJson";
    public static String originalPath = basePath + "diyOriginal";
    public static String wallpaperPath = basePath + "diyWallpaper";
    public static String staticWallpaperPath = basePath + "diyWallpaperStatic";
    public static String liveStickerZipPath = basePath + "/diyLiveStickerZip/";
    public static String liveStickerUnzipPath = basePath + "/diyLiveStickerUnZip/";
    public static String cropPath = basePath + "diyCrop";
    public static String stickerPath = basePath + "diySticker";

    /**
     * Integer division makes any file shorter than 2048 bytes count as small: 2047 bytes gives 1
     * and the file is deleted, while 2048 gives 2 and it is kept. The return value says whether
     * the file still exists afterwards, so false means it was missing or has been removed.
     */
    public static boolean deleteSmallFile(String filename) {
        File file = new File(filename);
        if (file.exists() && ((int) file.length()) / 1024 <= 1) {
            file.delete();
        }
        return file.exists();
    }

    public static void deleteDiyFiles(String str) {
        // A trailing "." gives fileBaseName a dot to cut at, so "/dir/name" becomes "/dir/name."
        // and yields "name", the same result as "/dir/name.png".
        if (!str.contains(".png")) str = str + ".";
        String suff = File.separator;
        // All four files share one base name; the JSON file has no extension, while the others end
        // in .png. Deleting a file that does not exist just returns false, so missing pieces are
        // skipped quietly.
        File staticfile = new File(wallpaperPath + suff + fileBaseName(str) + ".png");
        File staticpic = new File(staticWallpaperPath + suff + fileBaseName(str) + ".png");
        //Json
        File jsonFile = new File(diyJsonPath + suff + fileBaseName(str));
        //原图
        File originalFile = new File(originalPath + suff + fileBaseName(str) + ".png");
        //删除
        staticfile.delete();
        staticpic.delete();
        jsonFile.delete();
        originalFile.delete();
    }

    /**
     * 获取不带MIME类型的文件的名字 去掉扩展名
     *
     * @param fileName filename
     * @return 文件名，无法截取时为 null
     */
    public static String fileBaseName(String fileName) {
        int index1 = fileName.lastIndexOf("/");
        int index2 = fileName.lastIndexOf(".");
        String subFileName = null;
        if (index1 != -1 && index2 > index1) { // 图片路径存在"/"和"."符号才截取
            subFileName = fileName.substring(index1 + 1, index2); // 截取"/"和"."之间的字符串,即文件名
        }
        return subFileName;
    }


    /**
     * Reads the "launcher_dynamic_pic" array. Each item takes its name, its first category_name
     * entry, preview_url and url, and items with an empty preview URL are dropped. A JSONException
     * stops parsing and returns the items collected so far, so a bad top-level object gives an
     * empty list.
     */
    public static ArrayList<DynamicPicItem> parseDynamicPics(String picJson) {
        ArrayList<DynamicPicItem> items = new ArrayList<DynamicPicItem>();
        JSONArray jsonObject;
        try {
            jsonObject = (JSONArray) new JSONObject(picJson).getJSONArray("launcher_dynamic_pic");
            for (int i = 0; i < jsonObject.length(); i++) {
                DynamicPicItem item = new DynamicPicItem();
                JSONObject obj = jsonObject.getJSONObject(i);
                item.name = obj.getString("name");
                JSONArray category_names = (JSONArray) obj.getJSONArray("category_name");
                item.categoryName = (String) category_names.get(0);
                item.previewUrl = obj.optString("preview_url");
                item.url = obj.optString("url");
                // The local path is built from the raw URL before encoding, so it keeps the
                // unescaped file name.
                String s = fileBaseName(item.previewUrl);
                item.localPath = stickerPath + File.separator + s + ".png";
                // 编码中文 汉字 特殊字符
                item.previewUrl = Uri.encode(item.previewUrl, "-![.:/,%?&=]");
                item.url = Uri.encode(item.url, "-![.:/,%?&=]");
                if (!TextUtils.isEmpty(item.previewUrl)) {
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns 0 when the text is not a JSON object or has no integer config_version.
     */
    public static int parseConfigVersion(String stickerJson) {
        int version = 0;
        try {
            JSONObject obj = new JSONObject(stickerJson);
            version = obj.getInt("config_version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Parses the same way as parseDynamicPics, but over "launcher_sticker", where the single url
     * field serves as the preview URL.
     */
    public static ArrayList<DynamicPicItem> parseStickers(String picJson) {
        ArrayList<DynamicPicItem> items = new ArrayList<DynamicPicItem>();
        JSONArray jsonObject;
        try {
            jsonObject = (JSONArray) new JSONObject(picJson).getJSONArray("launcher_sticker");
            for (int i = 0; i < jsonObject.length(); i++) {
                DynamicPicItem item = new DynamicPicItem();
                JSONObject obj = jsonObject.getJSONObject(i);
                item.name = obj.getString("name");
                JSONArray category_names = (JSONArray) obj.getJSONArray("category_name");
                item.categoryName = (String) category_names.get(0);
                item.previewUrl = obj.optString("url");
                String s = fileBaseName(item.previewUrl);
                item.localPath = stickerPath + File.separator + s + ".png";
                // 编码中文 汉字 特殊字符
                item.previewUrl = Uri.encode(item.previewUrl, "-![.:/,%?&=]");
                if (!TextUtils.isEmpty(item.previewUrl)) {
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns "" when the file cannot be opened or reading fails. Otherwise the lines are joined
     * with their line breaks removed, so "a\nb" reads as "ab".
     */
    public static String readFileText(String filter_json) {
        InputStream in = null;
        try {
            in = new FileInputStream(filter_json);
        } catch (Exception e) {
        }
        if (in == null) {
            return "";
        }

        String content = "";
        try {
            BufferedReader bu = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // 将字节流传换为字符流，"UTF-8"是编码格式
            String len;
            StringBuffer sb = new StringBuffer();
            while ((len = bu.readLine()) != null) {
                sb.append(len);
            }
            content = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return content;
    }

    /**
     * Tries the manager's cached wallpaper first and reloads it once if that gives no usable
     * bitmap. A default drawable resource is the last fallback.
     */
    public static Bitmap getWallpaperBitmap(Context context) {
        Bitmap bitmap = null;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (null != wallpaperManager) {
            try {
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                if (wallpaperDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                }
            } catch (Exception e) {
            }
            try {
                if (bitmap == null || bitmap.isRecycled()) {
                    wallpaperManager.forgetLoadedWallpaper();
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    if (wallpaperDrawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    }
                }
                // Drops the manager's cached wallpaper; the bitmap taken from it stays referenced
                // by the local variable.
                wallpaperManager.forgetLoadedWallpaper();
            } catch (Exception e) {
            }
        }

        if (bitmap == null) {
            BitmapDrawable bd = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.wallpaper_default, null);
            bitmap = bd.getBitmap();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        DisplayMetrics dm1 = new DisplayMetrics();
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = systemService.getDefaultDisplay();
        display.getRealMetrics(dm1);
        // Real metrics include the system bars, so hh is the full display height, while width
        // comes from the app's display metrics.
        int hh = dm1.heightPixels;
        //保持原比例
        int h = bitmap.getHeight();
        // ht is the image width that matches the screen's aspect ratio at the image's height. A
        // 1080x2400 screen and a 2160x1920 image give ht 864 and w 1080, so a centred 1080x1920
        // strip starting at x 540 is cut and then scaled to 1080x2400.
        int ht = (int) (width * 1f / hh * h);
        int w = Math.max(ht, width);//屏幕宽度和原图参考比例较大值
        //按比例剪切一块原图
        Bitmap newBitmap = bitmap;
        if (bitmap.getWidth() > w) {
            newBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, 0, w, h);
        }
        Bitmap bb = Bitmap.createScaledBitmap(newBitmap, width, hh, true);
        return bb;
    }

    /**
     * Reads only the first line of the file as JSON and returns its imgPath field. A missing file,
     * a read error or invalid JSON each give "".
     */
    public static String readImgPath(String str) {
        String text;
        File configFile = new File(str);
        BufferedReader b = null;
        if (configFile.exists()) {
            try {
                b = new BufferedReader(new FileReader(configFile));
                text = b.readLine();
            } catch (Exception e) {
                return "";
            } finally {
                if (b != null) {
                    try {
                        b.close();
                    } catch (IOException e2) {
                    }
                }
            }
            String path = "";
            try {
                JSONObject o = new JSONObject(text);
                path = o.optString("imgPath");
            } catch (Exception e) {
            }
            return path;
        }
        return "";
    }

    /**
     * Pairs each file in staticWallpaperPath with the file of the same name in wallpaperPath,
     * ignoring case. Returns the paths of those wallpaperPath files in ComparatorByIndex order.
     */
    public static ArrayList<String> listStaticWallpapers() {
        File[] staticArr = new File(staticWallpaperPath).listFiles();
        ArrayList<String> wallpapers = new ArrayList<String>();
        File[] dynArr = new File(wallpaperPath).listFiles();

        if (staticArr != null) {
            File[] tempArray = new File[staticArr.length];
            for (int i = 0; i < staticArr.length; i++) {
                for (File file : dynArr) {
                    if (staticArr[i].getName().equalsIgnoreCase(file.getName())) {
                        tempArray[i] = file;
                    }
                }
            }
            Arrays.sort(tempArray, new ComparatorByIndex(3));
            for (int i = 0; i < tempArray.length; i++) {
                wallpapers.add(tempArray[i].getPath());
            }
        }
        return wallpapers;
    }

    /**
     * Returns the full paths of the files in originalPath, ordered by FileModifiedComparator; an
     * absent folder gives an empty list.
     */
    public static ArrayList<String> listOriginalFiles() {
        File[] staticArr = new File(originalPath).listFiles();
        ArrayList<String> images = new ArrayList<String>();

        if (staticArr != null) {
            Arrays.sort(staticArr, new FileModifiedComparator(2));
            for (int i = 0; i < staticArr.length; i++) {
                images.add(staticArr[i].getPath());
            }
        }
        return images;
    }

    /* 列出lively动图文件
     * */
    public static ArrayList<String> listLiveStickerFiles(String encodeName) {
        File[] staticArr = new File(liveStickerUnzipPath + File.separator + encodeName).listFiles();
        ArrayList<String> images = new ArrayList<String>();

        if (staticArr != null) {
            Arrays.sort(staticArr, new FileModifiedComparator(3));
            for (int i = 0; i < staticArr.length; i++) {
                images.add(staticArr[i].getPath());
            }
        }
        return images;
    }

    /**
     * Writes the text n to the file at path lastNoticesText, creating the parent folders first and
     * replacing any earlier content. The bytes use the platform default charset, and errors are
     * only printed.
     */
    public static void writeTextFile(String n, String lastNoticesText) {
        try {
            File file = new File(lastNoticesText);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream fout = new FileOutputStream(file)) {
                byte[] bytes = n.getBytes();
                fout.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
