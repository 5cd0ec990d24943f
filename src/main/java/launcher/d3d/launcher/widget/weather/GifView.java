/*
 * Image view that plays its GIF only while on screen, driven by GifViewEvent messages from an
 * event bus. On attach it finds its public one-argument @Subscribe methods and subscribes each to
 * TaskDispatcher's default instance; the method list is cached per class in ParseStatePool.cache.
 * On detach it removes its subscriptions. Each event checks visibility. A visible, stopped GIF
 * starts and is stopped again by stopRunnable after twice its duration, while one that has left
 * the screen stops at once. mStart tracks whether playback is treated as running.
 */
package launcher.d3d.launcher.widget.weather;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.EventType;
import unnamed.ParseState;
import unnamed.MethodSubscription;
import unnamed.ParseStatePool;
import org.greenrobot.eventbus.EventBusException;
import unnamed.ReflectionErrors;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskDispatcher;

public class GifView extends GifImageView {
    /**
     * The handler is bound to the thread that creates the view and is used only to delay
     * stopRunnable.
     */
    private final Handler mHandler=new Handler();
    private boolean mVisible;
    /**
     * Starts true, so an event that finds the view visible does not start playback until an event
     * or stopRunnable has stopped it first.
     */
    private boolean mStart=true;
    /**
     * Ends a playback burst and clears mStart, so the next event that sees the view visible starts
     * it again.
     */
    private final Runnable stopRunnable=new Runnable() {
        @Override
        public final void run() {
            Drawable d=getDrawable();
            if (d instanceof GifDrawable) {
                GifDrawable gif=(GifDrawable)d;
                gif.stop();
                GifView.markNotStarted(GifView.this);
            }
        }
    };

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void markNotStarted(GifView gifView) {
        gifView.mStart=false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register with the event bus: collect this class's @Subscribe methods (cached per class) and subscribe them
        final TaskDispatcher instance=TaskDispatcher.getDefault();
        final Class<? extends Object> subscriberClass=getClass();
        ConcurrentHashMap methodCache=ParseStatePool.cache;
        // A cached list means this class was scanned before, so only the subscribing below
        // remains.
        List<MethodSubscription> subscriberMethods=(List)methodCache.get(subscriberClass);
        List<MethodSubscription> recycle; ParseState findState;
        if (subscriberMethods==null) {
            findState=ParseStatePool.obtain();
            findState.subscriberClass=subscriberClass;
            findState.skipSuperClasses=false;
            // Walks from the concrete class up through its superclasses. For GifView this scans
            // GifView and GifImageView, then stops at ImageView because its name begins with
            // "android.".
            while (findState.subscriberClass != null) {
                Method[] methods;
                try {
                    methods=findState.subscriberClass.getDeclaredMethods();
                } catch (Throwable unused) {
                    // getMethods already includes inherited public methods, so after this fallback
                    // the walk ends with this class and does not scan them again.
                    methods=findState.subscriberClass.getMethods();
                    findState.skipSuperClasses=true;
                }
                for (Method method : methods) {
                    int modifier=method.getModifiers();
                    // public, and none of static, abstract, bridge or synthetic
                    if ((modifier&1)!=0&&(modifier&5192)==0) {
                        Class[] parameterTypes=method.getParameterTypes();
                        if (parameterTypes.length==1) {
                            Subscribe subscribeAnnotation=(Subscribe)method.getAnnotation(Subscribe.class);
                            if (subscribeAnnotation!=null) {
                                Class<?> eventType=parameterTypes[0];
                                // Holds the first method seen for each event type. When a second
                                // one arrives, both pass through checkAdd and the entry is
                                // replaced by findState, so later methods for that type skip the
                                // recheck of the first.
                                HashMap anyMethodByEventType=findState.anyMethodByEventType;
                                boolean added=true;
                                Object existing=anyMethodByEventType.put(eventType, method);
                                if (existing!=null) {
                                    if (existing instanceof Method) {
                                        if (!findState.checkAdd((Method)existing, eventType)) {
                                            // A failed check of the earlier method abandons the
                                            // whole registration and returns without subscribing
                                            // anything.
                                            ReflectionErrors.fail();
                                            return;
                                        }
                                        anyMethodByEventType.put(eventType, findState);
                                    }
                                    added=findState.checkAdd(method, eventType);
                                }
                                if (added) {
                                    findState.subscriberMethods.add(new MethodSubscription(method, eventType, subscribeAnnotation.threadMode(),subscribeAnnotation.priority(),subscribeAnnotation.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.skipSuperClasses) {
                    findState.subscriberClass=null;
                } else {
                    findState.subscriberClass=findState.subscriberClass.getSuperclass();
                    String superName=findState.subscriberClass.getName();
                    if (superName.startsWith("java.")||superName.startsWith("javax.")||superName.startsWith("android.")) {
                        findState.subscriberClass=null;
                    }
                }
            }
            // Returns the methods that were found and gives findState back to the pool.
            recycle=ParseStatePool.recycle(findState);
            // An empty result throws, so a subclass must keep at least one public @Subscribe
            // method; onReceive meets this here.
            if (recycle.isEmpty()) {
                StringBuilder sb=new StringBuilder("Subscriber ");
                sb.append(subscriberClass);
                sb.append(" and its super classes have no public methods with the @Subscribe annotation");
                throw new EventBusException(sb.toString());
            }
            // Stored by class, so later instances of the same class reuse the list without
            // reflection.
            methodCache.put(subscriberClass, recycle);
            subscriberMethods=recycle;
        }
        // Subscribing happens while holding the dispatcher's lock, the same lock
        // onDetachedFromWindow takes.
        synchronized (instance) {
            for (MethodSubscription subscription: subscriberMethods) {
                instance.subscribe(this, subscription);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregister from the event bus
        final TaskDispatcher instance=TaskDispatcher.getDefault();
        synchronized (instance) {
            // Lists the event types this view subscribed to. Null means it was never registered,
            // which only logs a warning.
            List<Class<?>> subscribedTypes=(List)instance.typesBySubscriber.get(this);
            if (subscribedTypes!=null) {
                for (Class<?> eventType : subscribedTypes) {
                    List subscriptions=(List)instance.subscriptionsByEventType.get(eventType);
                    if (subscriptions!=null) {
                        int i=0;
                        int size=subscriptions.size();
                        // After a removal, i and size both drop by one, so the next step revisits
                        // the same index, which now holds the following entry. For [this, other],
                        // index 0 is removed and other is then checked at index 0.
                        while (i<size) {
                            EventType subscription = (EventType)subscriptions.get(i);
                            if (subscription.subscriber==this){
                                // The removed subscription has its active flag cleared as well as
                                // being taken out of the list.
                                subscription.active=false;
                                subscriptions.remove(i);
                                i -=1;
                                size -=1;
                            }
                            i +=1;
                        }
                    }
                }
                instance.typesBySubscriber.remove(this);
            } else {
                instance.logger.log(Level.WARNING, "Subscriber to unregister was not registered before: "+getClass());
            }
        }
    }

    @Subscribe
    public void onReceive(final GifViewEvent event) {
        // Visibility is recomputed on every event; getGlobalVisibleRect returns false when no part
        // of the view shows on screen.
        this.mVisible=getGlobalVisibleRect(new Rect());
        Drawable d=getDrawable();
        if (d instanceof GifDrawable) {
            GifDrawable gif=(GifDrawable)d;
            if (mVisible&&!mStart) {
                gif.start();
                // Cancels any pending stop before scheduling a new one at twice the GIF length.
                // For example, a 1500 ms GIF is stopped 3000 ms after it starts.
                mHandler.removeCallbacks(stopRunnable);
                mHandler.postDelayed(stopRunnable, (long)(gif.getDuration()*2));
                mStart=true;
            } else if (!mVisible&&mStart) {
                // A view that left the screen while running stops at once. Any queued stopRunnable
                // stays queued and later only calls stop again and clears mStart.
                gif.stop();
                mStart=false;
            }
        }
    }

    /**
     * Carries no data; its only role is as the parameter type that routes bus events to onReceive.
     */
    public static class GifViewEvent {

    }
}
