/*
 * Screenshots one activity rather than checking behaviour. The activity class comes from the
 * system property "activity" and defaults to the Launcher. It is built on a 360x640 dp xhdpi
 * screen with native graphics, and its decor view is drawn into a bitmap. The bitmap is saved as
 * target/screens/<simple name>.png, and the path and pixel size are printed.
 */
package launcher.d3d.launcher;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test public void start() throws Exception {
    // Robolectric's ActivityThread has no system context for the sdk-sandbox check that an embedded
    // (ActivityGroup) activity's start makes; the host turns those sandbox flags off.
    ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
    // asSubclass throws a ClassCastException for a class that is not an Activity, and forName
    // throws for an unknown name.
    Class<? extends Activity> c = Class.forName(System.getProperty("activity", "launcher.d3d.launcher.Launcher")).asSubclass(Activity.class);
    Activity a = Robolectric.buildActivity(c).setup().visible().get();
    ShadowLooper.idleMainLooper();
    View root = a.getWindow().getDecorView();
    // The decor view has been laid out by visible() and the idle, so its size is the screen's; a
    // zero width or height would make createBitmap throw.
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    // The directory is created if absent, and the mkdirs result is not checked.
    new File("target/screens").mkdirs();
    try (FileOutputStream o = new FileOutputStream("target/screens/" + c.getSimpleName() + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    System.out.println("screen: target/screens/" + c.getSimpleName() + ".png " + root.getWidth() + "x" + root.getHeight());
  }
}
