package unnamed;

import launcher.d3d.kidzone.KidZoneActivity;

/**
 * The pattern dialog's answer when the kid zone is left after the timer was started: the same as
 * unlocking.
 */
public final class VideoLoadCallback extends TaskHolder {

    public VideoLoadCallback(KidZoneActivity activity) {
        super((Object) activity, 21);
    }
}
