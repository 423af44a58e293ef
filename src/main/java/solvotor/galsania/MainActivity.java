/*
 * onCreate finds the views, fills the min, max and saved-volume labels, and starts ad setup on a
 * background thread. It then either calls setupAfterPermissions directly or requests
 * REQUIRED_PERMISSIONS with code 1245, and the answer to that request leads to the same method.
 * setupAfterPermissions binds the seek bars and switches to numbered listener objects, starts the
 * service when the lock is on, and sets setupDone, which onResume checks before showing the login
 * or settings view. Password state lives in SettingsPrefs under password and password_protected,
 * and rate_done hides the rate-me box.
 */
package solvotor.galsania;

import storage.SettingsPrefs;

import galsania.ui.AdLoadCallback;
import galsania.ui.DialogClickListener;
import galsania.ui.MobileAdsInitTask;
import galsania.ui.ServiceStarter;
import galsania.ui.SwitchChangeListener;
import galsania.ui.VolumeSeekBarListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.ActivityBase;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;

import compat.PermissionRequester;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Settings screen for the music and ring volume locks. Seek bars and switches get their values and
 * listeners once every entry in REQUIRED_PERMISSIONS is granted or the request for them is
 * answered. A saved password puts the settings behind a login form.
 */
public class MainActivity extends ActivityBase {
    public SettingsPrefs settings = null;
    public SeekBar volumeSeekBar = null, ringVolumeSeekBar = null;
    public Switch galsaNiaSwitch = null, ringLockSwitch = null, allowDecreaseSwitch = null, lockOnBootSwitch = null, setPasswordSwitch = null;
    public TextView minVolumeText = null, ringMinVolumeText = null, currentVolumeText = null, ringCurrentVolumeText = null, maxVolumeText = null, ringMaxVolumeText = null;
    public static final int DEFAULT_FLAG;
    /**
     * setupDone becomes true in setupAfterPermissions and gates onResume; interstitialLoadFailed
     * is cleared by loadInterstitial and checked in onResume.
     */
    public boolean interstitialLoadFailed = false, setupDone = false;
    /**
     * Null until assigned, and cleared again by each loadInterstitial; showInterstitial only logs
     * while it is null.
     */
    public InterstitialAd interstitialAd = null;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Any exception thrown while showing the ad is logged rather than passed on.
     */
    public static void showInterstitial(MainActivity mainActivity) {
        Log.d("solvotor.galsania.MainActivity", "showInterstitial");

        try {
            InterstitialAd interstitialAd = mainActivity.interstitialAd;
            if (interstitialAd != null) interstitialAd.show(mainActivity);
            else
                Log.e("solvotor.galsania.MainActivity", "The interstitial ad wasn't ready yet.");
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("solvotor.galsania.MainActivity", "Exception: " + e1.getMessage());
        }
    }

    /**
     * When nothing has focus, a new unattached View stands in, so the call gets a null window
     * token instead of calling getWindowToken on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) currentFocus = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * The shared settings container stays visible while either lock is on.
     */
    public final void updateVolumeVisibility() {
        // Each seek bar container follows its own lock switch.
        int visible = galsaNiaSwitch.isChecked() ? View.VISIBLE : View.GONE;
        findViewById(R.id.seekbarcontainer).setVisibility(visible);

        visible = ringLockSwitch.isChecked() ? View.VISIBLE : View.GONE;
        findViewById(R.id.ringseekbarcontainer).setVisibility(visible);

        visible = galsaNiaSwitch.isChecked() || ringLockSwitch.isChecked() ? View.VISIBLE : View.GONE;
        findViewById(R.id.volumesettingscontainer).setVisibility(visible);
    }

