/*
 * Fills the grid of finger-trail choices. The adapter starts from the shared list in
 * MagicFingerItemHelper and asks Request for the remote node list. Each result rebuilds that list,
 * reapplies the saved choice to the launcher's FingerSlideAnimView and redraws the grid. A click
 * checks the prime limit and that the preview is cached. It then applies the trail, stores its
 * name and refreshes the selection marks.
 */
package launcher.d3d.launcher.fingerslideanim;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.d3d.launcher.prime.PrimeActivity;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.LauncherInit;

final class MagicFingerContainerView$Adapter extends RecyclerView.Adapter<MagicFingerContainerView$Adapter$ViewHolder> implements View.OnClickListener {
    final MagicFingerContainerView containerView;
    private final Context mContext;
    private final Launcher mLauncher;
    private ArrayList<MagicFingerItem> mMagicFingerItems;
    private boolean mIsVerticalLayout;

    private String mSelectItemName;

    public MagicFingerContainerView$Adapter(final MagicFingerContainerView containerView, final Context context, boolean isVerticalLayout) {
        this.containerView = containerView;
        mIsVerticalLayout = false;
        mContext = context;

        mLauncher = Launcher.getLauncher(context);
        // The helper returns its own static list, not a copy, so this stays empty until
        // refreshItems has run once.
        mMagicFingerItems = MagicFingerItemHelper.getItems();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The default "none" matches the name of the placeholder item that setItems puts first, so
        // a fresh install selects that cell.
        mSelectItemName = sp.getString("pref_magic_finger_position_name", "none");
        this.mIsVerticalLayout = isVerticalLayout;
        magicFingerListCallback();
    }

    private void magicFingerListCallback() {
        // A first result and a later upgrade both go through refreshItems. A failure or an upgrade
        // carrying only a url leaves the current list untouched.
        Request.Companion.loadNodes(mContext, "https://res.launcher.example/live/", "magic_finger", "magic_finger", new Request.Callback<MagicFingerItem>() {
            @Override
            public void onResult(@NonNull ArrayList<NodeBean<MagicFingerItem>> nodes) {
                refreshItems(nodes);
            }

            @Override
            public void onUpgrade(@NonNull ArrayList<NodeBean<MagicFingerItem>> nodes) {
                refreshItems(nodes);
            }

            @Override
            public void onUpgrade(String url) {

            }

            @Override
            public void onFail(@NonNull Throwable error) {
            }
        }, TypeToken.get(MagicFingerItem.class).getType());
    }

    /**
     * Each node's resources object becomes an item that takes its name and preview url from the
     * node. setItems puts "none" in front, so 3 nodes give 4 cells, and the downloaded ones sit at
     * positions 1 to 3.
     */
    private void refreshItems(ArrayList<NodeBean<MagicFingerItem>> nodes) {
        View view = this.containerView;
        ArrayList<MagicFingerItem> items = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            NodeBean<MagicFingerItem> node = nodes.get(i);
            MagicFingerItem realItem = node.getResources();
            realItem.setName(node.getName());
            realItem.setPreviewUrl(node.getPreview());
            items.add(realItem);
        }
        MagicFingerItemHelper.setItems(items);
        this.mMagicFingerItems = MagicFingerItemHelper.getItems();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        // The name is read again so the selection mark and the trail follow the latest saved
        // choice.
        this.mSelectItemName = sp.getString("pref_magic_finger_position_name", "none");
        // A Launcher started with a saved trail gets its pictures once the list is known.
        mLauncher.effectManagerHelper.getFingerAnimView().setResourceIDsWithAnim(MagicFingerItemHelper.getMagicFingerItemByName(mSelectItemName), false);

