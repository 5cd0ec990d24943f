package launcher.d3d.launcher.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small popup of actions next to a view; a tap on an action closes it and hands the action id
 * to the listener.
 */
public class QuickAction {
    private final Context mContext;
    private final PopupWindow mWindow;
    private final LinearLayout mTrack;
    private QuickAction$onActionListener mListener;

    public QuickAction(Context context) {
        this.mContext = context;
        this.mTrack = new LinearLayout(context);
        this.mTrack.setOrientation(LinearLayout.HORIZONTAL);
        this.mWindow = new PopupWindow(this.mTrack, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.mWindow.setOutsideTouchable(true);
    }

    public void addActionItem(final int actionId, CharSequence title) {
        TextView item = new TextView(this.mContext);
        item.setText(title);
        item.setTextColor(Color.BLACK);
        int padding = (int) (12 * this.mContext.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWindow.dismiss();
                if (mListener != null) {
                    mListener.onActionClick(actionId);
                }
            }
        });
        this.mTrack.addView(item);
    }

    public void setOnActionListener(QuickAction$onActionListener listener) {
        this.mListener = listener;
    }

    public void show(View anchor) {
        this.mWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        this.mWindow.dismiss();
    }
}
