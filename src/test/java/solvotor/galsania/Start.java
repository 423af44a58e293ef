/*
 * main only wraps the JUnit run and turns its result into an exit code. Host does the work in one
 * pass, printing each visible view as its id name plus its text, on or off state and progress,
 * indented by depth.
 */
package solvotor.galsania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start, not a test: runs MainActivity in Robolectric, the app's host, as Android would,
 * grants its permission request as the system does after the user allows it, lets the main looper
 * run and prints what the screen shows. Run it with: mvn -q test-compile exec:exec@start
 */
public class Start {
    public static void main(String[] args) {
        // JUnitCore honours Host's @RunWith, so the Robolectric runner builds the Android
        // environment before run.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // The code is 0 only when run passed; exit also stops any threads still left from the
        // activity.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws InterruptedException {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // request is null when the activity asked for nothing, and then no answer is sent.
            if (request != null) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            // The ads initialisation runs on its own thread and posts its first load to the main looper.
            for (int i = 0; i < 100 && activity.interstitialAd == null; i++) {
                // Each round sleeps 50 ms, at most 100 times or about five seconds, then idles the
                // looper so posted work runs; the tree is printed whether or not an ad arrived.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(activity.findViewById(android.R.id.content), "");
            System.out.println("interstitial ad loaded: " + (activity.interstitialAd != null));
        }

        private static void print(View view, String indent) {
            // A hidden view's children are skipped along with it.
            if (view.getVisibility() != View.VISIBLE) return;
            // Views without a positive id, such as View.NO_ID, print no name.
            String line = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
            if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " on" : " off";
            if (view instanceof ProgressBar)
                line += " " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
            if (!line.isEmpty()) System.out.println(indent + line.trim());
            // Children get two more spaces only under a view that printed a line, so nameless
            // containers add no depth.
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    print(((ViewGroup) view).getChildAt(i), line.isEmpty() ? indent : indent + "  ");
        }
    }
}
