/*
 * First-run terms screen. onFinishInflate makes the go ripple call
 * LauncherLoadingTermsCompleteListener. It builds the acceptance text with clickable terms and
 * privacy spans that open HelpActivity, and makes the underlined exit text finish the host
 * activity. Static accessors let the listener and HideLoadingTermsRunnable reach mLauncher and
 * brother. setLauncher, setBrother and mOnHideListener must all be set before go completes.
 */
package launcher.d3d.launcher.welcomeguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import launcher.d3d.launcher.Insettable;
import launcher.d3d.launcher.Launcher;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.setting.HelpActivity;
import launcher.d3d.launcher.views.RippleView;

public class LauncherLoadingTermsView extends RelativeLayout implements Insettable {
    private WeakReference<Launcher> mLauncher;
    private RippleView go;
    private View brother;
    private View logo;
    public OnHideListener mOnHideListener;

    private TextView detail;
    private TextView exit;
    /**
     * Cast from the constructor's context, so the view must be inflated with an Activity context
     * or construction throws ClassCastException.
     */
    private final Activity activity;

    /**
     * Called by HideLoadingTermsRunnable just before it removes this view from its parent.
     */
    public interface OnHideListener {
        void isHide();
    }

    public LauncherLoadingTermsView(Context context, AttributeSet set) {
        super(context, set);
        activity = (Activity)context;
    }

    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        logo = findViewById(R.id.terms_logo);
        go = findViewById(R.id.terms_go);
        TextView title = findViewById(R.id.terms_title);
        detail = findViewById(R.id.terms_detail);
        exit = findViewById(R.id.terms_exit);
        // Adds the underline flag to the existing paint flags, underlining the whole exit text
        // without a span.
        exit.setPaintFlags(exit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 添加退出下划线
        go.setOnRippleCompleteListener(new LauncherLoadingTermsCompleteListener(LauncherLoadingTermsView.this));
        String term = getResources().getString(R.string.terms);
        String privacy =  getResources().getString(R.string.privacy);
        String s = getContext().getResources().getString(R.string.accept_term);
        final SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // The terms string must occur in accept_term. If it does not, indexOf gives -1 and setSpan
        // throws. Example: a 5-character term found at index 9 gives a span from 9 to 14, end
        // exclusive.
        int termIndex = s.indexOf(term);
        int termEnd = termIndex + term.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                // The terms and privacy spans differ only in the switch_webview_select extra, 206
                // here and 205 below.
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 206);
                LauncherLoadingTermsView.this.getContext().startActivity(intent);
            }
        }, termIndex, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0x80FFFFFF is white with alpha 0x80 (128 of 255), about half opaque. It overrides the
        // text color on the clickable range.
        builder.setSpan(new ForegroundColorSpan(0x80FFFFFF), termIndex, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), termIndex, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf returns the first match, so the privacy span lands on the first place the
        // privacy string appears, even inside other words.
        int privacyIndex = s.indexOf(privacy);
        int privacyEnd = privacyIndex + privacy.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 205);
                LauncherLoadingTermsView.this.getContext().startActivity(intent);
            }
        }, privacyIndex, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0x80FFFFFF), privacyIndex, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), privacyIndex, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps are not passed to the ClickableSpans and the links do
        // nothing.
        detail.setMovementMethod(LinkMovementMethod.getInstance());
        detail.setText(builder);
        // Exit finishes the whole hosting activity rather than only hiding this view.
        exit.setOnClickListener(v -> finishHost(LauncherLoadingTermsView.this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Static so the lambda above can call it with the host view.
     */
    public static void finishHost(LauncherLoadingTermsView host) {
        host.activity.finish();
    }

    @Override
    public final void setInsets(Rect rect) {}

    /**
     * Returns a raw WeakReference, so callers cast get() to Launcher. It is null until setLauncher
     * runs.
     */
    public static WeakReference getLauncherRef(LauncherLoadingTermsView host) {
        return host.mLauncher;
    }

    public final void setBrother(View brother) {
        this.brother = brother;
        // brother must not be null; it stays GONE until HideLoadingTermsRunnable makes it visible.
        this.brother.setVisibility(GONE);
    }

    public static View getBrother(LauncherLoadingTermsView host) {
        return host.brother;
    }
}
