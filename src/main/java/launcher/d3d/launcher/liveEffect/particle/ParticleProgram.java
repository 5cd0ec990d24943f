package launcher.d3d.launcher.liveEffect.particle;

/**
 * The GL program that draws the particles.
 */
public abstract class ParticleProgram {
    public static void runPostedTask(ParticleProgram program) {
        throw new UnsupportedOperationException();
    }
}
