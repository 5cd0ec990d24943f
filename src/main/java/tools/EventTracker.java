/*
 * Sends one named analytics event with a label through Umeng's MobclickAgent.
 */
package tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class EventTracker {

    public static void track(Context context, String event, String label) {
        MobclickAgent.onEvent(context, event, label);
    }
}
