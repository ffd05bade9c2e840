/*
 * Tests that olourAppearanceService mirrors the launcher apps into the lock table. Packages are
 * faked in Robolectric's package manager, each with a launcher activity. The service's
 * onHandleIntent runs directly, and the table is read back through LockInfoRepository. A second
 * pass checks that an uninstalled app's row goes away and a newly installed app's row is added.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;


import java.util.ArrayList;
import java.util.List;

import model.app.AppEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

@RunWith(RobolectricTestRunner.class)
public class AppListSyncTest {

    @Before
    public void startApp() {
        testing.AppProcess.start();
    }

    static Intent launcherIntent() {
        // The same intent is built for adding and for removing resolve infos, so both calls
        // address the same entry.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    /** Installs a launcher app that the package manager reports, as the system would. */
    public static void installLauncherApp(String packageName, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The package is installed first; the launcher entry below points at its ApplicationInfo.
        pm.installPackage(info);
        // Gives each app an icon, as an installed package would have.
        pm.setApplicationIcon(packageName, new android.graphics.drawable.ColorDrawable(0xFF4CAF50));
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        // Registering the resolve info makes the package appear as a launcher app when launcher
        // activities are queried.
        pm.addResolveInfoForIntent(launcherIntent(), resolve);
    }

    static List<String> storedPackages() {
        List<String> names = new ArrayList<>();
        for (AppEntry entry : new LockInfoRepository(RuntimeEnvironment.getApplication()).queryAllLockInfo(null)) {
            names.add(entry.packageName);
        }
        // Sorted, so the assertions do not depend on the table's row order.
        java.util.Collections.sort(names);
        return names;
    }

    static void runSync() {
        // Creates the IntentService without starting it, then calls onHandleIntent on the test
        // thread, so the sync is done before the asserts.
        olourAppearanceService service = Robolectric.buildIntentService(olourAppearanceService.class).create().get();
        service.onHandleIntent(new Intent());
        // Destroys the service, so each pass uses a fresh instance.
        service.onDestroy();
    }

    @Test
    public void syncStoresLauncherAppsAndSwapsRemovedForNewOnes() {
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.example.chat", "Chat");
        // Settings is registered as a launcher app, yet the expected list below leaves it out, so
        // the sync must skip this package.
        installLauncherApp("com.android.settings", "Settings");
        runSync();
        assertEquals(List.of("com.example.chat", "com.example.mail"), storedPackages());

        Context context = RuntimeEnvironment.getApplication();
        // Removes both the launcher entry and the package, as an uninstall would.
        shadowOf(context.getPackageManager()).removeResolveInfosForIntent(launcherIntent(), "com.example.chat");
        shadowOf(context.getPackageManager()).deletePackage("com.example.chat");
        installLauncherApp("com.example.maps", "Maps");
        runSync();
        // The chat row is gone and the maps row is added, while mail is kept.
        assertEquals(List.of("com.example.mail", "com.example.maps"), storedPackages());
    }
}
