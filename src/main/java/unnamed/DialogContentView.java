package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import launcher.d3d.launcher.R;

/**
 * The pattern dialog's content. A drawn pattern is checked against the saved unlock pattern
 * (pref_common_change_unlock_pattern) and the result goes to listener; a wrong one is cleared
 * after a moment.
 */
public final class DialogContentView extends LinearLayout implements PatternLockView.OnPatternListener {
    public DialogListener listener;
    public final PatternLockView patternView;

    public DialogContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.kidzone_pattern_dialog, this);
        patternView = findViewById(R.id.pattern_view);
        patternView.listener = this;
    }

    @Override
    public void onPatternDetected(String pattern) {
        String saved = getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        boolean correct = pattern.equals(saved);
        if (!correct) {
            postDelayed(new DispatchRunnable2(this, 14), 500L);
        }
        if (listener != null) {
            listener.onPatternChecked(correct);
        }
    }
}
