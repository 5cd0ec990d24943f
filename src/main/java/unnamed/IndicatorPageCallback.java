/*
 * Keeps an indicator row in step with a ViewPager2: on each page change, the child at that
 * position is selected and every other child cleared.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Marks the page's dot in the indicator row.
 */
public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicator;

    public IndicatorPageCallback(LinearLayout indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // A position past the last child leaves every dot unselected.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }
}
