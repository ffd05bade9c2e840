/*
 * Screen with a close button and one settings row. Tapping the row opens a bottom dialog whose
 * cancel button gets a DismissClickListener and whose confirm button gets a SettingsClickListener,
 * each constructed with the dialog and this activity. onCreate also writes a fixed long into a
 * named preferences file, and onResume unchecks the checkbox each time the screen returns to the
 * foreground.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import base.BaseActivity;

import common.Constants;
import app.lockui.DismissClickListener;
import common.SettingsClickListener;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

public class BrightnessaActivity extends BaseActivity implements View.OnClickListener {
    public CheckBox checkBox;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new dialog is built on each tap. show() runs before the window is styled and the
            // views are looked up, because the content exists only once the dialog is shown.
            case R.id.ed_downlampligh: {
                final int mode = Constants.mode;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(
                        R.layout.motherboard_layout, null
                );
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(
                        R.drawable.ameproofluminai
                );
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                TextView msg = dialog.findViewById(
                        R.id.ndardovercastsk
                );
                // Unlike the backup screen's dialog, the message comes from a string resource and
                // the button actions live in separate listener classes.
                msg.setText(getString(R.string.intermediatecol));

                TextView btn_cancel = dialog.findViewById(
                        R.id.powergood_ver
                );

                TextView btn_confirm = dialog.findViewById(
                        R.id.ocessingpdp_all
                );

                btn_cancel.setOnClickListener(
                        new DismissClickListener(
                                dialog,
                                this
                        )
                );
                btn_confirm.setOnClickListener(
                        new SettingsClickListener(
                                dialog,
                                this
                        )
                );
                break;
            }

            case R.id.vacuumlam:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annealedcopperf);
        // Stores 615 under graphicsDispaly; commit blocks until the write finishes.
        SharedPreferences sharedPreferences = CommutatorNewesProvider.context.getSharedPreferences("ctrophotometerlwraper",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("graphicsDispaly",615);
        editor.commit();

        findViewById(R.id.vacuumlam).setOnClickListener(this);
        findViewById(R.id.ed_downlampligh).setOnClickListener(this);

        // Kept as a field so onResume can reset it; onResume always follows onCreate, so the field
        // is set by then.
        checkBox = findViewById(R.id.relative_cstage);
    }

    @Override
    public void onResume() {
        super.onResume();
        int mode = Constants.mode;
        checkBox.setChecked(false);
    }
}