    /**
     * An empty entry or a wrong password shows a toast and vibrates for 500 ms. A match hides the
     * login form, reveals the settings, and shows the rate-me box unless rate_done is 1.
     */
    public void loginClick(View view) {
        Log.d("solvotor.galsania.MainActivity", "loginClick");

        EditText editPassword = findViewById(R.id.txtpassword);
        String password = editPassword.getText().toString().trim();

        if (password.isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
            ((Vibrator) getSystemService("vibrator")).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // setPasswordClick commits password before it sets password_protected to 1, the flag
            // that makes the login form visible.
            if (settings.prefs.getString("password", null).compareTo(password) == 0) {
                MainActivity.hideKeyboard(this);

                int visible = View.GONE;
                findViewById(R.id.logincontainer).setVisibility(visible);

                visible = View.VISIBLE;
                findViewById(R.id.settingscontainer).setVisibility(visible);

                // The field is cleared so the next login starts empty.
                editPassword.setText("");
                updateRateMeVisibility();
            } else {
                Toast.makeText(this, "Invalid password", Toast.LENGTH_SHORT).show();
                ((Vibrator) getSystemService("vibrator")).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        volumeSeekBar = findViewById(R.id.seekvolume);
        ringVolumeSeekBar = findViewById(R.id.seekringvolume);
        galsaNiaSwitch = findViewById(R.id.togglelock);
        ringLockSwitch = findViewById(R.id.toggleringlock);

        minVolumeText = findViewById(R.id.txtminvolume);
        ringMinVolumeText = findViewById(R.id.txtringminvolume);

        currentVolumeText = findViewById(R.id.txtcurrvolume);
        ringCurrentVolumeText = findViewById(R.id.txtringcurrvolume);

        maxVolumeText = findViewById(R.id.txtmaxvolume);
        ringMaxVolumeText = findViewById(R.id.txtringmaxvolume);

        allowDecreaseSwitch = findViewById(R.id.allowdecrease);
        lockOnBootSwitch = findViewById(R.id.lockonboot);
        setPasswordSwitch = findViewById(R.id.setpassword);

        settings = new SettingsPrefs(this);

        // MobileAdsInitTask runs on a new thread rather than the UI thread, so onCreate does not
        // wait for it.
        new Thread(new MobileAdsInitTask(this, 0)).start();

        AudioManager audioManager = (AudioManager) getSystemService("audio");

        minVolumeText.setText("0");
        maxVolumeText.setText(String.valueOf(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
        // The middle labels show the saved volumes from SettingsPrefs, not the device's current
        // levels.
        int currentVolume = settings.getSavedVolume(AudioManager.STREAM_MUSIC);
        currentVolumeText.setText(String.valueOf(currentVolume));

        ringMinVolumeText.setText("0");
        ringMaxVolumeText.setText(String.valueOf(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)));
        currentVolume = settings.getSavedVolume(AudioManager.STREAM_RING);
        ringCurrentVolumeText.setText(String.valueOf(currentVolume));

        boolean hasPermissions = true;

        // The loop stops at the first permission this process does not hold, so a single missing
        // permission is enough to trigger the request.
        for (String permission : ServiceStarter.REQUIRED_PERMISSIONS) {
            if (permission == null) throw new NullPointerException("permission must be non-null");
            if (checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }

        // The empty-value and request-code checks run before the request, so bad input throws here
        // instead of reaching the system dialog.
        if (!hasPermissions) {
            for (String permission : ServiceStarter.REQUIRED_PERMISSIONS)
                if (TextUtils.isEmpty(permission))
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(ServiceStarter.REQUIRED_PERMISSIONS) + " must not contain null or empty values");
            ActivityBase.validateRequestCode(1245);
            // The answer arrives in onRequestPermissionsResult, which runs setupAfterPermissions.
            PermissionRequester.requestPermissions(this, ServiceStarter.REQUIRED_PERMISSIONS, 1245);
        } else setupAfterPermissions();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("solvotor.galsania.MainActivity", "onRequestPermissionsResult");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Setup runs for request 1245 whatever the grant results are, so a denial still leads to
        // the settings screen; other request codes are ignored.
        if (requestCode != 1245) return;

        setupAfterPermissions();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Until setupAfterPermissions has run, the login and settings containers keep the
        // visibility the layout gives them.
        if (setupDone) updateLoginVisibility();

        Log.i("solvotor.galsania.MainActivity", "onResume: " + interstitialLoadFailed);
        // A new load is requested only while interstitialLoadFailed is true, and loadInterstitial
        // resets it to false.
        if (interstitialLoadFailed) loadInterstitial();
    }

    public void ratemeClick(View view) {
        Log.d("solvotor.galsania.MainActivity", "ratemeClick");

        // Opens the store page for this package in a new task and records rate_done, so the
        // rate-me box stays hidden afterwards.
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Log.d("solvotor.galsania.MainActivity", url);

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        settings.putInt("rate_done", 1);
        updateRateMeVisibility();
    }

    public void removePasswordClick(View view) {
        Log.d("solvotor.galsania.MainActivity", "removePasswordClick");

        MainActivity.hideKeyboard(this);
        // Yes hands off to DialogClickListener with argument 0; No only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("").
                setMessage(R.string.remove_password_confirm).
                setIcon(android.R.drawable.ic_dialog_alert).
                setPositiveButton(R.string.yes, new DialogClickListener(this, 0)).setNegativeButton(R.string.no, null).
                show();
    }

    public void setPasswordClick(View view) {
        Log.d("solvotor.galsania.MainActivity", "setPasswordClick");

        EditText txtSetPassword = findViewById(R.id.txtsetpassword);
        String password = txtSetPassword.getText().toString().trim();

        if (password.isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
            ((Vibrator) getSystemService("vibrator")).vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // commit writes synchronously, so the password is on disk before password_protected is
            // set below.
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putString("password", password);
            editor.commit();

            String s = "Password updated successfully";
            // The message is chosen before the flag is written: set the first time, updated on
            // later calls.
            if (settings.prefs.getInt("password_protected", 0) != 1) s = "Password set successfully";
            settings.putInt("password_protected", 1);

            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            updatePasswordButtons();
            MainActivity.hideKeyboard(this);

            findViewById(R.id.setpasswordcontainer).setVisibility(View.GONE);

            txtSetPassword.setText("");
            // setChecked fires the listener installed in setupAfterPermissions when the switch was
            // on.
            setPasswordSwitch.setChecked(false);
        }
    }

    public final void setupAfterPermissions() {
        Log.d("solvotor.galsania.MainActivity", "canDoAfterPermissions");

        // setupDone is set first, so from here on onResume refreshes the login and settings
        // visibility.
        setupDone = true;
        updateLoginVisibility();

        int currentVolume = settings.getSavedVolume(AudioManager.STREAM_MUSIC);
        AudioManager audioManager = (AudioManager) getSystemService("audio");

        // Each seek bar runs from 0 to its stream's maximum, matching the labels filled in
        // onCreate.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Progress and checked states are set before any listener is attached below, so on the
        // first run these calls do not reach VolumeSeekBarListener or SwitchChangeListener.
        volumeSeekBar.setProgress(currentVolume);

        currentVolume = settings.getSavedVolume(AudioManager.STREAM_RING);
        ringVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        ringVolumeSeekBar.setProgress(currentVolume);

        galsaNiaSwitch.setChecked(settings.getLockState(AudioManager.STREAM_MUSIC) == 1);
        ringLockSwitch.setChecked(settings.getLockState(AudioManager.STREAM_RING) == 1);

        // The same listener classes serve several views, told apart by the second argument: 0 for
        // the music seek bar and 1 for the ring one, and 0 to 4 for the switches in the order
        // below.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 0));
        ringVolumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));

        galsaNiaSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));
        ringLockSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));

        allowDecreaseSwitch.setChecked(settings.prefs.getInt("allow_decrease", 0) == 1);
        allowDecreaseSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));

        lockOnBootSwitch.setChecked(settings.prefs.getInt("lock_on_boot", 0) == 1);
        lockOnBootSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));

        setPasswordSwitch.setChecked(false);
        setPasswordSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 4));

        // The service is started on every setup while the overall lock state is 1.
        if (settings.getLockState() == 1) ServiceStarter.startService(getApplicationContext());

        updateVolumeVisibility();
        updateRateMeVisibility();
        updatePasswordButtons();
    }

    public final void loadInterstitial() {
        Log.d("solvotor.galsania.MainActivity", "loadInterstitial");

        SettingsPrefs requestBuilder = new SettingsPrefs(19);
        AdRequest adRequest = new AdRequest(requestBuilder);

        // Clearing interstitialAd before the load means showInterstitial logs instead of showing
        // the previous ad until a new one is assigned.
        interstitialLoadFailed = false;
        interstitialAd = null;

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new AdLoadCallback(this));
    }

    public final void updatePasswordButtons() {
        Button setPasswordButton = findViewById(R.id.btnsetpassword);
        Button removePasswordButton = findViewById(R.id.btnremovepassword);

        // Remove is offered only while password_protected is 1, and the switch and button then use
        // update wording.
        if (settings.prefs.getInt("password_protected", 0) == 0) {
            setPasswordSwitch.setText("Set Password");
            setPasswordButton.setText("SET PASSWORD");
            removePasswordButton.setVisibility(View.GONE);
        } else {
            setPasswordSwitch.setText("Update Password");
            setPasswordButton.setText("UPDATE PASSWORD");
            removePasswordButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateLoginVisibility() {
        // When password_protected is 1, only the login form shows and rate-me is hidden. When it
        // is 0, the settings show and rate-me depends on rate_done.
        int visible = settings.prefs.getInt("password_protected", 0) == 1 ? View.GONE : View.VISIBLE;
        findViewById(R.id.settingscontainer).setVisibility(visible);

        visible = settings.prefs.getInt("password_protected", 0) == 0 ? View.GONE : View.VISIBLE;
        findViewById(R.id.logincontainer).setVisibility(visible);

        if (settings.prefs.getInt("password_protected", 0) == 1)
            findViewById(R.id.ratemecontainer).setVisibility(View.GONE);
        else updateRateMeVisibility();
    }

    public final void updateRateMeVisibility() {
        // rate_done is written as 1 by ratemeClick, after which the box stays hidden.
        int visible = settings.prefs.getInt("rate_done", 0) == 1 ? View.GONE : View.VISIBLE;
        findViewById(R.id.ratemecontainer).setVisibility(visible);
    }
}
