package com.galdevel;

import android.content.Context;

import java.io.File;

/**
 * The card's media could not be fetched: a partly written file is removed, so it is not shown
 * next time.
 */
public final class LoadFailureCallback {
    private final DaxRecommendActivity activity;
    private final Context context;

    public LoadFailureCallback(DaxRecommendActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void onFailed() {
        File file = DaxWorker.getMediaFile(context, activity.item.id);
        if (file != null) file.delete();
    }
}
