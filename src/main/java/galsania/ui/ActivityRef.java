package galsania.ui;

import solvotor.galsania.MainActivity;

/**
 * Wraps the activity so it can be queued in the manager's list e while initialization is under
 * way.
 */
public final class ActivityRef {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
