/*
 * Draws animated edge lighting onto a translucent SurfaceView from its own render thread.
 * surfaceCreated starts a thread running run. That loop pauses on mLock while mStart is false,
 * turns wall-clock time into mProgress over mCycleTime, and, when mNeedDraw is set, draws one of
 * two light types. Type 0 is a sweep-gradient stroke that travels around a rounded border path
 * built in surfaceChanged. Type 1 is a pair of glowing half-ovals at the left and right edges,
 * cycling through four colour pairs. surfaceDestroyed stops the thread and waits for it.
 */
package launcher.d3d.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import launcher.d3d.launcher.Insettable;
import launcher.d3d.launcher.liveEffect.TrapezoidInterpolator;

public class RGBView extends SurfaceView implements SurfaceHolder.Callback, Runnable, Insettable {
    private int mWidth, mHeight;
    private Context mContext;
    private final SurfaceHolder mHolder;
    private Canvas mCanvas;
    /**
     * Written by the surface callbacks and read by the render thread, hence volatile. False ends
     * both loops in run.
     */
    private volatile boolean mCreate;
    private Thread mThread;
    private Paint mPaint;
    /**
     * Monitor the render thread waits on while paused and that surfaceDestroyed notifies.
     */
    private final Object mLock = new Object();
    /**
     * Length of one animation cycle in milliseconds, compared against currentTimeMillis
     * differences. 0 freezes mProgress.
     */
    private int mCycleTime = 10000;
    /**
     * 0 selects the rotating border and 1 the breathing edges. Any other value, including the
     * initial -1, only clears the surface each frame.
     */
    private int mLightType = -1;
    private float mProgress;
    private long mStartTime;
    /**
     * Rebuilt by surfaceChanged and read by the render thread, so both sides synchronize on this
     * object.
     */
    private final Path mRGBLightPath = new Path();
    private boolean mNeedDraw;
    private volatile boolean mStart;
    /**
     * Used both as the stroke width and as the inset that keeps the stroke inside the surface.
     */
    private int mBorderWidth = 20;
    private int mBorderType = 0;
    private PathEffect mDefaultPathEffect;
    private Matrix mMatrix;
    private Matrix mShapeMatrix;
    private PathDashPathEffect mPathDashPathEffect;
    private Path mRGBShapePath;
    private Path mTempPath;
    private int mTopRadius = 30;
    private int mBottomRadius = 30;
    /**
     * When enabled, surfaceChanged cuts a notch shape from these widths, height and radii into the
     * top edge of the border path.
     */
    private boolean mEnableNotch = false;
    private int mNotchTopWidth = 300;
    private int mNotchBottomWidth = 300;
    private int mNotchHeight = 100;
    private int mNotchTopRadius = 50;
    private int mNotchBottomRadius = 50;
    private int[] mRGBColors;
    private SweepGradient mRGBLightShader;
    private RectF mOval;

    /**
     * Width of the gradient band for the breathing light, and the unit for the half-oval geometry.
     */
    private float mEdgeWidth = 32f;
    private float mBlurMaskRadius = 80f;

    private Path mBreathLightPath;

    private int[][] mBreathColors;
    private int mCurrentBreathColor;
    private Interpolator mAlphaInterpolator;

