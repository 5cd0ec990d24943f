package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's theme and the colours its shape templates are tinted with.
 */
public final class EditInfoShapes {
    private static final List<Color> shapeColors = new ArrayList<>();

    static {
        long[] colors = {0xFFF4433600000000L, 0xFFE91E6300000000L, 0xFF9C27B000000000L, 0xFF3F51B500000000L,
                0xFF2196F300000000L, 0xFF00968800000000L, 0xFF4CAF5000000000L, 0xFFFFC10700000000L,
                0xFFFF980000000000L, 0xFF79554800000000L};
        for (long color : colors) {
            shapeColors.add(new Color(color));
        }
    }

    /**
     * Four templates in a row share one colour of this list.
     */
    public static List<Color> getEditInfoShapeColors() {
        return shapeColors;
    }

    public static void EditInfoComposeTheme(ComposableLambdaImpl content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
