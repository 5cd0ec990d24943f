package launcher.d3d.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import launcher.d3d.launcher.R;

/**
 * Asks the user to make this app the default home app; "Go" is handed to the listener.
 */
public class SetDefaultLauncherDialog extends Dialog {
    private SetDefaultLauncherDialog$OnGoButtonOnclickListener mListener;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
    }

    public void setOnGoButtonOnclickListener(SetDefaultLauncherDialog$OnGoButtonOnclickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_default_launcher);
        findViewById(R.id.set_default_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onGoButtonClick();
                }
            }
        });
    }
}
