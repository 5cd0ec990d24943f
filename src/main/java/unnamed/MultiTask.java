/*
 * Runs one of several unrelated jobs chosen by taskType, reading its inputs from the untyped
 * fields primary and secondary. Each case casts those fields to the types it needs, so a task
 * whose type code does not match its arguments fails with a ClassCastException when run. The jobs
 * are loading wallpaper store content, showing a media file, running a callback chain, dispatching
 * one queued post, reporting an ad loading error, scanning device videos or GIF images into
 * folders, committing preferences and, for any other code, parsing the online theme configuration
 * into a list. Each job runs on whatever thread calls run(); the video scan hands its result to
 * the UI thread itself.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import j$.util.Objects;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Pattern;

import launcher.d3d.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTask implements Runnable {
    /**
     * Selects the job in run(): codes 0 through 8 each have a case, and any other value runs the
     * theme parse.
     */
    public final int taskType;
    /**
     * Holds an input whose type depends on taskType; each case in run() shows the cast it applies.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Stores target in secondary and data in primary, the reverse of their parameter order.
     */
    public MultiTask(Object target, Serializable data, int taskType) {
        this.taskType = taskType;
        this.secondary = target;
        this.primary = data;
    }

    /**
     * Always builds a commit task (type 8): run() commits the editor synchronously on the calling
     * thread and only logs a failure.
     */
    public MultiTask(SharedPreferences.Editor editor, Object value, String key) {
        this.taskType = 8;
        this.primary = value;
        this.secondary = editor;
    }

    /**
     * Builds a dispatch task (type 4) with a new, empty PendingQueue of its own. run() polls a
     * single post from it, so a post must be enqueued into primary before run() or Logger.fail is
     * reached.
     */
    public MultiTask(TaskDispatcher dispatcher) {
        this.taskType = 4;
        this.secondary = dispatcher;
        this.primary = new PendingQueue(9, false);
    }

    /**
     * Takes its arguments in field order, unlike the first constructor.
     */
    public MultiTask(int taskType, Object primary, Object secondary) {
        this.taskType = taskType;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Any failure while loading is swallowed, and run() returns normally.
                try {
                    ((WallpaperStoreLoader) this.primary).loadInto((wallpaper3dStoreMain) this.secondary);
                } catch (Exception e) {
                }
                return;
            case 1:
                ((WallpaperStoreLoader) this.primary).init((Context) this.secondary);
                return;
            case 2: {
                File file = (File) this.primary;
                AppRecommendActivity activity = (AppRecommendActivity) ((ActivityHolder) this.secondary).activity;
                // A finishing activity, a null file or a missing file leaves the media view
                // untouched.
                if (!activity.isFinishing() && file != null && file.exists()) {
                    String name = file.getName();
                    // Extension checks are case-sensitive, so 'logo.png' is shown as an image,
                    // while 'logo.PNG' and any other name fall through to the video player branch.
                    if (name.endsWith(".png")) {
                        activity.mediaView.showImage(file);
                    } else if (name.endsWith(".gif")) {
                        activity.mediaView.showGif(file);
                    } else {
                        MediaView mediaView = activity.mediaView;
                        if (file.exists()) {
                            mediaView.videoView.setVideoPath(file.getAbsolutePath());
                            mediaView.videoView.setVisibility(View.VISIBLE);
                            mediaView.videoView.start();
                        }
                    }
                }
                return;
            }
            case 3: {
                ((Runnable) this.primary).run();
                BackCallback backCallback = (BackCallback) this.secondary;
                if (backCallback != null) {
                    backCallback.back("");
                }
                return;
            }
            case 4: {
                // Handles exactly one post per run, even if the queue holds more.
                PendingPost pendingPost = ((PendingQueue) this.primary).poll();
                if (pendingPost != null) {
                    ((TaskDispatcher) this.secondary).dispatch(pendingPost);
                } else {
                    Logger.fail("No pending post available");
                }
                return;
            }
            case 5:
                ((AdListener) this.primary).onError((Ad) this.secondary, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
                return;
            case 6: {
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) this.primary;
                // Any exception in the scan is swallowed, and in that case the UI thread is never
                // notified.
                try {
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Objects.toString(uri);
                    ContentResolver contentResolver = videoSelectorActivity.getContentResolver();
                    Cursor cursor = null;
                    // A failing query leaves cursor null, so the loop is skipped and an empty
                    // folder list is still built and delivered.
                    try {
                        cursor = contentResolver.query(uri, new String[]{"_data", "title", "date_added", "_id", "duration"}, null, null, "date_added");
                    } catch (Exception e) {
                    }
                    ArrayList list = new ArrayList<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            // Takes the text after the last dot. A path with no dot yields the
                            // whole path, e.g. '/sdcard/clip' stays '/sdcard/clip', and is skipped
                            // below.
                            String extension = path.substring(path.lastIndexOf(".") + 1);
                            if (!extension.equals("mp4") && !extension.equals("mkv") && !extension.equals("avi") && !extension.equals("dat")
                                    && !extension.equals("asf") && !extension.equals("mov") && !extension.equals("flv")
                                    && !extension.equals("f4v") && !extension.equals("rmvb") && !extension.equals("ts")
                                    && !extension.equals("vob") && !extension.equals("webm")) {
                                extension.equals("wmv");
                            }
                            // Keeps only these thirteen lowercase extensions, compared
                            // case-sensitively, so 'movie.MP4' is not listed.
                            if (extension.equals("mp4") || extension.equals("mkv") || extension.equals("webm") || extension.equals("avi")
                                    || extension.equals("dat") || extension.equals("asf") || extension.equals("mov")
                                    || extension.equals("flv") || extension.equals("f4v") || extension.equals("rmvb")
                                    || extension.equals("ts") || extension.equals("vob") || extension.equals("wmv")) {
                                String title = cursor.getString(cursor.getColumnIndex("title"));
                                long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                                long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                                // Each entry carries a content URI built from the row id; for
                                // example, id 42 gives the external video URI with '/42' appended.
                                list.add(new Image(path, dateAdded, title, duration, ContentUris.withAppendedId(uri, id)));
                            }
                        }
                        cursor.close();
                    }
                    // The query returns the oldest rows first by date_added, so reversing puts the
                    // newest videos first.
                    Collections.reverse(list);
                    BackDialogAction backDialogAction = (BackDialogAction) this.secondary;
                    ArrayList folders = MediaUtil.buildFolders(videoSelectorActivity, list, true);
                    VideoSelectorActivity owner = (VideoSelectorActivity) backDialogAction.activity;
                    // The folders are stored on the activity before posting, so they are in place
                    // when the posted runnable runs on the UI thread.
                    owner.folders = folders;
                    owner.runOnUiThread(new DispatchRunnable(backDialogAction, 28));
                } catch (Exception e) {
                }
                return;
            }
            case 7: {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.primary;
                ContentResolver contentResolver = imageSelectorActivity.getContentResolver();
                Cursor cursor = null;
                try {
                    // Only rows whose mime_type is image/gif are returned, oldest first by
                    // date_added.
                    cursor = contentResolver.query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, "mime_type = ?", new String[]{"image/gif"}, "date_added");
                } catch (Exception e) {
                }
                ArrayList list = new ArrayList<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // A row that fails to read is logged and skipped, so one bad row does not
                        // stop the scan.
                        try {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            // GIF entries get a fixed duration of 1.
                            list.add(new Image(path, dateAdded, displayName, 1L, imageUri));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                Collections.reverse(list);
                ((ImageLoadCallback) this.secondary).onLoaded(MediaUtil.buildFolders(imageSelectorActivity, list, false));
                return;
            }
            case 8: {
                Objects.toString(this.primary);
                try {
                    ((SharedPreferences.Editor) this.secondary).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Parses the online theme list and appends the qualifying themes to the caller's
                // list held in primary.
                ThemeLatestView view = (ThemeLatestView) this.secondary;
                Context context = view.context;
                ArrayList themeList = view.themeList;
                ArrayList list = (ArrayList) this.primary;
                String config = null;
                try {
                    config = ThemeConfigService.loadThemeConfig();
                } catch (Exception e) {
                }
                // An empty or failed config load returns before the caller's list is touched.
                if (TextUtils.isEmpty(config)) {
                    return;
                }
                ArrayList<ThemeData> themes = new ArrayList<>();
                try {
                    JSONArray array = new JSONObject(config).optJSONArray("themes");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            ThemeData theme = new ThemeData();
                            ArrayList tags = theme.tags;
                            ArrayList categories = theme.categories;
                            ArrayList previews = theme.previews;
                            ArrayList tallPreviews = theme.tallPreviews;
                            // Themes without theme_version count as version 1, and any version
                            // above 2 is skipped.
                            int version = jsonObject.optInt("theme_version", 1);
                            if (version > 2) {
                                continue;
                            }
                            theme.name = jsonObject.optString("theme_name");
                            theme.savePath = MediaUtil.themeSavePath;
                            theme.id = jsonObject.optInt("theme_id");
                            theme.likeCount = jsonObject.optInt("theme_like");
                            theme.zipSize = jsonObject.optDouble("zip_size");
                            theme.isPrime = jsonObject.optInt("prime_tag") == 1;
                            tags.clear();
                            JSONArray tagArray = jsonObject.optJSONArray("tag_category");
                            if (tagArray != null) {
                                for (int j = 0; j < tagArray.length(); j++) {
                                    tags.add(tagArray.getString(j));
                                }
                            }
                            previews.clear();
                            JSONArray previewArray = jsonObject.optJSONArray("theme_preview");
                            if (previewArray != null) {
                                for (int j = 0; j < previewArray.length(); j++) {
                                    // Uri.encode leaves the listed characters unescaped, so
                                    // separators such as ':' '/' '?' and '&' survive, while a
                                    // space becomes %20.
                                    String encoded = Uri.encode(previewArray.getString(j), "-![.:/,%?&=]");
                                    if (encoded != null) {
                                        // A variant URL replaces the first earlier preview that
                                        // contains its base URL, and only when the app's package
                                        // has one fixed name; otherwise the variant is dropped.
                                        // For example, 'x/ZZZ_winner_a.jpg?v=2' gives the base
                                        // 'x/a.jpg', so an earlier preview 'x/a.jpg' is swapped
                                        // for the variant. A variant listed before its default
                                        // finds nothing to replace.
                                        if (encoded.contains("ZZZ_winner_")) {
                                            // Variant previews replace the matching default preview in that one package only
                                            if ("com.winner.launcher".equals(context.getPackageName())) {
                                                String replaced = encoded.replace("ZZZ_winner_", "");
                                                String withoutQuery = Pattern.compile("\\?.*").matcher(replaced).replaceAll("");
                                                for (int k = 0; k < previews.size(); k++) {
                                                    if (((String) previews.get(k)).contains(withoutQuery)) {
                                                        previews.set(k, encoded);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            previews.add(encoded);
                                        }
                                    }
                                }
                            }
                            // When the tall preview list is non-empty, it supplies previewUrl
                            // ahead of the normal previews.
                            JSONArray tallPreviewArray = jsonObject.optJSONArray("theme_preview_9-19");
                            if (tallPreviewArray != null) {
                                tallPreviews.clear();
                                for (int j = 0; j < tallPreviewArray.length(); j++) {
                                    tallPreviews.add(Uri.encode(tallPreviewArray.getString(j), "-![.:/,%?&=]"));
                                }
                            }
                            if (ListUtil.isNotEmpty(tallPreviews)) {
                                theme.previewUrl = (String) tallPreviews.get(0);
                            } else if (ListUtil.isNotEmpty(previews)) {
                                theme.previewUrl = (String) previews.get(0);
                            }
                            categories.clear();
                            // category_name is read with getJSONArray, so a theme missing it
                            // throws a JSONException that ends the whole parse in the outer catch.
                            // Because filtering happens afterwards, nothing at all is added to the
                            // list in that case.
                            JSONArray categoryArray = jsonObject.getJSONArray("category_name");
                            for (int j = 0; j < categoryArray.length(); j++) {
                                categories.add(categoryArray.getString(j));
                            }
                            if (categories != null) {
                                // A theme with an empty category list is skipped; otherwise its
                                // first category decides below whether it is listed.
                                if (categories.size() <= 0) {
                                    continue;
                                }
                                theme.category = (String) categories.get(0);
                            }
                            String zipUrl = jsonObject.optString("zip_url");
                            theme.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
                            // Themes that end up with an empty encoded zip URL are skipped.
                            if (TextUtils.isEmpty(theme.zipUrl)) {
                                continue;
                            }
                            theme.isOnline = true;
                            theme.packageName = "com.welrovan.theme." + theme.name;
                            // The prefix "com.welrovan.theme." has 19 characters, so this gives
                            // back the name: "com.welrovan.theme.Neon" gives "Neon".
                            String fileName = theme.packageName.substring(19);
                            // Themes already saved locally are not listed again
                            if (!new File(theme.savePath + fileName).exists()) {
                                // Only themes kept here take a position, so positions count up
                                // from view.nextThemeIndex without gaps.
                                theme.position = view.nextThemeIndex++;
                                themes.add(theme);
                            }
                        }
                    }
                    ArrayList<ThemeData> tagged = new ArrayList<>();
                    outer:
                    for (ThemeData theme : themes) {
                        if (!TextUtils.isEmpty("")) {
                            for (String tag : (ArrayList<String>) theme.tags) {
                                if ("".contains(tag)) {
                                    list.add(theme);
                                    tagged.add(theme);
                                    continue outer;
                                }
                            }
                        }
                        // Only themes whose first category matches Latest in either spelling,
                        // ignoring case, reach the caller's list.
                        if (theme.category.equalsIgnoreCase("Latest") || theme.category.equalsIgnoreCase("Lastest")) {
                            list.add(theme);
                        }
                    }
                    // When nothing was listed, no sorting is done and no extra entries are added.
                    if (ListUtil.isNotEmpty(list)) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                        int sortMode;
                        try {
                            // The default mode 2 keeps config order. A stored value that is not an
                            // int makes getInt throw, so the key is removed and the default is
                            // used.
                            sortMode = sharedPreferences.getInt("theme_latest_sort", 2);
                        } catch (Exception e) {
                            sharedPreferences.edit().remove("theme_latest_sort").apply();
                            sortMode = 2;
                        }
                        // Mode 0 shuffles the list, mode 1 sorts it with the comparator built with
                        // code 8, and any other mode leaves it as it is.
                        if (sortMode == 0) {
                            Collections.shuffle(list);
                            if (ListUtil.isNotEmpty(tagged)) {
                                Collections.shuffle(tagged);
                                if (!TextUtils.equals("", "Win") && tagged.size() > 2) {
                                    Collections.swap(list, 0, list.indexOf(tagged.get(0)));
                                    Collections.swap(list, 1, list.indexOf(tagged.get(1)));
                                } else {
                                    list.removeAll(tagged);
                                    list.addAll(0, tagged);
                                }
                            }
                        } else if (sortMode == 1) {
                            Collections.sort(list, new FileModifiedComparator(8));
                        }
                        // Four built-in themes are added only when the app's package equals this
                        // fixed name.
                        if (TextUtils.equals(view.getContext().getPackageName(), "launcher.mi.launcher.v2")) {
                            ThemeData e = new ThemeData();
                            e.name = "MIUI Light Luxury";
                            e.packageName = view.getContext().getPackageName() + ".Mi10";
                            e.installed = false;
                            e.previews.add("https://store.example/constellation_theme/miui_preview_defalut_2.jpg");
                            e.previewUrl = "https://store.example/constellation_theme/miui_preview_defalut_2.jpg";
                            e.savePath = MediaUtil.themeSavePath;
                            e.isOnline = true;
                            e.position = themeList.size();
                            e.zipSize = 0.12;
                            e.wallpaperRes = R.drawable.wallpaper_default;
                            e.likeCount = 7398;
                            e.originalLikeCount = 7398;
                            ThemeData themeData3 = new ThemeData();
                            themeData3.name = "MIUI Man";
                            themeData3.packageName = "com.welrovan.theme.MIUI Man";
                            themeData3.isOnline = true;
                            themeData3.zipUrl = "https://store.example/constellation_theme/MIUI Man.zip";
                            themeData3.previews.add("https://store.example/constellation_theme/miui_preview_man_2.jpg");
                            themeData3.previewUrl = "https://store.example/constellation_theme/miui_preview_man_2.jpg";
                            themeData3.savePath = MediaUtil.themeSavePath;
                            themeData3.installed = false;
                            themeData3.position = themeList.size();
                            themeData3.likeCount = 5342;
                            themeData3.zipSize = 0.12;
                            ThemeData themeData4 = new ThemeData();
                            themeData4.name = "MIUI Lady";
                            themeData4.packageName = "com.welrovan.theme.MIUI Lady";
                            themeData4.isOnline = true;
                            themeData4.zipUrl = "https://store.example/constellation_theme/MIUI Lady.zip";
                            themeData4.previews.add("https://store.example/constellation_theme/miui_preview_lady_2.jpg");
                            themeData4.previewUrl = "https://store.example/constellation_theme/miui_preview_lady_2.jpg";
                            themeData4.savePath = MediaUtil.themeSavePath;
                            themeData4.installed = false;
                            themeData4.position = themeList.size();
                            themeData4.likeCount = 4811;
                            themeData4.zipSize = 0.12;
                            ThemeData themeData5 = new ThemeData();
                            themeData5.name = "MIUI Business";
                            themeData5.packageName = "com.welrovan.theme.MIUI Business";
                            themeData5.isOnline = true;
                            themeData5.zipUrl = "https://store.example/constellation_theme/MIUI Business.zip";
                            themeData5.previews.add("https://store.example/constellation_theme/miui_preview_business_2.jpg");
                            themeData5.previewUrl = "https://store.example/constellation_theme/miui_preview_business_2.jpg";
                            themeData5.savePath = MediaUtil.themeSavePath;
                            themeData5.installed = false;
                            themeData5.position = themeList.size();
                            themeData5.zipSize = 0.13;
                            themeData5.likeCount = 3951;
                            // Each insert index is drawn below the smaller of a growing cap and
                            // size plus one, so entries land near the front and the index never
                            // exceeds size. For example, with 3 listed themes the first goes at
                            // 0..3; with 4 listed, the next goes at 0..4.
                            list.add(new Random().nextInt(Math.min(4, list.size() + 1)), themeData5);
                            list.add(new Random().nextInt(Math.min(5, list.size() + 1)), themeData3);
                            list.add(new Random().nextInt(Math.min(6, list.size() + 1)), themeData4);
                            list.add(new Random().nextInt(Math.min(7, list.size() + 1)), e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
