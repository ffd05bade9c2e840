/*
 * Covers the file vault on Robolectric external storage. setUp fills DCIM with three pictures and
 * one text file, and points vault at the app's yys.lock.file folder. hidePictures hides the
 * pictures through PrintingjActivity. openHidden and select drive the DimmeruActivity list, and
 * registryRows counts lock_file_path rows. await idles the main looper while waiting, because file
 * loading ends with results posted to the main thread. The tests check file moves, database rows,
 * category counts, restore, delete, the empty state and zip backup.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.LockDatabaseHelper;

import com.applock.pro.filemanager.five.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    Application app;
    File pictures;
    File vault;

    @Before
    public void setUp() throws Exception {
        testing.AppProcess.start();
        app = RuntimeEnvironment.getApplication();
        // The pick and list screens read shared storage, so all three storage permissions are
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        pictures.mkdirs();
        // Only the three image files should count as pictures. notes.txt stays behind to show that
        // other files are ignored.
        Files.write(new File(pictures, "photo.jpg").toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(pictures, "shot.png").toPath(), "png bytes".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(pictures, "scan.jpg").toPath(), "scan bytes".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(pictures, "notes.txt").toPath(), "text".getBytes(StandardCharsets.UTF_8));
        vault = app.getExternalFilesDir("yys.lock.file");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to ten seconds, then asserts once more so a timeout fails with the condition
        // false.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Hides the three pictures through the pick screen, as a user does. */
    void hidePictures() throws Exception {
        PrintingjActivity pick = Robolectric.buildActivity(PrintingjActivity.class, new Intent().putExtra("type", "Picture")).setup().get();
        // Three items means jpg, png and jpg, with the text file left out.
        await(() -> pick.adapter.getItemCount() == 3);
        // These two clicks, in this order, hide the listed pictures and close the pick screen.
        pick.findViewById(R.id.larebyreflectio).performClick();
        pick.findViewById(R.id.ctricwirepowerc).performClick();
        assertTrue(pick.isFinishing());
    }

    DimmeruActivity openHidden(String type) throws Exception {
        DimmeruActivity list = Robolectric.buildActivity(DimmeruActivity.class, new Intent().putExtra("type", type)).setup().get();
        // fileList stays null until loading finishes.
        await(() -> list.fileList != null);
        return list;
    }

    /** Opens the edit bar unless it is open and taps one hidden file; returns its path. */
    static String select(DimmeruActivity list, int position) {
        // The edit bar is clicked only when it is not visible, so repeated select calls on one
        // screen leave it open.
        if (list.expandableLayout.getVisibility() != View.VISIBLE) {
            list.findViewById(R.id.derwaterlamp_su).performClick();
        }
        testing.LockInput.layOut(list.recyclerView);
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The path is read from fileList after the click, at the same position.
        return list.fileList.get(position);
    }

    int registryRows() {
        // One row per hidden file: three after hidePictures, two after one restore.
        Cursor cursor = LockDatabaseHelper.getInstance(app).openReadable().rawQuery("select * from lock_file_path", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void hiddenPicturesLeaveTheirFolderAndAreCounted() throws Exception {
        hidePictures();
        assertFalse(new File(pictures, "photo.jpg").exists());
        assertFalse(new File(pictures, "shot.png").exists());
        assertTrue(new File(pictures, "notes.txt").exists());
        // The vault holds the three moved files, and the database has a matching row for each.
        assertEquals(3, vault.list().length);
        assertEquals(3, registryRows());

        ReferenceSurfacActivity categories = Robolectric.buildActivity(ReferenceSurfacActivity.class).setup().get();
        RecyclerView tiles = categories.findViewById(R.id.gysavinglamp_op);
        // Row 0 of the category grid shows the picture count as text: "3".
        await(() -> categories.categoryAdapter.items.get(0).imageCount == 3);
        testing.LockInput.layOut(tiles);
        TextView pictureCount = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.neralcolourrend);
        assertEquals("3", pictureCount.getText().toString());
    }

    @Test
    public void restoreThenTwoDeletesOnOneScreen() throws Exception {
        hidePictures();
        DimmeruActivity list = openHidden("Picture");
        String hidden = select(list, 0);
        String name = new File(hidden).getName();
        // Restore puts the file back in DCIM under the same name, removes the vault copy, drops it
        // from the list and deletes its row.
        list.findViewById(R.id.bulb).performClick();

        assertTrue(new File(pictures, name).exists());
        assertFalse(new File(hidden).exists());
        assertFalse(list.fileList.contains(hidden));
        assertEquals(2, registryRows());

        // After the restore the vault holds 2 files. Each pass deletes row 0, so the counts go 2→1
        // (left 1) then 1→0 (left 0), and the laid-out list matches each time.
        for (int left = 1; left >= 0; left--) {
            String deleted = select(list, 0);
            list.findViewById(R.id.tracklamplight).performClick();
            assertFalse(new File(deleted).exists());
            assertFalse(list.fileList.contains(deleted));
            assertEquals(left, vault.list().length);
            assertEquals(left, testing.LockInput.layOut(list.recyclerView).getChildCount());
        }
    }

    @Test
    public void emptyCategoryShowsItsEmptyState() throws Exception {
        DimmeruActivity list = openHidden("Video");
        // With no hidden videos the empty view shows, and the title is "No private " followed by
        // the type.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals("No private Video", list.titleView.getText().toString());
    }

    @Test
    public void backupThenRestoreBringsFilesBackIntoTheVaultAndItsFolders() throws Exception {
        hidePictures();
        // A nested file makes four zip entries: the three hidden pictures plus album/photo.jpg.
        File inAlbum = new File(vault, "album/photo.jpg");
        inAlbum.getParentFile().mkdirs();
        Files.write(inAlbum.toPath(), "album bytes".getBytes(StandardCharsets.UTF_8));
        AdapterNextpActivity backup = Robolectric.buildActivity(AdapterNextpActivity.class).setup().get();
        backup.findViewById(R.id.tubularincande).performClick();
        File zip = new File(app.getExternalFilesDir("yysBackup"), "yyzbackup.zip");
        try (ZipFile archive = new ZipFile(zip)) {
            assertEquals(4, archive.size());
        }

        // Deleting one top-level file and the nested one shows that restore recreates both with
        // their original bytes, including the album folder.
        File removed = new File(vault, "photo.jpg");
        assertTrue(removed.delete());
        assertTrue(inAlbum.delete());
        backup.findViewById(R.id.fusetransmissio).performClick();
        assertEquals("jpeg bytes", new String(Files.readAllBytes(removed.toPath()), StandardCharsets.UTF_8));
        assertEquals("album bytes", new String(Files.readAllBytes(inAlbum.toPath()), StandardCharsets.UTF_8));
    }
}
