/*
 * Pins TrapezoidInterpolator and PolylineInterpolator outputs at chosen inputs, covering ramps,
 * clamping and an eased segment.
 */
package launcher.d3d.launcher.liveEffect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolatorTest {
    @Test
    public void trapezoidRisesHoldsAndFalls() {
        TrapezoidInterpolator t = new TrapezoidInterpolator(0.2f);
        // With ramps of 0.2, input 0.1 is halfway up the rise (0.1 / 0.2 = 0.5), and 0.9 is
        // halfway down the fall.
        assertEquals(0.5f, t.getInterpolation(0.1f), 1e-5);
        assertEquals(1f, t.getInterpolation(0.5f), 1e-5);
        assertEquals(0.5f, t.getInterpolation(0.9f), 1e-5);
        // ramps are capped at half so they cannot overlap
        assertEquals(1f, new TrapezoidInterpolator(0.9f).getInterpolation(0.5f), 1e-5);
    }

    @Test
    public void polylinePicksTheSegmentAndClamps() {
        PolylineInterpolator p = new PolylineInterpolator(0f, 1f, 0.5f);
        // The values sit at x 0, 0.5 and 1, so 0.75 is midway between 1 and 0.5; input 2 clamps to
        // 0.5, and a single value is returned for every input.
        assertEquals(0.75f, p.getInterpolation(0.75f), 1e-5);
        assertEquals(1f, p.getInterpolation(0.5f), 1e-5);
        assertEquals(0.5f, p.getInterpolation(2f), 1e-5);
        assertEquals(0.3f, new PolylineInterpolator(0.3f).getInterpolation(0.9f), 1e-5);
    }

    @Test
    public void polylineEasesTheFirstSegment() {
        PolylineInterpolator p = new PolylineInterpolator(0f, 1f, 0.5f);
        p.setInterpolator(x -> x * x, 0);
        // 0.25 is half-way through the first segment; squaring gives 0.25 across 0 to 1.
        assertEquals(0.25f, p.getInterpolation(0.25f), 1e-5);
    }
}
