/*
 * A plain preference that only swaps in the search row layout; the shorter constructors pass a
 * null attribute set and a zero default style down to the three-argument one.
 */
package launcher.d3d.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import launcher.d3d.launcher.R;

/**
 * Custom preference for rendering settings item which displays a search item.
 */
public class SearchPreference extends Preference {

    public SearchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutResource(R.layout.setting_search_pref_layout);
    }

    public SearchPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPreference(Context context) {
        this(context, null);
    }
}
