package galsania.ui;

import java.util.TimerTask;

import solvotor.galsania.GalsaNiaService;

/**
 * One timer tick. elapsedMillis grows by 500 per run, so it matches real time only if the task is
 * scheduled every 500 ms.
 */
public final class VolumeCheckTask extends TimerTask {
    public final GalsaNiaService service;

    public VolumeCheckTask(GalsaNiaService galsaNiaService) {
        this.service = galsaNiaService;
    }

    @Override
    public final void run() {
        GalsaNiaService galsaNiaService = this.service;
        // Checked first, so an inactive service neither enforces volume nor refreshes its
        // notification.
        if (galsaNiaService.stopIfInactive()) {
            return;
        }
        // stream 3 is music, stream 2 is ring
        if (galsaNiaService.settings.getLockState(3) == 1) {
            GalsaNiaService.enforceVolume(galsaNiaService, 3);
        }
        if (galsaNiaService.settings.getLockState(2) == 1) {
            GalsaNiaService.enforceVolume(galsaNiaService, 2);
        }
        galsaNiaService.elapsedMillis += 500;
        galsaNiaService.startForegroundNotification();
    }
}
