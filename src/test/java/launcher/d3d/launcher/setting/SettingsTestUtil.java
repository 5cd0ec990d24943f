/*
 * Test helpers that start SettingsActivity under Robolectric, optionally on one settings fragment,
 * fetch the fragment shown in its container, and search a view tree for a view of a given class.
 */
package launcher.d3d.launcher.setting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

import launcher.d3d.launcher.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

final class SettingsTestUtil {
    /** Opens a settings screen the way a header or search result does; null opens the home. */
    static SettingsActivity open(String fragment) {
        return start(fragment).get();
    }

    static ActivityController<SettingsActivity> start(String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (fragment != null) {
            // The short name gets the fragment package as a prefix, so start("X") asks for
            // launcher.d3d.launcher.setting.fragment.X.
            intent.putExtra(SettingsActivity.EXTRA_SHOW_FRAGMENT, "launcher.d3d.launcher.setting.fragment." + fragment);
        }
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the fragment is attached before callers look it up.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    static PreferenceFragmentCompat fragment(SettingsActivity activity) {
        // An empty container gives null; a fragment of another type makes the cast throw
        // ClassCastException.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The first view of a type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children, so a matching root wins; children are searched
        // depth first in index order, and null means no match anywhere.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
