/*
 * Shows a calendar widget on a white container: the day of the month, the weekday name and a
 * schedule list whose adapter reports no items. Tapping the calendar panel starts the intent from
 * OsUtil.getCalenderIntent, and any exception is ignored. The date labels are refreshed each time
 * the window becomes visible. onMeasure sizes the panel to two spans' worth of the container in
 * each direction. It also derives a schedule row height and notifies the adapter when that height
 * changes, so bound rows pick it up.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import launcher.d3d.launcher.CellLayout;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.DayLabelFormatter;

public class OSCalendarView extends OSBasicWidget {

    private TextView mDayTv;
    private RecyclerView mScheduleRecyclerView;

    int scheduleItemHeight;

    private ViewGroup mParent;
    private TextView mWeekTv;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.os_calendar);
    }

    @Override
    public final void init() {
        super.init();

        mWidgetContainer.setStartColor(0xFFFFFFFF);
        mWidgetContainer.setEndColor(0xFFFFFFFF);

        // Inflating into the container makes the lookups below find views inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_ios_calendar_layout, mWidgetContainer);
        mParent = (ViewGroup) findViewById(R.id.calendar_parent);
        mWeekTv = (TextView) findViewById(R.id.calendar_week);
        mDayTv = (TextView) findViewById(R.id.calendar_day);
        TextView scheduleTv = (TextView) findViewById(R.id.schedule_permission);

        // createFromAsset throws if the font asset is missing.
        Typeface tfMuseo = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        mDayTv.setTypeface(tfMuseo);

        mScheduleRecyclerView = (RecyclerView) findViewById(R.id.calendar_schedule);
        PackageManager pm = getContext().getPackageManager();
        // The intent is resolved once during init and captured by the click listener.
        Intent calenderIntent = OsUtil.getCalenderIntent(pm);
        mParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure to launch is swallowed, so a tap never throws out of the click
                    // handler.
                    getContext().startActivity(calenderIntent);
                }catch (Exception ignored){

                }
            }
        });

        mScheduleAdapter = new ScheduleAdapter();
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setAdapter(mScheduleAdapter);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams lp = mWidgetContainer.getLayoutParams();
        // The spans come from the host view's CellLayout params.
        CellLayout.LayoutParams cllp = (CellLayout.LayoutParams) ((View) getParent()).getLayoutParams();
        // Two spans of the container height, e.g. 360 tall with vSpan 4 gives 360/4*2 = 180.
        int h = lp.height / cllp.cellVSpan * 2;
        int w = lp.width / cllp.cellHSpan * 2;
        int smallSide = Math.min(h, w);
        mParent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        int temp = scheduleItemHeight;
        // 88% of the panel height, minus the two labels, is split over two rows, e.g. (180*0.88 -
        // 40 - 60)/2 = 29.
        scheduleItemHeight = (int) ((h * 0.88 - mWeekTv.getMeasuredHeight() - mDayTv.getMeasuredHeight()) / 2);
        // Rebinding happens only when the height changes, not on every measure pass.
        if (temp != scheduleItemHeight) {
            mScheduleAdapter.notifyDataSetChanged();
        }
    }

    private ScheduleAdapter mScheduleAdapter;

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index 0 of the names array is
            // left empty.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (mDayTv != null) {
                TextView mDayTvTemp = mDayTv;
                DayLabelFormatter.formatText(day, "", mDayTvTemp);
            }
            String[] sNames = {"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (week < 8) {
                mWeekTv.setText(sNames[week]);
            }
        }
        // super runs after the labels are updated, for every visibility value.
        super.onWindowVisibilityChanged(visibility);
    }

    public class ScheduleHolder extends RecyclerView.ViewHolder {

        public ScheduleHolder(View itemView) {
            super(itemView);
        }
    }

    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleHolder> {

        @NonNull
        @Override
        public final ScheduleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(getContext())
                    .inflate(R.layout.widget_ios_calendar_schedule_item, viewGroup, false);
            ScheduleHolder holder = new ScheduleHolder(inflate);
            TextView mTitle = (TextView) inflate.findViewById(R.id.schedule_title);
            TextView mDuration = (TextView) inflate.findViewById(R.id.schedule_duration);
            ImageView mColor = (ImageView) inflate.findViewById(R.id.schedule_color);
            // The three views looked up above are not kept; the holder carries only itemView.
            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull ScheduleHolder viewHolder, int i) {
            ViewGroup.LayoutParams lpItem = viewHolder.itemView.getLayoutParams();
            // Zero means no measure has happened yet, so the inflated height is kept.
            if (scheduleItemHeight != 0) {
                lpItem.height = scheduleItemHeight;
            }
            viewHolder.itemView.setLayoutParams(lpItem);
        }

        @Override
        public final int getItemCount() {
            // With zero items, no rows are created or bound.
            return 0;
        }
    }

    public OSCalendarView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public class ScheduleItem {
    }
}
