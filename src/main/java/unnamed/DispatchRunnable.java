/*
 * Bundles a target object with an int kind so one Runnable type can carry many unrelated deferred
 * actions. run switches on kind, casts target to the type that case expects and calls into it;
 * each kind from 0 to 28 has its own case and any other value goes to the default branch. The
 * constructors only store kind and target, with no state shared between instances. The longer
 * cases push semantics text to a content-capture session and snapshot the nodes, rebuild
 * color-picker tabs, log folding display features, and run startup initializers in a fixed order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivityAccess;
import androidx.activity.ComponentDialog;
import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.SemanticsNodeCopy;
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerAccess;
import androidx.fragment.app.FragmentTransition;
import androidx.startup.AppInitializer;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.MineThemeView;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import launcher.d3d.launcher.AsyncInitializationManager;
import launcher.d3d.launcher.LauncherAppWidgetHost;
import launcher.d3d.launcher.LauncherApplication;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.graphics.LauncherPreviewRenderer;
import launcher.d3d.launcher.graphics.PreviewSurfaceRenderer;
import launcher.d3d.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.d3d.launcher.liveEffect.particle.ParticleProgram;
import launcher.d3d.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.d3d.launcher.startup.ConfigInitializer;
import launcher.d3d.launcher.startup.FirebaseConfigInitializer;
import launcher.d3d.launcher.startup.PathInitializationInitializer;
import launcher.d3d.launcher.startup.UserStateInitializer;
import launcher.d3d.launcher.widget.custom.ComposeWidgetWrapView;

public final class DispatchRunnable implements Runnable {


    /**
     * Selects the branch taken in run; every value from 0 to 28 has its own case, and anything
     * else reaches the default branch.
     */
    public final int kind;
    /**
     * Object the chosen case casts and acts on; it must have the type that kind's case expects, or
     * run throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind at 10, so run passes the view to ComposeWidgetWrapView.handleSpanChange; index
     * and item are accepted but not stored.
     */
    public DispatchRunnable(ComposeWidgetWrapView target, int index, int item) {
        this.kind = 10;
        this.target = target;
    }


    @Override
    public final void run() {
        // Each case casts target once and returns right after its work, so no case falls through
        // into another.
        switch (kind) {
            case 15:
                ((PreviewSurfaceRenderer) target).destroy();
                return;
            case 25:
                // Kinds 25, 21, 27, 9, 17, 23, 19, 28, 5, 2 and 10 each only forward target to a
                // single static method of the class it is cast to.
                RewardedAdLoader.b((com.ironsource.dn) target);
                return;
            case 21:
                MaterialTimePicker.h((MaterialTimePicker) target);
                return;
            case 4:
                // The target is only cast to View here, so any view type is accepted before it
                // reaches BottomAppBar.p.
                BottomAppBar.p((View) target);
                return;
            case 27:
                SidebarLayoutCustom.runPostedTask((SidebarLayoutCustom) target);
                return;
            case 0:
                ActivityCompat.recreate((Activity) target);
                return;
            case 20:
                ((DismissibleDialog) target).dismiss();
                return;
            case 26: {
                // Resets an existing ripple drawable to the state array held in RippleHostView.g,
                // then sets field d to null whether or not a drawable was present.
                RippleHostView rippleHostView = (RippleHostView) target;
                Drawable drawable = rippleHostView.a;
                if (drawable != null) {
                    drawable.setState(RippleHostView.g);
                }
                rippleHostView.d = null;
                return;
            }
            case 18: {
                // Runs the startup initializers on whichever thread executes this runnable,
                // logging that thread's name before and after.
                LauncherApplication application = (LauncherApplication) target;
                String rootPath = LauncherApplication.ROOT_PATH;
                Object[] args = {Thread.currentThread().getName()};
                ResultBox resultBox = ResultBoxHolder.instance;
                resultBox.getClass();
                ResultBox.log(args);
                // The four components are initialized one after another in this order through the
                // AppInitializer singleton for the application; AppInitializer initializes a
                // component's dependencies first and initializes each component only once, so a
                // repeated run does not redo the work.
                AppInitializer.getInstance(application).initializeComponent(FirebaseConfigInitializer.class);
                AppInitializer.getInstance(application).initializeComponent(PathInitializationInitializer.class);
                AppInitializer.getInstance(application).initializeComponent(ConfigInitializer.class);
                AppInitializer.getInstance(application).initializeComponent(UserStateInitializer.class);
                Thread currentThread = Thread.currentThread();
                ResultBox.log(currentThread.getName());
                return;
            }
            case 9:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 17:
                LauncherAppWidgetHost.runPostedTask((LauncherAppWidgetHost) target);
                return;
            case 24:
                ((LauncherPreviewRenderer.PreviewContext) target).onDestroy();
                return;
            case 3: {
                // For each FoldingFeature in the layout's feature list, tags and logs three
                // entries through ResultBox; other display feature types are skipped entirely.
                WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) target;
                ResultBox resultBox = ResultBoxHolder.instance;
                resultBox.tag("BaseDraggingActivity");
                windowLayoutInfo.a.toString();
                ResultBox.log();
                Iterator iterator = ((List) windowLayoutInfo.a).iterator();
                while (iterator.hasNext()) {
                    DisplayFeature displayFeature = (DisplayFeature) iterator.next();
                    if (displayFeature instanceof FoldingFeature) {
                        resultBox.tag("BaseDraggingActivity");
                        FoldingFeature foldingFeature = (FoldingFeature) displayFeature;
                        if (AsyncTaskRunner.areEqual(foldingFeature.getState(), FoldingFeature.State.c)) {
                            foldingFeature.a();
                            FoldingFeature.Orientation orientation = FoldingFeature.Orientation.c;
                        }
                        ResultBox.log();
                        resultBox.tag("BaseDraggingActivity");
                        if (AsyncTaskRunner.areEqual(foldingFeature.getState(), FoldingFeature.State.c)) {
                            foldingFeature.a();
                            FoldingFeature.Orientation orientation = FoldingFeature.Orientation.b;
                        }
                        ResultBox.log();
                        resultBox.tag("BaseDraggingActivity");
                        displayFeature.getBounds().toString();
                        ResultBox.log();
                    }
                }
                return;
            }
            case 13:
                ((Consumer) target).accept(new WindowLayoutInfo(EmptyList.EMPTY));
                return;
            case 1: {
                // Does work only when d() returns true: it sends the first AnnotatedString under
                // SemanticsProperties.u for each current node to the content-capture session, then
                // snapshots the nodes so the next pass can compare against them.
                AndroidContentCaptureManager androidContentCaptureManager = (AndroidContentCaptureManager) target;
                if (androidContentCaptureManager.d()) {
                    AndroidComposeView androidComposeView = androidContentCaptureManager.a;
                    androidComposeView.a(true);
                    SemanticsOwner semanticsOwner = androidComposeView.m;
                    // l and k receive the current root node together with the root copy stored in
                    // o by the previous pass, before the per-node comparison below.
                    androidContentCaptureManager.l(semanticsOwner.a(), androidContentCaptureManager.o);
                    androidContentCaptureManager.k(semanticsOwner.a(), androidContentCaptureManager.o);
                    MutableIntObjectMap mutableIntObjectMap = androidContentCaptureManager.n;
                    ContentCaptureSessionCompat contentCaptureSessionCompat;
                    ContentCaptureSessionCompat contentCaptureSessionCompat2;
                    // The map from b() is read through its open-addressing arrays directly: int
                    // keys in field b, control bytes in field a, packed eight one-byte slots per
                    // long.
                    IntObjectMap currentNodes = androidContentCaptureManager.b();
                    int[] keys = currentNodes.b;
                    long[] metadata = currentNodes.a;
                    // The last long of metadata is not scanned as a group of its own, so lastGroup
                    // is the index of the final group read; an array of length 1 or less leaves
                    // lastGroup negative and the whole scan is skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Scan the hash map's control bytes for occupied slots
                            if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                // Every group reads 8 slots except the last, which reads 7: for
                                // group 0 with lastGroup 2, ~(0 - 2) is 1 and 1 >>> 31 is 0,
                                // giving 8; at group 2, ~0 is -1 and -1 >>> 31 is 1, giving 7, and
                                // the loop then breaks.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The lowest byte of slots is the control byte of the current
                                    // slot; a value under 128 marks an occupied entry, and the
                                    // shift by 8 after each slot brings the next byte down.
                                    if ((slots & 255) < 128) {
                                        // The entry index is group * 8 + slot, so group 2, slot 3
                                        // gives 19; the same index addresses the key array here
                                        // and the value array in the second scan.
                                        int index = (group << 3) + slot;
                                        int key = keys[index];
                                        SemanticsNodeCopy semanticsNodeCopy = (SemanticsNodeCopy) mutableIntObjectMap.c(key);
                                        SemanticsNodeWithAdjustedBounds semanticsNodeWithAdjustedBounds = (SemanticsNodeWithAdjustedBounds) currentNodes.c(key);
                                        SemanticsNode semanticsNode = null;
                                        if (semanticsNodeWithAdjustedBounds != null) {
                                            semanticsNode = semanticsNodeWithAdjustedBounds.a;
                                        }
                                        // Every key in the current map must carry a node;
                                        // otherwise InlineClassHelperKt.c is called, and throw
                                        // null raises a NullPointerException if that call returns.
                                        if (semanticsNode == null) {
                                            InlineClassHelperKt.c("no value for specified key");
                                            throw null;
                                        }
                                        int semanticsId = semanticsNode.g;
                                        SemanticsConfiguration semanticsConfiguration = semanticsNode.d;
                                        LinkedHashMap linkedHashMap = semanticsConfiguration.a;
                                        // Without a saved copy under this key, the value is sent
                                        // without any comparison; with a copy, it is sent only
                                        // when the first AnnotatedString differs from the copy's.
                                        if (semanticsNodeCopy == null) {
                                            for (Map.Entry entry : semanticsConfiguration) {
                                                if (AsyncTaskRunner.areEqual(entry.getKey(), SemanticsProperties.u)) {
                                                    Object textValue = linkedHashMap.get(SemanticsProperties.u);
                                                    if (textValue == null) {
                                                        textValue = null;
                                                    }
                                                    List textList = (List) textValue;
                                                    // Only the first AnnotatedString of the list is
                                                    // used; when the list is absent the argument is
                                                    // null, and String.valueOf turns it into the string
                                                    // "null".
                                                    String valueOf = String.valueOf(textList != null ? (AnnotatedString) ListUtils.firstOrNull(textList) : null);
                                                    // Sending needs API 29 or later and a session in
                                                    // field c; otherwise the string is built and nothing
                                                    // is sent, and an id that a() cannot supply stops
                                                    // the whole pass with an exception.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (contentCaptureSessionCompat = androidContentCaptureManager.c) != null) {
                                                        AutofillId autofillId = contentCaptureSessionCompat.a(semanticsId);
                                                        if (autofillId == null) {
                                                            InlineClassHelperKt.c("Invalid content capture ID");
                                                            throw null;
                                                        }
                                                        contentCaptureSessionCompat.c(autofillId, valueOf);
                                                    }
                                                }
                                            }
                                        } else {
                                            for (Map.Entry entry2 : semanticsConfiguration) {
                                                if (AsyncTaskRunner.areEqual((SemanticsPropertyKey) entry2.getKey(), SemanticsProperties.u)) {
                                                    Object previousValue = semanticsNodeCopy.a.a.get(SemanticsProperties.u);
                                                    if (previousValue == null) {
                                                        previousValue = null;
                                                    }
                                                    List previousList = (List) previousValue;
                                                    AnnotatedString annotatedString = previousList != null ? (AnnotatedString) ListUtils.firstOrNull(previousList) : null;
                                                    Object currentValue = linkedHashMap.get(SemanticsProperties.u);
                                                    if (currentValue == null) {
                                                        currentValue = null;
                                                    }
                                                    List list = (List) currentValue;
                                                    AnnotatedString annotatedString2 = list != null ? (AnnotatedString) ListUtils.firstOrNull(list) : null;
                                                    if (!AsyncTaskRunner.areEqual(annotatedString, annotatedString2)) {
                                                        String valueOf2 = String.valueOf(annotatedString2);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (contentCaptureSessionCompat2 = androidContentCaptureManager.c) != null) {
                                                            AutofillId autofillId2 = contentCaptureSessionCompat2.a(semanticsId);
                                                            if (autofillId2 == null) {
                                                                InlineClassHelperKt.c("Invalid content capture ID");
                                                                throw null;
                                                            }
                                                            contentCaptureSessionCompat2.c(autofillId2, valueOf2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // After all values are sent, d() is called on the snapshot map, and the second
                    // scan walks the current nodes again, handing each key and a new
                    // SemanticsNodeCopy to i on the same map that c(key) read from above.
                    mutableIntObjectMap.d();
                    IntObjectMap nodes = androidContentCaptureManager.b();
                    int[] nodeKeys = nodes.b;
                    Object[] nodeValues = nodes.c;
                    long[] nodeMetadata = nodes.a;
                    int lastNodeGroup = nodeMetadata.length - 2;
                    if (lastNodeGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = nodeMetadata[group];
                            if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastNodeGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 255) < 128) {
                                        int index = (group << 3) + slot;
                                        int key = nodeKeys[index];
                                        // This scan takes each value straight from the value array
                                        // at the slot index instead of looking it up by key.
                                        SemanticsNodeWithAdjustedBounds semanticsNodeWithAdjustedBounds2 = (SemanticsNodeWithAdjustedBounds) nodeValues[index];
                                        mutableIntObjectMap.i(key, new SemanticsNodeCopy(semanticsNodeWithAdjustedBounds2.a, androidContentCaptureManager.b()));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastNodeGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The root copy stored here is what l and k receive as their second argument
                    // on the next pass; p is then reset to false.
                    androidContentCaptureManager.o = new SemanticsNodeCopy(semanticsOwner.a(), androidContentCaptureManager.b());
                    androidContentCaptureManager.p = false;
                    return;
                }
                return;
            }
            case 7: {
                // Refreshes the color controller held as the ThemeHolder's owner: clears J,
                // notifies adapter g, sets up the tabs, updates the section title, then may start
                // e once.
                ThemeHolder themeHolder = (ThemeHolder) target;
                com.android.customization.model.color.d controller = (com.android.customization.model.color.d) themeHolder.owner;
                boolean useCustomTabs = controller.F;
                ArrayList options = controller.o;
                Context context = controller.l;
                ArrayList tabIds = controller.a;
                controller.J.clear();
                controller.g.notifyDataSetChanged();
                // Breaking out of tabSetup skips m.h() and the title update, which happens only
                // when list i is empty and the first tab of q is disabled; when E is true, both
                // tab branches are skipped and control goes straight to m.h().
                tabSetup:
                {
                    if (!controller.E) {
                        // With D set, q and r each get a single tab at position 0 if they have
                        // none, and f(0, false) is called on both m and n when list i has entries.
                        if (controller.D) {
                            controller.h.notifyDataSetChanged();
                            TabLayout tabLayout = controller.q;
                            if (tabLayout != null && tabLayout.getTabCount() == 0) {
                                SeparatedTabLayout separatedTabLayout = controller.q;
                                separatedTabLayout.addTab(separatedTabLayout.newTab().setText(R.string.wallpaper_color_tab), 0);
                            }
                            TabLayout tabLayout2 = controller.r;
                            if (tabLayout2 != null && tabLayout2.getTabCount() == 0) {
                                SeparatedTabLayout separatedTabLayout2 = controller.r;
                                separatedTabLayout2.addTab(separatedTabLayout2.newTab().setText(R.string.preset_color_tab), 0);
                            }
                            if (!controller.i.isEmpty()) {
                                controller.m.f(0, false);
                                controller.n.f(0, false);
                            } else {
                                controller.q.getTabAt(0).view.setEnabled(false);
                                controller.m.f(0, false);
                                break tabSetup;
                            }
                        } else {
                            TabLayout tabLayout3 = controller.q;
                            if (tabLayout3 != null && tabLayout3.getTabCount() == 0) {
                                // Custom tabs take labels from list b and positions from the
                                // Integer values in list a at the same index, so b needs at least
                                // as many entries as a; without custom tabs, the two preset tabs
                                // go to positions 0 and 1.
                                if (useCustomTabs) {
                                    for (int i = 0; i < tabIds.size(); i++) {
                                        SeparatedTabLayout separatedTabLayout3 = controller.q;
                                        separatedTabLayout3.addTab(separatedTabLayout3.newTab().setText((CharSequence) controller.b.get(i)), ((Integer) tabIds.get(i)).intValue());
                                        Objects.toString(tabIds.get(i));
                                    }
                                } else {
                                    SeparatedTabLayout separatedTabLayout4 = controller.q;
                                    separatedTabLayout4.addTab(separatedTabLayout4.newTab().setText(R.string.wallpaper_color_tab), 0);
                                    SeparatedTabLayout separatedTabLayout5 = controller.q;
                                    separatedTabLayout5.addTab(separatedTabLayout5.newTab().setText(R.string.preset_color_tab), 1);
                                }
                            }
                            if (!controller.i.isEmpty() || useCustomTabs) {
                                // The index passed to m.f comes from optional u, or from
                                // DefaultTabSupplier when u is empty; this path runs when list i
                                // has entries or custom tabs are on.
                                controller.m.f(((Integer) controller.u.orElseGet(new DefaultTabSupplier(controller))).intValue(), false);
                            } else {
                                // With list i empty and no custom tabs, the first tab is disabled
                                // and index 1 is passed to m.f instead.
                                controller.q.getTabAt(0).view.setEnabled(false);
                                controller.m.f(1, false);
                                break tabSetup;
                            }
                        }
                    }
                    controller.m.h();
                    // The title update needs view y to exist and ColorPrefs.getCount(context) to
                    // be above 1; it fills in options.size() and the icon_color_scheme_multi_size
                    // integer resource.
                    if (controller.y != null && ColorPrefs.getCount(context) > 1) {
                        controller.y.setText(context.getResources().getString(R.string.icon_color_section_title_up_to, Integer.valueOf(options.size()), Integer.valueOf(context.getResources().getInteger(R.integer.icon_color_scheme_multi_size))));
                    }
                }
                if (controller.I) {
                    controller.I = false;
                    controller.e(options, new TaskHolder(themeHolder, 8));
                    return;
                }
                return;
            }

            case 23:
                ParticleProgram.runPostedTask((ParticleProgram) target);
                return;
            case 16:
                ((SuccessCallback) target).onSuccess();
                return;
            case 19:
                LauncherLiveEffectManagerHelper.runPostedTask((LauncherLiveEffectManagerHelper) target);
                return;
            case 28:
                TestSuiteActivity.c((TestSuiteActivity) target);
                return;
            case 5:
                CarouselLayoutManager.d((CarouselLayoutManager) target);
                return;
            case 12:
                FragmentTransition.c(4, (ArrayList) target);
                return;
            case 2:
                AsyncInitializationManager.runInitialization((AsyncInitializationManager) target);
                return;
            case 22: {
                MineThemeView mineThemeView = (MineThemeView) target;
                int state = MineThemeView.sState;
                mineThemeView.refresh();
                return;
            }
            case 11:
                // The action is read from the reference when run executes, not when this runnable
                // is built; a null value means nothing happens.
                Action action = (Action) ((ActionRef) target).value;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            // Reached for any kind outside 0 to 28, since every value in that range has its own
            // case.
            default:
                TextInputLayout.a((TextInputLayout) target);
                return;
            case 14:
                // Walks the manager's back-stack listener list; getClass throws
                // NullPointerException on a null entry, and no listener method is called.
                ArrayList<FragmentManager.OnBackStackChangedListener> listeners = FragmentManagerAccess.backStackListeners((FragmentManager) target);
                Iterator<FragmentManager.OnBackStackChangedListener> listenerIterator = listeners.iterator();
                while (listenerIterator.hasNext()) {
                    FragmentManager.OnBackStackChangedListener next = listenerIterator.next();
                    next.getClass();
                }
                return;
            case 6: {
                ((PendingTask) target).execute();
                return;
            }
            case 8: {
                ComponentActivity componentActivity = (ComponentActivity) target;
                // Forwards to the superclass back press and swallows exactly two framework
                // failures, matched by their full message text: an IllegalStateException raised
                // after onSaveInstanceState and a NullPointerException from a missing fragment
                // host handler; any other exception of those types is rethrown.
                try {
                    ComponentActivityAccess.superOnBackPressed(componentActivity);
                } catch (IllegalStateException e) {
                    if (!AsyncTaskRunner.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!AsyncTaskRunner.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                return;
            }
            case 10:
                ComposeWidgetWrapView.handleSpanChange((ComposeWidgetWrapView) target);
                return;
        }
    }

    /**
     * General constructor: run's behavior depends entirely on kind, and target must match the cast
     * in that kind's case.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the two-argument form; extra is accepted but not stored.
     */
    public DispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }
}
