/*
 * A holder for one weather icon view field, with nothing else.
 */
package com.weather.widget;

import android.view.View;

public class LiuDigtalClock7 {
    public View weatherIconIv;
}
