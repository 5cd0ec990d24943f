/*
 * Backs a RecyclerView of apps with a checkbox per row, letting the user pick which packages are
 * written to the semicolon-separated pref_show_badge_app string. The constructor fills
 * mSelectedPkgs by splitting the string from getShowBadgeApps; each checkbox toggle edits that
 * shared list and then writes the whole list back. In more-apps mode every position is an app row;
 * otherwise one extra row follows the apps and leads to SetMoreAppsShowBadgeActivity, and the
 * com.google.android.gm row has no checkbox and leads to the launcher settings. Inside
 * DefaultBadgeAppsActivity both of those actions wait on Security.showPrimeDialog.
 */
package launcher.d3d.launcher.badge.badgesetting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launcher.d3d.launcher.AppInfo;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;
import launcher.d3d.launcher.billing.Security;
import launcher.d3d.launcher.setting.SettingsActivity;
import launcher.d3d.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.LauncherInit;
import unnamed.LogHelper;

public final class BadgeAppListAdapter extends RecyclerView.Adapter<BadgeAppListAdapter$BadgeAppViewHolder> {
    /**
     * True for the more-apps screen: no extra row is appended and no package is handled specially.
     */
    private final boolean isMoreApps;
    private final Context mContext;
    private final List<AppInfo> mApps;
    /**
     * Package names shared by every row; each toggle edits it in place, and its full contents are
     * saved after every change.
     */
    private final ArrayList<String> mSelectedPkgs = new ArrayList<>();

