/*
 * An abstract WallpaperService that adds nothing; subclasses must supply the engine.
 */
package com.test3dwallpaper;

import android.service.wallpaper.WallpaperService;

public abstract class LiveWallpaperService extends WallpaperService {
}
