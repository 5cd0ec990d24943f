/*
 * A TimerTask that, on each run, updates the particle only when MyParticle.shouldUpdate allows it.
 */
package unnamed;

import com.welrovan.theme.store.livewallpaper.particle.MyParticle;

import java.util.TimerTask;

public final class ParticleTask
extends TimerTask {
    public final MyParticle particle;

    public ParticleTask(MyParticle myParticle) {
        this.particle = myParticle;
    }

    @Override
    public final void run() {
        if (MyParticle.shouldUpdate(this.particle)) {
            MyParticle.update(this.particle);
        }
    }
}
