package unnamed;

/**
 * One digit of the Bezier clock: a start point and four cubic segments (26 values in points), in a
 * 250 x 550 cell. The digit morphs from one value to the next during the last morphTime seconds of
 * its period, e.g. the tens of minutes (period 600 s, morph 5 s) change in the last 5 s of each
 * ten minutes.
 */
public final class ClockDigit {
    private static final float[][] DIGITS = {
            {125f, 30f, 188.5f, 30f, 240f, 139.7f, 240f, 275f, 240f, 410.3f, 188.5f, 520f, 125f, 520f, 61.5f, 520f, 10f, 410.3f, 10f, 275f, 10f, 139.7f, 61.5f, 30f, 125f, 30f},
            {60f, 110f, 90f, 83.3f, 120f, 56.7f, 150f, 30f, 150f, 86.7f, 150f, 143.3f, 150f, 200f, 150f, 253.3f, 150f, 306.7f, 150f, 360f, 150f, 413.3f, 150f, 466.7f, 150f, 520f},
            {15f, 140f, 15f, 70f, 60f, 30f, 125f, 30f, 190f, 30f, 235f, 70f, 235f, 145f, 235f, 260f, 60f, 400f, 15f, 520f, 90f, 520f, 165f, 520f, 240f, 520f},
            {20f, 70f, 60f, 25f, 235f, 15f, 235f, 145f, 235f, 230f, 150f, 265f, 90f, 268f, 170f, 268f, 245f, 320f, 245f, 400f, 245f, 520f, 60f, 545f, 15f, 470f},
            {190f, 520f, 190f, 356.7f, 190f, 193.3f, 190f, 30f, 130f, 143.3f, 70f, 256.7f, 10f, 370f, 50f, 370f, 90f, 370f, 130f, 370f, 170f, 370f, 210f, 370f, 250f, 370f},
            {235f, 30f, 170f, 30f, 105f, 30f, 40f, 30f, 35f, 103.3f, 30f, 176.7f, 25f, 250f, 80f, 205f, 240f, 215f, 240f, 375f, 240f, 520f, 70f, 545f, 15f, 465f},
            {220f, 70f, 170f, 20f, 15f, 10f, 12f, 300f, 10f, 470f, 70f, 522f, 128f, 522f, 200f, 522f, 245f, 460f, 245f, 385f, 245f, 290f, 120f, 235f, 14f, 330f},
            {10f, 30f, 50f, 30f, 90f, 30f, 130f, 30f, 168.3f, 30f, 206.7f, 30f, 245f, 30f, 213.3f, 111.7f, 181.7f, 193.3f, 150f, 275f, 123.3f, 356.7f, 96.7f, 438.3f, 70f, 520f},
            {125f, 270f, 0f, 270f, 0f, 30f, 125f, 30f, 250f, 30f, 250f, 270f, 125f, 270f, 0f, 270f, 0f, 520f, 125f, 520f, 250f, 520f, 250f, 270f, 125f, 270f},
            {30f, 460f, 80f, 510f, 235f, 515f, 238f, 250f, 240f, 80f, 180f, 28f, 122f, 28f, 50f, 28f, 5f, 90f, 5f, 165f, 5f, 260f, 130f, 315f, 236f, 220f},
    };

    private final int period;
    private final int morphTime;
    public final float[] points = new float[26];

    public ClockDigit(int period, int morphTime) {
        this.period = period;
        this.morphTime = morphTime;
    }

    /**
     * progress is how far the period has run (0 to 1); from and to are the digit values.
     */
    public void update(float progress, int from, int to) {
        float seconds = progress * this.period;
        float morph = (seconds - (this.period - this.morphTime)) / this.morphTime;
        morph = Math.max(0.0f, Math.min(1.0f, morph));
        // Eases in and out, so a digit starts and ends its change slowly.
        morph = morph * morph * (3.0f - 2.0f * morph);
        float[] start = DIGITS[from];
        float[] end = DIGITS[to];
        for (int index = 0; index < 26; index++) {
            this.points[index] = start[index] + (end[index] - start[index]) * morph;
        }
    }
}
