package launcher.d3d.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import launcher.d3d.launcher.R;

/**
 * Asks for the saved unlock pattern; the right one ends the screen with RESULT_OK.
 */
public class UnlockPatternActivity extends ChooseLockPattern {
    public static void startUnlockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }

    @Override
    protected int getTitleId() {
        return R.string.lock_pattern_unlock_title;
    }

    @Override
    protected void onPatternEntered(String pattern) {
        if (pattern.equals(PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_PATTERN, ""))) {
            setResult(RESULT_OK);
            finish();
        } else {
            mMessage.setText(R.string.lock_pattern_wrong);
            clearPattern();
        }
    }
}
