/*
 * Hosts a ComposeWidgetView inside the widget container and passes span changes on to it. init
 * creates the compose view and centres it. setAppWidget resolves the widget type from preferences,
 * saving "mix_clock_widget" when none is stored, then loads it. setupSpanObserver observes the
 * compose view's span LiveData, and onDetachedFromWindow removes the observer. updateSpan caches
 * the first span and posts a DispatchRunnable only for later, different spans. getComposeView
 * throws before init, so init must run before attach or setAppWidget.
 */
package launcher.d3d.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.Objects;

import launcher.d3d.launcher.LauncherAppWidgetHostView;

import unnamed.AsyncTaskRunner;
import unnamed.DispatchRunnable;
import unnamed.SpanObserver;
import unnamed.SpanSize;
import unnamed.WidgetConstants;
import unnamed.WidgetPrefsKt;

public final class ComposeWidgetWrapView extends OSBasicWidget {
   private final String TAG;
   /**
    * Last span seen through updateSpan; both spans are -1 until the first value arrives.
    */
   private int cachedSpanX;
   private int cachedSpanY;
   public ComposeWidgetView composeView;
   /**
    * Set by the first updateSpan call, which only records the span without posting a resize.
    */
   private boolean isInitialized;
   private SpanObserver spanObserver;

   public ComposeWidgetWrapView(Context context, AttributeSet attributeSet) {
      super(context, (AttributeSet)null);
      this.TAG = "ComposeWidgetWrapView";
      this.cachedSpanX = -1;
      this.cachedSpanY = -1;
   }

   public static void handleSpanChange(ComposeWidgetWrapView view) {
      String tag = view.TAG;
      // Any exception in this block is logged with its stack trace and then shown to the user as a
      // short toast.
      try {
         ViewParent parent = view.getParent();
         // Any other parent, including null, is logged with its simple class name, and the method
         // returns.
         LauncherAppWidgetHostView hostView = parent instanceof LauncherAppWidgetHostView ? (LauncherAppWidgetHostView)parent : null;
         if (hostView == null) {
            ViewParent currentParent = view.getParent();
            String parentName = currentParent != null ? currentParent.getClass().getSimpleName() : null;
            Log.e(tag, "handleSpanChange: parent is not LauncherAppWidgetHostView, parent=" + parentName);
            return;
         }
         // When the parent is a LauncherAppWidgetHostView, this message is logged and no resize
         // takes place.
         Log.e(tag, "handleSpanChange: workspace is null");
      } catch (Exception exception) {
         Log.e(tag, "handleSpanChange: error adjusting widget", exception);
         // Any exception is logged and shown as a short toast.
         Toast.makeText(view.getContext(), "Widget resize failed", Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Both onAttachedToWindow and setAppWidget call this, so removing the old observer first keeps
    * only one registered.
    */
   private final void setupSpanObserver() {
      SpanObserver observer = this.spanObserver;
      if (observer != null) {
         this.getComposeView().spanLiveData.removeObserver(observer);
      }

      this.spanObserver = new SpanObserver(this, 0);
      LiveData spanLiveData = this.getComposeView().spanLiveData;
      observer = this.spanObserver;
      observer.getClass();
      // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is what
      // stops the updates.
      spanLiveData.observeForever(observer);
   }

   // The first span is only cached; later changes post a resize
   public static void updateSpan(ComposeWidgetWrapView view, SpanSize spanSize) {
      spanSize.getClass();
      int spanY = spanSize.spanY;
      spanSize.toString();
      int spanX = spanSize.spanX;
      if (!view.isInitialized) {
         view.cachedSpanX = spanX;
         view.cachedSpanY = spanY;
         view.isInitialized = true;
         return;
      }
      // For example, with 2x2 cached, a 2x2 update is ignored, while 4x2 posts
      // DispatchRunnable(view, 4, 2) and caches 4x2.
      if (spanX == view.cachedSpanX && spanY == view.cachedSpanY) {
         return;
      }
      // Posting defers the resize to the view's message queue instead of running it inside the
      // LiveData callback.
      view.post(new DispatchRunnable(view, spanX, spanY));
      view.cachedSpanX = spanX;
      view.cachedSpanY = spanY;
   }

   /**
    * Fails if called before init has created the compose view.
    */
   public final ComposeWidgetView getComposeView() {
      ComposeWidgetView view = this.composeView;
      if (view != null) {
         return view;
      } else {
         // This helper throws; throw null is never reached and only lets the method compile
         // without a return value.
         AsyncTaskRunner.throwUninitializedPropertyAccess("composeView");
         throw null;
      }
   }

   @Override
   public final String getTitle() {
      return "";
   }

   @Override
   public final void init() {
      super.init();
      OSWidgetContainer widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      widgetContainer.setStartColor(0);
      widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      widgetContainer.setEndColor(0);
      super.alignText = false;
      this.composeView = new ComposeWidgetView(Objects.requireNonNull(this.getContext()), (AttributeSet)null);
      widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      // The compose view is added to the widget container, not to this view directly.
      widgetContainer.addView(this.getComposeView());
      widgetContainer = super.mWidgetContainer;
      widgetContainer.getClass();
      ViewGroup.LayoutParams layoutParams = widgetContainer.getLayoutParams();
      layoutParams.getClass();
      // The cast needs the container's parent to provide FrameLayout.LayoutParams.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
      // With zero start and end margins the compose content is centred edge to edge.
      params.gravity = Gravity.CENTER;
      // With zero start and end margins, the centred content fills the width from edge to edge.
      params.setMarginStart(0);
      params.setMarginEnd(0);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.setupSpanObserver();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      SpanObserver observer = this.spanObserver;
      if (observer != null) {
         this.getComposeView().spanLiveData.removeObserver(observer);
      }

      // Clearing the field means the next setupSpanObserver has no stale observer to remove.
      this.spanObserver = null;
   }

   @Override
   public final void setAppWidget(int widgetId) {
      super.widgetId = widgetId;
      this.getComposeView().widgetId = widgetId;
      int flag = WidgetConstants.DEFAULT_FLAG;
      Context context = this.getContext();
      context.getClass();
      String widgetType = WidgetPrefsKt.getWidgetType(widgetId, context);
      // An empty stored type is replaced by "mix_clock_widget" and saved, so later reads for this
      // id return it.
      if (widgetType.length() > 0) {
         this.getComposeView().widgetType = widgetType;
      } else {
         this.getComposeView().widgetType = "mix_clock_widget";
         context = this.getContext();
         context.getClass();
         WidgetPrefsKt.saveWidgetType(context, widgetId, "mix_clock_widget");
      }

      ComposeWidgetView view = this.getComposeView();
      view.widgetId = widgetId;
      context = view.getContext();
      context.getClass();
      // The type is read from preferences again, so it includes a default saved just above.
      view.loadWidgetType(WidgetPrefsKt.getWidgetType(widgetId, context));
      this.setupSpanObserver();
   }
}
