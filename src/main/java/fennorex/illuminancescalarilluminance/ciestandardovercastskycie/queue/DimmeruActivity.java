/*
 * Lists the hidden files of one category, named by the type extra, and lets the user select them
 * to restore to their original folders or to delete. onResume asks VaultLister to scan the lock
 * folder and deliver a map from category to path list to loadHandler. loadHandler installs this
 * type's list in the adapter and shows or hides the empty view. The adapter's selectedItems is
 * shared state: select-all fills or clears it, restore and delete read and then clear it, and the
 * selection listener keeps the select-all button in step with it.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.FileCopier;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anylayerinnerviahole.middlevoltage.bondingsheet.inductance.SelectableAdapter;

import base.BaseActivity;

import app.database.LockDatabaseHelper;
import app.database.LockFileRegistry;

import util.VaultLister;
import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DimmeruActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The category name: it is the key into the map loadHandler receives, the title text, and the
     * choice of icon.
     */
    public String type;

    public RecyclerView recyclerView;

    public SelectableAdapter fileAdapter;

    public View emptyView;
    public ImageView typeIcon;
    public TextView titleView;

    public LinearLayout expandableLayout;
    public ImageView expandIcon;
    public View selectAllButton;
    /**
     * Null until the first load, and also when the map has no entry for type; select-all and the
     * selection listener check for that.
     */
    public ArrayList<String> fileList;
    /**
     * Parent of the lock folder, set in onResume after the scan is requested; loadHandler touches
     * it only when it is non-null.
     */
    public File lockFileDir;
    /**
     * message.obj must be a map from category name to path list; the cast is unchecked. After this
     * runs, fileList and fileAdapter.items are the same list object, and a missing key leaves both
     * null and shows the empty view.
     */
    public Handler loadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Map<String, ArrayList<String>> map = (Map<String, ArrayList<String>>) message.obj;
            fileList = map.get(type);

            fileAdapter.items = fileList;
            fileAdapter.notifyDataSetChanged();

            if (lockFileDir != null) {
                lockFileDir.mkdirs();
            }

            emptyView.setVisibility(
                    fileList == null || fileList.size() == 0
                            ? View.VISIBLE
                            : View.GONE
            );
            if (lockFileDir != null) {
                lockFileDir.getFreeSpace();
            }
            return false;
        }
    });
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.indirectlumina:
                finish();
                break;

            // For each selected path, finds its row in lock_file_path while holding the
            // LockFileRegistry class lock, then copies the file back to the recorded old folder. A
            // path with no matching row stays in the list but loses its selection when the
            // selection is cleared.
            case R.id.bulb:
                for (String item : fileAdapter.selectedItems) {
                    String oldPath = null;
                    synchronized (LockFileRegistry.class) {
                        SQLiteDatabase db = LockDatabaseHelper.getInstance(this).openReadable();
                        // The suffix that hiding appends is dropped to form the lookup key, the
                        // path the file was registered under.
                        String itemNewPath = item.substring(0, item.length() - FileCopier.endName.length());

                        // The path is bound as a query argument, and the table and column names
                        // are fixed. For example, with a 4-character endName, a 20-character item
                        // is looked up by its first 16 characters.
                        String _query = String.format("select * from %s where %s=?;",
                                "lock_file_path",
                                "lock_file_new_path");

                        Cursor result = db.rawQuery(_query, new String[]{itemNewPath});

                        // Only the first matching row is read; if there is none, oldPath stays
                        // null and nothing is copied.
                        if (result.moveToNext()) {
                            oldPath = result.getString(result.getColumnIndexOrThrow("lock_file_old_path"));
                        }
                        result.close();
                    }

                    // The copy runs after the synchronized block, so the registry lock is held
                    // only for the lookup.
                    if (oldPath != null) {
                        File file = new File(item);
                        File toDir = new File(oldPath);

                        if (!toDir.exists()) {
                            toDir.mkdirs();
                        }

                        FileCopier.copyFiles(
                                this,
                                file,
                                toDir,
                                false,
                                true,
                                false
                        );

                        // fileList is the adapter's files list, so the row disappears after
                        // refresh. The selection is cleared once all are handled.
                        fileList.remove(item);
                    }
                }
                // The selection is cleared only after the loop, because the loop iterates over
                // selectedItems itself.
                fileAdapter.selectedItems.clear();
                fileAdapter.notifyDataSetChanged();

                break;

            case R.id.derwaterlamp_su:
                // Toggles selection mode: while selecting, expandableLayout shows, the expand icon
                // hides and the adapter enables its selection display; a second tap reverses all
                // three.
                if (expandableLayout.getVisibility() == View.VISIBLE) {
                    expandableLayout.setVisibility(View.GONE);
                    expandIcon.setVisibility(View.VISIBLE);
                    fileAdapter.setSelectionEnabled(false);
                    fileAdapter.notifyDataSetChanged();

                } else {
                    expandableLayout.setVisibility(View.VISIBLE);
                    expandIcon.setVisibility(View.GONE);
                    fileAdapter.setSelectionEnabled(true);
                    fileAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.larebyreflectio:
                // Select-all copies fileList into the selection, so before the first load a tap
                // does nothing.
                if (fileList != null) {
                    if (selectAllButton.isSelected()) {
                        selectAllButton.setSelected(false);
                        fileAdapter.selectedItems.clear();
                    }
                    else {
                        selectAllButton.setSelected(true);
                        fileAdapter.selectedItems.addAll(fileList);
                    }
                    fileAdapter.notifyDataSetChanged();
                }
                break;

            // Deletes every regular file that collectFiles returns for each selected path.
            // Directories are kept; each path leaves fileList, the selection is cleared and the
            // list is refreshed.
            case R.id.tracklamplight:
                for (String item : fileAdapter.selectedItems) {
                    File file = new File(item);
                    // The path leaves fileList whether or not any delete succeeded; the next scan
                    // in onResume shows what is actually left.
                    List<File> files = FileCopier.collectFiles(file);
                    if (files.size() != 0) {
                        for (int i = 0; i < files.size(); i++) {
                            File f = files.get(i);
                            if (f.isFile()) {
                                f.delete();
                            }
                        }
                    }
                    fileList.remove(item);
                }
                fileAdapter.selectedItems.clear();
                fileAdapter.notifyDataSetChanged();
                break;

            case R.id.termianl_core:
                Intent intent = new Intent(this, PrintingjActivity.class);
                intent.putExtra("type", this.type);
                startActivity(intent);
                break;
        }
    }
    /**
     * The type extra must be present: a switch on a null String throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integralswitch_);
        WindowHelper.setTranslucentStatus(getWindow());
        // Writes a small file named itorCompensatio with fixed text into internal storage, only
        // when it is absent; any exception is swallowed.
        File filesDir = CommutatorNewesProvider.context.getFilesDir();
        String path = filesDir.getAbsolutePath() + File.separator + "itorCompensatio";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(path);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("edThroughHolePT");
                bufferedWriter.close();
            }catch (Exception e){

            }
        }
        WindowHelper.setLightStatusBar(getWindow(), false);

        type = getIntent().getStringExtra("type");

        findViewById(R.id.indirectlumina).setOnClickListener(this);
        findViewById(R.id.derwaterlamp_su).setOnClickListener(this);
        selectAllButton = findViewById(R.id.larebyreflectio);
        selectAllButton.setOnClickListener(this);
        findViewById(R.id.tracklamplight).setOnClickListener(this);
        findViewById(R.id.bulb).setOnClickListener(this);
        expandIcon = findViewById(R.id.termianl_core);
        expandIcon.setOnClickListener(this);

        TextView nameView = findViewById(R.id.mercurylam);
        nameView.setText(type);

        recyclerView = findViewById(R.id.in_bondingsheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileAdapter = new SelectableAdapter();
        recyclerView.setAdapter(fileAdapter);
        emptyView = findViewById(R.id.currentcarry_layout);
        typeIcon = findViewById(R.id.esincoatedcoppe);
        titleView = findViewById(R.id.swing_z);
        expandableLayout = findViewById(R.id.projector_nextp_layout);

        // Used for any type other than APP, Audio or Video; the same resource id also becomes the
        // adapter's placeholder.
        int _rId = R.drawable.breakinglengthy;

        switch (type) {
            case "APP":
                _rId = R.drawable.refracto;
                break;
            case "Audio":
                _rId = R.drawable.henry;
                break;
            case "Video":
                _rId = R.drawable.reffer_cutoff;
                break;
        }
        typeIcon.setImageResource(_rId);
        titleView.setText(String.format("No private %s", type));

        // Marks select-all exactly when the selection size equals the list size. For example, 3 of
        // 3 lights the button and 2 of 3 clears it.
        fileAdapter.listener = new SelectableAdapter.SelectionListener() {
            @Override
            public void syncSelection() {
                if (fileList != null) {
                    if (fileAdapter.selectedItems.size() == fileList.size()) {
                        selectAllButton.setSelected(true);
                    } else {
                        selectAllButton.setSelected(false);
                    }
                }
            }
        };
        fileAdapter.placeholderRes = _rId;
    }
    /**
     * The scan is requested on each resume, so files restored or deleted elsewhere are reflected.
     * The list arrives as a message to loadHandler rather than as a return value.
     */
    @Override
    public void onResume() {
        super.onResume();
        File fileDir = getExternalFilesDir(
                "yys.lock.file"
        );
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        VaultLister.loadFiles(
                loadHandler,
                fileDir
        );
        lockFileDir = fileDir.getParentFile();
    }

}
