/*
 * Packs many unrelated callback roles into one class: the int kind chosen at construction picks
 * which branch each interface method runs, and payload holds the object that branch casts and
 * drives. Constructors set kind and either build or receive the payload, so a holder only works
 * for the methods whose branch matches its payload type; any other call fails at the cast with a
 * ClassCastException. Several methods ignore kind and assume one payload type, such as the ad view
 * delegations, the shader builder, the slot lock and the cache file writer. A static wallpaper
 * holder is created lazily under instanceLock and shared.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import launcher.d3d.H5game.H5GameBrowser;
import launcher.d3d.H5game.game.Circlepath;
import launcher.d3d.H5game.game.Hextris;
import launcher.d3d.H5game.game.Jumpone;
import launcher.d3d.kidzone.KidZoneActivity;
import launcher.d3d.kidzone.KidZoneService;
import launcher.d3d.launcher.R;
import launcher.d3d.launcher.allapps.AllAppsContainerView;

public class TaskHolder implements AdComponentViewParentApi, OptionsLoadedCallback, GameCallback, FloatSettingListener, BitmapReceiver, KeyedCallback, PathSource, DialogCallback, ResultCallback {
    public static volatile TaskHolder sharedInstance;
    /**
     * Created at most once by getInstance while holding instanceLock, then returned to every later
     * caller.
     */
    public static TaskHolder fallbackInstance;
    // Selects which behaviour each callback method runs
    public final int kind;
    /**
     * Concrete type depends on kind and on the constructor used; each method casts it to the type
     * it needs.
     */
    public final Object payload;

    /**
     * Kind 27 gets an empty insertion-ordered listener set, which removeListener edits; every
     * other kind gets a new TimedStore over TaskQueue.DEFAULT.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                payload = new LinkedHashSet<ChangeListener>();
                break;
            default:
                payload = new TimedStore(TaskQueue.DEFAULT);
                break;
        }
    }
    private void ignoreError(Throwable th) {
    }
    private void ignoreErrorQuietly(Throwable th) {
    }
    private void ignoreErrorSilently(Throwable th) {
    }

    /**
     * Finishes a region decode. A null bitmap logs the asset's content URI and delivers null to
     * the receiver at once; otherwise the bitmap, receiver and target rectangle go to a CropTask
     * on the asset executor, so cropping runs off the calling thread.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        RegionDecodeRequest task = (RegionDecodeRequest) this.payload;
        BitmapReceiver callback = (BitmapReceiver) task.receiver;
        if (bitmap == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: " + ((ContentUriAsset) task.asset).uri);
            BitmapDelivery.deliver(callback, null);
            // Returning here keeps a null bitmap out of CropTask.
            return;
        }
        Rect dstRect = ((Rect) task.region);
        ((Executor) ContentUriAsset.executor).execute((new CropTask(this, callback, bitmap, dstRect)));
    }
    /**
     * Passes the call straight to the wrapped ad component view through its static accessor; the
     * other view overrides below follow the same pattern, and all need payload to be that view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AdNativeComponentView.access$801((AdNativeComponentView)this.payload, child, index, params);
    }
    /**
     * Returns payload as the raw path string, the same text getPath parses.
     */
    @Override
    public String asPathString() {
        return (String)this.payload;
    }
    /**
     * Kind 5 finishes a Circlepath game, kind 17 a Hextris game, and any other kind casts payload
     * to a Jumpone game.
     */
    @Override
    public void stopGame() {
        switch (kind) {
            case 5:
                ((Circlepath) payload).finish();
                break;
            case 17:
                ((Hextris) payload).finish();
                break;
            default:
                ((Jumpone) payload).finish();
                break;
        }
    }
    /**
     * Kind 14 notifies every install listener of the notifier; any other kind posts a kind-22
     * TaskRunnable onto the theme activity's UI thread.
     */
    @Override
    public void back(String packageName) {
        switch (kind) {
            case 14:
                // The cast inside the loop requires every registered listener to be an
                // AllAppsContainerView.
                for (AppInstallListener listener : (ArrayList<AppInstallListener>) ((AppInstallNotifier) payload).listeners) {
                    ((AllAppsContainerView) listener).onAppInstallChange();
                }
                break;
            default:
                ((ThemeApplyActivity) payload).runOnUiThread(new TaskRunnable(this, 22));
                break;
        }
    }

    @Override
    public void bringChildToFront(View child) {
        AdNativeComponentView.access$501((AdNativeComponentView)this.payload, child);
    }

    /**
     * Leaves kid zone after the pattern is confirmed: clears the reload flag, stops the kid zone
     * service, drops pending handler work, broadcasts the finish action, then finishes the
     * activity.
     */
    @Override
    public void onPatternConfirmed() {
        KidZoneActivity act = (KidZoneActivity) this.payload;
        KidZoneService.reloadRequested = false;
        final Intent intent = new Intent(act, KidZoneService.class);
        // setPackage restricts the service intent to this app's own package.
        intent.setPackage(act.getPackageName());
        // A failure to stop the service is only printed, so the remaining exit steps still run.
        try {
            act.stopService(intent);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        boolean gameRunning = KidZoneActivity.gameRunning;
        // Passing null removes every pending callback and message, so no delayed task fires after
        // finish.
        act.handler.removeCallbacksAndMessages(null);
        // The explicit package limits the broadcast to receivers in that package.
        act.sendBroadcast(new Intent("launcher.d3d.launcher.ACTION_KIDZONE_FINISH").setPackage("launcher.d3d.launcher"));
        act.finish();
    }
    /**
     * Rebuilds the tab model from a flat option list: options are grouped by tab title in
     * first-seen order, the first active option is recorded, the adapter is refreshed, tabs are
     * created only if the tab layout has none, and the pager jumps to page 0 without animation.
     */
    @Override
    public void updateTabs(List items) {
        items.size();
        TabbedOptionsController adapter = (TabbedOptionsController) this.payload;
        ArrayList<String> titles = adapter.tabTitles;
        // Both collections are cleared first so repeated calls don't keep stale titles or options.
        titles.clear();
        HashMap<String, ArrayList<TabOption>> tabs = adapter.tabOptions;
        tabs.clear();
        TabOption master = null;
        // Example: for items [L, A(t1), B(t2), C(t1)] with L a LeadingOption, titles become [t1,
        // t2], t1 holds [L, A, C] and t2 holds [B].
        for(int i = 0; i < items.size(); ++i) {
            TabOption item = (TabOption)items.get(i);
            if(item instanceof LeadingOption) {
                master = item;
            }
            else {
                String title = item.tabTitle;
                ArrayList<TabOption> tmp1 = tabs.get(title);
                // A title seen for the first time opens a new list and is recorded, so titles
                // keeps first-appearance order.
                if(tmp1 == null) {
                    tmp1 = new ArrayList();
                    titles.add(title);
                    tabs.put(title, tmp1);
                }
                // A leading option is placed in front of the next grouped option
                if(master != null) {
                    tmp1.add(master);
                    // Reset so the leading option is attached only once; a leading option with no
                    // grouped option after it lands in no tab.
                    master = null;
                }

                tmp1.add(item);
            }
        }

        tabs.size();
        // Scans in original order so the earliest active option wins; if none is active,
        // activeOption keeps whatever it held before.
        for (TabOption tmp : (List<TabOption>) items) {
            if(tmp.isActive(adapter.optionManager)) {
                adapter.activeOption = tmp;
                break;
            }
        }

        adapter.optionsAdapter.notifyDataSetChanged();
        // Tabs are only added into an empty layout, so a later call with different titles doesn't
        // add tabs when the layout already has some.
        if(adapter.tabLayout.getTabCount() == 0) {
            for(int i1 = 0; i1 < titles.size(); ++i1) {
                adapter.tabLayout.addTab(adapter.tabLayout.newTab().setText(((CharSequence)titles.get(i1))), i1);
            }
        }

        adapter.pager.setCurrentItem(0, false);
    }
    /**
     * Shown through LogHelper with the kid zone activity as context.
     */
    @Override
    public void showWrongPasswordToast() {
        LogHelper.makeText((KidZoneActivity)this.payload, R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps a slider value onto the edited effect: kind 4 edits a background, 6 a gradient, 22 a
     * blur, any other kind a shadow. Offsets are centred on 50, so 50 gives 0 and 75 gives 0.25;
     * angles subtract 180, so 90 becomes -90. Keys a branch doesn't list are ignored.
     */
    @Override
    public void applyFloatSetting(String key, float newValue) {

        switch (kind) {
            case 4:
                BackgroundEditor backgroundEditor = (BackgroundEditor) payload;
                switch (key) {
                    case "vertical_dist":
                        backgroundEditor.getBackground().getOffset().setDy((newValue - 50) / 100);
                        break;
                    case "angle":
                        backgroundEditor.getBackground().setRotation(newValue - 180);
                        break;
                    case "scale":
                        // Scale is a percentage with a floor: 50 gives 0.5, while 5 would give
                        // 0.05 and is raised to 0.1.
                        backgroundEditor.getBackground().setSize(newValue / 100 < 0.1f ? 0.1f : newValue / 100);
                        break;
                    case "horizon_dist":
                        backgroundEditor.getBackground().getOffset().setDx((newValue - 50) / 100);
                        break;
                    default:
                        break;
                }
                backgroundEditor.getBackground().toString();
                break;
            case 6:
                GradientEditor gradientEditor = (GradientEditor) payload;
                switch (key) {
                    case "move_x":
                        gradientEditor.getGradient().setOffsetX((newValue - 50) / 100);
                        break;
                    case "move_y":
                        gradientEditor.getGradient().setOffsetY((newValue - 50) / 100);
                        break;
                    // Radius is passed through unscaled, unlike the offsets.
                    case "radius":
                        gradientEditor.getGradient().setRadius(newValue);
                        break;
                    case "angle":
                        gradientEditor.getGradient().setAngle(newValue - 180);
                        break;
                    case "position_1":
                        // The start points are replaced by a fresh zeroed pair whenever the array
                        // isn't exactly two long, so in that case the other coordinate becomes 0.
                        if (gradientEditor.getGradient().getStartPoints().length != 2)
                            gradientEditor.getGradient().setStartPoints(new float[2]);
                        gradientEditor.getGradient().getStartPoints()[0] = (newValue - 50) / 100;
                        break;
                    case "position_2":
                        if (gradientEditor.getGradient().getStartPoints().length != 2)
                            gradientEditor.getGradient().setStartPoints(new float[2]);
                        gradientEditor.getGradient().getStartPoints()[1] = (newValue - 50) / 100;
                        break;
                }
                gradientEditor.getGradient().toString();
                break;
            case 22:
                BlurEditor blurEditor = (BlurEditor) payload;
                switch (key) {
                    case "vertical_dist":
                        // Blur offsets are only shifted by 50, not divided by 100: 75 gives 25,
                        // where the background branch would give 0.25.
                        blurEditor.getBlur().setOffsetY(newValue - 50);
                        break;
                    case "angle":
                        blurEditor.getBlur().setAngle(newValue - 180);
                        break;
                    case "scale":
                        blurEditor.getBlur().setSize(newValue / 100 < 0.1f ? 0.1f : newValue / 100);
                        break;
                    case "horizon_dist":
                        blurEditor.getBlur().setOffsetX(newValue - 50);
                        break;
                    default:
                        break;
                }
                break;
            default:
                // The shadow's radius and opacity take the raw value; only the angle is shifted by
                // 180.
                ShadowEditor shadowEditor = (ShadowEditor) payload;
                switch (key) {
                    case "radius":
                        shadowEditor.getShadow().setRadius(newValue);
                        break;
                    case "angle":
                        shadowEditor.getShadow().setAngle(newValue - 180);
                        break;
                    case "opacity":
                        shadowEditor.getShadow().setOpacity(newValue);
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Parses payload as path data; any exception thrown while parsing falls back to the path of
     * the default adaptive icon shape.
     */
    @Override
    public Path getPath() {
        try {
            return PathDataParser.parse((String)this.payload);
        }
        catch(Exception e) {
            return AdaptiveIconShape.DEFAULT.getPath();
        }
    }
    /**
     * Generates GLSL vertex and fragment shader sources sized to the batch's surface and light
     * counts, stores both on the batch, clears programReady and queues a kind-19 DispatchRunnable2
     * through addRunOnDraw. Lighting is computed per vertex and handed over in varyings; the
     * fragment shader combines texture, vertex colour, ambient and light terms.
     */
    public LoadBatch buildShaderProgram() {
        StringBuilder builder = new StringBuilder("");
        builder.append("attribute vec3 a_position;\n");
        builder.append("attribute vec4 a_color;\n");
        builder.append("attribute vec3 a_normal;\n");
        builder.append("attribute vec2 a_tex_coord;\n");

        builder.append("uniform vec3 u_camera;\n");
        builder.append("uniform mat4 u_m_matrix;\n");
        builder.append("uniform mat4 u_mvp_matrix;\n");
        builder.append("uniform vec4 u_ambient_color;\n");

        builder.append("varying vec2 v_tex_coord;\n");
        builder.append("varying vec4 v_model_color;\n");

        LoadBatch loadBatch = (LoadBatch)payload;
        ArrayList action = loadBatch.surfaces;
        // lights may be null, in which case no light uniforms, varyings or branches are emitted;
        // surfaces is read without a null check.
        ArrayList l = loadBatch.lights;

        StringBuilder declarations = new StringBuilder();
        // Surface i gets the enable flag u_surface{i}_ and the shininess u_s{i}_shininess, e.g.
        // u_surface0_ and u_s0_shininess for the first.
        for (int i = 0; i < action.size(); i++) {

            appendFormatted(declarations, "uniform bool u_surface%d_;\n", i);
            appendFormatted(declarations, "uniform float u_s%d_shininess;\n", i);
            declarations.append("\n");

        }

        if (l != null) {
            // The v_l{i}_diffuse and v_l{i}_specular varyings are declared the same way in the
            // fragment shader below, which GLSL needs for the two stages to link.
            for (int i = 0; i < l.size(); i++) {
                appendFormatted(declarations, "uniform bool u_light%d_;\n", i);
                appendFormatted(declarations, "uniform bool u_l%d_is_point_light;\n", i);
                appendFormatted(declarations, "uniform vec4 u_l%d_color;\n", i);
                appendFormatted(declarations, "uniform vec3 u_l%d_pos_or_dir;\n", i);
                appendFormatted(declarations, "varying vec4 v_l%d_diffuse;\n", i);
                appendFormatted(declarations, "varying vec4 v_l%d_specular;\n", i);
                declarations.append("\n");
            }
        }
        builder.append(declarations.toString());

        builder.append("void diffuse_color(in vec3 vecNormal, in vec3 vecLight, in vec4 lightColor, inout vec4 diffuse) {\n");
        builder.append("     float nDotViewPosition = max(0.0, dot(vecNormal, vecLight));\n");
        builder.append("     diffuse = lightColor * nDotViewPosition;\n");
        builder.append("}\n");

        builder.append("void specular_color(in vec3 normal, in vec3 vecLight, in vec3 vecEye, in float shininess, in vec4 lightColor, inout vec4 specular) {\n");
        builder.append("     vec3 vecHalf = normalize(vecLight + vecEye);\n");
        builder.append("     float nDotViewHalfVector = dot(normal, vecHalf);\n");
        builder.append("     float powerFactor = max(0.0, pow(nDotViewHalfVector, shininess));\n");
        builder.append("     specular = lightColor * powerFactor;\n");
        builder.append("}\n");

        builder.append("void light(in vec3 normal, in bool isPointLight, in vec3 lightLocOrDir, in vec4 lightColor, in float shininess, inout vec4 diffuse, inout vec4 specular) {\n");
        builder.append("     vec3 newPos = (u_m_matrix * vec4(a_position, 1)).xyz;\n");
        builder.append("     vec3 normalTarget = a_position + normal;\n");
        // The normal is transformed by moving its tip point through the model matrix and
        // subtracting the moved vertex, which removes translation from the result.
        builder.append("     vec3 vecNormal = normalize((u_m_matrix * vec4(normalTarget, 1)).xyz - newPos);\n");
        builder.append("     vec3 vecEye = normalize(u_camera - newPos);\n");
        // Point lights use the vector from the vertex to the light position; directional lights
        // negate the stored direction so it points back toward the light.
        builder.append("     vec3 vecLight = normalize(isPointLight ? (lightLocOrDir - newPos) : lightLocOrDir * vec3(-1, -1, -1));\n");
        builder.append("     diffuse_color(vecNormal, vecLight, lightColor, diffuse);\n");
        builder.append("     specular_color(vecNormal, vecLight, vecEye, shininess, lightColor, specular);\n");
        builder.append("}\n");

        builder.append("void main() {\n");
        builder.append("     gl_Position = u_mvp_matrix * vec4(a_position, 1);\n");
        builder.append("     v_tex_coord = a_tex_coord;\n");
        builder.append("     v_model_color = a_color;\n");
        builder.append("     vec4 d = vec4(0, 0, 0, 0);\n");
        builder.append("     vec4 s = vec4(0, 0, 0, 0);\n");

        StringBuilder body = new StringBuilder();
        // Surface blocks are chained with else, so per vertex at most one enabled surface runs,
        // the lowest index taking priority.
        for (int i = 0; i < action.size(); i++) {

            if (i > 0) {
                body.append("     else \n");
            }
            appendFormatted(body, "    if (u_surface%d_) {\n", i);
            if (l != null) {
                // Every light reuses the d and s locals and then copies them to its own varyings;
                // this stays per light because light() assigns rather than adds to them.
                for (int j = 0; j < l.size(); j++) {
                    StringBuilder lightBuilder = new StringBuilder();
                    appendFormatted(lightBuilder, "    if (u_light%d_) {\n", j);
                    lightBuilder.append("         light(normalize(a_normal),\n");

                    appendFormatted(lightBuilder, "        u_l%d_is_point_light,\n", j);
                    appendFormatted(lightBuilder, "        u_l%d_pos_or_dir,\n", j);
                    appendFormatted(lightBuilder, "        u_l%d_color,\n", j);
                    // Shininess is indexed by surface i while the other names use light j: surface
                    // 1 with light 0 reads u_s1_shininess alongside u_l0_color.
                    appendFormatted(lightBuilder, "        u_s%d_shininess,d,s);\n", i);
                    appendFormatted(lightBuilder, "        v_l%d_diffuse = d;\n", j);
                    appendFormatted(lightBuilder, "        v_l%d_specular = s;\n", j);
                    body.append(lightBuilder.append("     }\n").toString());

                }
            }
            body.append("     }\n");
        }

        builder.append(body.toString());
        builder.append("}\n");
        // target now holds the complete vertex shader source.
        String target = builder.toString();

        StringBuilder fragment = new StringBuilder();
        fragment.append("precision mediump float;\n");
        fragment.append("uniform vec4 u_ambient_color;\n");

        StringBuilder samplers = new StringBuilder();

        for (int i = 0; i < action.size(); i++) {
            appendFormatted(samplers, "uniform bool u_surface%d_;\n", i);
            appendFormatted(samplers, "uniform sampler2D u_s%d_t_body;\n", i);
            // Each surface's entry must be an ImageLoadTask; a sampler u_s{i}_t{j} is declared per
            // texture, although t_color only samples u_s{i}_t_body.
            for (int j = 0; j < ((ImageLoadTask) action.get(i)).textures.size(); j++) {
                appendFormatted(samplers, "uniform sampler2D u_s%d_t%d;\n", i, j);
            }

        }

        samplers.append("");
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                appendFormatted(samplers, "uniform bool u_light%d_;\n", i);
                appendFormatted(samplers, "varying vec4 v_l%d_diffuse;\n", i);
                appendFormatted(samplers, "varying vec4 v_l%d_specular;\n", i);
            }
        }

        fragment.append(samplers.toString());

        fragment.append("varying vec2 v_tex_coord;\n");
        fragment.append("varying vec4 v_model_color;\n");
        StringBuilder functions = new StringBuilder();
        StringBuilder functionBuilder = new StringBuilder();

        functions.append("vec4 t_color() {\n");
        functions.append("     vec4 color = vec4(1.0);\n");
        // color starts at opaque white, which t_color returns when no surface flag is set.
        for (int i = 0; i < action.size(); i++) {

            appendFormatted(functionBuilder, "vec4 s%d_t_color() {\n", i);
            appendFormatted(functionBuilder, "    return texture2D(u_s%d_t_body, v_tex_coord.st);\n", i);
            functionBuilder.append("}\n");

            if (i > 0) {
                functions.append(" else \n");
            }

            appendFormatted(functions, "    if (u_surface%d_) {\n", i);
            appendFormatted(functions, "        color = s%d_t_color();\n", i);
            functions.append("     }\n");
        }

        functions.append("     return color;\n");
        functions.append("}\n");
        // Per-surface sampler functions are inserted ahead of t_color because GLSL needs a
        // function defined before it is called.
        functions.insert(0, functionBuilder);

        functions.append("vec4 l_color(vec4 color) {\n");
        functions.append("     vec4 r = vec4(0.0);\n");
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                appendFormatted(functions, "    if (u_light%d_) {\n", i);
                // %1$d reuses the first argument, so with i = 2 both terms read v_l2_diffuse and
                // v_l2_specular.
                appendFormatted(functions, "        r = r + (color * v_l%d_diffuse + color * v_l%1$d_specular);\n", i);
                functions.append("     }\n");
            }
        }
        functions.append("     return r;\n");
        functions.append("}\n");

        fragment.append(functions.toString());
        // The final colour is the textured colour times vertex colour, scaled by ambient, plus the
        // summed light terms: ambient 0.2 and one light with diffuse 0.5 and no specular give 0.7
        // of that colour.
        fragment.append("vec4 frag_color() {\n").append("     vec4 c = t_color() * v_model_color;\n").append("     return c * u_ambient_color + l_color(c);\n").append("}\n").append("void main() {\n").append("     vec4 c = frag_color();\n").append("     gl_FragColor = c;\n").append("}\n");

        loadBatch.vertexShader = target;
        loadBatch.fragmentShader = fragment.toString();
        // Cleared along with the new sources; the queued kind-19 runnable goes through the batch's
        // run-on-draw queue.
        loadBatch.programReady = false;
        loadBatch.addRunOnDraw(new DispatchRunnable2(loadBatch, 19));
        return loadBatch;
    }

    /**
     * Synchronized on this holder; only kind-27 holders have the listener set this cast expects.
     */
    public synchronized void removeListener(ChangeListener listener) {
        ((LinkedHashSet) payload).remove(listener);
    }
    /**
     * Tab 0 uses index 1 of the chosen game entry and tab 1 uses index 3, both as string resource
     * ids; any other tab does nothing. Example: tab 1 and id 2 pass gameInfos.get(2)[3] to
     * openGame, after recording the event and refreshing ResultBox.
     */
    public void onGameItemClick(int tab, int id) {
        GameListPage context = (GameListPage) payload;
        ArrayList<int[]> infoList = context.gameInfos;
        if (tab == 0) {
            GameEventLog.INSTANCE.record("gamename");
            context.getString(((int[]) infoList.get(id))[1]);
            ResultBox.refresh();
            GameListPage.openGame(context, ((int[]) infoList.get(id))[1]);
        }

        if (tab == 1) {
            GameEventLog.INSTANCE.record("gamename");
            context.getString(((int[]) infoList.get(id))[3]);
            ResultBox.refresh();
            GameListPage.openGame(context, ((int[]) infoList.get(id))[3]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        AdNativeComponentView.access$301((AdNativeComponentView)this.payload);
    }

    @Override
    public void onDetachedFromWindow() {
        AdNativeComponentView.access$401((AdNativeComponentView)this.payload);
    }

    /**
     * Only kind 18 reports the error, logging it with its stack trace under the icon pack tag;
     * other kinds leave it unreported.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 18:
                Log.e("IconPackSectionCtrl", "Error loading options", throwable);
            case 7:
            case 11:
                break;
            case 8:
                Objects.toString(throwable);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int width, int height) {
        AdNativeComponentView.access$101((AdNativeComponentView)this.payload, width, height);
    }

    /**
     * Kind 7 and the default kind post a FlagRunnable carrying the current dark-mode setting, with
     * flags 0 and 7, once their target is present; kind 8 first announces the colour change for
     * accessibility then posts flag 1; kind 11 finishes the host activity; kind 12 reports the
     * apply to the dialog fragment.
     */
    @Override
    public void onSuccess() {
        com.android.customization.model.color.d controller;
        switch (kind) {
            case 7: {
                ColorOptionCallback cb = (ColorOptionCallback) payload;
                if (cb.controller.C != null) {
                    boolean isDarkMode = ThemeSettings.getInstance().forContext(cb.controller.x.getContext()).isDarkMode();
                    cb.controller.m.post(new FlagRunnable(this, isDarkMode, 0));
                }
                break;
            }
            case 8: {
                controller = (com.android.customization.model.color.d) ((ThemeHolder) this.payload).owner;
                if (controller.x != null) {
                    controller.x.announceForAccessibility(controller.x.getContext().getString(R.string.color_changed));
                }
                if (controller.C != null) {
                    boolean isDarkMode = ThemeSettings.getInstance().forContext(controller.x.getContext()).isDarkMode();
                    controller.m.post(new FlagRunnable(this, isDarkMode, 1));
                }
                break;
            }
            case 11: {
                // getActivity returns null once the fragment is detached; that case is skipped and
                // any exception while finishing is swallowed.
                try {
                    Activity activity = ((ApplyDialogFragment) payload).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                catch (Exception exception) {

                }
                break;

            }
            case 12: {
                ((ApplyDialogFragment) ((ExecuteCallback)payload).fragment).onApplied();
                break;
            }
            default: {
                PageConfig cb2 = (PageConfig) payload;
                if (cb2.listener != null) {
                    boolean isDarkMode = ThemeSettings.getInstance().forContext(cb2.rootView.getContext()).isDarkMode();
                    cb2.rootView.post(new FlagRunnable(this, isDarkMode, 7));
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AdNativeComponentView.access$701((AdNativeComponentView)this.payload, changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdNativeComponentView.access$601((AdNativeComponentView)this.payload, hasWindowFocus);
    }

    /**
     * Counts the selected entries of the shared app list and writes the activity title, the count,
     * the list size and a closing parenthesis into the title view; nothing changes when the list
     * is null or the title empty.
     */
    public void updateSelectedCount() {
        SelectAppsActivity act = (SelectAppsActivity) this.payload;
        if (SelectAppsActivity.appList != null && !TextUtils.isEmpty(act.title)) {
            int glbnum = 0;
            for (int j = 0; j < SelectAppsActivity.appList.size(); j++) {
                if (((AppInfoCache) SelectAppsActivity.appList.get(j)).selected) {
                    glbnum++;
                }
            }
            TextView appbar = act.titleView;
            StringBuilder sb = new StringBuilder();
            OutlineHelper.appendCount(sb, act.title, " (", glbnum, "/");
            sb.append(SelectAppsActivity.appList.size());
            sb.append(")");
            appbar.setText(sb.toString());
        }
    }
    /**
     * Returns a fixed subdirectory of the app cache dir, first deleting a plain file that has the
     * same name so the directory can be created there; the result of mkdirs isn't checked.
     */
    public File getNetworkCacheDir() {
        CacheDirProvider cacheProviderImpl = (CacheDirProvider) this.payload;
        File cacheDir = new File(((Context)cacheProviderImpl.appContext).getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public void setUrlAndListener(String gameName, GameCallback listener) {
        H5GameBrowser gl = (H5GameBrowser) this.payload;
        gl.gameHelper = listener;
        gl.gameName = gameName;
    }
    /**
     * Requires a kind-2 holder built by the Context constructor, whose payload is the
     * WallpaperManager.
     */
    public void setWallpaperStream(ByteArrayInputStream stream, int which) throws IOException {
        ((WallpaperManager) payload).setStream(stream);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AdNativeComponentView.access$001((AdNativeComponentView)this.payload, params);
    }
    @Override
    public void setMeasuredDimension(int width, int height) {
        AdNativeComponentView.access$201((AdNativeComponentView)this.payload, width, height);
    }

    /**
     * Marks the slot released, clears ownership only if this slot holds it, and wakes every thread
     * waiting on this holder's monitor.
     */
    public synchronized void releaseSlot(WorkSlot slot) {
        slot.released = true;
        if (((WorkSlot) this.payload).holder == slot) {
            ((WorkSlot) this.payload).holder = null;
        }
        notifyAll();
    }

    /**
     * Succeeds when the slot is free or already held by the candidate, so re-acquiring is allowed;
     * otherwise returns false without waiting. Both slot methods lock this holder, so callers must
     * share one instance for them to exclude each other.
     */
    public synchronized boolean tryAcquireSlot(WorkSlot candidate) {
        if (((WorkSlot) this.payload).holder != candidate && ((WorkSlot) this.payload).holder != null) {
            return false;
        } else {
            ((WorkSlot) this.payload).holder = candidate;
            notifyAll();
            return true;
        }
    }

    /**
     * Copies the stream into a temp-named file in the cache directory, 1 KB at a time, and returns
     * it; the output is closed even when reading or writing throws, and the input stream is closed
     * in every case.
     */
    public File writeCacheFile(String cacheKey, InputStream stream, FileType fileType) throws IOException {
        // Passing true gives the name the .temp marker before the type's extension.
        String fileName = buildCacheFileName(cacheKey, fileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }
    @Override
    public void addView(View child) {
        AdNativeComponentView.access$901((AdNativeComponentView)this.payload, child);
    }
    @Override
    public void addView(View child, int index) {
        AdNativeComponentView.access$1001((AdNativeComponentView)this.payload, child, index);
    }
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdNativeComponentView.access$1101((AdNativeComponentView)this.payload, child, params);
    }
    @Override
    public void addView(View child, int width, int height) {
        AdNativeComponentView.access$1201((AdNativeComponentView)this.payload, child, width, height);
    }
    /**
     * Locale.US keeps %d output as ASCII digits, which the generated GLSL identifiers need on any
     * device locale.
     */
    public static void appendFormatted(StringBuilder builder, String template, Object... args) {
        builder.append(String.format(Locale.US, template, args));
    }

    /**
     * Example: key "a/b-c 1" is stripped to "abc1" and, with isTemp true, the name is the prefix,
     * "abc1", ".temp", then the type's extension. Keys that differ only in non-word characters map
     * to the same file name.
     */
    public static String buildCacheFileName(String cacheKey, FileType fileType, boolean isTemp) {
        // Sanitize the cacheKey (strip non-word characters)
        String sanitizedKey = cacheKey.replaceAll("\\W+", "");

        // Build the final file name
        StringBuilder fileNameBuilder = new StringBuilder("lottie_cache_");
        fileNameBuilder.append(sanitizedKey);

        // Append the fileType extension, prefixed with a temp marker if needed
        String extension = fileType.extension;
        if (isTemp) {
            extension = ".temp".concat(extension);
        }

        fileNameBuilder.append(extension);
        return fileNameBuilder.toString();
    }
    public static final SharedState helper = new SharedState();
    public static final Object instanceLock = new Object();

    /**
     * Wraps a caller-supplied payload; the caller must pass the object type that the branches for
     * this kind cast to.
     */
    public TaskHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    /**
     * Kind-24 holder owning a fresh LoadBatch bound to the given surface view, which
     * buildShaderProgram later fills with shader sources.
     */
    public TaskHolder(MagicSurfaceView surfaceView) {
        this.kind = 24;
        this.payload = new LoadBatch();
        ((LoadBatch) this.payload).surfaceView = (surfaceView);
    }
    /**
     * Kind 2 wraps the WallpaperManager of the application context; any other kind wraps a
     * ContextHelper around the given context.
     */
    public TaskHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.payload = WallpaperManager.getInstance(context.getApplicationContext());
                break;
            default:
                this.payload = new ContextHelper(context);
        }
    }

    /**
     * Creates the shared holder once under instanceLock, picking WallpaperHolderCompat when
     * DeviceSupport reports support, and always from the application context so no activity is
     * kept alive; later calls return the same instance and ignore their context argument.
     */
    public static TaskHolder getInstance(Context context) {
        synchronized(instanceLock) {
            if (fallbackInstance == null) {
                if (DeviceSupport.isSupported()) {
                    fallbackInstance = new WallpaperHolderCompat(context.getApplicationContext(), 2);
                } else {
                    fallbackInstance = new TaskHolder(context.getApplicationContext(), 2);
                }
            }

            return fallbackInstance;
        }
    }
}
