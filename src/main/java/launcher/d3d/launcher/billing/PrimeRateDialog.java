/*
 * Builds a themed dialog from a caller-supplied layout and passes clicks on its rate and latter
 * views to listeners that the caller sets after construction. The latter view also closes the
 * dialog after its listener runs.
 */
package launcher.d3d.launcher.billing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.d3d.launcher.R;

public final class PrimeRateDialog extends Dialog {

	/**
	 * Both listeners are null until their setters run, so the click handlers check for null and
	 * the dialog works without them.
	 */
	private View.OnClickListener latterListener, rateListener;

	public PrimeRateDialog(@NonNull Activity context, int layoutid) {
		super(context, R.style.HoloLightAlertDialog);
		setContentView(layoutid);
		LinearLayout rate_background = findViewById(R.id.rate_background);
		TextView     rate            = findViewById(R.id.rate);
		TextView     latter          = findViewById(R.id.latter);
		TextView     rateTitle       = findViewById(R.id.rate_title);
		TextView     rateMsg         = findViewById(R.id.rate_msg);

		TextView latter2 = findViewById(R.id.latter);

		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rateListener != null) {
					rateListener.onClick(v);
				}
			}
		});
		latter2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (latterListener != null) {
					latterListener.onClick(v);
				}
				// Dismissal follows the listener whether or not one was set, whereas a rate click
				// does not close the dialog by itself.
				PrimeRateDialog.this.dismiss();
			}
		});
	}

	public final void setRateClickListener(View.OnClickListener listener) {
		rateListener = listener;
	}

	public final void setLatterClickListener(View.OnClickListener listener) {
		latterListener = listener;
	}

	@Override
	public final void dismiss() {
		// Any exception thrown while closing is swallowed, so callers can dismiss without guarding
		// the call.
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}
}
