/*
 * The home screen of categories. Five MediaFolder tiles (Picture, Video, Audio, File, APP) sit in
 * a two-column grid, and a button opens AdapterNextpActivity. On Android R and later, without
 * all-files access, onCreate shows a bottom dialog whose two buttons either dismiss it or go to
 * settings. On older versions it requests WRITE_EXTERNAL_STORAGE with code 321. Once that
 * permission is granted, a LockDirCreator runs on a single-thread executor. The executor is
 * created on first use and shut down in onDestroy. scanHandler writes scan results into the tiles
 * by fixed index.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.FileListAdapter;

import app.lockui.DismissClickListener;
import app.lockui.LockDirCreator;
import app.lockui.SettingsAccessClickListener;


import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import model.app.MediaFolder;

import base.BaseActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReferenceSurfacActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView categoryList;
    public FileListAdapter categoryAdapter;

    /**
     * The index must match the tile order built in onCreate (0 Picture through 4 APP). files must
     * not be null, since its size becomes the tile count. For example, a list of 3 Audio paths
     * sets tile 2 to hold them with imageCount 3.
     */
    public static void setCategoryFiles(ReferenceSurfacActivity mainActivity, int index, ArrayList<String> files){
        MediaFolder mediaFolder=mainActivity.categoryAdapter.items.get(index);
        mediaFolder.images=files;
        mediaFolder.imageCount=files.size();
    }

    /**
     * Created on the UI thread, so results are applied there. Keys other than the five category
     * names are ignored. A category missing from the map leaves its tile as it was.
     */
    public Handler scanHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Map<String, ArrayList<String>> map= (Map<String, ArrayList<String>>) message.obj;
            for (Map.Entry<String, ArrayList<String>> nodeEntry : map.entrySet()) {
                String key = nodeEntry.getKey();
                switch (key) {
                    case "Picture":
                        setCategoryFiles(ReferenceSurfacActivity.this,0, nodeEntry.getValue());
                        break;
                    case "Video":
                        setCategoryFiles(ReferenceSurfacActivity.this,1, nodeEntry.getValue());
                        break;
                    case "Audio":
                        setCategoryFiles(ReferenceSurfacActivity.this,2, nodeEntry.getValue());
                        break;
                    case "File":
                        setCategoryFiles(ReferenceSurfacActivity.this,3, nodeEntry.getValue());
                        break;
                    case "APP":
                        setCategoryFiles(ReferenceSurfacActivity.this,4, nodeEntry.getValue());
                        break;
                }
            }

            // The grid is refreshed once, after every entry has been applied.
            categoryAdapter.notifyDataSetChanged();
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vacuumlam)
        {
            onBackPressed();
        }else if (id == R.id.atuiatedpolyest){
            // Opens AdapterNextpActivity without extras, leaving this screen on the back stack.
            Intent intent =new Intent(this,AdapterNextpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.op_componenthol);
        Context ctx= CommutatorNewesProvider.appContext;

        SharedPreferences.Editor localEditor = ctx.getSharedPreferences("chromaticperceirecord", MODE_PRIVATE).edit();
        localEditor.putString("", "iffuseReflectio");
        localEditor.commit();

        findViewById(R.id.vacuumlam).setOnClickListener(this);
        findViewById(R.id.atuiatedpolyest).setOnClickListener(this);

        categoryList = findViewById(R.id.gysavinglamp_op);
        categoryList.setLayoutManager(new GridLayoutManager(this, 2));

        // List order defines the indices scanHandler uses. Reordering these lines means changing
        // the numbers in its switch too.
        final ArrayList<MediaFolder> categoryVOS = new ArrayList<>();

        categoryVOS.add(new MediaFolder(R.drawable.nductorlinespac, 0, "Picture"));
        categoryVOS.add(new MediaFolder(R.drawable.iedresistancebo, 0, "Video"));
        categoryVOS.add(new MediaFolder(R.drawable.idirectluminair, 0, "Audio"));
        categoryVOS.add(new MediaFolder(R.drawable.noloadcurren, 0, "File"));
        categoryVOS.add(new MediaFolder(R.drawable.powertransfer_f, 0, "APP"));

        categoryAdapter = new FileListAdapter(categoryVOS);
        categoryList.setAdapter(categoryAdapter);


        // isExternalStorageManager exists only from API 30 (R). The version test comes first so
        // older devices never call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {

                AlertDialog.Builder alert=new AlertDialog.Builder(this);

                // Inflated with no parent, so the window size is set explicitly below.
                View view=LayoutInflater.from(this).inflate(R.layout.rst_spotlamplig_layout,null);

                alert.setView(view);
                AlertDialog alertDialog = alert.create();
                alertDialog.show();

                if(view!=null)
                {
                    view.getScrollY();
                }
                // Window changes and id lookups come after show(), once the inflated view is
                // attached to the dialog window. Before that, findViewById on the dialog can
                // return null.
                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.ameproofluminai);

                if(view!=null)
                {
                    view.getRootView();
                }
                // The dialog sits at the bottom of the screen at full width, with height following
                // its content.
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);

                if(view!=null)
                {
                    view.getLeft();
                }
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView textView=alertDialog.findViewById(R.id.ndardovercastsk);

                if(view!=null)
                {
                    view.getBaseline();
                }
                textView.setText("You need to get full access to the file. Do you want to get it");

                // One button only dismisses the dialog. The other is given the activity and the
                // dialog so it can lead to the settings screen.
                alertDialog.findViewById(R.id.powergood_ver).setOnClickListener(new DismissClickListener(this, alertDialog));
                alertDialog.findViewById(R.id.ocessingpdp_all).setOnClickListener(new SettingsAccessClickListener(this,alertDialog));

        } else {
            // Before R, the runtime permission is asked for. The code 321 must match the check in
            // onRequestPermissionsResult.
            int read = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (read != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},321);
            }
        }
    }

    /**
     * Created lazily and shared by the permission callback and onResume, so all LockDirCreator
     * runs queue on one thread in order.
     */
    public ExecutorService executor;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==321)
        {
            // An empty grantResults array means the request was cancelled, so nothing runs.
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                if (executor==null){
                    executor= Executors.newSingleThreadExecutor();
                }
                executor.execute(new LockDirCreator(this));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int read= ContextCompat.checkSelfPermission(ReferenceSurfacActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Context ctx= CommutatorNewesProvider.appContext;

        // marker file holding the permission state, written once
        File cfl = ctx.getCacheDir();
        String en = cfl.getAbsolutePath() + File.separator + "lareByReflectio";

        File encodedFile = new File(en);
        // The value is written only on the first resume. Later permission changes do not update
        // the file.
        if (!encodedFile.exists()) {
            try {
                encodedFile.createNewFile();
                FileWriter fileWriter = new FileWriter(en);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(String.valueOf(read));
                bufferedWriter.close();
            } catch (Exception e) {
            }
        }

        // Runs on every resume while the permission is held. A grant can therefore queue one run
        // from the result callback and another from the resume that follows.
        if (read==PackageManager.PERMISSION_GRANTED){
            if (executor==null){
                executor= Executors.newSingleThreadExecutor();
            }
            executor.execute(new LockDirCreator(this));
        }
    }

    @Override
    public void onDestroy() {
        // shutdown() lets queued LockDirCreator tasks finish but rejects new ones.
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }
}
