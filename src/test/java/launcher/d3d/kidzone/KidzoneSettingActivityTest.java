package launcher.d3d.kidzone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import launcher.d3d.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class KidzoneSettingActivityTest {
    @Test
    public void settingsHostShowsTheEmbeddedConfigScreen() {
        // Robolectric's ActivityThread has no system context for the sdk-sandbox check of an
        // embedded activity's start; the host turns those flags off.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
        KidzoneSettingActivity activity = Robolectric.buildActivity(KidzoneSettingActivity.class).setup().get();
        KidzoneConfigActivity config = (KidzoneConfigActivity) activity.getLocalActivityManager().getActivity("config");
        assertSame(config.getWindow().getDecorView(), activity.container.getChildAt(0));
        assertNotNull(config.findViewById(R.id.config_time));
        activity.Back(null);
        assertTrue(activity.isFinishing());
    }
}
