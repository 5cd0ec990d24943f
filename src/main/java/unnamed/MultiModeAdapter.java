/*
 * List adapter with two behaviours fixed by the mode given at construction. Mode 0 shows a grid of
 * selected apps from items, followed by one extra cell that inflates an add-icon layout. Any other
 * mode shows feedback messages from items, choosing a client or server bubble layout by each
 * message's type and tinting unread server messages. The caller must set items, inflater and, for
 * the message mode, a MainActivity context before the list asks for views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.feedback_client.MainActivity;

import java.util.ArrayList;

import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;

public final class MultiModeAdapter extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public Context context;
    public final int mode;

    public MultiModeAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final int getCount() {
        // Mode 0 needs items non-null and adds one for the add cell: 3 apps give 4 cells,
        // positions 0 to 2 being apps and 3 the add cell. Other modes treat a null list as empty.
        switch (this.mode) {
            case 0:

                return this.items.size() + 1;
            default:
                return this.items != null ? this.items.size() : 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        // Only mode 0 hands out items, with null for the add cell; the message mode always answers
        // null.
        int mode = this.mode;
        AppItem alData = null;
        switch (mode) {
            case 0:
                alData = null;


                // the extra last position is the add button and has no item
                return position != this.items.size() ? (Object) (AppItem) this.items.get(position) : alData;
            default:
                return null;
        }
    }

    @Override
    public final long getItemId(int position) {

        // Mode 0 uses the position as id; other modes report 0 for every row.
        switch (this.mode) {
            case 0:
                return position;
            default:
                return 0;
        }

    }

    @Override
    public final View getView(
            int position,
            View editText,
            ViewGroup container) {

        int mode = this.mode;
        AppItem alData = null;

        switch (mode) {
            case 0:
                LayoutInflater layoutInflater = this.inflater;
                ArrayList alDatas = this.items;
                // The add cell is inflated fresh and left without a tag, while app cells are
                // tagged "app" below; that tag is how a recycled view is recognised as an app
                // cell, so an untagged add view is never refilled with app data.
                if (position == alDatas.size()) {
                    editText = layoutInflater.inflate(R.layout.icon_add, container, false);
                } else {
                    if (editText == null) editText = layoutInflater.inflate(R.layout.app_selected_grid_item, container, false);
                    else {
                        if (editText.getTag() == null) editText = layoutInflater.inflate(R.layout.app_selected_grid_item, container, false);
                    }

                    ImageView imageView = (ImageView)
                            editText.findViewById(R.id.icon);
                    TextView textView = (TextView)
                            editText.findViewById(R.id.name);

                    alData = position == alDatas.size() ?
                            null : (AppItem) alDatas.get(position);

                    if (imageView != null && alData != null) {

                        imageView.setImageDrawable(alData.icon);
                    }
                    if (textView != null && alData != null) {

                        textView.setText(alData.label);
                        // The label color is read from the LauncherApplication context's resources
                        // on every bind.
                        textView.setTextColor(LauncherApplication.getContext().getResources().getColor(R.color.kidzone_app_color));
                    }
                    editText.setTag("app");
                }

                return editText;
            default:

                {
                    layoutInflater = this.inflater;
                    // This branch assumes the context is a MainActivity and that any recycled view
                    // carries the MessageViewHolder tag set below; otherwise the cast or the tag
                    // lookup throws.
                    MainActivity mainActivity = (MainActivity) this.context;
                    alDatas = this.items;

                    MessageViewHolder si;
                    // A recycled row is reused only when its holder was built for the same message
                    // type, since client and server rows use different layouts.
                    if (editText != null && ((MessageViewHolder) editText.getTag()).type == ((FeedbackMessage) alDatas.get(position)).type) {


                        si = (MessageViewHolder) editText.getTag();
                    } else {
                        // assign new view


                        si = new MessageViewHolder();
                        // Type 0 gets the client layout; every other type gets the server layout.
                        if (((FeedbackMessage) alDatas.get(position)).type == 0) {
                            si.type = ((FeedbackMessage) alDatas.get(position)).type;
                            editText = layoutInflater.inflate(R.layout.feedback_item_message_client, null);
                        } else {
                            si.type = ((FeedbackMessage) alDatas.get(position)).type;
                            editText = layoutInflater.inflate(R.layout.feedback_item_message_server, null);
                        }
                        si.messageView = (TextView)
                                editText.findViewById(R.id.tv_item_message);
                        si.timeView = (TextView)
                                editText.findViewById(R.id.tv_item_time);
                        si.background = (LinearLayout)
                                editText.findViewById(R.id.feedback_message_bg);
                        editText.setTag(si);
                    }

                    si.messageView.setText(((FeedbackMessage) alDatas.get(position)).content);
                    si.timeView.setText(((FeedbackMessage) alDatas.get(position)).time);

                    // Only type 1 rows are tinted. Both branches set message, time and background,
                    // so a recycled server row never keeps the colors of a message with a
                    // different read state.
                    if (((FeedbackMessage) alDatas.get(position)).type == 1) {

                        boolean alBoolean = ((FeedbackMessage) alDatas.get(position)).read;
                        TextView textView = si.messageView;
                        if (!alBoolean) {
                            textView.setTextColor(mainActivity.getResources().getColor(R.color.feedback_server_new_message));
                            si.timeView.setTextColor(mainActivity.getResources().getColor(R.color.feedback_server_new_message));
                            si.background.setBackground(mainActivity.getResources().getDrawable(R.drawable.feedback_new_message_bg));
                        } else {
                            textView.setTextColor(mainActivity.getResources().getColor(R.color.feedback_server_message));
                            si.timeView.setTextColor(mainActivity.getResources().getColor(R.color.feedback_server_message));
                            si.background.setBackground(mainActivity.getResources().getDrawable(R.drawable.feedback_message_bg));
                        }
                    }


                    return editText;
                }
        }
    }
}
