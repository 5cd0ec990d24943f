package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.weather.widget.WidgetWeatherActivity;

/**
 * Registered disabled; back presses reach this only after it is enabled elsewhere.
 */
public final class BackPressCallback2 extends OnBackPressedCallback {
    public final WidgetWeatherActivity activity;

    public BackPressCallback2(WidgetWeatherActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override 
    public final void handleOnBackPressed() {
        WidgetWeatherActivity weatherActivity = this.activity;
        PanelController supp = weatherActivity.panelController;
        if (supp != null) {
            // Closes one layer per press, the overlay before the content. Visibility 0 is
            // View.VISIBLE.
            if (supp.overlayView.getVisibility() == 0) {
                weatherActivity.panelController.hideOverlay();
                return;
            } else if (weatherActivity.panelController.contentView.getVisibility() == 0) {
                weatherActivity.panelController.hideContent();
                WidgetWeatherActivity.onPanelClosed(weatherActivity);
                return;
            } 
        } 
        
    }
}
