package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * A section of the customization screen: it builds its view and follows the screen's life.
 */
public interface SaveStateHandler {
    SectionView createSection(Context context);

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void release();
}
