/*
 * Shows a checkbox preference through a custom Switch widget and keeps the switch and the stored
 * checked state in step. onBindViewHolder syncs the switch to isChecked without firing its
 * listener, then attaches mOnCheckedListener. A click on the row goes through onClick, which sets
 * mPreferenceClick so that the listener commits the change without asking the change listener a
 * second time. Binding also picks the summary text and colours it, with special styling for the
 * row keyed "pref_set_default_launcher".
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

import com.material.widget.Switch;

import launcher.d3d.launcher.R;

import unnamed.OnCheckedChangeListener;

public class CheckBoxPreference extends androidx.preference.CheckBoxPreference {

    /**
     * The change listener is asked about !isChecked() rather than the checked argument. For
     * example, if the stored value is false and the user turns the switch on, it is asked about
     * true. If the change is rejected, the switch's checked field is flipped back, its thumb snaps
     * to 0 or 1 and it redraws, so the widget again matches the stored value.
     */
    private final OnCheckedChangeListener mOnCheckedListener = new OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(Switch chkSwitch,
                                           boolean checked) {
            boolean newCheckState = !isChecked();

            if (mPreferenceClick || callChangeListener(newCheckState)) {
                setChecked(checked);
            } else {
                if (chkSwitch.checked == checked) {
                    chkSwitch.checked = !checked;
                }
                chkSwitch.thumbPosition = chkSwitch.checked ? 1.0f : 0.0f;
                chkSwitch.invalidate();
            }
            // Cleared after every callback, so the next change that starts on the switch itself is
            // again checked with the change listener.
            mPreferenceClick = false;
        }
    };
    /**
     * The last switch found by onBindViewHolder; onClick relies on a bind having set it.
     */
    public Switch mCheckboxView;
    /**
     * Set by onClick after it has already asked the change listener, so the switch callback
     * commits without asking again.
     */
    private boolean mPreferenceClick;

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the widget with the switch layout; onBindViewHolder casts android.R.id.checkbox
        // to Switch, so that layout must supply one.
        setWidgetLayoutResource(R.layout.pref_widget_switch);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    // Lifecycle

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        Switch cb = (Switch) holder.itemView.findViewById(android.R.id.checkbox);
        if (cb != null) {
            // The listener is nulled before setCheckedImmediately runs and set to
            // mOnCheckedListener only afterwards, so nothing done while binding reaches it.
            cb.onCheckedChangeListener = null;
            cb.setCheckedImmediately(isChecked());
            mCheckboxView = cb;
            mCheckboxView.onCheckedChangeListener = mOnCheckedListener;
        }

        View view = holder.itemView;
        TextView textView = ((TextView) view.findViewById(android.R.id.summary));
        if (textView != null) {
            // The summary is chosen in order: summaryOn or summaryOff, matching the state, then
            // the plain summary. For example, checked with summaryOn "On" shows "On"; if all three
            // are empty, the summary view is hidden.
            boolean useDefaultSummary = true;
            final boolean newValue = isChecked();
            CharSequence summaryOn = getSummaryOn();
            CharSequence summaryOff = getSummaryOff();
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
            if (newVisibility != textView.getVisibility()) {
                textView.setVisibility(newVisibility);
            }
            // Only the default-launcher row is judged by its summary text; every other row gets a
            // fixed grey summary.
            if (TextUtils.equals(getKey(), "pref_set_default_launcher")) {
                String summary = textView.getText().toString();
                String appName = getContext().getResources().getString(R.string.app_name);
                ImageView exclamation = (ImageView) view.findViewById(R.id.setting_exclamation);
                if (exclamation != null) {
                    // A summary equal to the app name gets the themed secondary text colour and a
                    // hidden exclamation mark. Any other text shows the exclamation mark and turns
                    // the summary red.
                    if(TextUtils.equals(appName,summary)){
                        TypedValue typedValue = new TypedValue();
                        TypedArray a = getContext().obtainStyledAttributes(typedValue.resourceId, new int[] {android.R.attr.textColorSecondary});
                        textView.setTextColor(a.getColor(0,0));
                        exclamation.setVisibility(View.INVISIBLE);
                        a.recycle();
                    }else {
                        exclamation.setVisibility(View.VISIBLE);
                        textView.setTextColor(Color.RED);
                    }
                }
            }else {
                textView.setTextColor(0xFF666666);
            }
        }
    }

    @Override
    public final void onClick() {
        // If the change listener agrees, setting the switch fires mOnCheckedListener, which stores
        // the value because mPreferenceClick is true. When the switch has no Handler, meaning it
        // is not attached to a window, the value is also stored here directly. If the listener
        // refuses, the flag is cleared and nothing changes.
        boolean newCheckState = !isChecked();
        mPreferenceClick = true;

        if (callChangeListener(newCheckState)) {
            mCheckboxView.setChecked(newCheckState);
            if (mCheckboxView.getHandler() == null) {
                setChecked(newCheckState);
            }
        } else {
            mPreferenceClick = false;
        }
    }
}
