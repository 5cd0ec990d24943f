/*
 * Checks that a GifView registers with the default TaskDispatcher when attached to a window and
 * unregisters when detached. Its subscription for GifViewEvent must name the view and its
 * onReceive method. After the view is replaced, that subscription must be inactive and removed,
 * and the view must be gone from the per-subscriber map.
 */
package launcher.d3d.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import java.util.List;

import launcher.d3d.launcher.widget.weather.GifView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventType;
import unnamed.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class GifViewTest {
    @Test
    public void attachSubscribesOnReceiveAndDetachRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GifView gifView = new GifView(activity, null);
        activity.setContentView(gifView);
        TaskDispatcher bus = TaskDispatcher.getDefault();
        List<EventType> subscriptions = (List) bus.subscriptionsByEventType.get(GifView.GifViewEvent.class);
        // The test expects this view's subscription to be the last one in the list for the event
        // type.
        EventType subscription = subscriptions.get(subscriptions.size() - 1);
        assertEquals(gifView, subscription.subscriber);
        assertEquals("onReceive", subscription.subscriberMethod.method.getName());

        // Replacing the content view detaches the GifView, which is expected to remove its
        // subscription.
        activity.setContentView(new View(activity));
        assertFalse(subscription.active);
        assertFalse(subscriptions.contains(subscription));
        assertNull(bus.typesBySubscriber.get(gifView));
    }
}
