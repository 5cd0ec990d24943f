/*
 * Subclasses supply getBitmapByPkg. The adapter inflates theme_list_item rows and binds each
 * theme's preview, name and applied mark. It remembers every preview ImageView it has bound, so
 * that recycle can clear them all. mItemDecoration must be added to the RecyclerView by its user;
 * the adapter does not attach it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.d3d.launcher.R;

/**
 * The grid of a theme list: each theme's preview, name and an applied mark.
 */
public abstract class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    public final ArrayList<ThemeData> mThemes;
    /**
     * Grows to the number of distinct item views the RecyclerView created, not the number of
     * themes, since rebinding a view adds nothing.
     */
    private final ArrayList<ImageView> mPreviews = new ArrayList<>();
    public final RecyclerView.ItemDecoration mItemDecoration;

    public ThemeListAdapter(Context context, ArrayList<ThemeData> themes) {
        this.mContext = context;
        this.mThemes = themes;
        // Read once here; a later change of resources is not picked up.
        final int space = context.getResources().getDimensionPixelSize(R.dimen.theme_list_item_space);
        this.mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every side gets the space, so neighbours end up two spaces apart: with 8px,
                // items are 16px apart and 8px from the list's edges.
                outRect.set(space, space, space, space);
            }
        };
    }

    /** The preview of the theme with this package, or null. */
    public abstract Bitmap getBitmapByPkg(String pkg);

    @Override
    public int getItemCount() {
        return mThemes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false);
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeData themeData = mThemes.get(position);
        ImageView preview = holder.itemView.findViewById(R.id.theme_preview);
        // A null bitmap leaves the preview empty.
        preview.setImageBitmap(getBitmapByPkg(themeData.packageName));
        // The contains check keeps recycled holders from adding the same view twice; it scans the
        // list linearly.
        if (!mPreviews.contains(preview)) {
            mPreviews.add(preview);
        }
        ((TextView) holder.itemView.findViewById(R.id.theme_name)).setText(themeData.name);
        // GONE rather than INVISIBLE, so a missing mark takes up no space.
        holder.itemView.findViewById(R.id.theme_applied).setVisibility(themeData.isApplied ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets the previews go: the bound views show nothing more.
     */
    public void recycle() {
        for (ImageView preview : mPreviews) {
            preview.setImageDrawable(null);
        }
        // Views bound after recycle are tracked again from empty.
        mPreviews.clear();
    }
}
