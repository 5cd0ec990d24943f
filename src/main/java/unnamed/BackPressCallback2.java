/*
 * Handles back presses in the weather widget activity by hiding the panel controller's visible
 * layers, one layer per press. The callback is built disabled (super(false)), so presses only
 * reach it after it has been enabled elsewhere. When the controller is null or neither layer is
 * visible, the method does nothing.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.weather.widget.WidgetWeatherActivity;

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
            // Closes one layer per press, the overlay before the content.
            if (supp.overlayView.getVisibility() == View.VISIBLE) {
                weatherActivity.panelController.hideOverlay();
                return;
            } else if (weatherActivity.panelController.contentView.getVisibility() == View.VISIBLE) {
                weatherActivity.panelController.hideContent();
                // Only closing the content is reported to the activity through onPanelClosed;
                // hiding the overlay alone is not.
                WidgetWeatherActivity.onPanelClosed(weatherActivity);
                return;
            } 
        } 
        
    }
}
