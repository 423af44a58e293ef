/*
 * Keeps the app's int settings in SharedPreferences. The stream-keyed getters pick either the
 * music key or the ring key, and the no-argument lock check combines both so that callers can ask
 * whether any lock is on.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

/**
 * The app's settings, kept as ints in one private preferences file; every key reads 0 until it is
 * saved. The int constructor makes the ad request's builder, which keeps its number and has no
 * preferences.
 */
public final class SettingsPrefs {
    public final SharedPreferences prefs;
    public final int number;

    public SettingsPrefs(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.number = 0;
    }

    public SettingsPrefs(int number) {
        this.prefs = null;
        this.number = number;
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once, so a getInt right after it sees the new
        // value, and it writes the file in the background.
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * STREAM_RING reads the ring volume; every other stream reads the music volume.
     */
    public int getSavedVolume(int stream) {
        return prefs.getInt(stream == AudioManager.STREAM_RING ? "volume_ring_to_set" : "volume_to_set", 0);
    }

    public int getLockState(int stream) {
        return prefs.getInt(stream == AudioManager.STREAM_RING ? "lock_ring_active" : "lock_active", 0);
    }

    /**
     * 1 while either lock is on, else 0.
     */
    public int getLockState() {
        // Only a stored 1 counts: lock_active 0 with lock_ring_active 1 gives 1, while 2 in both
        // gives 0.
        return getLockState(AudioManager.STREAM_MUSIC) == 1 || getLockState(AudioManager.STREAM_RING) == 1 ? 1 : 0;
    }
}
