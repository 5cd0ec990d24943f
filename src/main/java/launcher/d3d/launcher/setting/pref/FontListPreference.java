/*
 * Lists the fonts to choose from. The first item is the default font, stored as an empty value and
 * labelled with the font_default string. Every font package found follows it, each shown by its
 * package name and stored as that name.
 */
package launcher.d3d.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.fontdata.UserFonts;

/**
 * The font choice: the default font, then every font package the font scan found.
 */
public class FontListPreference extends IconListPreference {
    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is filled as soon as the preference is built. resetArrayList can be called
        // again to rescan.
        resetArrayList();
    }

    public void resetArrayList() {
        ArrayList<String> values = new ArrayList<>();
        // The empty value keeps index 0 for the default font.
        values.add("");
        values.addAll(UserFonts.getFontPackages(getContext()));
        CharSequence[] entries = values.toArray(new CharSequence[0]);
        // Only the label at index 0 is replaced, so labels and values stay aligned. For example,
        // packages [a, b] give values ["", a, b] and labels [default, a, b].
        entries[0] = getContext().getString(R.string.font_default);
        setEntries(entries);
        setEntryValues(values.toArray(new CharSequence[0]));
    }
}
