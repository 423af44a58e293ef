/*
 * Drives MainActivity's interstitial flow under Robolectric and calls the app's ad callbacks and
 * tasks directly. The first ad is awaited by polling while idling the main looper, and shows come
 * from the lock switch. MobileAdsInitTask is run on configurations written into the shared
 * D0_2.f(). Outcomes are mostly read from Robolectric's captured log, so they depend on exact
 * message texts.
 */
package galsania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.mb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import k0.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import r0.D0_2;
import r0.O0_2;
import r0.a0_2;

import solvotor.galsania.MainActivity;
import solvotor.galsania.R;

import storage.SettingsPrefs;

/** The interstitial flow and the SDK's calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static boolean logged(String message) {
        // Matches whole messages only; the log is not cleared here, so a line from earlier in the
        // same test also counts.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    private static MainActivity openAndWaitForTheFirstAd() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 250 rounds of 20 ms, about five seconds; each idle runs what was posted to the
        // main looper meanwhile, before interstitialAd is checked again.
        for (int i = 0; i < 250 && activity.interstitialAd == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void interstitialsLoadAfterInitialisationShowOnALockSwitchAndReload() throws InterruptedException {
        // A fresh start: the first load waits for the initialisation to tell the queued ActivityRef.
        D0_2.f().c = false;
        MainActivity activity = openAndWaitForTheFirstAd();
        assertTrue(logged("MobileAds initialized"));
        InterstitialAd first = activity.interstitialAd;
        assertNotNull(first);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 1245 is the activity's request code, and two zeros grant both permissions; setup waits
        // on this answer, so the lock switch only acts after it.
        activity.onRequestPermissionsResult(1245, request.requestedPermissions, new int[] {0, 0});
        ((Switch) activity.findViewById(R.id.togglelock)).setChecked(true);
        assertTrue(logged("The ad was shown."));
        assertTrue(logged("The ad was dismissed."));
        assertNotNull(activity.interstitialAd);
        assertNotSame(first, activity.interstitialAd);

        // An ad shown a second time fails to show, and the next one is loaded.
        InterstitialAd second = activity.interstitialAd;
        // first has been shown already, so showing it again fails, and that failure also loads a
        // new ad.
        first.show(activity);
        assertTrue(logged("The ad failed to show."));
        assertNotSame(second, activity.interstitialAd);

        // A failed load marks interstitialLoadFailed, and onResume tries again.
        InterstitialAd.load(activity, "", new AdRequest(new SettingsPrefs(19)), new AdLoadCallback(activity));
        assertTrue(activity.interstitialLoadFailed);
        assertNull(activity.interstitialAd);
        // onResume loads again because interstitialLoadFailed is set, and it clears the flag on
        // the way.
        activity.onResume();
        assertFalse(activity.interstitialLoadFailed);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void theRequestConfigurationIsCleanedAndPushedToTheClient() throws InterruptedException {
        MainActivity activity = openAndWaitForTheFirstAd();
        D0_2 manager = D0_2.f();
        List devices = new ArrayList(Arrays.asList("device"));
        // Each row holds an input rating and the expected result: "PG" stays, while lower-case
        // "pg" and the empty string become null.
        String[][] ratings = {{"PG", "PG"}, {"pg", null}, {"", null}};
        for (String[] rating : ratings) {
            manager.g = new l_2(5, 7, rating[0], devices, 0);
            new MobileAdsInitTask(activity, 0).run();
            l_2 cleaned = (l_2) manager.g;
            // Whatever 5 and 7 were, the cleaned values must be -1 and 0, and the device list must
            // be an equal but new list.
            assertEquals(-1, cleaned.a);
            assertEquals(0, cleaned.b);
            assertEquals(rating[1], cleaned.c);
            assertEquals(devices, cleaned.d);
            assertNotSame(devices, cleaned.d);
            // The very cleaned instance, not a copy, must reach the configuration held by
            // manager.f.
            assertSame(cleaned, ((a0_2) manager.f).configuration.a);
        }

        // Unchanged first two fields are not pushed again.
        O0_2 pushed = ((a0_2) manager.f).configuration;
        // Here the first two fields already equal -1 and 0, so no new push happens even though the
        // rating changed.
        manager.g = new l_2(-1, 0, "T", devices, 0);
        new MobileAdsInitTask(activity, 0).run();
        assertEquals("T", ((l_2) manager.g).c);
        assertSame(pushed, ((a0_2) manager.f).configuration);
    }

    @Test
    public void mediationEventsReachTheRemoteListenerOnTheMainThreadOnly() throws InterruptedException {
        AtomicInteger closed = new AtomicInteger(), opened = new AtomicInteger();
        // The anonymous mb counts its c and q calls; the three callback calls on this thread must
        // add up to one open and one close.
        FullScreenAdCallback callback = new FullScreenAdCallback(null, new It(new mb() {
            @Override
            public void c() {
                closed.incrementAndGet();
            }

            @Override
            public void q() {
                opened.incrementAndGet();
            }
        }));
        callback.e();
        callback.a();
        callback.c();
        assertEquals(1, opened.get());
        assertEquals(1, closed.get());

        Throwable[] thrown = new Throwable[1];
        // assertThrows runs on the worker and stores its result in the array, since a lambda can't
        // assign a local; join makes that write visible here.
        Thread worker = new Thread(() -> thrown[0] = assertThrows(IllegalStateException.class, callback::a));
        worker.start();
        worker.join();
        assertEquals("#008 Must be called on the main UI thread.", thrown[0].getMessage());
        assertEquals(1, closed.get());
    }

    @Test
    public void dialogButtonsRecordTellAndOpenTheHelpPage() {
        AtomicInteger chosen = new AtomicInteger(-1);
        // Kind 1 stores the index of the pressed button, here 2.
        new DialogClickListener(chosen, 1).onClick(null, 2);
        assertEquals(2, chosen.get());

        AtomicInteger told = new AtomicInteger();
        // Kind 2 calls back through u0.h_2, here a method reference to incrementAndGet, once for
        // this click.
        new DialogClickListener((u0.h_2) told::incrementAndGet, 2).onClick(null, 0);
        assertEquals(1, told.get());

        new DialogClickListener(new u0.j_2(RuntimeEnvironment.getApplication()), 3).onClick(null, 0);
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", help.getDataString());
    }

    @Test
    public void backgroundAdWorkGeneratesQueryInfoAndReportsAppOpenFailures() {
        List<String> queryInfo = new ArrayList<>();
        g0.f_2 callback = new g0.f_2() {
            @Override
            public void b(String info) {
                queryInfo.add(info);
            }
        };
        new D0.a_2(RuntimeEnvironment.getApplication(), new AdRequest(new SettingsPrefs(19)), callback).run();
        new D0.a_2(RuntimeEnvironment.getApplication(), null, callback).run();
        // One string per run: the request part shows 19, from SettingsPrefs(19), or none for the
        // null request.
        assertEquals(Arrays.asList("solvotor.galsania;format=1;request=19;adUnit=null",
                "solvotor.galsania;format=1;request=none;adUnit=null"), queryInfo);

        com.google.android.gms.internal.ads.vn loadCallback = new com.google.android.gms.internal.ads.vn() {};
        new D0.a_2(RuntimeEnvironment.getApplication(), "", new AdRequest(new SettingsPrefs(19)), loadCallback).run();
        // run must not throw; the IllegalStateException from the load with an empty ad unit is
        // expected in the log under this message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("Exception in AppOpenAd.load")
                && item.throwable instanceof IllegalStateException));
    }
}
