package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Builds the live sticker wallpaper view from a DIY wallpaper json file.
 */
public final class StickerWallpaperFactory {
    /**
     * The view fills width by height and shows the image the json's "imgPath" names.
     */
    public static View create(Context context, int width, int height, String jsonPath) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(BitmapUtil2.loadBitmap(DiyWallpaperUtils.readImgPath(jsonPath)));
        return view;
    }
}
