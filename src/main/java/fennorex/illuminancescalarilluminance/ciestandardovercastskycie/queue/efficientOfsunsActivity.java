/*
 * Shows a three-column grid of ten fixed drawable images and a back control that closes the
 * screen. onCreate builds the grid and its ImageGridAdapter, and onResume marks which image is
 * selected from the stored "lock_mode" value, so a change made elsewhere shows when the user
 * returns.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.ImageGridAdapter;

import common.AppPrefs;
import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import java.util.ArrayList;

import base.BaseActivity;

public class efficientOfsunsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate and read in onResume, which the activity lifecycle runs after onCreate,
     * so it is set by then.
     */
    public ImageGridAdapter adapter;

    @Override
    public void onClick(View arg0) {
        // Only the back view is registered, so any other id does nothing.
        if (arg0.getId() == R.id.indirectlumina) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucketcapacitor_);
        WindowHelper.setTranslucentStatus(getWindow());
        // Writes a fixed int under "margin" to a separate preferences file on every creation;
        // nothing in this class reads it back.
        SharedPreferences.Editor editor = CommutatorNewesProvider.appContext.getSharedPreferences("ransferfunction", MODE_PRIVATE).edit();
        editor.putInt("margin", 6949);
        editor.commit();
        WindowHelper.setLightStatusBar(getWindow(), false);
        findViewById(R.id.indirectlumina).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.mponentdensity_);
        // Three columns with ten images gives four rows, the last holding a single image.
        GridLayoutManager layout = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layout);
        ArrayList<Integer> datas = new ArrayList<>();
        datas.add(Integer.valueOf(R.drawable.tiffanylampligh));
        datas.add(Integer.valueOf(R.drawable.in_boardc));
        datas.add(Integer.valueOf(R.drawable.yx_flat));
        datas.add(Integer.valueOf(R.drawable.tdoorlamplight_));
        datas.add(Integer.valueOf(R.drawable.layout_reffer));
        datas.add(Integer.valueOf(R.drawable.pticalradiation));
        datas.add(Integer.valueOf(R.drawable.tsideoftheparam));
        datas.add(Integer.valueOf(R.drawable.verticalillumin));
        datas.add(Integer.valueOf(R.drawable.pillarlamplight));
        datas.add(Integer.valueOf(R.drawable.ercladlaminatec));
        // Receives the layout manager as well as the resource ids, which keep the order they were
        // added in.
        this.adapter = new ImageGridAdapter(layout, datas);
        rv.setAdapter(this.adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageGridAdapter adapter = this.adapter;
        // Re-read on each resume with a default of 0, then notifyDataSetChanged redraws the grid
        // so the highlight matches the stored mode.
        adapter.selectedPosition = AppPrefs.getInstance().preferences.getInt("lock_mode", 0);
        adapter.notifyDataSetChanged();
    }
}
