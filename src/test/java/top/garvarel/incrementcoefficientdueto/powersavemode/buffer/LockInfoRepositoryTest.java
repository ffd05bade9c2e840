/*
 * Checks LockInfoRepository against the app's content provider, started before each test: rows
 * come from insertLockInfos, the set lock and the current lock are changed separately, unknown
 * packages report unlocked, and queryAllLockInfo both returns every row and posts one message per
 * row to the given handler.
 */
package top.garvarel.incrementcoefficientdueto.powersavemode.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import java.util.ArrayList;
import java.util.List;

import model.app.AppEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockInfoRepositoryTest {

    @Before
    public void startApp() {
        testing.AppProcess.start();
    }

    static AppEntry entry(String packageName) {
        AppEntry entry = new AppEntry(packageName, false, false);
        entry.label = packageName;
        return entry;
    }

    @Test
    public void locksAreStoredPerPackageAndReportedRowByRow() {
        LockInfoRepository repository = new LockInfoRepository(RuntimeEnvironment.getApplication());
        // The app's own package is stored and returned like the others, as the count of 3 below
        // shows.
        repository.insertLockInfos(List.of(entry("com.example.a"), entry("com.example.b"), entry("com.applock.pro.filemanager.five")));
        assertFalse(repository.isPackageLocked("com.example.a"));

        repository.setPackageSetLock("com.example.a", true);
        assertTrue(repository.isPackageLocked("com.example.a"));
        assertFalse(repository.isPackageLocked("com.example.b"));
        assertFalse(repository.isPackageLocked("com.example.unknown"));

        repository.setPackageLock("com.example.b", true);
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the looper recycles the delivered message once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        List<AppEntry> all = repository.queryAllLockInfo(handler);
        // The messages arrive only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, all.size());
        assertEquals(3, messages.size());
        // Rows come locked-first, so the package whose current lock is set is reported first.
        assertEquals("com.example.b", ((AppEntry) messages.get(0).obj).packageName);
        assertTrue(((AppEntry) messages.get(0).obj).locked);
        // The third message carries 3 in arg1, the row count here.
        assertEquals(3, messages.get(2).arg1);

        // isPackageLocked for b is checked only after setAllSetLock(true), which covers b along
        // with the rest.
        repository.setAllSetLock(true);
        assertTrue(repository.isPackageLocked("com.example.b"));
    }
}
