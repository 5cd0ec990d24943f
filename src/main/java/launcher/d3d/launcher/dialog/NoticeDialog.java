/*
 * Shows a two-button notice dialog over the Launcher. Cancel dismisses it. OK only calls the
 * registered OnOkClickListener, so the listener decides whether the dialog closes. onCreate
 * inflates dialog_notice, sends both buttons to this dialog's onClick, and sets the window width
 * to four fifths of the screen width.
 */
package launcher.d3d.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.d3d.launcher.R;

import launcher.d3d.launcher.Launcher;

public final class NoticeDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;

    /**
     * Stays null until setOnOkClickListener is called; until then OK does nothing.
     */
    private OnOkClickListener onOkClickListener = null;

    public interface OnOkClickListener {
        void onOkClick();
    }

    public NoticeDialog(@NonNull final Launcher context) {
        super(context, R.style.quick_option_dialog);
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            // OK never dismisses the dialog here; the listener must call dismiss if the dialog
            // should close.
            case R.id.btn_okay:
                if (this.onOkClickListener != null) {
                    this.onOkClickListener.onOkClick();
                    break;
                }
                break;
        }
    }

    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_notice);
        final TextView textNoticeTitle = this.findViewById(R.id.text_notice_title);
        final TextView textNotice = this.findViewById(R.id.text_notice);
        this.tvCancel = this.findViewById(R.id.btn_cancel);
        final TextView tvOk = this.findViewById(R.id.btn_okay);
        tvOk.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision; for example, a 1080-pixel-wide
        // screen gives 1080*4/5 = 864 pixels.
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.getWindow().setAttributes(attributes);
    }

    public final void setOnOkClickListener(final OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
