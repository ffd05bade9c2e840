/*
 * Backs up the app's lock folder on external storage into one zip file and restores it from that
 * zip, through three buttons: close, back up and restore. Before either action, onClick checks
 * storage access. On Android 11 and later without all-files access, a bottom dialog offers the
 * system settings screen. Otherwise, if the write-storage permission is missing, it is requested
 * with code 321 or 322, and onRequestPermissionsResult resumes the matching action once it is
 * granted. runBackupOrRestore calls ZipHelper directly and hands it messageHandler, which turns
 * message codes 1 to 5 into toasts.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.ZipHelper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class AdapterNextpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both labels are filled once in onCreate: this one with the lock folder's path, the next with
     * the backup folder's path.
     */
    public TextView backupPathText;
    public TextView restorePathText;

    /**
     * Maps codes to toasts: 1 backup success, 2 backup error, 3 restore success, 4 restore error,
     * 5 no backup found; other codes show nothing. It is created while the activity is
     * constructed, so it uses the main thread's looper and its toasts are shown there. Returning
     * false lets the Handler's own handleMessage run after this callback.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    Toast.makeText(
                            AdapterNextpActivity.this,
                            "Backup success",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                case 2:
                    Toast.makeText(
                            AdapterNextpActivity.this,
                            "Backup error",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                case 3:
                    Toast.makeText(
                            AdapterNextpActivity.this,
                            "Restore success",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                case 4:
                    Toast.makeText(
                            AdapterNextpActivity.this,
                            "Restore error",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                case 5:
                    Toast.makeText(
                            AdapterNextpActivity.this,
                            "Haven't backup",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
            }
            return false;
        }
    });

    /**
     * With backup true, zips the lock folder into yyzbackup.zip inside the backup folder;
     * otherwise extracts that zip into the lock folder's parent. Both folders come from
     * getExternalFilesDir, so they are app-specific external paths. Callers reach this only after
     * the storage checks in onClick or a grant in onRequestPermissionsResult.
     */
    public final void runBackupOrRestore(boolean backup) {
        File fileDir = getExternalFilesDir(
                "yys.lock.file"
        );

        if (fileDir != null) {
            fileDir.exists();
        }

        File backupDir = getExternalFilesDir(
                "yysBackup"
        );

        // The lock folder is created before branching, so the backup has a folder to read and the
        // restore has the parent it extracts into.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        if (backup) {
            String sourcePath = fileDir.getPath();
            String backupPath = backupDir.getPath();
            // An exception during backup is printed and sent as message 2 (backup error).
            try {
                // The archive name is fixed and FileOutputStream truncates an existing file, so
                // each backup replaces the previous one.
                File zipFile = new File(backupPath + "/yyzbackup.zip");
                FileOutputStream outputStream = new FileOutputStream(zipFile);
                ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
                File sourceDir = new File(sourcePath);
                // The parent path with a trailing separator and the folder name are passed
                // separately, which is what the restore branch depends on. The handler goes along
                // as well, so ZipHelper can report through the same toasts; this method itself
                // sends only code 2.
                ZipHelper.addEntry(
                        messageHandler,
                        sourceDir.getParent() + File.separator,
                        sourceDir.getName(),
                        zipOutputStream
                );
                // finish completes the archive's central directory; close then releases the
                // underlying file stream.
                zipOutputStream.finish();
                zipOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                messageHandler.sendEmptyMessage(2);
            }
        } else {
            // Restore reads the same fixed file name that the backup branch writes.
            String zipPath = backupDir.getPath() + "/yyzbackup.zip";
            // Entries start with the lock directory's name, so they are extracted into its parent.
            String targetPath = fileDir.getParent() + File.separator;
            try {
                ZipHelper.extractZip(
                        new ZipFile(zipPath),
                        targetPath,
                        null,
                        true,
                        zipPath,
                        messageHandler
                );
            } catch (FileNotFoundException e) {
                // A missing archive shows the no-backup toast rather than the generic restore
                // error. Java requires this subclass catch to come before the general Exception
                // catch.
                e.printStackTrace();
                messageHandler.sendEmptyMessage(5);
            } catch (Exception e) {
                e.printStackTrace();
                messageHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Shows a full-width dialog anchored at the bottom, asking for all-files access. Cancel only
     * dismisses it. Confirm dismisses it and opens the system screen for
     * ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION. Nothing here resumes the backup or restore, so
     * after granting, the user presses the button again.
     */
    public final void showAllFilesAccessDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        View view =
                inflater.inflate(
                        R.layout.rst_spotlamplig_layout,
                        null
                );

        builder.setView(view);

        AlertDialog alertDialog =
                builder.create();

        // show() must come before the window styling and the findViewById calls, because the
        // dialog installs its content view while it is being shown; before that, the lookups find
        // nothing.
        alertDialog.show();

        Window window =
                alertDialog.getWindow();

        window.setBackgroundDrawableResource(
                R.drawable.ameproofluminai
        );

        window.setGravity(Gravity.BOTTOM);

        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView msg =
                alertDialog.findViewById(
                        R.id.ndardovercastsk
                );

        msg.setText("You need to get full access to the file. Do you want to get it");

        alertDialog.findViewById(
                        R.id.powergood_ver
                )
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        }
                );

        alertDialog.findViewById(
                        R.id.ocessingpdp_all
                )
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent =
                                        new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivity(intent);
                            }
                        }
                );
    }

    /**
     * The back-up and restore buttons run the same check. On Android 11 and later, missing
     * all-files access takes precedence, so the runtime write permission is consulted only below
     * that level or once that access is held.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vacuumlam:
                finish();
                break;

            case R.id.tubularincande: {
                // checkResult is computed first but used only when the all-files branch does not
                // apply.
                int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    showAllFilesAccessDialog();
                }
                else if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    // Request code 321 marks a backup and 322 a restore, so
                    // onRequestPermissionsResult can tell which action to resume.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            321
                    );
                } else {
                    runBackupOrRestore(true);
                }
                break;
            }

            case R.id.fusetransmissio:
            {
                int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    showAllFilesAccessDialog();
                }
                else if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            322
                    );
                } else {
                    runBackupOrRestore(false);
                }
                break;
            }
        }
    }

    /**
     * Wires the three buttons and creates both folders if missing, so their paths can be shown in
     * the labels before any backup exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lluminancecurve);

        findViewById(R.id.vacuumlam).setOnClickListener(this);
        findViewById(R.id.tubularincande).setOnClickListener(this);
        findViewById(R.id.fusetransmissio).setOnClickListener(this);

        backupPathText = findViewById(R.id.modularization);
        File f = getExternalFilesDir("yys.lock.file");
        if (!f.exists()) {
            f.mkdirs();
        }
        backupPathText.setText("Backup to " + f.getPath());

        restorePathText = findViewById(R.id.refractor_close);
        File f2 = getExternalFilesDir("yysBackup");
        if (!f2.exists()) {
            f2.mkdirs();
        }
        restorePathText.setText("restore from " + f2.getPath());


        // Writes a fixed int under beamAngle into the elaminarcircuit preferences file, through
        // CommutatorNewesProvider's static context. commit blocks the main thread until the write
        // completes.
        SharedPreferences sharedPreferences = CommutatorNewesProvider.context.getSharedPreferences("elaminarcircuit",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("beamAngle",8192);
        editor.commit();
    }


    /**
     * Resumes the action matching the request code only when the first result is granted. An empty
     * grantResults, which Android delivers when the request is interrupted, does nothing, and a
     * denial gives no feedback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runBackupOrRestore(true);
            }
        } else if (requestCode == 322) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runBackupOrRestore(false);
            }
        }
    }
}