        // Posting runs the refresh on the view's message queue, which is the UI thread, whatever
        // thread delivered the nodes.
        view.post(() -> this.notifyDataSetChanged());
    }

    @Override
    public final void onBindViewHolder(@NonNull MagicFingerContainerView$Adapter$ViewHolder holder, int position) {
        MagicFingerContainerView$Adapter$ViewHolder viewHolder = (MagicFingerContainerView$Adapter$ViewHolder) holder;
        View view = this.containerView;

        MagicFingerItem itemRes = mMagicFingerItems.get(position);
        // A positive imageID marks a bundled drawable, such as the "none" icon. Other items use
        // the downloaded preview.
        if (itemRes.getImageID() > 0) {
            MagicFingerContainerView$Adapter$ViewHolder.getIvItem(viewHolder).setImageResource(itemRes.getImageID());
        } else {
            try {
                // The cache is keyed by data[0] plus the preview url. On a miss, loadPreview fills
                // the image view itself.
                Bitmap cover = Request.Companion.getCachedBitmap(view.getContext(), itemRes.getData()[0], itemRes.getPreviewUrl());
                if (cover != null) {
                    MagicFingerContainerView$Adapter$ViewHolder.getIvItem(viewHolder).setImageBitmap(cover);
                } else {
                    Request.Companion.loadPreview(view.getContext(), MagicFingerContainerView$Adapter$ViewHolder.getIvItem(viewHolder), itemRes.getData()[0], itemRes.getPreviewUrl(), 0, null);
                }
            } catch (Exception ignore) {
                // If data is null or empty, the lookup throws, and the cell shows no picture
                // instead of a stale one.
                MagicFingerContainerView$Adapter$ViewHolder.getIvItem(viewHolder).setImageBitmap(null);
            }
        }


        // Only the cell whose name equals the saved name shows the mark.
        if (TextUtils.equals(mSelectItemName, mMagicFingerItems.get(position).getName())) {
            MagicFingerContainerView$Adapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.VISIBLE);
        } else {
            MagicFingerContainerView$Adapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.GONE);
        }

        // onClick reads this tag back as the position.
        MagicFingerContainerView$Adapter$ViewHolder.getItem(viewHolder).setTag(position);
    }


    @Override
    public final int getItemCount() {
        return mMagicFingerItems.size();
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.fl_item) {
            int pos = (int) v.getTag();
            Launcher launcher = mLauncher;
            // Cells at position 10 and above need prime. For example, position 12 for a non-prime
            // user opens PrimeActivity and changes nothing.
            if (pos >= 10 && !OsUtil.isPrimeUser(launcher)) {
                PrimeActivity.start(launcher);
            } else {
                MagicFingerItem item = mMagicFingerItems.get(pos);
                // Any item other than "none" is ignored until its preview bitmap is cached. A
                // missing or broken data array also ends the click here.
                if (item.getImageID() != R.drawable.ic_none) {
                    try {
                        if (Request.Companion.getCachedBitmap(mContext, item.getData()[0], item.getPreviewUrl()) == null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
                LauncherLiveEffectManagerHelper helper = launcher.effectManagerHelper;
                if (helper != null) {
                    FingerSlideAnimView view = helper.getFingerAnimView();
                    if (view != null) {
                        view.setResourceIDsWithAnim(item, true);
                        view.start();
                        // Position 0 holds the "none" item. The view is disabled after being given
                        // the love frames.
                        if (pos == 0) {
                            view.setEnabled(false);
                            view.setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
                            view.start();
                        } else {
                            view.setEnabled(true);
                        }
                    }
                }

                mSelectItemName = item.getName();
                Context context = this.containerView.getContext();
                String name = item.getName();
                // Stores the choice under the key that the constructor and refreshItems read back.
                // notifyDataSetChanged then moves the mark.
                LauncherInit.getInstance(context).putString(LauncherInit.getPrefName(context), "pref_magic_finger_position_name", name);
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public final MagicFingerContainerView$Adapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The vertical flag picks the cell layout, matching the grid shape set up by the
        // container.
        int layout = this.mIsVerticalLayout ? R.layout.magic_finger_item2_vertical : R.layout.magic_finger_item2;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MagicFingerContainerView$Adapter$ViewHolder(this, view);
    }
}
