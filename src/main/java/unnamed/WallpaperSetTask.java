/*
 * Runs one of two wallpaper jobs off the main thread, chosen by kind. Kind 0 parses the wallpaper
 * config JSON into WallpaperItem objects, records its version, saves the raw JSON through
 * wallpaper3dStoreMain and returns 1 or 0. Kind 1 shows a waiting view and takes the preview
 * bitmap in onPreExecute. It then scales the bitmap and applies it with WallpaperHelper, reports
 * 1002 or 1001 to the activity's handler, and returns TRUE or FALSE.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import launcher.d3d.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 0, from the no-argument constructor, loads the wallpaper list. kind 1 sets a wallpaper. The
 * untyped fields hold different types per kind. For kind 0, holder is the item list, bitmapRef a
 * WeakReference to a Context, and handler a Handler. For kind 1, holder is the activity,
 * bitmapRef the preview Bitmap, and handler the Context.
 */
public final class WallpaperSetTask extends AsyncTask <Void, Void, Object> {

    /**
     * Same value as the kind that the no-argument constructor sets.
     */
    public static final int TYPE_LOAD = 0;
    public final int kind;
    public Object holder;
    /**
     * Kind 0 stores the parsed config_version here; kind 1 reads it as the target passed to
     * applyWallpaper.
     */
    public int configVersion;
    public Object bitmapRef;
    public Object handler;

    /**
     * bitmapRef starts null and is filled from the preview image in onPreExecute.
     */
    public WallpaperSetTask(final WallpaperSetActivity wallpaperSetActivity, final Context context, final int configVersion) {
        super();
        this.kind = 1;
        this.holder = wallpaperSetActivity;
        this.bitmapRef = null;
        this.handler = context;
        this.configVersion = configVersion;
    }

