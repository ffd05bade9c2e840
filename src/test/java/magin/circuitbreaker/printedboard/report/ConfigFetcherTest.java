/*
 * Checks ConfigFetcher against a local MockWebServer whose URL is stored as config_url. A good
 * answer is posted for, stored and read back through ConfigReader and RemoteConfig. The fetch then
 * moves ControlManager's state through 3, 16 and 18 as DischargeLampx is started and hands over to
 * atStartFluorescCoder. An unreachable server leaves state 4. ControlManager is a shared
 * singleton, so setUp resets its state and context before each test.
 */
package magin.circuitbreaker.printedboard.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;
import main.symmetricalasymmetrical.control.ControlManager;
import main.symmetricalasymmetrical.control.DischargeLampx;
import main.symmetricalasymmetrical.control.atStartFluorescCoder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import storage.ConfigReader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {

    Application app;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        // The singleton's state and context can persist from an earlier test in the same process.
        // waitFor below relies on context starting as null.
        ControlManager.getInstance().setState(0);
        ControlManager.getInstance().context = null;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void fetchStoresTheAnswerAndStartsTheLampScreens() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body carries a "the" value and a primary list that the test reads back after the
        // fetch.
        server.enqueue(new MockResponse().setBody("{\"the\":\"theme-2\",\"\":{\"primary\":[\"a1\",\"a2\"]}}"));
        server.start();
        ConfigReader.put(app, "config_url", server.url("/config").toString());

        // run is called on the test thread. Parsing the recorded body throws unless the fetcher
        // posted valid JSON.
        new ConfigFetcher(app).run();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        new JSONObject(request.getBody().readUtf8());
        // Work continues after run returns. A non-null context marks it done, and the server is
        // shut down only after that.
        waitFor(() -> ControlManager.getInstance().context != null);
        server.shutdown();

        assertEquals("theme-2", ConfigReader.get(app, "the", ""));
        assertEquals(List.of("a1", "a2"), RemoteConfig.getPrimaryList(app));
        assertEquals(3, ControlManager.getInstance().state);

        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper delivers the start of DischargeLampx, which raises the state from 3 to
        // 16.
        Intent lamp = shadowOf(app).getNextStartedActivity();
        assertEquals(DischargeLampx.class.getName(), lamp.getComponent().getClassName());
        assertEquals(16, ControlManager.getInstance().state);

        DischargeLampx lampScreen = Robolectric.buildActivity(DischargeLampx.class, lamp).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting up the lamp screen starts atStartFluorescCoder, finishes the lamp screen and
        // raises the state to 18.
        assertEquals(atStartFluorescCoder.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lampScreen.isFinishing());
        assertEquals(18, ControlManager.getInstance().state);
    }

    @Test
    public void unreachableServerLeavesStateFour() throws Exception {
        MockWebServer server = new MockWebServer();
        // Starting and then shutting down gives a URL on which connections fail.
        server.start();
        ConfigReader.put(app, "config_url", server.url("/config").toString());
        server.shutdown();

        ConfigFetcher fetcher = new ConfigFetcher(app);
        // The last of its two attempts, so that no retry outlives the test.
        fetcher.retryCount = 2;
        fetcher.run();
        // Polls for up to ten seconds until the failed final attempt leaves state 4.
        waitFor(() -> ControlManager.getInstance().state == 4);
    }
}
