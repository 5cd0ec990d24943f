/*
 * Draws a non-interactive card border row in a preference list, showing or hiding its top and
 * bottom edge views. The two flags come either from the CardBorder XML attributes, where both
 * default to true, or from the boolean constructor. onBindViewHolder applies them to the views
 * with ids top and bottom each time the row is bound.
 */
package launcher.d3d.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import launcher.d3d.launcher.R;

public class CardBorderPreference extends Preference {

    private final boolean mTopShadow;
    private final boolean mBottomShadow;

    public CardBorderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardBorder);
        // The attributes are read by raw index into the CardBorder styleable array: index 1 sets
        // the top flag and index 0 sets the bottom flag.
        mTopShadow = a.getBoolean(1, true);
        mBottomShadow = a.getBoolean(0, true);
        a.recycle();

        setLayoutResource(R.layout.pref_layout_card_border);
        // Disabled and not selectable, so the border row takes no clicks or focus and acts only as
        // decoration between real preferences.
        setEnabled(false);
        setSelectable(false);
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final View viewTop = holder.itemView.findViewById(R.id.top);
        final View viewBottom = holder.itemView.findViewById(R.id.bottom);

        // GONE rather than INVISIBLE, so a hidden edge also gives up its space in the row.
        if (mTopShadow) viewTop.setVisibility(View.VISIBLE);
        else viewTop.setVisibility(View.GONE);

        if (mBottomShadow) viewBottom.setVisibility(View.VISIBLE);
        else viewBottom.setVisibility(View.GONE);
    }

    /**
     * Code-built counterpart of the XML constructor, setting the same layout and non-interactive
     * state but taking the flags directly.
     */
    public CardBorderPreference(Context context, boolean topShadow, boolean bottomShadow) {
        super(context);

        mTopShadow = topShadow;
        mBottomShadow = bottomShadow;

        setLayoutResource(R.layout.pref_layout_card_border);
        setEnabled(false);
        setSelectable(false);
    }
}
