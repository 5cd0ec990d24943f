/*
 * Downloads and unpacks one store theme under a progress dialog, then opens ThemeApplyActivity for
 * it. The ThemeData from "theme_data" gets its themeFilePath set to the theme path before it is
 * handed on, so the apply page looks for the theme's folder there; dismissing the dialog, by any
 * means, finishes this activity.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;

import launcher.d3d.launcher.R;

import unnamed.AsyncTaskRunner;
import unnamed.DialogHost;
import unnamed.DownloadCallback;
import unnamed.DownloadUnzipTask;
import unnamed.ThemeData;

/**
 * Downloads a store theme ("theme_data") as "NAME.zip" into the theme path and unpacks it into
 * the folder NAME there, then opens its apply page.
 */
public class ThemeDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ThemeData themeData = (ThemeData) getIntent().getSerializableExtra("theme_data");
        // Without theme data there is nothing to download, so the page closes at once.
        if (themeData == null) {
            finish();
            return;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.theme_downloading));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
        DialogHost host = new DialogHost();
        host.dialog = dialog;
        // Creates the theme path, with missing parents, before the task writes into it.
        new File(AsyncTaskRunner.themePath).mkdirs();
        themeData.themeFilePath = AsyncTaskRunner.themePath;
        DownloadUnzipTask task = new DownloadUnzipTask();
        // zipUrl is rewritten to point at the store the setting names.
        task.url = ThemeConfigService.getStoreUrl(this, themeData.zipUrl);
        task.baseDir = AsyncTaskRunner.themePath;
        // Spaces in the zip name become %20 while the unzip folder keeps them: "Blue Sky" gives
        // "Blue%20Sky.zip" and the folder themePath + "Blue Sky".
        task.fileName = themeData.name.replace(" ", "%20") + ".zip";
        task.unzipDir = AsyncTaskRunner.themePath + themeData.name;
        task.extractedFiles = new ArrayList();
        task.callback = new DownloadCallback(host, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ThemeDownloadActivity.this, ThemeApplyActivity.class);
                intent.putExtra("theme_data", themeData);
                startActivity(intent);
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
