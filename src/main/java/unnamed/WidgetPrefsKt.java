package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class WidgetPrefsKt {
    /**
     * Color spaces and their connectors came with API 26.
     */
    public static boolean supportsColorSpace() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The widget kit's type and name of each placed widget, by widget id.
     */
    public static String getWidgetType(int widgetId, Context context) {
        return context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).getString("widget_type_" + widgetId, "");
    }

    public static void saveWidgetType(Context context, int widgetId, String type) {
        context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).edit().putString("widget_type_" + widgetId, type).apply();
    }

    public static void saveWidgetName(Context context, int widgetId, String name) {
        context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).edit().putString("widget_name_" + widgetId, name).apply();
    }
}
