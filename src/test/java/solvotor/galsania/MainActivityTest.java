/*
 * Exercises MainActivity's settings screen under Robolectric. The tests open the activity, answer
 * its permission request and drive switches, seek bars, buttons and dialogs. They read results
 * back from SharedPreferences, view visibility, toasts, vibration and started services. Setup
 * follows the permission answer, so every test answers the request before touching the controls.
 * Preferences written before the activity is built stand for what a previous session saved.
 */
package solvotor.galsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import storage.SettingsPrefs;

/** The settings screen, its switches, seek bars and password, as Robolectric runs MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reads the same private settings file the activity writes, so saved values can be checked
     * straight from prefs.
     */
    private final SettingsPrefs settings = new SettingsPrefs(RuntimeEnvironment.getApplication());

    /** Opens the app and answers its permission request (denied: the answer alone counts). */
    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering with the request's own code and list keeps this in step with whatever the
        // activity asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        // Runs what the setup posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int saved(String key) {
        // A missing key reads 0, as in SettingsPrefs.
        return settings.prefs.getInt(key, 0);
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheRowsAsksForPermissionsAndSetsUpAfterTheAnswer() {
        settings.putInt("lock_ring_active", 1);
        settings.putInt("volume_ring_to_set", 4);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read from the audio manager rather than fixed, since the shadow decides the maximum.
        int ringMax = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_RING);
        // The range labels are filled before any permission answer; the middle one shows the saved
        // 4.
        assertEquals("0", text(activity, R.id.txtringminvolume));
        assertEquals("4", text(activity, R.id.txtringcurrvolume));
        assertEquals(String.valueOf(ringMax), text(activity, R.id.txtringmaxvolume));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1245, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[1]);
        // Before the answer, setupDone is false and no service has started, even though a ring
        // lock is saved.
        assertFalse(activity.setupDone);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());

        // Even a denial completes setup: the saved ring lock turns its switch on and starts the
        // service.
        activity.onRequestPermissionsResult(1245, request.requestedPermissions, new int[] {-1, -1});
        assertTrue(activity.ringLockSwitch.isChecked());
        // Only the ring lock was saved, so the music lock switch stays off and its seek bar row
        // stays hidden.
        assertFalse(activity.galsaNiaSwitch.isChecked());
        assertEquals(4, activity.ringVolumeSeekBar.getProgress());
        assertEquals(ringMax, activity.ringVolumeSeekBar.getMax());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settingscontainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.seekbarcontainer).getVisibility());
        assertEquals(GalsaNiaService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void locksTheMusicVolume() {
        MainActivity activity = open();
        // With no lock saved, the music seek bar row starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.seekbarcontainer).getVisibility());

        ((Switch) activity.findViewById(R.id.togglelock)).setChecked(true);
        // setChecked from code still fires the listener at once, which saves 1 and starts the
        // service.
        assertEquals(1, saved("lock_active"));
        assertEquals(GalsaNiaService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seekbarcontainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.volumesettingscontainer).getVisibility());

        ((SeekBar) activity.findViewById(R.id.seekvolume)).setProgress(9);
        // The progress set from code reached the listener, which saved it and updated the label.
        assertEquals(9, saved("volume_to_set"));
        assertEquals("9", text(activity, R.id.txtcurrvolume));

        ((Switch) activity.findViewById(R.id.lockonboot)).setChecked(true);
        assertEquals(1, saved("lock_on_boot"));
        ((Switch) activity.findViewById(R.id.allowdecrease)).setChecked(true);
        assertEquals(1, saved("allow_decrease"));

        ((Switch) activity.findViewById(R.id.togglelock)).setChecked(false);
        // Switching off saves 0 and hides the extra settings row.
        assertEquals(0, saved("lock_active"));
        assertEquals(View.GONE, activity.findViewById(R.id.volumesettingscontainer).getVisibility());
    }

    @Test
    public void locksTheRingVolume() {
        MainActivity activity = open();
        ((Switch) activity.findViewById(R.id.toggleringlock)).setChecked(true);
        assertEquals(1, saved("lock_ring_active"));
        // The ring lock has its own key; the music key stays 0.
        assertEquals(0, saved("lock_active"));
        assertEquals(GalsaNiaService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ringseekbarcontainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.seekbarcontainer).getVisibility());

        ((SeekBar) activity.findViewById(R.id.seekringvolume)).setProgress(5);
        assertEquals(5, saved("volume_ring_to_set"));
        // The ring seek bar writes only its own key.
        assertEquals(0, saved("volume_to_set"));
        assertEquals("5", text(activity, R.id.txtringcurrvolume));
    }

    private void enter(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertRefused(MainActivity activity, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Each refusal shows a toast and starts a vibration, checked through the shadow Vibrator.
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void setsChecksAndRemovesThePassword() {
        MainActivity activity = open();
        activity.findViewById(R.id.setpassword).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setpasswordcontainer).getVisibility());
        // Calling the handler directly, with a null View and an empty field, must refuse and save
        // nothing.
        activity.setPasswordClick(null);
        assertRefused(activity, "Please enter password");
        assertEquals(0, saved("password_protected"));

        enter(activity, R.id.txtsetpassword, " secret ");
        activity.findViewById(R.id.btnsetpassword).performClick();
        assertEquals("Password set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.setpasswordcontainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnremovepassword).getVisibility());
        // A second set while a password exists reports an update instead.
        enter(activity, R.id.txtsetpassword, "secret2");
        activity.setPasswordClick(null);
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());

        // A new start hides the settings behind the login form.
        activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.settingscontainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logincontainer).getVisibility());
        activity.loginClick(null);
        assertRefused(activity, "Please enter password");
        enter(activity, R.id.txtpassword, "Secret2");
        activity.loginClick(null);
        // The check is case-sensitive: Secret2 is refused even though secret2 was saved.
        assertRefused(activity, "Invalid password");
        assertEquals(View.GONE, activity.findViewById(R.id.settingscontainer).getVisibility());
        enter(activity, R.id.txtpassword, "secret2");
        activity.loginClick(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settingscontainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logincontainer).getVisibility());

        activity.findViewById(R.id.btnremovepassword).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button keeps the password, so the flag stays 1.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, saved("password_protected"));
        // Calling the handler opens the same confirmation dialog as the button.
        activity.removePasswordClick(null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved("password_protected"));
        // Removal stores an empty string instead of deleting the key, which the null default would
        // reveal.
        assertEquals("", settings.prefs.getString("password", null));
        assertEquals("Password removed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnremovepassword).getVisibility());
    }

    @Test
    public void rateMeOpensTheStorePageAndHidesForGood() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ratemecontainer).getVisibility());
        activity.ratemeClick(null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A VIEW intent on the store page for the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=solvotor.galsania", store.getDataString());
        // The row hides as soon as the link opens.
        assertEquals(View.GONE, activity.findViewById(R.id.ratemecontainer).getVisibility());

        // A new activity still hides it, so the choice is saved, not only applied to the view.
        assertEquals(View.GONE, open().findViewById(R.id.ratemecontainer).getVisibility());
    }
}
