/*
 * Shows app usage records as a ranked RecyclerView list, one row per record. The adapter starts
 * with an empty list and always reads the items field, so a caller replaces that field and then
 * notifies the view. onCreateViewHolder inflates the row layout and checks that each required
 * child view exists. onBindViewHolder fills a row from the record at its position. Icons and
 * labels come from the PackageManager taken at construction, and the package name and default icon
 * stay in place when the package can't be found.
 */
package unnamed;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.application.usetime.AppsDetailActivity;

import java.util.List;

import launcher.d3d.launcher.R;

public final class AppUsageAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the activity once and reused on every bind for icon and label lookups.
     */
    public final PackageManager packageManager;
    /**
     * List of UsageRecord read by both getItemCount and onBindViewHolder, so replacing it needs a
     * change notification before the view updates.
     */
    public List items;

    public AppUsageAdapter(AppsDetailActivity context) {
        // Starts empty so getItemCount returns 0 before any data arrives.
        this.items = EmptyList.INSTANCE;
        PackageManager packageManager = context.getPackageManager();
        this.packageManager = packageManager;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppUsageViewHolder appUsageViewHolder = (AppUsageViewHolder) viewHolder;
        PackageManager packageManager = this.packageManager;
        UsageRecord usageRecord = (UsageRecord) this.items.get(i);
        // Defaults are set first: a 1-based rank (position 0 shows "1"), the system default icon
        // and the raw package name. An uninstalled package still gets a filled row, and a recycled
        // row keeps no values from its previous record.
        UsedTimeItemBinding usedTimeItemBinding = appUsageViewHolder.binding;
        ((TextView) usedTimeItemBinding.index).setText(String.valueOf(i + 1));
        ((ImageView) usedTimeItemBinding.appIcon).setImageDrawable(packageManager.getDefaultActivityIcon());
        ((TextView) usedTimeItemBinding.appName).setText(usageRecord.packageName);
        // Replaces the default icon; a missing package only prints the stack trace and keeps the
        // default.
        try {
            Drawable applicationIcon = packageManager.getApplicationIcon(usageRecord.packageName);
            ((ImageView) usedTimeItemBinding.appIcon).setImageDrawable(applicationIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            PackageItemInfo applicationInfo = packageManager.getApplicationInfo(usageRecord.packageName, PackageManager.GET_META_DATA);
            String obj = applicationInfo.loadLabel(packageManager).toString();
            // An empty label keeps the package name as the title instead of showing a blank.
            if (obj.length() > 0) {
                ((TextView) usedTimeItemBinding.appName).setText(obj);
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        TextView textView = (TextView) usedTimeItemBinding.useCount;
        StringBuilder sb = new StringBuilder(" ");
        sb.append(usageRecord.useCount);
        textView.setText(sb.toString());
        TextView textView2 = (TextView) usedTimeItemBinding.useTime;
        StringBuilder sb2 = new StringBuilder(" ");
        // Time is divided by 60000 and shown as whole minutes with the remainder dropped: 119999
        // shows " 1 min".
        sb2.append(usageRecord.useTime / 60000L);
        sb2.append(" min");
        textView2.setText(sb2.toString());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.used_time_item_layout, viewGroup, false);
        // i2 tracks the ID being checked, so when a lookup returns null the message names the
        // first missing child.
        int i2 = R.id.app_icon;
        ImageView imageView = (ImageView) ViewBindings.a(R.id.app_icon, inflate);
        if (imageView != null) {
            i2 = R.id.app_name;
            TextView textView = (TextView) ViewBindings.a(R.id.app_name, inflate);
            if (textView != null) {
                i2 = R.id.index;
                TextView textView2 = (TextView) ViewBindings.a(R.id.index, inflate);
                if (textView2 != null) {
                    i2 = R.id.text_use_count;
                    // text_use_count is only checked for presence; the binding does not keep it.
                    if (((TextView) ViewBindings.a(R.id.text_use_count, inflate)) != null) {
                        i2 = R.id.use_count;
                        TextView textView3 = (TextView) ViewBindings.a(R.id.use_count, inflate);
                        if (textView3 != null) {
                            i2 = R.id.use_time;
                            TextView textView4 = (TextView) ViewBindings.a(R.id.use_time, inflate);
                            if (textView4 != null) {
                                return new AppUsageViewHolder(new UsedTimeItemBinding((RelativeLayout) inflate, imageView, textView, textView2, textView3, textView4));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the missing ID is reported by its
        // resource name.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
}
