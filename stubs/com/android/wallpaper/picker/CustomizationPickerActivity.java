// Stands in for the platform wallpaper picker app's CustomizationPickerActivity (AOSP
// WallpaperPicker2), which the theme list opens for the wallpaper-colour theme: it hands over to
// the system's wallpaper chooser.
package com.android.wallpaper.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CustomizationPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
        finish();
    }
}
