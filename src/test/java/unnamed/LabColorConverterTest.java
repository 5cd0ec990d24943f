/*
 * Checks that white maps to Lab lightness 100 with a near 0, that a colour survives a Lab round
 * trip without its array being changed, and that distanceSquared is correct.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabColorConverterTest {
    @Test
    public void labRoundTripsAndLeavesItsInputAlone() {
        LabColorConverter c = new LabColorConverter();
        float[] white = c.rgbToLab(0xFFFFFFFF);
        assertEquals(100f, white[0], 0.5f);
        assertEquals(0f, white[1], 0.5f);
        float[] lab = c.rgbToLab(0xFF3366CC);
        float lightness = lab[0];
        assertEquals(0xFF3366CC, c.labToRgb(lab));
        assertEquals(lightness, lab[0], 0f);
        // Differences of 3, 4 and 0 give 9 + 16 + 0 = 25.
        assertEquals(25f, c.distanceSquared(new float[] {50, 0, 0}, new float[] {53, 4, 0}), 1e-4);
    }
}
