/*
 * Draws a 270-degree ring gauge around a TextView, with a value label at the bottom and the top
 * compound drawable centred inside the ring. The styleable type attribute picks battery or memory
 * mode. In battery mode, a receiver registered between attach and detach feeds updateBatteryLevel,
 * and so does the sticky battery intent read on each visibility change. In memory mode, the
 * visibility change computes the used-memory percentage and the free gigabytes. draw reads
 * process, message and rect; onMeasure sets rect, so the ring matches the padded size of the
 * latest measure pass.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.util.OsUtil;

import unnamed.ActionClickListener;
import unnamed.AsyncTaskRunner;
import unnamed.ReceiverUtilsKt;

public final class CircleRingView extends TextView
{
    public static final int DEFAULT_COLOR;
    private BroadcastReceiver batteryReceiver;
    private final Paint ringPaint;
    private final String TYPE_BATTERY;
    private final String TYPE_MEMORY;
    /**
     * Mode selector: "battery" or "memory"; it defaults to battery when the attribute is absent.
     */
    private String type;
    /**
     * Fill level as a percentage from 0 to 100, mapped onto the 270-degree sweep in draw.
     */
    private float process;
    private final RectF rect;
    private String message;
    
    public CircleRingView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public CircleRingView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.TYPE_BATTERY = "battery";
        this.TYPE_MEMORY = "memory";
        this.type = "battery";
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Placeholder values that are shown until the first battery or memory update.
        this.process = 70.0f;
        this.rect = new RectF();
        this.message = "75%";
        if (set != null) {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.CircleRingView);
            obtainStyledAttributes.getClass();
            // Index 0 is the first attribute of the CircleRingView styleable; a missing value
            // falls back to battery mode.
            final String string = obtainStyledAttributes.getString(0);
            String type = string;
            if (string == null) {
                type = "battery";
            }
            this.type = type;
            if (type.equals("battery")) {
                // Only battery mode gets a click listener; a memory ring has none from this
                // constructor.
                this.setOnClickListener(new ActionClickListener(context, 2));
            }
            obtainStyledAttributes.recycle();
        }
    }
    
    final void updateBatteryLevel(final Intent intent) {
        // A missing "level" extra counts as 100, so the ring shows full and "100%".
        final int intExtra = intent.getIntExtra("level", 100);
        this.process = (float)intExtra;
        this.message = intExtra + "%";
        this.invalidate();
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        canvas.getClass();
        super.draw(canvas);
        final int color = this.getPaint().getColor();
        final Paint ringPaint = this.ringPaint;
        ringPaint.setColor(color);
        ringPaint.setAlpha(128);
        // The 2 dp stroke uses the system display density, not the view's own resources.
        ringPaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        final RectF rect = this.rect;
        // The faint track starts at 135 degrees and sweeps 270 clockwise, ending at 45 degrees,
        // which leaves a 90-degree gap centred at the bottom.
        canvas.drawArc(rect, 135.0f, 270.0f, false, ringPaint);
        ringPaint.setAlpha(255);
        // The opaque arc covers process percent of the track: with process 70 the sweep is 70 *
        // 270 / 100 = 189 degrees.
        canvas.drawArc(rect, 135.0f, this.process * 270.0f / 100.0f, false, ringPaint);
        final float measureText = this.getPaint().measureText(this.message);
        final String message = this.message;
        // The label is centred horizontally, and its baseline is raised by the font's bottom
        // metric so that descenders end at the view's bottom edge.
        canvas.drawText(message, 0, message.length(), (this.getMeasuredWidth() - measureText) / 2.0f, this.getMeasuredHeight() - this.getPaint().getFontMetrics().bottom, this.getPaint());
        final Drawable compoundDrawable = this.getCompoundDrawables()[1];
        if (compoundDrawable != null) {
            // The drawable is sized to 40% of each dimension and then centred: in a 200x100 view
            // its bounds become 80x40, translated by (60, 30).
            compoundDrawable.getBounds().set(0, 0, (int)(this.getMeasuredWidth() * 0.4f), (int)(this.getMeasuredHeight() * 0.4f));
            canvas.save();
            canvas.translate((this.getMeasuredWidth() - compoundDrawable.getBounds().width()) / 2.0f, (this.getMeasuredHeight() - compoundDrawable.getBounds().height()) / 2.0f);
            compoundDrawable.draw(canvas);
            canvas.restore();
        }
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only battery mode registers a receiver; the anonymous receiver passes every
        // BATTERY_CHANGED intent on to updateBatteryLevel.
        if (AsyncTaskRunner.areEqual(this.type, this.TYPE_BATTERY)) {
            this.batteryReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(final Context context, final Intent intent) {
                    context.getClass();
                    intent.getClass();
                    CircleRingView.this.updateBatteryLevel(intent);
                }
            };
            try {
                // If registration fails, the error is swallowed and the ring keeps its last values.
                this.getContext().registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
            }
            catch (Throwable e) {}
        }
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (AsyncTaskRunner.areEqual(this.type, this.TYPE_BATTERY)) {
            try {
                // Unregistering is wrapped too, so a receiver that never registered causes no
                // exception on detach.
                this.getContext().unregisterReceiver(this.batteryReceiver);
            }
            catch (Throwable e) {}
        }
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.getClass();
        // super.onDraw is not called, so TextView draws no text of its own here; this only copies
        // the current text colour into the paint, which draw then reads for the ring and the label
        // after super.draw returns.
        this.getPaint().setColor(this.getCurrentTextColor());
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final float left = (float)this.getPaddingLeft();
        final float top = (float)this.getPaddingTop();
        final float right = (float)(this.getMeasuredWidth() - this.getPaddingRight());
        final float bottom = (float)(this.getMeasuredHeight() - this.getPaddingBottom());
        // The ring's bounds are the measured size inset by the padding on each side.
        this.rect.set(left, top, right, bottom);
    }
    
    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (AsyncTaskRunner.areEqual(this.type, this.TYPE_BATTERY)) {
            // A non-null sticky intent is applied at once, so the ring shows the current level
            // without waiting for the next broadcast.
            final Intent intent = ReceiverUtilsKt.getStickyIntent("android.intent.action.BATTERY_CHANGED", this.getContext(), null, 4);
            if (intent != null) {
                this.updateBatteryLevel(intent);
            }
        }
        else if (AsyncTaskRunner.areEqual(this.type, this.TYPE_MEMORY)) {
            final long totalMemorytoLong = OsUtil.getTotalMemorytoLong();
            final long availMemorytoLong = OsUtil.getAvailMemorytoLong(this.getContext());
            // The megabyte divisions cancel, leaving used / total * 100: with 8 GiB total and 2
            // GiB free, process becomes 75.
            this.process = ((float)((totalMemorytoLong - availMemorytoLong) / 1024.0f) / 1024.0f) / ((float)(totalMemorytoLong / 1024.0f) / 1024.0f) * 100.0f;
            // The label shows free memory in GiB with one decimal: 2 GiB free formats as "2.0GB".
            final String format = new DecimalFormat("###0.0GB").format(Float.valueOf(availMemorytoLong / 1024.0f / 1024.0f / 1024.0f));
            format.getClass();
            this.message = format;
        }
    }
    
    static {
        DEFAULT_COLOR = Color.TRANSPARENT;
    }
}