    /**
     * The apps list is stored as passed in and indexed directly by position in onBindViewHolder.
     */
    public BadgeAppListAdapter(Context context, boolean isMoreApps, List<AppInfo> apps) {
        this.mContext = context;
        this.isMoreApps = isMoreApps;
        this.mApps = apps;
        // A null or empty string leaves the list empty; splitting "a;b;" gives [a, b], since
        // String.split drops the trailing empty piece.
        String showBadgeApps = i.getShowBadgeApps(context);
        if (!TextUtils.isEmpty(showBadgeApps)) {
            for (String str : showBadgeApps.split(";")) {
                this.mSelectedPkgs.add(str);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Outside more-apps mode one row is added past the apps: 5 apps give 6 rows, and position
        // 5 is the extra entry handled in onBindViewHolder.
        return this.isMoreApps ? this.mApps.size() : this.mApps.size() + 1;
    }

    @Override
    public final void onBindViewHolder(BadgeAppListAdapter$BadgeAppViewHolder holder, int position) {
        // arrayList is the same list as mSelectedPkgs and is used for the checked-state lookups
        // below.
        ArrayList<String> arrayList = this.mSelectedPkgs;
        if (this.isMoreApps) {
            AppInfo info = this.mApps.get(position);
            View itemView = holder.itemView;
            CheckBox checkBox = holder.mCheckBox;
            final BadgeAppListAdapter$BadgeAppViewHolder clickHolder = holder;
            // Tapping anywhere on the row clicks the checkbox, which toggles it and so runs the
            // checked-change listener set below; both switch cases do the same.
            itemView.setOnClickListener(new View.OnClickListener() {
                private final int mode = 0;

                @Override
                public final void onClick(View view) {
                    switch (mode) {
                        case 0:
                            clickHolder.mCheckBox.performClick();
                            return;
                        default:
                            clickHolder.mCheckBox.performClick();
                            return;
                    }
                }

            });
            // A recycled holder may have shown the extra row, so the checkbox, arrow and prime
            // marker visibilities are reset for an app row.
            checkBox.setVisibility(View.VISIBLE);
            holder.mToMoreIcon.setVisibility(View.GONE);
            holder.mPrimeIcon.setVisibility(View.GONE);
            Bitmap bitmap = info.iconBitmap;
            // A recycled bitmap cannot be drawn, so the icon is cleared instead; clearing also
            // stops a reused holder from keeping another app's icon.
            if (bitmap != null && !bitmap.isRecycled()) {
                holder.mAppIcon.setImageBitmap(info.iconBitmap);
            } else {
                holder.mAppIcon.setImageDrawable(null);
            }
            holder.mAppName.setText(info.title);
            // The old listener is removed first so that setChecked, restoring this row's state,
            // does not fire the listener of the row the holder last showed and rewrite the saved
            // selection.
            checkBox.setOnCheckedChangeListener(null);
            ComponentName componentName = info.componentName;
            // With no component name the checked state is left as it was, and the listener below
            // ignores toggles for the row.
            if (componentName != null) {
                String packageName = componentName.getPackageName();
                checkBox
                        .setChecked(arrayList != null && !arrayList.isEmpty() && arrayList.contains(packageName));
            }
            // On a toggle the row's package is added only if absent and removed only if present,
            // then the full list is saved.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ArrayList<String> mSelectedPkgs = BadgeAppListAdapter.this.mSelectedPkgs;
                    ComponentName componentName = info.componentName;
                    if (componentName != null) {
                        String packageName = componentName.getPackageName();
                        if (isChecked) {
                            if (!mSelectedPkgs.contains(packageName)) {
                                mSelectedPkgs.add(packageName);
                            }
                        } else if (mSelectedPkgs.contains(packageName)) {
                            mSelectedPkgs.remove(packageName);
                        }
                        // The selection is written even when empty. For example, [a, b] is saved
                        // as "a;b;" under pref_show_badge_app, [] as "".
                        {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String str : mSelectedPkgs) {
                                stringBuffer.append(str);
                                stringBuffer.append(";");
                            }
                            String selected = stringBuffer.toString();
                            try {
                                Context mContext = BadgeAppListAdapter.this.mContext;
                                // A failure while saving is only printed; mSelectedPkgs keeps the
                                // change, so the next toggle writes it again.
                                LauncherInit.getInstance(mContext).putString(LauncherInit.getPrefName(mContext), "pref_show_badge_app", selected);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            return;
        }
        // size is the number of apps, so position == size is exactly the one extra row
        // getItemCount adds.
        int size = this.mApps.size();
        Context context = this.mContext;
        // The extra last row opens the screen for choosing more apps.
        if (position == size) {
            // When Utilities.ATLEAST_JB_MR2 is false the row is hidden, though it is still bound
            // and counted.
            if (!Utilities.ATLEAST_JB_MR2) {
                holder.itemView.setVisibility(View.GONE);
            }
            holder.mAppIcon.setImageResource(R.drawable.icon_more_apps);
            holder.mAppName.setText(R.string.to_set_more_badge_app_text);
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mToMoreIcon.setVisibility(View.VISIBLE);
            // The prime marker is shown here only when OsUtil.isPrimeUser returns false.
            if (!OsUtil.isPrimeUser(context)) {
                holder.mPrimeIcon.setVisibility(View.VISIBLE);
            }
            // mode is fixed at 0, so a tap on this row takes the first case.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                private final int mode = 0;

                @Override
                public final void onClick(View view) {
                    switch (mode) {
                        case 0:
                            // Outside DefaultBadgeAppsActivity the next step runs directly; inside
                            // it, only when Security.showPrimeDialog returns true.
                            if (!(BadgeAppListAdapter.this.mContext instanceof DefaultBadgeAppsActivity)) {
                                // If the notification-listener check passes,
                                // SetMoreAppsShowBadgeActivity starts; otherwise a toast is shown
                                // and the system notification-listener settings are opened, with a
                                // failure to open them only printed.
                                if (i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.this.mContext)) {
                                    Context context = BadgeAppListAdapter.this.mContext;
                                    Intent intent = new Intent(context, SetMoreAppsShowBadgeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    LogHelper.makeText(BadgeAppListAdapter.this.mContext, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                                    // The context is cast to Activity here, so the adapter must be
                                    // built with an Activity context for this path.
                                    Activity activity = (Activity) BadgeAppListAdapter.this.mContext;
                                    try {
                                        Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(settingsIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (Security.showPrimeDialog((Activity) BadgeAppListAdapter.this.mContext)) {
                                if (i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.this.mContext)) {
                                    Context context = BadgeAppListAdapter.this.mContext;
                                    Intent intent = new Intent(context, SetMoreAppsShowBadgeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    LogHelper.makeText(BadgeAppListAdapter.this.mContext, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                                    Activity activity = (Activity) BadgeAppListAdapter.this.mContext;
                                    try {
                                        Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(settingsIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return;
                        default:
                            if (!(BadgeAppListAdapter.this.mContext instanceof DefaultBadgeAppsActivity)) {
                                SettingsActivity.startLauncherSetting(BadgeAppListAdapter.this.mContext);
                            } else if (Security.showPrimeDialog((Activity) BadgeAppListAdapter.this.mContext)) {
                                SettingsActivity.startLauncherSetting(BadgeAppListAdapter.this.mContext);
                            }
                            return;
                    }
                }

            });
            return;
        }
        // An ordinary app row in the list that also carries the extra row.
        AppInfo info = this.mApps.get(position);
        View itemView = holder.itemView;
        ImageView primeIcon = holder.mPrimeIcon;
        CheckBox checkBox = holder.mCheckBox;
        final BadgeAppListAdapter$BadgeAppViewHolder clickHolder = holder;
        // As in more-apps mode, a row tap clicks the checkbox; for the com.google.android.gm row
        // this listener is replaced below.
        itemView.setOnClickListener(new View.OnClickListener() {
            private final int mode = 1;

            @Override
            public final void onClick(View view) {
                switch (mode) {
                    case 0:
                        clickHolder.mCheckBox.performClick();
                        return;
                    default:
                        clickHolder.mCheckBox.performClick();
                        return;
                }
            }
        });
        checkBox.setVisibility(View.VISIBLE);
        holder.mToMoreIcon.setVisibility(View.GONE);
        primeIcon.setVisibility(View.GONE);
        Bitmap bitmap = info.iconBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            holder.mAppIcon.setImageBitmap(info.iconBitmap);
        } else {
            holder.mAppIcon.setImageDrawable(null);
        }
        holder.mAppName.setText(info.title);
        checkBox.setOnCheckedChangeListener(null);
        ComponentName componentName = info.componentName;
        if (componentName != null) {
            // This package gets no checkbox: its row opens the launcher settings instead, and the
            // prime marker shows unless OsUtil.isPrimeUser returns true.
            if (TextUtils.equals("com.google.android.gm", componentName.getPackageName())) {
                if (!OsUtil.isPrimeUser(context)) {
                    primeIcon.setVisibility(View.VISIBLE);
                }
                checkBox.setVisibility(View.GONE);
                // Setting a new click listener replaces the checkbox-clicking one set above; mode
                // is 1, so a tap takes the default case.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    private final int mode = 1;

                    @Override
                    public final void onClick(View view) {
                        switch (mode) {
                            case 0:
                                if (!(BadgeAppListAdapter.this.mContext instanceof DefaultBadgeAppsActivity)) {
                                    if (i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.this.mContext)) {
                                        Context context = BadgeAppListAdapter.this.mContext;
                                        Intent intent = new Intent(context, SetMoreAppsShowBadgeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } else {
                                        LogHelper.makeText(BadgeAppListAdapter.this.mContext, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
                                        Activity activity = (Activity) BadgeAppListAdapter.this.mContext;
                                        try {
                                            Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(settingsIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (Security.showPrimeDialog((Activity) BadgeAppListAdapter.this.mContext)) {
                                    if (i.isNotificationListenerServiceEnabled(BadgeAppListAdapter.this.mContext)) {
                                        Context context = BadgeAppListAdapter.this.mContext;
                                        Intent intent = new Intent(context, SetMoreAppsShowBadgeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } else {
                                        LogHelper.makeText(BadgeAppListAdapter.this.mContext, R.string.access_notification_toast, Toast.LENGTH_LONG)
                                                .show();
                                        Activity activity = (Activity) BadgeAppListAdapter.this.mContext;
                                        try {
                                            Intent settingsIntent = new Intent(
                                                    "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(settingsIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                return;
                            default:
                                // Outside DefaultBadgeAppsActivity
                                // SettingsActivity.startLauncherSetting runs directly; inside it,
                                // only after Security.showPrimeDialog returns true.
                                if (!(BadgeAppListAdapter.this.mContext instanceof DefaultBadgeAppsActivity)) {
                                    SettingsActivity.startLauncherSetting(BadgeAppListAdapter.this.mContext);
                                } else if (Security.showPrimeDialog((Activity) BadgeAppListAdapter.this.mContext)) {
                                    SettingsActivity.startLauncherSetting(BadgeAppListAdapter.this.mContext);
                                }
                                return;
                        }
                    }

                });
            } else {
                // Checked only when the package is among the loaded names; an empty list leaves it
                // unchecked.
                String packageName = info.componentName.getPackageName();
                checkBox
                        .setChecked(arrayList != null && !arrayList.isEmpty() && arrayList.contains(packageName));
            }
        }
        // Same add-or-remove and save steps as in more-apps mode; the listener is attached after
        // setChecked so restoring state does not trigger a save.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ArrayList<String> mSelectedPkgs = BadgeAppListAdapter.this.mSelectedPkgs;
                ComponentName componentName = info.componentName;
                if (componentName != null) {
                    String packageName = componentName.getPackageName();
                    if (isChecked) {
                        if (!mSelectedPkgs.contains(packageName)) {
                            mSelectedPkgs.add(packageName);
                        }
                    } else if (mSelectedPkgs.contains(packageName)) {
                        mSelectedPkgs.remove(packageName);
                    }
                    // Same rule as the more-apps list: the selection is saved, as "a;b;" for
                    // [a, b].
                    {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String str : mSelectedPkgs) {
                            stringBuffer.append(str);
                            stringBuffer.append(";");
                        }
                        String selected = stringBuffer.toString();
                        try {
                            Context mContext = BadgeAppListAdapter.this.mContext;
                            // Each change writes the full list, so unchecking b from [a, b] saves
                            // "a;".
                            LauncherInit.getInstance(mContext).putString(LauncherInit.getPrefName(mContext), "pref_show_badge_app", selected);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final BadgeAppListAdapter$BadgeAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the layout params from badge_item apply.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.badge_item, viewGroup, false);
        BadgeAppListAdapter$BadgeAppViewHolder holder = new BadgeAppListAdapter$BadgeAppViewHolder(inflate);
        // Views are looked up once per holder here so onBindViewHolder can use the fields without
        // searching the layout again.
        holder.mAppIcon = (ImageView) inflate.findViewById(R.id.iv_app_icon);
        holder.mAppName = (TextView) inflate.findViewById(R.id.tv_app_name);
        holder.mToMoreIcon = (ImageView) inflate.findViewById(R.id.iv_to_more_apps);
        holder.mCheckBox = (CheckBox) inflate.findViewById(R.id.cb_badge_app);
        holder.mLine = inflate.findViewById(R.id.line);
        holder.mPrimeIcon = (ImageView) inflate.findViewById(R.id.iv_prime);
        return holder;
    }
}
