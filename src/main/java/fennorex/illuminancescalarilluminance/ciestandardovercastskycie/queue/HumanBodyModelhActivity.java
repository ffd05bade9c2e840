/*
 * Previews one lock mode, chosen by the lock_mode extra, as swipeable images, and saves it as the
 * current mode when the confirm text is tapped. onCreate puts two drawables for each mode from 0
 * to 9 into a list for ImagePagerAdapter; any other value leaves the pager empty. The confirm
 * handler writes lockMode to AppPrefs' preferences under lock_mode, shows a toast and closes the
 * screen.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import app.lock.ui.ImagePagerAdapter;

import common.AppPrefs;
import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class HumanBodyModelhActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;

    /**
     * Read from the intent in onCreate with a default of 0, so a missing extra previews and saves
     * mode 0.
     */
    public int lockMode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.indirectlumina:
                finish();
                break;

            case R.id.startingcurren: {
                AppPrefs appPrefs = AppPrefs.getInstance();
                SharedPreferences.Editor editor = appPrefs.preferences.edit();
                // commit writes synchronously before the toast, so the new mode is stored by the
                // time finish runs.
                editor.putInt("lock_mode", lockMode);
                editor.commit();
                Toast.makeText(v.getContext(), "Change mode success", Toast.LENGTH_SHORT).show();
                finish();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eakawayplanel_v);

        WindowHelper.setTranslucentStatus(getWindow());
        // Writes a small file named resistance with fixed text into the cache directory when it is
        // absent, swallowing any exception. Because the cache can be cleared, the file may be
        // written again on a later launch.
        File cacheDir = CommutatorNewesProvider.context.getCacheDir();
        String path = cacheDir.getAbsolutePath() + File.separator + "resistance";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(path);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("decorativeLamp");
                bufferedWriter.close();
            } catch (Exception e) {

            }
        }
        WindowHelper.setLightStatusBar(getWindow(), false);
        lockMode = getIntent().getIntExtra("lock_mode", 0);

        findViewById(R.id.indirectlumina).setOnClickListener(this);
        ((TextView) findViewById(R.id.startingcurren)).setOnClickListener(this);
        viewPager = findViewById(R.id.ibrationservice);
        ArrayList<Integer> pics = new ArrayList<>();

        // Every mode gets this background colour; only mode 0 replaces it with another one.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.r_conductorspac);


        switch (lockMode) {
            case 0:
                pics.add(R.drawable.tiffanylampligh);
                pics.add(R.drawable.ore_voltagegrad);
                window.setBackgroundDrawableResource(R.color.reasurfacelight);
                break;

            case 1:
                pics.add(R.drawable.in_boardc);
                pics.add(R.drawable.cdo);
                break;

            // Modes 2 to 7 add the same drawable twice, so the pager shows two identical pages.
            case 2:
                pics.add(R.drawable.yx_flat);
                pics.add(R.drawable.yx_flat);
                break;

            case 3:
                pics.add(R.drawable.tdoorlamplight_);
                pics.add(R.drawable.tdoorlamplight_);
                break;

            case 4:
                pics.add(R.drawable.layout_reffer);
                pics.add(R.drawable.layout_reffer);
                break;

            case 5:
                pics.add(R.drawable.pticalradiation);
                pics.add(R.drawable.pticalradiation);
                break;

            case 6:
                pics.add(R.drawable.tsideoftheparam);
                pics.add(R.drawable.tsideoftheparam);
                break;

            case 7:
                pics.add(R.drawable.verticalillumin);
                pics.add(R.drawable.verticalillumin);
                break;

            case 8:
                pics.add(R.drawable.pillarlamplight);
                pics.add(R.drawable.sebypulsepulseb);
                break;

            case 9:
                pics.add(R.drawable.ercladlaminatec);
                pics.add(R.drawable.ub_sunshinespac);
                break;
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(pics);
        viewPager.setAdapter(adapter);
    }
}
