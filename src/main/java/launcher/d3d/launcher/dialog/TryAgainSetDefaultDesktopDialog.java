package launcher.d3d.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import launcher.d3d.launcher.R;

/**
 * Shown when an earlier request to become the default home app did not take effect; its button
 * is handed to the listener.
 */
public class TryAgainSetDefaultDesktopDialog extends Dialog {
    private TryAgainSetDefaultDesktopDialog$OnButtonClickListener mListener;

    public TryAgainSetDefaultDesktopDialog(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(TryAgainSetDefaultDesktopDialog$OnButtonClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_try_again_set_default);
        findViewById(R.id.try_again_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onButtonClick();
                }
            }
        });
    }
}
