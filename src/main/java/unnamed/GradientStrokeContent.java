/*
 * Draws a stroke painted with a linear or radial gradient whose colors, start point and end point
 * are keyframe animations. The constructor builds those three animations from the options, listens
 * to them and registers them with the layer. On each draw the shader is looked up in a per-type
 * cache keyed by the animations' rounded progress and built from the current values only on a
 * miss, then set on the inherited paint before the base class strokes. A gradient-color value
 * callback can override the color stops.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

public final class GradientStrokeContent extends StrokeContent {
    public final String name;
    public final boolean hidden;
    /**
     * Shaders already built, keyed by computeCacheKey; one cache holds linear gradients and the
     * other radial ones, and this class never clears either.
     */
    public final LongSparseArray linearGradientCache;
    public final LongSparseArray radialGradientCache;
    public final int gradientType;
    public final KeyframeAnimation colorStops;
    public final KeyframeAnimation startPoint;
    public final KeyframeAnimation endPoint;
    public final RectF boundsRect;
    /**
     * Number of progress steps used to quantize the animations for the shader cache: one step per
     * 32 ms of composition length.
     */
    public final int cacheSteps;
    public CallbackAnimation colorCallback;

    public GradientStrokeContent(AnimatedDrawable drawable, Layer layer, GradientStrokeOptions gradientFillOptions) {
        super(drawable, layer, toCap(EnumUtil.ordinal(gradientFillOptions.capType)),
                toJoin(EnumUtil.ordinal(gradientFillOptions.joinType)),
                gradientFillOptions.miterLimit, gradientFillOptions.opacity,
                gradientFillOptions.width, gradientFillOptions.lineDashPattern,
                gradientFillOptions.dashOffset);
        this.linearGradientCache = new LongSparseArray(null);
        this.radialGradientCache = new LongSparseArray(null);
        this.boundsRect = new RectF();
        this.name = gradientFillOptions.name;
        this.gradientType = gradientFillOptions.gradientType;
        this.hidden = gradientFillOptions.hidden;
        Composition composition = drawable.composition;
        // Example: frames 0 to 60 at 30 fps give 2 s, so 2000 ms, and 2000 / 32 = 62.5, which
        // truncates to 62 steps.
        this.cacheSteps = (int) (((long) (((composition.endFrame - composition.startFrame) / composition.frameRate) * 1000.0f)) / 32.0f);

        BaseAnimation colorAnimation = gradientFillOptions.color.createAnimation();
        this.colorStops = (KeyframeAnimation) colorAnimation;
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);

        BaseAnimation startAnimation = gradientFillOptions.startPoint.createAnimation();
        this.startPoint = (KeyframeAnimation) startAnimation;
        startAnimation.addListener(this);
        layer.addAnimation(startAnimation);

        BaseAnimation endAnimation = gradientFillOptions.endPoint.createAnimation();
        this.endPoint = (KeyframeAnimation) endAnimation;
        endAnimation.addListener(this);
        layer.addAnimation(endAnimation);

    }

    /**
     * Maps the cap ordinal: 0 is BUTT, 1 is ROUND, and every other value, negatives included,
     * falls to SQUARE.
     */
    private static Paint.Cap toCap(int type) {
        if (type == 0) {
            return Paint.Cap.BUTT;
        } else if (type != 1) {
            return Paint.Cap.SQUARE;
        }
        return Paint.Cap.ROUND;
    }

    /**
     * Maps the join ordinal 0, 1 or 2 to MITER, ROUND or BEVEL; any other value yields null, which
     * goes straight to the base constructor.
     */
    private static Paint.Join toJoin(int join2) {
        if (join2 == 0) {
            return Paint.Join.MITER;
        } else if (join2 == 1) {
            return Paint.Join.ROUND;
        } else if (join2 == 2) {
            return Paint.Join.BEVEL;
        }
        return null;
    }

    /**
     * With no color callback the array comes back untouched. With one, the callback's boxed values
     * replace the colors: when lengths match they are written into the given array itself, here
     * the keyframe value's own colors array; otherwise a new array of the callback's length is
     * returned.
     */
    public final int[] resolveColors(int[] iArr) {
        CallbackAnimation callbackAnimation = this.colorCallback;
        if (callbackAnimation != null) {
            Integer[] numArr = (Integer[]) callbackAnimation.getValue();
            if (iArr.length == numArr.length) {
                int i = 0;
                while (i < iArr.length) {
                    iArr[i] = numArr[i];
                    i++;
                }
            } else {
                iArr = new int[numArr.length];
                for (int i = 0; i < numArr.length; i++) {
                    iArr[i] = numArr[i];
                }
            }
        }
        return iArr;
    }


    @Override
    public final void addValueCallback(ValueCallback valueCallback, Object obj) {
        super.addValueCallback(valueCallback, obj);
        if (obj == AnimationProperties.GRADIENT_COLOR) {
            // Only one color callback animation stays registered: the previous one is removed from
            // the layer before the new one is added and listened to.
            CallbackAnimation previous = this.colorCallback;
            Layer layerModel = this.layer;
            if (previous != null) {
                layerModel.removeAnimation(previous);
            }
            CallbackAnimation valueCallbackAnimation = new CallbackAnimation(valueCallback, null);
            this.colorCallback = valueCallbackAnimation;
            valueCallbackAnimation.addListener(this);
            layerModel.addAnimation(this.colorCallback);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        float hypot;
        if (this.hidden) {
            return;
        }
        getBounds(this.boundsRect, matrix, false);
        Shader shader;
        // gradientType 1 selects a linear gradient; every other value takes the radial path.
        if (this.gradientType == 1) {
            long computeCacheKey = computeCacheKey();
            LongSparseArray longSparseArray = this.linearGradientCache;
            shader = (LinearGradient) longSparseArray.get(computeCacheKey);
            if (shader == null) {
                PointF pointF = (PointF) this.startPoint.getValue();
                PointF pointF2 = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.colorStops.getValue();
                shader = new LinearGradient(
                        pointF.x, pointF.y,
                        pointF2.x, pointF2.y,
                        resolveColors(gradientColor.colors),
                        gradientColor.positions,
                        Shader.TileMode.CLAMP);

                longSparseArray.put(computeCacheKey, shader);
            }
        } else {
            long computeCacheKey2 = computeCacheKey();
            LongSparseArray longSparseArray2 = this.radialGradientCache;
            shader = (RadialGradient) longSparseArray2.get(computeCacheKey2);
            if (shader == null) {
                PointF pointF3 = (PointF) this.startPoint.getValue();
                PointF pointF4 = (PointF) this.endPoint.getValue();
                GradientColor gradientColor2 = (GradientColor) this.colorStops.getValue();
                float startX = pointF3.x;
                float startY = pointF3.y;

                float endX = pointF4.x;
                float dx = endX - startX;
                float dy = pointF4.y - startY;
                int[] resolveColors = resolveColors(gradientColor2.colors);
                float[] positions = gradientColor2.positions;

                // The radial gradient is centered on the start point with the end point on its
                // rim: start (0,0) and end (3,4) give radius 5.
                hypot = (float) Math.hypot(dx, dy);
                shader = new RadialGradient(startX, startY,
                        hypot, resolveColors,
                        positions, Shader.TileMode.CLAMP);

                longSparseArray2.put(computeCacheKey2, shader);
            }
        }
        // The matrix is set on every draw, cached shader or not, since a cached shader may have
        // been built during a draw with a different matrix.
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Rounds each animation's progress times cacheSteps and folds the three results with 31-based
     * multiplication, skipping any that round to zero. Example with 62 steps and progress 0.5, 0
     * and 1: keys 31, 0 and 62 give 527 * 31 = 16337, the zero end key is skipped, then 16337 * 31
     * * 62 = 31399714. All-zero keys give 17.
     */
    public final int computeCacheKey() {
        int cacheSteps = this.cacheSteps;
        float startProgress = this.startPoint.progress * cacheSteps;
        float endProgress = this.endPoint.progress * cacheSteps;
        float colorProgress = this.colorStops.progress * cacheSteps;
        int result;

        int startKey = Math.round(startProgress);
        int endKey = Math.round(endProgress);
        int colorKey = Math.round(colorProgress);

        if (startKey != 0) {
            result = 527 * startKey;
        } else {
            result = 17;
        }
        if (endKey != 0) {
            result = result * 31 * endKey;
        }

        return colorKey != 0 ? result * 31 * colorKey : result;
    }
}
