package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import unnamed.SpanSize;

/**
 * A widget of the widget kit: shows the widget of its type (the mix clock: time over date), keeps
 * the pictures of the style picked for it, and tells its host the span it wants.
 */
public class ComposeWidgetView extends FrameLayout {
    public final String tag = "ComposeWidgetView";
    public final MutableLiveData<SpanSize> spanLiveData = new MutableLiveData<>();
    public final ArrayList bitmaps = new ArrayList();
    public int widgetId;
    public String widgetType;
    public String widgetData;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadWidgetType(String type) {
        widgetType = type;
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextClock time = new TextClock(getContext());
        time.setTextColor(Color.WHITE);
        time.setTextSize(40);
        column.addView(time);
        TextClock date = new TextClock(getContext());
        date.setFormat12Hour("EEE, MMM d");
        date.setFormat24Hour("EEE, MMM d");
        date.setTextColor(Color.WHITE);
        column.addView(date);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWidget(String name) {
        widgetData = name;
        loadWidgetType(widgetType);
    }
}
