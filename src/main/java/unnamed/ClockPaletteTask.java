package unnamed;

import com.weather.widget.LiuDigtalClock;

public final class ClockPaletteTask {
    public LiuDigtalClock clock;
}
