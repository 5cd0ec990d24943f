// Reaches FragmentManager's back-stack listener list, a private field (mBackStackChangeListeners)
// of the served androidx.fragment 1.3.6.
package androidx.fragment.app;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class FragmentManagerAccess {

    @SuppressWarnings("unchecked")
    public static ArrayList<FragmentManager.OnBackStackChangedListener> backStackListeners(FragmentManager manager) {
        try {
            Field field = FragmentManager.class.getDeclaredField("mBackStackChangeListeners");
            field.setAccessible(true);
            return (ArrayList<FragmentManager.OnBackStackChangedListener>) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