    @Override
    public final Object doInBackground(Void... unused) {
        switch (kind) {
            case 0:
                // A task cancelled before it starts returns 0 without touching holder.
                if (this.isCancelled()) {
                    return 0;
                }
                // A fresh list replaces holder; on a parse error it keeps the items read so far,
                // but the result 0 stops them being posted.
                this.holder = new ArrayList();
                try {
                    final Bundle emptyResultBundle = new Bundle();
                    final String json = ConfigLoader.loadConfigJson(emptyResultBundle);
                    final JSONObject jsonObject = new JSONObject(json);
                    // wallpaper_3d, config_version, wallpaper_name and wallpaper_3d_id are
                    // required, and a missing one throws JSONException and fails the whole load.
                    // The opt fields default to an empty string, 0 or no tabs.
                    final JSONArray jsonArray = jsonObject.getJSONArray("wallpaper_3d");
                    this.configVersion = jsonObject.getInt("config_version");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final WallpaperItem wallpaperItem = new WallpaperItem();
                        final JSONObject itemJson = jsonArray.getJSONObject(i);
                        wallpaperItem.name = itemJson.getString("wallpaper_name");
                        // Characters in the second argument stay unescaped, so URL separators
                        // survive while others are percent-encoded, e.g. a space becomes %20.
                        wallpaperItem.url = Uri.encode(itemJson.optString("wallpaper_url"), "-![.:/,%?&=]");
                        final int primeTag = itemJson.optInt("prime_tag", 0);
                        // Any positive prime_tag marks the item as prime; a missing tag counts as
                        // 0.
                        wallpaperItem.isPrime = primeTag > 0;
                        final JSONArray tabs = itemJson.optJSONArray("tab");
                        if (tabs != null) {
                            for (int j = 0; j < tabs.length(); ++j) {
                                final String tab = tabs.optString(j);
                                wallpaperItem.tabs.add(tab);
                            }
                        }
                        wallpaperItem.previewUrl = Uri.encode(itemJson.optString("wallpaper_preview"), "-![.:/,%?&=]");
                        wallpaperItem.id = itemJson.getInt("wallpaper_3d_id");
                        ((ArrayList)this.holder).add(wallpaperItem);
                    }
                    // The raw JSON is saved only while the Context is still alive; the list is
                    // returned either way.
                    final Context context = ((WeakReference<Context>)this.bitmapRef).get();
                    if (context != null) {
                        wallpaper3dStoreMain.saveConfig(context, json);
                    }
                    return 1;
                }
                catch (JSONException | IOException ex) {
                    ex.printStackTrace();
                    return 0;
                }
            default:
                break;
        }
        // Every kind other than 0 continues here.
        final WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.holder;
        try {
            // The target size is twice the screen width by the screen height, e.g. 2160x2400 for a
            // 1080x2400 screen.
            final PointF outputSize = new PointF(ScreenInfo.screenWidth * 2, ScreenInfo.screenHeight);
            final Bitmap scaledWallpaper = WallpaperHelper.scaleBitmap((Bitmap) this.bitmapRef, outputSize);
            WallpaperHelper.prepareWallpaper(wallpaperSetActivity);
            final int configVersion = this.configVersion;
            // 3 applies the wallpaper to both targets 1 and 2.
            if (configVersion == 3) {
                WallpaperHelper.applyWallpaper(wallpaperSetActivity, scaledWallpaper, outputSize, 1);
                WallpaperHelper.applyWallpaper(wallpaperSetActivity, scaledWallpaper, outputSize, 2);
            } else {
                WallpaperHelper.applyWallpaper(wallpaperSetActivity, scaledWallpaper, outputSize, configVersion);
            }
            // 1002 is sent before saving, so if saving then throws, the handler gets 1001 after
            // 1002.
            final Handler mHandler = wallpaperSetActivity.handler;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1002);
            }
            final Uri uri = wallpaperSetActivity.wallpaperUri;
            // A source URI takes precedence; the scaled bitmap is written to previewInfo.path only
            // when there is no URI.
            if (uri != null) {
                WallpaperSetActivity.saveFromUri(wallpaperSetActivity, uri);
            } else {
                final PreviewInfo previewInfo = wallpaperSetActivity.previewInfo;
                if (previewInfo != null) {
                    WallpaperSetActivity.saveBitmap(scaledWallpaper, previewInfo.path);
                }
            }
            return Boolean.TRUE;
        } catch (OutOfMemoryError error) {
            // A garbage collection is requested before the failure is reported.
            System.gc();
            error.printStackTrace();
            wallpaperSetActivity.handler.sendEmptyMessage(1001);
        } catch (IOException error) {
            error.printStackTrace();
            wallpaperSetActivity.handler.sendEmptyMessage(1001);
        } catch (Exception error) {
            error.printStackTrace();
            wallpaperSetActivity.handler.sendEmptyMessage(1001);
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Object o) {

        // Kind 0 reports to the Handler in handler: message 1 with the config version in arg1 for
        // a non-empty list, and 2 for an empty one. A result of 0 sends nothing.
        switch (kind) {
            case 0: {
                super.onPostExecute((Integer) o);
                final Integer result = (Integer) o;
                if (((Integer) result).intValue() == 1) {
                    final ArrayList<WallpaperItem> list = (ArrayList<WallpaperItem>) this.holder;
                    if (list != null && list.size() > 0) {
                        final Message message = ((Handler) handler).obtainMessage();
                        message.what = 1;
                        message.arg1 = this.configVersion;
                        ((Handler) handler).sendMessage(message);
                    } else {
                        ((Handler) handler).sendEmptyMessage(2);
                    }
                    return;
                }
                break;
            }
            default: {
                super.onPostExecute((Boolean) o);
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {

        switch (kind) {
            case 0: {
                super.onPreExecute();
                break;
            }
            case 1: {
                super.onPreExecute();
                final WallpaperSetActivity activity = (WallpaperSetActivity) holder;
                // The waiting view is shown on the main thread before the background work starts.
                activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
                try {
                    // If the preview is not a BitmapDrawable, bitmapRef stays null and the failure
                    // is only logged.
                    final BitmapDrawable bitmapDrawable = (BitmapDrawable) activity.previewImage.getDrawable();
                    bitmapRef = bitmapDrawable.getBitmap();
                } catch (Exception error) {
                    error.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * handler and bitmapRef must be assigned before execute, since the background and result steps
     * cast and use them.
     */
    public WallpaperSetTask() {
        super();
        this.kind = 0;
    }

}
