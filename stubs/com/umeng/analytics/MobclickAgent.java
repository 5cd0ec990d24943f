// Stands in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry here
// serves: there is no Umeng service to report to, so an event goes nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
