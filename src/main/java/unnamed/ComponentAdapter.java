/*
 * ComponentAdapter acts as a single adapter whose behaviour depends on what the shared target
 * field holds. Each interface method casts target to the one type it needs and acts on it: a game
 * activity, a design adapter, an ad frame layout, a billing proxy activity, a kid-zone activity, a
 * list of value pairs, an AtomicReference, or a TaskHolder. The constructor chosen decides what
 * target holds, so callers must only invoke the methods that match it. A mismatch fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.os.UserManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.internal.play_billing.zzc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import launcher.d3d.H5game.game.Tacit;
import launcher.d3d.kidzone.KidZoneActivity;
import launcher.d3d.kidzone.KidzoneConfigActivity;
import launcher.d3d.launcher.R;

public class ComponentAdapter implements AdComponentViewParentApi, ToneCalculator, ReleaseCallback, PasswordCallback,
        DialogCallback, LoadCallback, ActivityResultCallback {
    /**
     * Holds the delegate for every method. It is left null by the no-arg constructor, so any
     * method that dereferences it then throws NullPointerException.
     */
    public Object target;

    public ComponentAdapter() {
    }

    @Override
    public void stopGame() {
        ((Tacit) this.target).finish();
    }

    @Override
    public void onSuccess() {
        // Runs only when the adapter has data. It reads the enabled flag for the item view's
        // context, then posts the update to the view's message queue rather than applying it on
        // the calling thread.
        DesignAdapter designAdapter = (DesignAdapter) this.target;
        if (designAdapter.data != null) {
            boolean enabled = PreferenceStore.getInstance().forContext(designAdapter.itemView.getContext()).isEnabled();
            designAdapter.itemView.post(new FlagUpdateRunnable(this, enabled));
        }
    }

    /**
     * Errors are ignored, so a failed load leaves the item unchanged.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onAttachedToWindow() {
        // Each window, layout and measure callback forwards its arguments unchanged to its own
        // static accessor on the frame layout held in target.
        AdComponentFrameLayout.access$201(((AdComponentFrameLayout) this.target));
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301(((AdComponentFrameLayout) this.target));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601(((AdComponentFrameLayout) this.target), hasWindowFocus);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AdComponentFrameLayout.access$701(((AdComponentFrameLayout) this.target), changedView, visibility);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$001(((AdComponentFrameLayout) this.target), params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101(((AdComponentFrameLayout) this.target), widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        AdComponentFrameLayout.access$401(((AdComponentFrameLayout) this.target), measuredWidth, measuredHeight);
    }

    @Override
    public void bringChildToFront(View child) {
        AdComponentFrameLayout.access$501(((AdComponentFrameLayout) this.target), child);
    }

    @Override
    public void addView(View child) {
        // The five addView overloads each map to a different accessor, so keep the pairing when
        // adding or reordering overloads.
        AdComponentFrameLayout.access$901(((AdComponentFrameLayout) this.target), child);
    }

    @Override
    public void addView(View child, int index) {
        AdComponentFrameLayout.access$1001(((AdComponentFrameLayout) this.target), child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101(((AdComponentFrameLayout) this.target), child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        AdComponentFrameLayout.access$1201(((AdComponentFrameLayout) this.target), child, width, height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801(((AdComponentFrameLayout) this.target), child, index, params);
    }

    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 =
                (ProxyBillingActivityV2) this.target;
        Intent intent = ((ActivityResult) obj).getData();
        // Field a of the parsed result is used as the billing response code. The intent may be
        // null.
        int responseCode = zzc.zzi(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.h;
        if (resultReceiver != null) {
            // The receiver gets the code and the intent extras, or a null bundle when the result
            // carried no intent.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i = ((ActivityResult) obj).getResultCode();
        // Logs unless the resultCode is -1 (Activity.RESULT_OK) and the response code is 0. For
        // example, a cancelled dialog with resultCode 0 and response code 0 is logged as "finished
        // with resultCode 0 and billing's responseCode: 0".
        if (i != -1 || responseCode != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Alternative billing only dialog");
            sb.append(" finished with resultCode ");
            sb.append(i);
            sb.append(" and ");
            sb.append("billing's responseCode: ");
            sb.append(responseCode);
            zzc.zzn("ProxyBillingActivityV2", sb.toString());
        }
        // Finishes on success and on failure alike, so the proxy activity never stays open after
        // the dialog returns.
        proxyBillingActivityV2.finish();
    }

    @Override
    public void showWrongPasswordToast() {
        LogHelper.makeText((KidZoneActivity) this.target,
                R.string.input_pwd_wrong,
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onPatternConfirmed() {
        KidZoneActivity kidZoneActivity =
                (KidZoneActivity) this.target;
        int i = KidzoneConfigActivity.configState;
        // Opens the configuration screen using the kid-zone activity as both context and launcher.
        kidZoneActivity.startActivity(new Intent(kidZoneActivity, KidzoneConfigActivity.class));
    }

    public ComponentAdapter(int i) {
        // Case 12 prepares target for lock and unlock. Any other value prepares it for interpolate
        // with nine pairs whose first components rise from 0 to 360.
        switch (i) {
            case 12:
                this.target = new AtomicReference<>(null);
                return;
            default:
                this.target = AppUtils.asList(new ValuePair[]{
                        new ValuePair(0, 45),
                        new ValuePair(21, 95),
                        new ValuePair(51, 45),
                        new ValuePair(121, 20),
                        new ValuePair(151, 45),
                        new ValuePair(191, 90),
                        new ValuePair(271, 45),
                        new ValuePair(321, 45), new ValuePair(360, 45)});
                return;
        }
    }

    @Override
    public double interpolate(Keyframe keyframe) {
        // Valid only for instances built with an int other than 12, because target must be the
        // value-pair list.
        return DayLabelFormatter.valueAt(keyframe.source, (List) this.target);
    }

    // Spins until this instance holds the lock.
    public void lock() {
        // Busy-waits until the slot moves from null to this instance. The owner recorded is this
        // object, not a thread, so a second lock call before unlock spins forever.
        while (!((AtomicReference) this.target).compareAndSet(null, this)) {
            ((AtomicReference) this.target).get();
        }
    }

    /**
     * Clears the slot without checking who set it, so any thread holding this instance can release
     * the lock.
     */
    public void unlock() {
        ((AtomicReference) this.target).set(null);
    }

    public ComponentAdapter(Object target) {
        this.target = target;
    }

    public ComponentAdapter(Context context) {
        // "user" is the Context.USER_SERVICE name, so target becomes the system UserManager.
        this.target = ((UserManager) context.getSystemService("user"));
    }

    /**
     * Target must be a TaskHolder. A null cacheKey parses straight from the stream with no cache
     * key; otherwise the stream is first written to a cache file and parsed from there using url
     * as the key.
     */
    public CompositionResult loadComposition(String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        FileType fileType;
        CompositionResult result;
        TaskHolder taskHolder = (TaskHolder) this.target;
        if (contentType == null) {
            contentType = "application/json";
        }
        // Only the path before any "?" is checked, so "anim.lottie?v=2" is treated as zip even
        // when the content type says JSON.
        if (contentType.contains("application/zip") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            FileType zipType = FileType.ZIP;
            if (cacheKey == null) {
                result = CompositionParser.parseZip(new ZipInputStream(inputStream), null);
            } else {
                File zipCacheFile = taskHolder.writeCacheFile(url, inputStream, zipType);
                result = CompositionParser.parseZip(new ZipInputStream(new FileInputStream(zipCacheFile)), url);
            }
            fileType = zipType;
        } else {
            Logger.debug();
            FileType jsonType = FileType.JSON;
            if (cacheKey == null) {
                result = CompositionParser.parseJson(inputStream, null);
            } else {
                File jsonCacheFile = taskHolder.writeCacheFile(url, inputStream, jsonType);
                result = CompositionParser.parseJson(new FileInputStream(new File(jsonCacheFile.getAbsolutePath())), url);
            }
            fileType = jsonType;
        }
        // Renaming happens only for cached loads that parsed a value. It strips ".temp" from the
        // temp file's path to promote it to the final cache name.
        if (cacheKey != null) {
            if (result.value != null) {
                String buildCacheFileName = TaskHolder.buildCacheFileName(url, fileType, true);
                File file = new File(taskHolder.getNetworkCacheDir(), buildCacheFileName);
                String renamedPath = file.getAbsolutePath().replace(".temp", "");
                File renamedFile = new File(renamedPath);
                boolean renameTo = file.renameTo(renamedFile);
                String message = "Unable to rename cache file " + file.getAbsolutePath() + " to " + renamedFile.getAbsolutePath() + ".";
                Logger.debug();
                // A failed rename is only logged, and the parsed result is still returned.
                if (!renameTo) {
                    Logger.warning(message);
                }
            }
        }
        return result;
    }
}
