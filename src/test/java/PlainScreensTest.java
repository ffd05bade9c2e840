/*
 * A Robolectric smoke test. Each listed activity is driven through its full start lifecycle and
 * must have put a view into its content frame. A screen that throws during start-up, or never sets
 * a layout, fails, and the failure names its class.
 */
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Before
    public void startApp() {
        // Runs the app's start-up set-up first, as the other tests here do, before any screen is
        // built.
        testing.AppProcess.start();
    }

    @Test
    public void plainScreensShowTheirLayouts() {
        // The screens are built one after another in this order; the first failure stops the test.
        List<Class<? extends Activity>> screens = List.of(
                about.thinfilmhybridcircuit.componentdensity.CircuitBreakerTActivity.class,
                about.thinfilmhybridcircuit.componentdensity.ticalBenchNewesActivity.class,
                fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PowerTransferActivity.class,
                fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.atGateDriveStagActivity.class,
                top.garvarel.incrementcoefficientdueto.powersavemode.buffer.oolColourNewestActivity.class,
                magin.circuitbreaker.printedboard.report.onductorLineSpaActivity.class,
                inner.strayinductances.noncutoffluminaire.ah.maker.aSurfaceLightSoActivity.class,
                evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.ternallyReflectActivity.class,
                evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.usFluxRatioEasyActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // setup() drives create, start, post-create, resume and visible, so both the layout
            // inflation and the start-up code run.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Uses the screen's class name as the failure message, so the failing screen is named.
            assertNotNull(screen.getName(), content.getChildAt(0));
        }
    }
}
