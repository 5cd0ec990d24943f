/*
 * Feeds a grid of local wallpapers. Position 0 is a fixed tile for choosing a wallpaper, and
 * positions 1..n show wallpapers.get(position - 1) through Glide. Tile width and height are
 * computed once in the constructor. getView reuses a recycled view only when its root id matches
 * the layout that position needs, and bindItem fills wallpaper tiles.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import launcher.d3d.launcher.R;

public final class WallpaperGridAdapter extends BaseAdapter {
    public final WallpaperLocalView localView;
    public final int itemWidth;
    public final int itemHeight;

    public WallpaperGridAdapter(WallpaperLocalView localView) {
        super();
        this.localView = localView;

        int columnNum = localView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Subtracts columnNum+1 gaps of 10 density-scaled pixels from the screen width and divides
        // by the column count. For example, width 1080, density 3 and 3 columns give (1080-120)/3
        // = 320, and a height of 256.
        itemWidth = (int) ((BitmapUtil2.screenWidth - (columnNum + 1) * 10 * BitmapUtil2.density) / columnNum);
        itemHeight = (int) (itemWidth * 0.8f);
    }

    /**
     * Returns false for the choose tile, or when the view has no wallpaperitem image, so getView
     * can inflate a proper item view.
     */
    public boolean bindItem(int position, View view) {
        if (position == 0) return false;

        ImageView mImageView = view.findViewById(R.id.wallpaperitem);
        if (mImageView == null) return false;

        WallpaperLocalView localView = this.localView;
        Glide.with(localView.activity)
                .load(Uri.fromFile(new File((String) localView.wallpapers.get(position - 1))))
                .override(itemWidth, itemHeight)
                .centerCrop()
                .placeholder(localView.placeholder)
                .into(mImageView);

            // The tag is the file name without ".png"; for example, "/x/sky.png" gives "sky".
            view.setTag(new File((String) localView.wallpapers.get(position - 1)).getName().replace(".png", ""));
            return true;
    }

    @Override
    public int getCount() {
        // One more than the wallpaper count, for the choose tile at position 0.
        return localView.wallpapers.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WallpaperLocalView localView = this.localView;
        Activity context = localView.activity;
        int height = itemHeight;

        if (view == null) {
            if (position == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.play_wallpaper_choose_item, parent, false);
                view.getLayoutParams().height = height;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.play_wallpaper_item, parent, false);
                view.getLayoutParams().height = height;
            }
        } else {
            if (position == 0) {
                // Recycled views are told apart by their root id, because the grid mixes two
                // layouts.
                if (view.getId() != R.id.local_wallpaper_choose_item) {
                    view = LayoutInflater.from(context).inflate(R.layout.play_wallpaper_choose_item, parent, false);
                    view.getLayoutParams().height = height;
                }
            } else if (view.getId() != R.id.local_wallpaper_item) {
                view = LayoutInflater.from(context).inflate(R.layout.play_wallpaper_item, parent, false);
                view.getLayoutParams().height = height;
            }
        }

        // If a wallpaper position still cannot bind, a fresh item view is inflated and bound
        // again.
        if (!bindItem(position, view) && position != 0) {
            view = LayoutInflater.from(context).inflate(R.layout.play_wallpaper_item, parent, false);
            view.getLayoutParams().height = height;
            bindItem(position, view);
        }

        return view;
    }
}
