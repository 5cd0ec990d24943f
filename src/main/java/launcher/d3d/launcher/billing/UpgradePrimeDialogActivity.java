/*
 * Shows an upgrade prompt whose two buttons both store the no_show_popup_prime flag when the
 * checkbox is ticked. Upgrade opens PrimeActivity and leaves this activity open, while latter only
 * finishes it.
 */
package launcher.d3d.launcher.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.prime.PrimeActivity;

import unnamed.LauncherInit;

@Deprecated
public class UpgradePrimeDialogActivity extends AppCompatActivity {

	private CheckBox noShowCheckBox;
	private TextView upgrade;
	private TextView latter;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_prime_layout);
		noShowCheckBox = findViewById(R.id.no_show_popup_prime);
		upgrade = findViewById(R.id.upgrade);
		latter = findViewById(R.id.latter);
		upgrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is written only when the box is ticked, so an unticked box never clears
				// an earlier choice.
				if (noShowCheckBox.isChecked()) {
					LauncherInit.getInstance(UpgradePrimeDialogActivity.this).putBoolean("launcher_extra_pre_name",
							"no_show_popup_prime", true);
				}
				// PrimeActivity starts from the application context, and this activity is not
				// finished.
				PrimeActivity.start(getApplicationContext());
			}
		});
		latter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (noShowCheckBox.isChecked()) {
					LauncherInit.getInstance(UpgradePrimeDialogActivity.this).putBoolean("launcher_extra_pre_name",
							"no_show_popup_prime", true);
				}
				UpgradePrimeDialogActivity.this.finish();
			}
		});
	}
}
