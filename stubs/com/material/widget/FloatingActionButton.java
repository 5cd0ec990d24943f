// Stands in for the FloatingActionButton of the unserved "com.material.widget" UI library: a round
// button whose background is redrawn on refresh.
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        invalidate();
    }
}
