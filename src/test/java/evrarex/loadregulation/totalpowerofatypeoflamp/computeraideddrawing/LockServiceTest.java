/*
 * Checks the lock service's foreground poll under Robolectric. setUp installs a launcher app and
 * stores a PIN and lock flags in AppPrefs. It then records that package as chosen for locking and
 * builds the service. foreground adds a fake usage event, runs the service's onHandleIntent on a
 * second thread until the service records the package, stops the loop and drains the main looper.
 * Each test then checks either which screen the service started or that its overlay keypad was
 * attached and removed.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LockInput.pin;
import static testing.LockInput.tapKeys;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import common.AppPrefs;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.TXpActivity;
import model.app.AppEntry;
import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    /**
     * The only package put in the lock table. It is installed as a launcher app in setUp so the
     * service can resolve it.
     */
    static final String LOCKED = "com.example.bank";
    Application app;
    LockInfoRepository repository;
    elvinConnectionService service;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        AppListSyncTest.installLauncherApp(LOCKED, "Bank");
        // Stores the PIN with unlock_mode true, the PIN mode that UnlockScreenTest pairs with the
        // keypad. commit writes the values before the service is built.
        AppPrefs.getInstance().prefs.edit().putString("lock_pwd", "120450").putBoolean("unlock_mode", true)
                .putBoolean("app_lock_state", true).putBoolean("is_lock", false).commit();
        repository = new LockInfoRepository(app);
        // setLock marks the entry as chosen for locking. The tests read back a separate locked
        // flag that the service changes.
        AppEntry entry = new AppEntry(LOCKED, false, false);
        entry.setLock = true;
        repository.insertLockInfos(List.of(entry));
        // create() runs only onCreate and delivers no intent, so each poll is started by hand in
        // foreground.
        service = Robolectric.buildIntentService(elvinConnectionService.class).create().get();
    }

    /** The user brings a package to the front, then the service polls once. */
    void foreground(String packageName) throws Exception {
        // Advances the main looper's clock a second and runs what falls due, so work queued by the
        // previous call is done before the new event is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The event is stamped a millisecond before now, so its time is never later than the clock
        // when the service reads it.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName).setClass(packageName + ".Main").setTimeStamp(System.currentTimeMillis() - 1)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        // The poll keeps going while running is true. Clearing it below ends the loop, and join
        // then waits for the thread.
        service.running = true;
        Thread poll = new Thread(() -> service.onHandleIntent(new Intent()));
        poll.start();
        // One poll has run once the service notes the package (a launcher clears it); each call
        // here brings another package than the last.
        String seen = packageName.contains("launcher") ? null : packageName;
        // Ten seconds in nanoseconds (10_000_000_000). A service that never records the package
        // makes the test fail on its asserts instead of hanging.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!java.util.Objects.equals(service.lastPackage, seen) && System.nanoTime() < end) {
            Thread.sleep(5);
        }
        service.running = false;
        poll.join();
        // Runs what the poll posted to the main thread, such as an activity start or an overlay
        // attach, so the tests can see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockedAppGetsTheAdPageAndProtectedOneIsRelockedOnTheLockScreen() throws Exception {
        // No overlay permission is granted here, so both results arrive as started activities:
        // TXpActivity for the unlocked package, then PatternLockActivity named with the locked
        // one.
        foreground("com.example.news");
        assertEquals(TXpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        foreground(LOCKED);
        assertTrue(repository.queryAllLockInfo(null).get(0).locked);
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(PatternLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(LOCKED, lock.getStringExtra("lock_package_name"));
    }

    @Test
    public void overlayLockTakesAPinWithZeroAndComesBackNextTime() throws Exception {
        // With overlay permission the service attaches its own lock view through
        // serviceHandler.client instead of starting PatternLockActivity.
        ShadowSettings.setCanDrawOverlays(true);
        foreground(LOCKED);
        elvinConnectionService.ServiceHandler handler = service.serviceHandler;
        assertNotNull(handler.client);
        assertTrue(handler.client.isAttached);
        assertTrue(service.lockShowing);

        // The stored PIN contains a zero. Entering it detaches the view and clears both
        // lockShowing and the stored locked flag.
        tapKeys(handler.client.keypadRecycler, pin("120450"));
        assertFalse(handler.client.isAttached);
        assertFalse(service.lockShowing);
        assertFalse(repository.queryAllLockInfo(null).get(0).locked);

        // A launcher package makes foreground wait for lastPackage to become null. The next LOCKED
        // call therefore counts as a new arrival, and the same client is attached again.
        foreground("com.android.launcher3");
        foreground(LOCKED);
        assertTrue(handler.client.isAttached);
        assertTrue(service.lockShowing);
    }
}
