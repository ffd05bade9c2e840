/*
 * Lists the files of one category found on external storage and lets the user copy a selection
 * into the app's own storage. The "type" extra (APP, File, Audio, Video or Picture) sets the
 * title, the icon and the set of file extensions to look for. A MediaScanTask runs on a background
 * thread and reports back through DealHandler. DealHandler pulls this category's list out of the
 * result, gives it to the adapter and shows or hides the empty view. Select-all and the copy
 * button then work on adapter.selectedItems.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.FileCopier;

import anylayerinnerviahole.middlevoltage.bondingsheet.inductance.SelectableAdapter;

import app.lockui.SelectionSyncListener;

import util.MediaScanTask;
import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import base.BaseActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintingjActivity extends BaseActivity implements View.OnClickListener {

    public TextView emptyHint;
    public ProgressBar progressBar;
    public View emptyView;
    public ImageView iconView;
    /**
     * Also used as the lookup key in DealHandler. It must equal a key put into mFileTypes, or the
     * result list comes back null.
     */
    public String TYPE;
    public View select_all;
    public RecyclerView recyclerView;
    public SelectableAdapter adapter;
    /**
     * Built while the activity is being constructed on the UI thread, so messages are handled on
     * that thread and can touch views. Each message carries the scan result as a map from category
     * name to paths. Only the entry for TYPE is used. A missing entry leaves filePaths null and
     * shows the empty view.
     */
    public Handler DealHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            progressBar.setVisibility(View.GONE);
            Map<String, ArrayList<String>> map= (Map<String, ArrayList<String>>) message.obj;
            filePaths= map.get(TYPE);
            // The adapter shares the same list as filePaths, so select-all adds exactly the rows
            // being shown.
            adapter.items=filePaths;
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(filePaths==null||filePaths.size()==0?View.VISIBLE:View.GONE);
            return false;
        }
    });

    /**
     * Stays empty until the scan result arrives, so select-all pressed earlier selects nothing.
     */
    public ArrayList<String> filePaths=new ArrayList<>();


    @Override
    public void onDestroy() {

        // Views are detached before the base class tears the activity down.
        recyclerView.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.indirectlumina){
           finish();
        }else if (id == R.id.larebyreflectio){
            // The button's selected state works as the toggle. Clearing empties the whole
            // selection, including rows the user picked one by one.
            if (select_all.isSelected()){
                select_all.setSelected(false);
                adapter.selectedItems.clear();
            }else {
                select_all.setSelected(true);
                adapter.selectedItems.addAll(filePaths);
            }
            adapter.notifyDataSetChanged();
        }else if (id == R.id.ctricwirepowerc){

            // Each selected path is copied into the external files directory "yys.lock.file". Null
            // entries are skipped, and the directory is created if it is missing.
            for (String path:adapter.selectedItems){
                if (path==null)
                    continue;
                File srcFile = new File(path);
                File sortFile = this.getExternalFilesDir("yys.lock.file");
                if (!sortFile.exists()){
                    sortFile.mkdirs();
                }
                FileCopier.copyFiles(this, srcFile,sortFile,false,true,true);
            }

            // The screen closes once every selected file has been handed to FileCopier, even if
            // nothing was selected.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecorativelamp_m);
        Context ctx= CommutatorNewesProvider.appContext;

        // marker file, written once
        File pFl = ctx.getFilesDir();
        String en = pFl.getAbsolutePath() + File.separator + "palaceLampLight";

        File encodedFile = new File(en);
        // Write failures are swallowed, so onCreate carries on either way.
        if (!encodedFile.exists()) {
            try {
                encodedFile.createNewFile();
                FileWriter fileWriter = new FileWriter(en);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("noLoadCurrent");
                bufferedWriter.close();
            } catch (Exception e) {
            }
        }

        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        // This one value decides the title, icon, category code, extension set and the key used to
        // look up the result.
        TYPE = getIntent().getStringExtra("type");


        findViewById(R.id.indirectlumina).setOnClickListener(this);
        select_all=findViewById(R.id.larebyreflectio);
        select_all.setOnClickListener(this);
        findViewById(R.id.ctricwirepowerc).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.mercurylam);
        titleView.setText(TYPE);

        recyclerView = findViewById(R.id.in_bondingsheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new SelectableAdapter();
        adapter.setSelectionEnabled(true);
        recyclerView.setAdapter(adapter);
        progressBar=findViewById(R.id.detail_net);
        emptyView = findViewById(R.id.currentcarry_layout);
        iconView = findViewById(R.id.esincoatedcoppe);
        emptyHint = findViewById(R.id.swing_z);
        adapter.listener=new SelectionSyncListener(this);
        // Defaults apply when TYPE matches no case: the file icon and code 0, which scans
        // pictures. For example, "Audio" sets the henry icon and code 2, which puts an "Audio"
        // entry into mFileTypes.
        int deg=R.drawable.breakinglengthy;
        int type=0;
        switch (TYPE){
            case "APP":deg=R.drawable.refracto;type=4;
                break;
            case "File":deg=R.drawable.breakinglengthy;type=3;
                break;
            case "Audio":deg=R.drawable.henry;type=2;
                break;
            case "Video":deg=R.drawable.reffer_cutoff;type=1;
                break;
            case "Picture":deg=R.drawable.breakinglengthy;type=0;
                break;
        }

        //  obtain data
        String dir;
        Handler handler = DealHandler;
        // Without mounted external storage no scan is submitted. DealHandler then gets no message
        // and the list stays empty.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)== true){
            dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Only the one entry for this category is added. HashSet drops repeated extensions.
            final HashMap<String, HashSet<String>> mFileTypes = new HashMap<String, HashSet<String>>();
            if(type==0) {
                HashSet<String> videoFormats=new HashSet<>();
                videoFormats.add("jpg");
                videoFormats.add("jpeg");
                videoFormats.add("png");
                videoFormats.add("bmp");
                videoFormats.add("gif");
                mFileTypes.put("Picture",videoFormats);
            }else  if(type==1) {
                HashSet<String> videoFormats=new HashSet<>();
                videoFormats.add("");
                videoFormats.add("avi");
                videoFormats.add("");
                videoFormats.add("");
                mFileTypes.put("Video",videoFormats);
            }else  if(type==2) {
                HashSet<String> videoFormats=new HashSet<>();
                videoFormats.add("");
                videoFormats.add("ogg");
                mFileTypes.put("Audio",videoFormats);
            }else  if(type==3) {
                HashSet<String> videoFormats=new HashSet<>();
                videoFormats.add("txt");
                videoFormats.add("pdf");
                videoFormats.add("doc");
                videoFormats.add("");
                videoFormats.add("");
                videoFormats.add("");
                mFileTypes.put("File",videoFormats);
            }else  if(type==4) {
                HashSet<String> videoFormats=new HashSet<>();
                videoFormats.add("apk");
                mFileTypes.put("APP",videoFormats);
            }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)== true) {
            Log.e("scanFile", dir);
            // A new single-thread executor for this scan. shutdown() lets the submitted task
            // finish but accepts no more work, so the thread ends afterwards.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new MediaScanTask(handler,dir,mFileTypes));
            executor.shutdown();
        }
        }
        // Shown here and hidden only by DealHandler when the result arrives.
        progressBar.setVisibility(View.VISIBLE);

        // The adapter uses the same icon as the header.
        adapter.placeholderRes=deg;
        iconView.setImageResource(deg);
        emptyHint.setText(String.format("",TYPE));
    }

}
