/*
 * A SwitchPreference that rewrites its summary line after the standard binding. The summary
 * follows summaryOn or summaryOff, then the plain summary, and is hidden when none is set. The row
 * keyed "pref_set_default_launcher" gets a status style based on whether its summary equals the
 * app name, with a separate path when Utilities.IS_3D_DROID_LAUNCHER is set. Every other row gets
 * a fixed grey summary.
 */
package launcher.d3d.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.Utilities;

public class SwitchPreference extends androidx.preference.SwitchPreference {

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreference(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View view = holder.itemView;
        TextView textView = ((TextView) view.findViewById(android.R.id.summary));
        // The title is only changed on the default-launcher path when the summary differs from the
        // app name.
        TextView textViewTitle = ((TextView) view.findViewById(android.R.id.title));
        if (textView != null) {
            boolean useDefaultSummary = true;
            final boolean newValue = isChecked();
            CharSequence summaryOn = getSummaryOn();
            CharSequence summaryOff = getSummaryOff();
            // For example, an unchecked switch with summaryOff "Off" shows "Off"; with no
            // summaryOff, it falls back to the plain summary.
            if (newValue && !TextUtils.isEmpty(summaryOn)) {
                textView.setText(summaryOn);
                useDefaultSummary = false;
            } else if (!newValue && !TextUtils.isEmpty(summaryOff)) {
                textView.setText(summaryOff);
                useDefaultSummary = false;
            }

            if (useDefaultSummary) {
                CharSequence summary = getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    textView.setText(summary);
                    useDefaultSummary = false;
                }
            }

            int newVisibility = View.GONE;
            if (!useDefaultSummary) {
                // Someone has written to it
                newVisibility = View.VISIBLE;
            }
            // Visibility is written only when it actually changes.
            if (newVisibility != textView.getVisibility()) {
                textView.setVisibility(newVisibility);
            }
            if (TextUtils.equals(getKey(), "pref_set_default_launcher")) {
                String summary = textView.getText().toString();
                String appName = getContext().getResources().getString(R.string.app_name);
                ImageView exclamation = (ImageView) view.findViewById(R.id.setting_exclamation);
                View set_default_launcher_bg = view.findViewById(R.id.set_default_launcher_bg);
                // The background is only ever made visible here, and only when the flag is set;
                // this method never hides it.
                if (set_default_launcher_bg!=null && Utilities.IS_3D_DROID_LAUNCHER){
                    set_default_launcher_bg.setVisibility(View.VISIBLE);
                }
                if (exclamation != null) {
                    // The summary matches the app name: secondary theme colour for the text and a
                    // hidden exclamation mark.
                    if(TextUtils.equals(appName,summary)){
                        TypedValue typedValue = new TypedValue();
                        TypedArray a = getContext().obtainStyledAttributes(typedValue.resourceId, new int[] {android.R.attr.textColorSecondary});
                        textView.setTextColor(a.getColor(0,0));
                        exclamation.setVisibility(View.INVISIBLE);
                        a.recycle();
                    }else {
                        // With the flag set, the title becomes the formatted
                        // set_as_default_launcher string on two lines, the summary is hidden, and
                        // the exclamation mark's visibility is left as it was. Without the flag,
                        // the exclamation mark shows and the summary turns red.
                        if (Utilities.IS_3D_DROID_LAUNCHER){
                            textViewTitle.setText(getContext().getResources().getString(R.string.set_as_default_launcher,getContext().getString(R.string.app_name)));
                            textViewTitle.setLines(2);
                            textView.setVisibility(View.GONE);
                        }else{
                            exclamation.setVisibility(View.VISIBLE);
                            textView.setTextColor(Color.RED);
                        }
                    }
                }
            }else {
                // Fixed opaque grey for the summaries of all other rows.
                textView.setTextColor(0xFF666666);
            }
        }
    }
}