    public RGBView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RGBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mHolder = getHolder();
        mHolder.addCallback(this);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(mBorderWidth);
        mDefaultPathEffect = mPaint.getPathEffect();
        mMatrix = new Matrix();
        mShapeMatrix = new Matrix();
        mTempPath = new Path();
        // Starting and ending on red makes the sweep gradient meet seamlessly where 360 degrees
        // wraps to 0.
        mRGBColors = new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.RED};
        mOval = new RectF();

        mBreathLightPath = new Path();

        mBreathColors = new int[4][];
        // Four colour pairs; each frame of type 1 uses the pair at mCurrentBreathColor as its
        // gradient stops.
        mBreathColors[0] = new int[]{0xffe39ea4, 0xfff34657};
        mBreathColors[1] = new int[]{0xff8985e7, 0xff655ffe};
        mBreathColors[2] = new int[]{0xffb7e13a, 0xff96b636};
        mBreathColors[3] = new int[]{0xffc1c6d1, 0xff8e99a3};

        mAlphaInterpolator = new TrapezoidInterpolator(0.5f, 0.6f);

    }


    /**
     * Builds a closed half-oval that bulges mEdgeWidth into the screen from one side edge. With
     * mEdgeWidth 32 on the left, the oval spans x from -288 to 32 over the full height. The arc
     * runs from its top (270) clockwise 180 degrees through its rightmost point at x = 32 to its
     * bottom, so only a 32-pixel sliver is on screen. The right side mirrors this with a
     * counterclockwise sweep.
     */
    private void updateBreathLightPath(boolean isLeft) {
        mBreathLightPath.reset();
        float startX = isLeft ? (-mEdgeWidth * 3) : (mWidth + mEdgeWidth * 3);
        mBreathLightPath.moveTo(startX, 0);
        float left = isLeft ? (-mEdgeWidth * 3 * 3) : (mWidth - mEdgeWidth);
        float right = isLeft ? (mEdgeWidth) : (mWidth + mEdgeWidth * 3 * 3);
        mOval.set(left, 0f, right, mHeight);
        mBreathLightPath.arcTo(mOval, 270, isLeft ? 180 : -180);

        mBreathLightPath.close();
    }


    @Override
    public void run() {
        while (mCreate) {
            // Paused while mStart is false and the surface exists; notify wakes any thread waiting
            // on mLock, and the loop re-checks both flags after every wakeup.
            while (!mStart && mCreate) {
                synchronized (mLock) {
                    try {
                        mLock.notify();
                        if (!mStart && mCreate) {
                            mLock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With mCycleTime 0, mProgress keeps its last value and no division by zero happens.
            if (mCycleTime != 0) {
                long restTime;
                // mStartTime 0 marks a cycle that has not started yet.
                if (mStartTime == 0) {
                    mStartTime = System.currentTimeMillis();
                }
                restTime = System.currentTimeMillis() - mStartTime;
                // Once a cycle overruns, for example restTime 10003 against 10000, progress
                // restarts at 0 and the breath colour advances.
                if (restTime > mCycleTime) {
                    mStartTime = 0;
                    mCurrentBreathColor++;
                    restTime = 0;
                }
                // Wraps the colour index after the fourth pair.
                if (mCurrentBreathColor >= mBreathColors.length) {
                    mCurrentBreathColor = 0;
                }
                // For example, 2500 ms into a 10000 ms cycle gives mProgress 0.25.
                mProgress = (float) restTime / mCycleTime;
            }
            try {
                long st = System.currentTimeMillis();
                if (mNeedDraw) {
                    synchronized (mHolder) {
                        // lockCanvas returns null when the surface is not valid; the following
                        // draw then throws, and the catch at the bottom of the loop swallows it.
                        mCanvas = mHolder.lockCanvas();
                        // CLEAR mode wipes the previous frame to fully transparent pixels before
                        // drawing.
                        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        if (mLightType == 0) {
                            // For example, progress 0.25 gives a 90-degree rotation.
                            float angle = mProgress * 360;
                            mPaint.setStyle(Paint.Style.STROKE);
                            mPaint.setStrokeWidth(mBorderWidth);
                            if (mRGBShapePath != null) {
                                mShapeMatrix.setRotate(-angle);
                                mRGBShapePath.transform(mShapeMatrix, mTempPath);
                                if (mPathDashPathEffect == null) {
                                    // The dash effect is built once, from the shape as rotated on
                                    // the first frame, and then stamps that shape every 2.5 border
                                    // widths along the path.
                                    mPathDashPathEffect = new PathDashPathEffect(mTempPath, 2.5f * mBorderWidth, 0, PathDashPathEffect.Style.TRANSLATE);
                                }
                                mPaint.setPathEffect(mPathDashPathEffect);
                            }

                            // The path is pre-rotated by -angle and the canvas by +angle, so the
                            // border stays in place while the canvas-space sweep shader turns by
                            // angle and the colours travel around the edge.
                            mMatrix.setRotate(-angle, mWidth / 2, mHeight / 2);
                            synchronized (mRGBLightPath) {
                                mRGBLightPath.transform(mMatrix, mTempPath);
                            }

                            // Restores full opacity, since type 1 lowers the paint alpha.
                            mPaint.setAlpha(0xff);
                            mCanvas.save();
                            mCanvas.rotate(angle, mWidth / 2, mHeight / 2);

                            mPaint.setShader(mRGBLightShader);
                            mCanvas.drawPath(mTempPath, mPaint);
                            mCanvas.restore();
                        } else if (mLightType == 1) {
                            mPaint.setStyle(Paint.Style.FILL);
                            // The interpolator maps cycle progress to a brightness, scaled to 0 to
                            // 255 for the paint alpha.
                            float value = mAlphaInterpolator.getInterpolation(mProgress);
                            mPaint.setAlpha((int) (value * 255f));
                            if (mBreathColors != null && mBreathColors.length > 0) {
                                int[] currentColors = mBreathColors[mCurrentBreathColor];
                                if (currentColors != null && currentColors.length >= 2) {
                                    updateBreathLightPath(true);
                                    // The gradient runs from the screen edge inward over
                                    // mEdgeWidth; CLAMP extends the end colours beyond that span.
                                    Shader shader = new LinearGradient(0, mHeight / 2, mEdgeWidth, mHeight / 2, currentColors, null, Shader.TileMode.CLAMP);
                                    mPaint.setShader(shader);
                                    mCanvas.drawPath(mBreathLightPath, mPaint);

                                    updateBreathLightPath(false);
                                    // The mirrored gradient starts at the right edge and runs
                                    // inward.
                                    shader = new LinearGradient(mWidth, mHeight / 2, mWidth - mEdgeWidth, mHeight / 2, currentColors, null, Shader.TileMode.CLAMP);
                                    mPaint.setShader(shader);
                                    mCanvas.drawPath(mBreathLightPath, mPaint);
                                }
                            }
                        }
                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                }
                // Keep each frame at least about 16 ms long
                int restSpeed = (int) (System.currentTimeMillis() - st);
                while (restSpeed <= 16) {
                    restSpeed = (int) (System.currentTimeMillis() - st);
                    Thread.yield();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // An unchanged size skips rebuilding both the path and the sweep shader.
        if (mWidth == width && mHeight == height) {
            return;
        }
        mWidth = width;
        mHeight = height;
        synchronized (mRGBLightPath) {
            mRGBLightPath.reset();
            int L, T, R, B;
            // The stroke is centred on the path, so insetting by half the width keeps the whole
            // stroke on the surface.
            L = mBorderWidth / 2;
            T = mBorderWidth / 2;
            R = mWidth - mBorderWidth / 2;
            B = mHeight - mBorderWidth / 2;
            // The path starts just past the top-left corner and goes clockwise.
            mRGBLightPath.moveTo(L + mTopRadius, T);
            if (mEnableNotch) {
                int notchTopWidth = mNotchTopWidth;
                int notchBottomWidth = mNotchBottomWidth;
                // Centres the notch. For example, width 1080, border 20 and notch 300 give an
                // offset of 380.
                int notchTopOffset = (mWidth - mBorderWidth - notchTopWidth) / 2;
                // If the notch's outer curve would reach into the top corner, the notch widens to
                // start right after the corner. For example, width 400 gives offset 40, and 40 -
                // 50 < 30, so the notch becomes 400 - 20 - 160 = 220 wide at offset 80.
                if (notchTopOffset - mNotchTopRadius < mTopRadius) {
                    int extraLength = mWidth - mBorderWidth - (mTopRadius + mNotchTopRadius) * 2;
                    notchTopWidth = extraLength;
                    notchTopOffset = mTopRadius + mNotchTopRadius;
                }
                // The bottom of the notch may not be wider than its top.
                if (notchBottomWidth > notchTopWidth) {
                    notchBottomWidth = notchTopWidth;
                }
                int notchBottomOffset = (notchTopWidth - notchBottomWidth) / 2;
                // Caps the bottom radius at half the bottom width so the two bottom curves cannot
                // overlap.
                int notchBottomRadius = mNotchBottomRadius > (notchBottomWidth / 2) ? ((notchBottomWidth / 2)) : mNotchBottomRadius;
                // Runs along the top edge, curves down to half the notch height and then to its
                // bottom, crosses the bottom, and mirrors back up to the top edge.
                mRGBLightPath.lineTo(L + notchTopOffset - mNotchTopRadius, T);
                mRGBLightPath.quadTo(L + notchTopOffset + notchBottomOffset, T, L + notchTopOffset + notchBottomOffset, T + mNotchHeight / 2);
                mRGBLightPath.quadTo(L + notchTopOffset + notchBottomOffset, T + mNotchHeight, L + notchTopOffset + notchBottomOffset + notchBottomRadius, T + mNotchHeight);
                mRGBLightPath.lineTo(R - notchTopOffset - notchBottomOffset - notchBottomRadius, T + mNotchHeight);
                mRGBLightPath.quadTo(R - notchTopOffset - notchBottomOffset, T + mNotchHeight, R - notchTopOffset - notchBottomOffset, T + mNotchHeight / 2);
                mRGBLightPath.quadTo(R - notchTopOffset - notchBottomOffset, T, R - notchTopOffset + mNotchTopRadius, T);
            }
            // The four corners follow clockwise: top-right from 270, bottom-right from 0,
            // bottom-left from 90 and top-left from 180, each a 90-degree arc.
            mRGBLightPath.lineTo(R - mTopRadius, T);
            mOval.set(R - mTopRadius * 2.0f, T, R, (T + mTopRadius * 2.0f));
            mRGBLightPath.arcTo(mOval, 270, 90);
            mRGBLightPath.lineTo(R, B - mBottomRadius);
            mOval.set((R - mBottomRadius * 2.0f), (B - mBottomRadius * 2.0f), R, B);
            mRGBLightPath.arcTo(mOval, 0, 90);
            mRGBLightPath.lineTo(L + mBottomRadius, B);
            mOval.set(L, B - mBottomRadius * 2.0f, (L + mBottomRadius * 2.0f), B);
            mRGBLightPath.arcTo(mOval, 90, 90);
            mRGBLightPath.lineTo(L, T + mTopRadius);
            mOval.set(L, T, (L + mTopRadius * 2.0f), (T + mTopRadius * 2.0f));
            mRGBLightPath.arcTo(mOval, 180, 90);
            mRGBLightPath.close();
        }
        if (mLightType == 0) {
            if (mRGBColors != null && mRGBColors.length > 1) {
                // The sweep shader is centred on the surface and is built only here, when the type
                // is 0 and there are at least two colours.
                mRGBLightShader = new SweepGradient(mWidth / 2.0f, mHeight / 2.0f, mRGBColors, null);
            }
        }
    }

    @Override
    public void setInsets(Rect mInsets) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mCreate = true;
        // Each created surface starts a new thread; surfaceDestroyed clears mCreate, wakes the
        // thread and waits for the loop to end after its current pass.
        mThread = new Thread(this);
        mThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing mCreate ends both loops in run; notifyAll wakes a render thread paused on
        // mLock.
        mCreate = false;
        synchronized (mLock) {
            mLock.notifyAll();
        }
        if (mThread != null) {
            try {
                // Blocks the callback until the render thread finishes its current pass. If
                // interrupted, the interrupt flag is restored and the wait is abandoned.
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }
}
