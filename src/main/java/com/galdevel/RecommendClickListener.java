/*
 * On click, DaxRecommendActivity.resolveTarget is given the item and its targetUrl, with this
 * listener as callback. On success, targetUrl is read again from the item and opened with a view
 * intent on the UI thread; on failure nothing happens.
 */
package com.galdevel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The action button: follows the item's target to its store link and opens it.
 */
public final class RecommendClickListener implements View.OnClickListener, DaxRecommendActivity.UrlResolveCallback {
    private final DaxRecommendActivity activity;

    public RecommendClickListener(DaxRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DaxRecommendActivity.resolveTarget(activity.item, activity.item.targetUrl, this);
    }

    @Override
    public void onResolved() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.item.targetUrl)));
                } catch (ActivityNotFoundException e) {
                }
                // Runs even when no app could open the link, because the exception above is caught
                // and ignored.
                activity.finish();
            }
        });
    }

    @Override
    public void onFailed() {
        // Nothing to open; the card stays.
    }
}
