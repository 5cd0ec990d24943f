/*
 * Draws a parallax live wallpaper from layer images in a directory named in shared preferences.
 * Each layer fills the screen, shifted by the device tilt times its own factor, and a star
 * particle effect is drawn over the first layer. The constructor loads the layers and particles
 * once. show, resume and resize re-seed the tilt vectors from the accelerometer. Each render reads
 * the accelerometer, maps it to the screen rotation, eases the smoothed tilt toward the target and
 * draws; dispose frees the layer textures and the particle effect.
 */
package unnamed;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SpaceWallpaperScreen implements Screen {
    public final SpaceRenderer renderContext;
    public final ParticleEffect particleEffect;
    public final Array<LayerTexture> layers;
    /**
     * Raw accelerometer reading, overwritten at the start of every frame.
     */
    public Vector2 tilt;
    /**
     * The value actually used for drawing; it trails targetTilt so layer movement is eased rather
     * than jumpy.
     */
    public Vector2 smoothedTilt;
    /**
     * Rotation-corrected tilt that the smoothed value moves toward; it changes only when the
     * reading moves far enough.
     */
    public Vector2 targetTilt;

    public SpaceWallpaperScreen(SpaceWallpaperServices services, SpaceRenderer renderContext) {
        this.renderContext = renderContext;
        Gdx.input.getRotation();
        // Seeds all three vectors from the current reading so the first frame doesn't jump from
        // zero.
        resetTilt();

        this.layers = new Array<>();

        /* Load the layer textures from the theme's resource folder */
        String resDirPath = services.getApplicationContext().getSharedPreferences(
                        "live_wallpaper_shared_preferences",
                        Context.MODE_MULTI_PROCESS)
                .getString("pace_wallpaper_res_dir_path", "");
        File resDir = new File(resDirPath);

        // listFiles is called only on a directory, so a missing or non-directory path leaves
        // listedFiles null; no layers load and only particles are drawn.
        File[] listedFiles = resDir.isDirectory() ? resDir.listFiles() : null;
        if (!resDirPath.equals("") && listedFiles != null) {
            List<File> files = Arrays.asList(listedFiles);
            // The sort order is the draw order, so later files are drawn over earlier ones.
            Collections.sort(files, new ComparatorByIndex(7));

            // Load files as textures
            String prefix = KKStoreTabHostActivity.l + File.separator;
            for (File f : files) {
                String name = f.getName();
                // Removing the prefix and separator leaves a relative path, since
                // Gdx.files.external resolves paths against the external storage root.
                String path = f.getAbsolutePath().replace(prefix, "");

                // Only names containing both a dot and an underscore are treated as layers.
                if (!name.contains(".") || !name.contains("_")) {
                    continue;
                }

                // The part after '_' is the layer's parallax factor
                String[] values = name.substring(0, name.lastIndexOf(".")).split("_");

                // The name without its extension must split into exactly two parts:
                // "layer_0.5.png" gives ["layer","0.5"] and factor 0.5, while "a_b_1.png" gives
                // three parts and is skipped.
                if (values.length != 2) {
                    continue;
                }

                try {
                    // A non-numeric factor throws NumberFormatException, which the catch below
                    // turns into a skipped file.
                    float parallax = Float.valueOf(values[1]);
                    Texture texture = new Texture(Gdx.files.external(path));
                    LayerTexture layer = new LayerTexture(texture);
                    layer.parallaxFactor = parallax;
                    layers.add(layer);
                } catch (Exception e) {
                    // Files whose factor or texture can't be loaded are skipped
                }
            }
        }

        particleEffect = new ParticleEffect();
        particleEffect.load(
                Gdx.files.internal("space/particles/stars"),
                Gdx.files.internal("space/particles"));
        // Only the first emitter is centered, started and later drawn.
        particleEffect.getEmitters().first().setPosition(
                renderContext.width * 0.5f,
                renderContext.height * 0.5f);
        particleEffect.getEmitters().first().start();
    }

    public final void resetTilt() {
        tilt = new Vector2(Gdx.input.getAccelerometerX(), Gdx.input.getAccelerometerY());
        smoothedTilt = new Vector2(Gdx.input.getAccelerometerX(), Gdx.input.getAccelerometerY());
        targetTilt = new Vector2(Gdx.input.getAccelerometerX(), Gdx.input.getAccelerometerY());
    }

    @Override
    public void show() {
        resetTilt();
    }

    @Override
    public void resume() {
        resetTilt();
    }

    @Override
    public void resize(int width, int height) {
        resetTilt();
    }

    @Override
    public void render(float delta) {
        // A change in the reading smaller than this, measured from the smoothed value, is ignored
        // as sensor jitter.
        final float MIN_TILT_DISTANCE = 0.25f;
        // Scales both the easing and the offsets. At 60 fps, delta is about 0.0167, so the
        // smoothed tilt covers about 17% of the gap to the target per frame. A layer with factor
        // 0.5 and smoothed x of 2 shifts by 2*0.5*10 = 10 units.
        final float TARGET_TILT_MULTIPLIER = 10;

        // Read the current tilt
        tilt.x = Gdx.input.getAccelerometerX();
        tilt.y = Gdx.input.getAccelerometerY();

        if (Math.abs(tilt.dst(smoothedTilt)) > MIN_TILT_DISTANCE) {
            // Map the accelerometer axes to the screen rotation
            switch (Gdx.input.getRotation()) {
                // At 90 and 270 degrees the axes are swapped and one is negated so movement
                // follows the rotated screen; every other rotation uses the raw axes.
                case 90:
                    targetTilt.x = -tilt.y;
                    targetTilt.y = +tilt.x;
                    break;
                case 270:
                    targetTilt.x = +tilt.y;
                    targetTilt.y = -tilt.x;
                    break;
                default:
                    targetTilt.x = tilt.x;
                    targetTilt.y = tilt.y;
            }
        }

        // Ease the smoothed tilt toward the target tilt
        smoothedTilt.lerp(targetTilt, delta * TARGET_TILT_MULTIPLIER);

        // Draw screen elements
        renderContext.batch.setProjectionMatrix(renderContext.camera.combined);
        renderContext.batch.begin();
        for (LayerTexture layer : layers) {
            // Every layer is drawn at full render size, shifted by its factor, so a layer with a
            // larger factor moves further for the same tilt.
            renderContext.batch.draw(
                    layer,
                    smoothedTilt.x * layer.parallaxFactor * TARGET_TILT_MULTIPLIER,
                    smoothedTilt.y * layer.parallaxFactor * TARGET_TILT_MULTIPLIER,
                    renderContext.width,
                    renderContext.height);

            // Particles go right after the first layer, so every later layer is drawn over them.
            if (layers.first() == layer) {
                // Draw particles on top of the first layer
                particleEffect.getEmitters().first().draw(renderContext.batch, delta);
            }
        }
        // With no layers the loop never draws the particles, so they are drawn here alone.
        if (layers.size == 0) {
            // In case no textures are applied, draw only the particles
            particleEffect.getEmitters().first().draw(renderContext.batch, delta);
        }
        renderContext.batch.end();
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        for (LayerTexture layer : layers) {
            if (layer != null) {
                layer.getTexture().dispose();
            }
        }
        particleEffect.dispose();
    }
}
