/*
 * Robolectric tests for loading and showing interstitial ads. Ad units are written to the config
 * store, ATInterstitial.fill marks which units return an ad, and the main looper is idled so
 * posted loads and callbacks finish before each assertion. The cases are: the first filling unit
 * in order is picked, a blank unit requests nothing, the secondary prefetch finishes on both
 * outcomes, an unlocked-app page hands its ad to the host screen, and a configured wait leaves the
 * main thread free.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.ref.Reference;

import com.anythink.interstitial.api.ATInterstitial;
import com.google.firebase.analytics.FirebaseAnalytics;

import admodel.AdFinishListener;
import admodel.AdLoader;
import admodel.LoadRequest;
import fast.downlight.gatedrivestage.indirectlighting.header.DelayedActionManager;
import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.TXpActivity;
import storage.ConfigReader;
import uniformityratioofilluminance.damping.neontubing.ratioofglazingtofloorarea.eactivePowerEasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    Application app;
    Activity activity;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        // The fill list and both static ad queues are emptied here, so ads cached by one test
        // cannot leak into the next.
        ATInterstitial.clearFills();
        PageQueueLoader.pageQueue.clear();
        AdSchedulerHub.pageQueue.clear();
        // A bare resumed activity that serves as the loading context for every request.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void storeAdUnits(String json) {
        // Writes the JSON, then reloads RemoteConfig so the new units apply at once rather than on
        // the next start.
        ConfigReader.put(app, "", json);
        RemoteConfig.loadConfig(app);
    }

    static void idle() {
        // Runs every task due on the main looper, including the handler messages the loaders post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    long loadsRequested() {
        // Counts load requests by analytics events with this prefix; the tests compare a count
        // before and after, never an absolute total.
        return FirebaseAnalytics.getInstance(app).getLoggedEvents().stream().filter(e -> e.startsWith("3431_")).count();
    }

    @Test
    public void waterfallCachesTheFirstUnitThatFillsAndHandsItOutOnce() {
        storeAdUnits("{\"primary\":[\"u1\",\"u2\",\"u3\"]}");
        // Only u2 fills, so the waterfall has to get past u1 to cache u2.
        ATInterstitial.fill("u2");
        DelayedActionManager.getInstance().scheduleDelayedCheck(activity, 0, "");
        idle();

        AdLoader ad = DelayedActionManager.getInstance().resolveProvider(activity);
        assertEquals("u2", ((AtInterstitialAd) ad).unitId);
        assertTrue(ad.isReady());
        // A second resolve returns null: the cached ad is handed out once and then removed.
        assertNull(DelayedActionManager.getInstance().resolveProvider(activity));
    }

    @Test
    public void blankAdUnitRequestsNothing() {
        storeAdUnits("{\"primary\":[\"\"]}");
        long before = loadsRequested();
        DelayedActionManager.getInstance().scheduleDelayedCheck(activity, 0, "");
        idle();
        // A blank unit id must not produce a load request, and nothing gets cached.
        assertEquals(before, loadsRequested());
        assertNull(DelayedActionManager.getInstance().resolveProvider(activity));
    }

    @Test
    public void secondCacheFinishesOnceOnSuccessAndOnFailure() {
        int[] finished = {0};
        // Counts finish calls through an array, so the lambda can change the count.
        AdFinishListener onFinish = () -> finished[0]++;
        storeAdUnits("{\"secondary\":[\"s1\"]}");
        ATInterstitial.fill("s1");
        AdSchedulerHub.getInstance().prefetch(activity, onFinish);
        idle();
        // On success the listener finishes once and the loaded ad sits in the queue.
        assertEquals(1, finished[0]);
        assertEquals(1, AdSchedulerHub.pageQueue.size());

        AdSchedulerHub.pageQueue.clear();
        // s9 never fills, so this load fails; the listener must still finish exactly once more,
        // and nothing is queued.
        storeAdUnits("{\"secondary\":[\"s9\"]}");
        AdSchedulerHub.getInstance().prefetch(activity, onFinish);
        idle();
        assertEquals(2, finished[0]);
        assertTrue(AdSchedulerHub.pageQueue.isEmpty());
    }

    @Test
    public void unlockedAppPageShowsACachedAdThroughItsHostAndFinishes() {
        storeAdUnits("{\"primary\":[\"u1\"]}");
        ATInterstitial.fill("u1");
        DelayedActionManager.getInstance().scheduleDelayedCheck(activity, 0, "");
        idle();

        // The page hands the ad to its host only through a weak reference, as the app does; the
        // test holds it so that a garbage collection between the two screens cannot drop it.
        AdLoader cached = PageQueueLoader.pageQueue.get(0);
        // Builds the page with an ad already cached by the waterfall above.
        TXpActivity page = Robolectric.buildActivity(TXpActivity.class).setup().get();
        // The page finishes at once and starts the host screen instead of showing the ad itself.
        assertTrue(page.isFinishing());
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(eactivePowerEasActivity.class.getName(), host.getComponent().getClassName());

        // Builds the host from the very intent the page started, so it reads the weak references
        // the page set.
        eactivePowerEasActivity hostScreen = Robolectric.buildActivity(eactivePowerEasActivity.class, host).setup().get();
        // Keeps the cached ad strongly reachable until this point, past the host's onCreate.
        Reference.reachabilityFence(cached);
        // The logged event shows the host actually called show on the ad.
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().contains("9986_1_"));
        // The host finishes through the ad's close or failure callback.
        assertTrue(hostScreen.isFinishing());
    }

    @Test
    public void unlockedAppPageWithoutAnAdFinishesAtOnce() {
        storeAdUnits("{\"primary\":[\"u1\"]}");
        TXpActivity page = Robolectric.buildActivity(TXpActivity.class).setup().get();
        // With nothing cached, the page still finishes at once.
        assertTrue(page.isFinishing());
        // No host screen is started when there is no ad.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().contains("3118"));
    }

    @Test
    public void configuredWaitKeepsTheMainThreadFree() {
        // Stores a configured wait of 3000 before the request is sent.
        ConfigReader.put(app, "", "3000");
        LoadRequest request = new LoadRequest();
        request.activity = activity;
        long start = System.currentTimeMillis();
        // Sends the request straight to the hub's handler, so the wait path runs on the main
        // looper.
        AdSchedulerHub.getInstance().handler.obtainMessage(3020, request).sendToTarget();
        idle();
        // Had the wait slept on the main thread, idling would have taken at least 3000 ms and this
        // check would fail.
        assertTrue(System.currentTimeMillis() - start < 3000);
    }
}
