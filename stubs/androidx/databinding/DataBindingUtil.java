// Stands in for the data-binding runtime's DataBindingUtil (androidx.databinding), which no registry
// here serves. It inflates the layout and binds it with the layout's binding class, found as the
// data-binding compiler names it: <package>.databinding.<LayoutNameInCamelCase>Binding, bind(View).
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Resources res = inflater.getContext().getResources();
        StringBuilder name = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : res.getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            @SuppressWarnings("unchecked")
            T binding = (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
            return binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding class for layout " + res.getResourceEntryName(layoutId), e);
        }
    }
}
