/*
 * Timer task for GalsaNiaService. Each run first returns early if stopIfInactive reports true.
 * Otherwise it enforces the saved volume on the music and ring streams whose lock state is 1, then
 * adds 500 to the elapsed counter and refreshes the foreground notification.
 */
package galsania.ui;

import android.media.AudioManager;

import java.util.TimerTask;

import solvotor.galsania.GalsaNiaService;

public final class VolumeCheckTask extends TimerTask {
    public final GalsaNiaService service;

    public VolumeCheckTask(GalsaNiaService galsaNiaService) {
        this.service = galsaNiaService;
    }

    @Override
    public final void run() {
        GalsaNiaService galsaNiaService = this.service;
        if (galsaNiaService.stopIfInactive()) {
            return;
        }
        if (galsaNiaService.settings.getLockState(AudioManager.STREAM_MUSIC) == 1) {
            GalsaNiaService.enforceVolume(galsaNiaService, AudioManager.STREAM_MUSIC);
        }
        if (galsaNiaService.settings.getLockState(AudioManager.STREAM_RING) == 1) {
            GalsaNiaService.enforceVolume(galsaNiaService, AudioManager.STREAM_RING);
        }
        // The counter grows by a fixed 500 per run, so it counts runs times 500 rather than
        // measured time; for example, 10 runs give 5000.
        galsaNiaService.elapsedMillis += 500;
        galsaNiaService.startForegroundNotification();
    }
}
