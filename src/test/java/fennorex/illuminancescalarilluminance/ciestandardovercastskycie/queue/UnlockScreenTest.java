/*
 * Checks PatternLockActivity as the lock service would open it for one locked package. The stored
 * pattern is "0125". locked reads the single lock row, and unlockBroadcastSent searches every sent
 * broadcast for the unlock action naming that package. The tests cover pattern, PIN and hinted
 * PIN, and fingerprint unlocking. They also cover the forgotten-password path: it leads to a new
 * pattern directly, or through SecurityQuestionActivity when an answer is stored.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LockInput.drawPattern;
import static testing.LockInput.pin;
import static testing.LockInput.tapKeys;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import com.applock.pro.filemanager.five.R;

import app.screens.SecurityQuestionActivity;
import common.AppPrefs;
import model.app.AppEntry;
import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnlockScreenTest {

    static final String LOCKED = "com.example.bank";
    Application app;
    LockInfoRepository repository;

    @Before
    public void setUp() {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        // The pattern tests below draw dots 0,1,2,5 to match this value.
        AppPrefs.getInstance().prefs.edit().putString("lock_pwd", "0125").putBoolean("is_lock", false).commit();
        evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.AppListSyncTest.installLauncherApp(LOCKED, "Bank");
        repository = new LockInfoRepository(app);
        AppEntry entry = new AppEntry(LOCKED, true, false);
        entry.setLock = true;
        repository.insertLockInfos(List.of(entry));
    }

    /** Opens the lock screen as the lock service does for a locked package. */
    PatternLockActivity openLock() {
        // Mirrors the service's intent: the package name, lock_from and NEW_TASK, since the lock
        // is started from outside an activity.
        Intent intent = new Intent(app, PatternLockActivity.class)
                .putExtra("lock_package_name", LOCKED)
                .putExtra("lock_from", "lock_from_finish")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(PatternLockActivity.class, intent).setup().get();
    }

    boolean locked() {
        // Only one entry is inserted, so row 0 is always LOCKED.
        return repository.queryAllLockInfo(null).get(0).locked;
    }

    boolean unlockBroadcastSent() {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "UNLOCK_ACTION".equals(i.getAction()) && LOCKED.equals(i.getStringExtra("LOCK_SERVICE_LASTAPP")));
    }

    @Test
    public void rightPatternUnlocksAndWrongOneIsRefused() {
        PatternLockActivity lock = openLock();
        // The wrong pattern 0,3,6,7 gives a toast counting one failure and leaves the row locked
        // and the screen open. The right one unlocks, broadcasts and finishes.
        drawPattern(lock.drawView, lock.dots, 0, 3, 6, 7);
        assertEquals("Failed to unlock the account 1 count", ShadowToast.getTextOfLatestToast());
        assertTrue(locked());
        assertFalse(lock.isFinishing());

        drawPattern(lock.drawView, lock.dots, 0, 1, 2, 5);
        assertFalse(locked());
        assertTrue(unlockBroadcastSent());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinModeUnlocksWithTheKeypad() {
        // Replaces setUp's pattern with a PIN and switches to PIN mode, which makes extraLayout
        // visible.
        AppPrefs.getInstance().prefs.edit().putString("lock_pwd", "904512").putBoolean("unlock_mode", true).commit();
        PatternLockActivity lock = openLock();
        assertEquals(View.VISIBLE, lock.extraLayout.getVisibility());
        // 904511 differs from the stored PIN only in its last digit and is refused.
        tapKeys(lock.keypadList, pin("904511"));
        assertTrue(locked());
        tapKeys(lock.keypadList, pin("904512"));
        assertFalse(locked());
        assertTrue(lock.isFinishing());

        // Mode 2 is the PIN with the hint, which a wrong PIN shows.
        AppPrefs.getInstance().prefs.edit().putString("password_hint", "dog's name").commit();
        // This intent carries neither lock_from nor NEW_TASK. Mode 2 makes a wrong PIN show
        // password_hint in hintView.
        Intent hinted = new Intent(app, PatternLockActivity.class).putExtra("lock_package_name", LOCKED).putExtra("password_create+mode", 2);
        PatternLockActivity hintLock = Robolectric.buildActivity(PatternLockActivity.class, hinted).setup().get();
        tapKeys(hintLock.keypadList, pin("111111"));
        assertEquals("dog's name", hintLock.hintView.getText().toString());
        tapKeys(hintLock.keypadList, pin("904512"));
        assertTrue(hintLock.isFinishing());
    }

    @Test
    public void enrolledFingerprintUnlocksOrGivesWayToThePattern() {
        // Hardware present, one enrolled fingerprint and fingerprint_use on make the screen open
        // with the pattern layout hidden. The doublecircui button brings the pattern back.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        AppPrefs.getInstance().prefs.edit().putBoolean("fingerprint_use", true).commit();

        PatternLockActivity lock = openLock();
        assertEquals(View.INVISIBLE, lock.lockLayout.getVisibility());
        lock.findViewById(R.id.doublecircui).performClick();
        assertEquals(View.VISIBLE, lock.lockLayout.getVisibility());

        PatternLockActivity second = openLock();
        // A simulated successful biometric result. idle runs its callback, which unlocks the row
        // and finishes the second screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        testing.LockInput.idle();
        assertFalse(locked());
        assertTrue(second.isFinishing());
    }

    @Test
    public void forgottenPasswordLeadsToANewPatternAndTheAdPage() {
        PatternLockActivity lock = openLock();
        lock.findViewById(R.id.h_evaluationboa).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no stored answer, confirming goes straight to pattern creation in mode 1.
        dialog.findViewById(R.id.ocessingpdp_all).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(WholeDirectLumiActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(1, create.getIntExtra("password_create+mode", 0));

        WholeDirectLumiActivity setup = Robolectric.buildActivity(WholeDirectLumiActivity.class, create).setup().get();
        drawPattern(setup.imageView, setup.tileViews, 2, 4, 6, 7);
        drawPattern(setup.imageView, setup.tileViews, 2, 4, 6, 7);
        // The new pattern 2,4,6,7 is saved as "2467".
        assertEquals("2467", AppPrefs.getInstance().prefs.getString("lock_pwd", ""));
        // Removes the service start from the queue, so the next started activity is the one after
        // it: InductanceActivity here, not the PrintingLiteActivity of a first start.
        shadowOf(app).getNextStartedService();
        assertEquals(InductanceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedAnswerIsAskedBeforeANewPassword() {
        // A stored answer makes the security question come first.
        AppPrefs.getInstance().prefs.edit().putString("question_answer", "rex").commit();
        PatternLockActivity lock = openLock();
        lock.findViewById(R.id.h_evaluationboa).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ocessingpdp_all).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), ask.getComponent().getClassName());

        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class, ask).setup().get();
        question.answerEdit.setText("max");
        question.findViewById(R.id.question_confirm).performClick();
        // A wrong answer starts nothing. The right one opens creation marked with
        // lock_from_forgot_activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        question.answerEdit.setText("rex");
        question.findViewById(R.id.question_confirm).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(WholeDirectLumiActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("lock_from_forgot_activity", create.getStringExtra("lock_from"));
    }
}
