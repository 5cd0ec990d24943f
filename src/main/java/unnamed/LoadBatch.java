package unnamed;

import com.gplibs.magicsurfaceview.MagicSurfaceView;

import java.util.ArrayList;

/**
 * Surfaces and lights of one scene, the image tasks that load their textures, and the shader
 * program built for them.
 */
public final class LoadBatch {
    public MagicSurfaceView surfaceView;
    public final ArrayList surfaces = new ArrayList();
    public ArrayList lights;
    public final ArrayList tasks = new ArrayList();
    public final ArrayList<Runnable> runOnDraw = new ArrayList<>();
    public String vertexShader;
    public String fragmentShader;
    public boolean programReady;
    public boolean started;
    public boolean finished;

    public void addRunOnDraw(Runnable runnable) {
        runOnDraw.add(runnable);
    }

    public boolean checkFinished() {
        return finished;
    }

    public void onTasksLoaded() {
        programReady = true;
    }

    public void finish() {
        finished = true;
    }
}
