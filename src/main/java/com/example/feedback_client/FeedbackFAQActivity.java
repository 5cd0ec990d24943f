/*
 * An empty activity that adds nothing to the platform Activity.
 */
package com.example.feedback_client;

import android.app.Activity;

public class FeedbackFAQActivity extends Activity {
}
