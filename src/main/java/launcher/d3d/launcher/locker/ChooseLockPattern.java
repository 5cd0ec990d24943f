/*
 * Builds a grid of nine numbered buttons; each tap appends that dot's index and disables it, Clear
 * empties the pattern and enables every dot again, and Confirm checks the length before storing
 * the pattern through LauncherInit and finishing with RESULT_OK. The stored string is the tapped
 * indexes in tap order, one digit each, so it holds four to nine distinct digits.
 */
package launcher.d3d.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.liblauncher.ToolbarActivity;

import launcher.d3d.launcher.R;

import unnamed.LauncherInit;

/**
 * Sets the unlock pattern: the user taps at least four of the nine dots in an order, which is
 * stored as their numbers (e.g. "0145") under pref_common_change_unlock_pattern.
 */
public class ChooseLockPattern extends ToolbarActivity {
    public static final String KEY_PATTERN = "pref_common_change_unlock_pattern";
    protected final StringBuilder mPattern = new StringBuilder();
    protected TextView mMessage;
    private final Button[] mDots = new Button[9];

    /**
     * From an Activity the screen is started for a result under requestCode; any other context has
     * no caller to return to, so it needs FLAG_ACTIVITY_NEW_TASK and the requestCode is dropped.
     */
    public static void startChooseLockActivity(Context context, int requestCode, boolean flag) {
        Intent intent = new Intent(context, ChooseLockPattern.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    protected int getTitleId() {
        return R.string.lock_pattern_choose_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        setTitle(getTitleId());
        mMessage = findViewById(R.id.pattern_message);
        GridLayout grid = findViewById(R.id.pattern_grid);
        for (int i = 0; i < 9; i++) {
            final int dot = i;
            mDots[i] = new Button(this);
            // Labels run 1 to 9 but the stored digits run 0 to 8: tapping 1, 2, 5, 6 stores
            // "0145".
            mDots[i].setText(String.valueOf(i + 1));
            mDots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPattern.append(dot);
                    // A disabled dot cannot be tapped again, so no digit repeats in the pattern.
                    v.setEnabled(false);
                }
            });
            grid.addView(mDots[i]);
        }
        findViewById(R.id.pattern_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPattern();
            }
        });
        findViewById(R.id.pattern_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPatternEntered(mPattern.toString());
            }
        });
    }

    protected void clearPattern() {
        mPattern.setLength(0);
        for (Button dot : mDots) {
            dot.setEnabled(true);
        }
    }

    protected void onPatternEntered(String pattern) {
        // Fewer than four taps, an empty confirm included, shows the message and starts over.
        if (pattern.length() < 4) {
            mMessage.setText(R.string.lock_pattern_too_short);
            clearPattern();
            return;
        }
        LauncherInit.getInstance(this).putStringNow(LauncherInit.getPrefName(this), KEY_PATTERN, pattern);
        setResult(RESULT_OK);
        finish();
    }
}
