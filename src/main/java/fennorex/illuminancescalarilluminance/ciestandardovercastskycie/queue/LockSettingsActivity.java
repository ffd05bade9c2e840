/*
 * Lets the user choose between the number lock and the pattern lock and set each mode's options,
 * all kept in shared preferences. onResume reads unlock_mode, where true means number mode. It
 * uses that to select one mode view, show that mode's settings panel and refresh its checkboxes
 * from the stored values. Toggle clicks flip a preference and then call the matching refresh, so
 * each checkbox always mirrors what was committed. Setting a new password or switching mode is
 * handed to WholeDirectLumiActivity, with password_create+mode 2 for number and 1 for pattern. The
 * hint typed here is written back only when the activity is destroyed.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import base.BaseActivity;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import common.AppPrefs;
import common.WindowHelper;

public class LockSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The two mode views act as a selector; onResume marks exactly one of them selected.
     */
    public View numberModeView;
    public View patternSettingsView;
    public View patternModeView;
    public CheckBox patternVibrateCheck;
    public View numberSettingsView;
    /**
     * Shows the saved hint only as a placeholder, so its text is empty unless the user types a new
     * hint.
     */
    public EditText hintEdit;
    public CheckBox numberVibrateCheck;
    public CheckBox lineVisibleCheck;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dynamicflexboar);
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        findViewById(R.id.pvoltagereferen).setOnClickListener(this);
        this.numberModeView = findViewById(R.id.ld_freewheeldio);
        this.numberModeView.setOnClickListener(this);
        this.patternModeView = findViewById(R.id.avy_goniophotom);
        this.patternModeView.setOnClickListener(this);
        this.patternSettingsView = findViewById(R.id.objectcolour);
        findViewById(R.id.a).setOnClickListener(this);
        findViewById(R.id.newest_utilizat).setOnClickListener(this);
        this.hintEdit = (EditText) findViewById(R.id.directluminaire);
        this.numberVibrateCheck = (CheckBox) findViewById(R.id.threephasefault);
        this.numberSettingsView = findViewById(R.id.inner_composite);
        findViewById(R.id.ghcolourrenderi).setOnClickListener(this);
        findViewById(R.id.tlosscoefficien).setOnClickListener(this);
        this.lineVisibleCheck = (CheckBox) findViewById(R.id.costmetrix_l);
        findViewById(R.id.irecttransmissi).setOnClickListener(this);
        this.patternVibrateCheck = (CheckBox) findViewById(R.id.top_daylight);
    }

    @Override
    public void onDestroy() {
        // The hint is saved only here, so an edit is lost if onDestroy is not reached.
        String hint = this.hintEdit.getText().toString();
        // The text always goes to the regulationc store, even when empty.
        CommutatorNewesProvider.appContext.getSharedPreferences("regulationc", MODE_PRIVATE).edit().putString("costMetrix", hint).commit();
        // An empty field leaves the existing password_hint in place rather than clearing it.
        if (!TextUtils.isEmpty(hint)) {
            AppPrefs.getInstance().preferences.edit().putString("password_hint", hint).commit();
        }
        super.onDestroy();
    }

    public final void refreshNumberSettings() {
        // setHint puts the saved hint in as greyed placeholder text, which keeps getText empty and
        // so stops an untouched field from overwriting the stored hint.
        this.hintEdit.setHint(AppPrefs.getInstance().preferences.getString("password_hint", getString(R.string.w_masterdrawing)));
        // The number-mode vibrate box reads pattern_vibrate, the same key as the pattern box, so
        // both modes share one vibrate setting.
        this.numberVibrateCheck.setChecked(AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false));
    }

    public final void refreshPatternSettings() {
        this.lineVisibleCheck.setChecked(AppPrefs.getInstance().preferences.getBoolean("pattern_line_visible", true));
        this.patternVibrateCheck.setChecked(AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ld_freewheeldio:
                // If number mode is already active the tap does nothing; otherwise there is no
                // break, so control falls into the next case and opens password creation in number
                // mode.
                if (AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)) {
                    return;
                }
                // Switching to the number mode creates a new number password
            case R.id.a: {
                Intent intent = new Intent(this, WholeDirectLumiActivity.class);
                intent.putExtra("password_create+mode", 2);
                intent.putExtra("lock_package_name", view.getContext().getPackageName());
                intent.putExtra("lock_from", "lock_from_finish");
                // NEW_TASK is set on the intent before it is started from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
            case R.id.avy_goniophotom:
                // Mirror of the number case: already in pattern mode means no action; otherwise
                // control falls through to create a pattern.
                if (!AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)) {
                    return;
                }
                // Switching to the pattern mode creates a new pattern
            case R.id.ghcolourrenderi: {
                Intent intent2 = new Intent(this, WholeDirectLumiActivity.class);
                intent2.putExtra("password_create+mode", 1);
                intent2.putExtra("lock_package_name", view.getContext().getPackageName());
                intent2.putExtra("lock_from", "lock_from_finish");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                return;
            }
            case R.id.irecttransmissi:
                // Flips the stored value and commits synchronously, so the refresh right after
                // reads the new value.
                AppPrefs.getInstance().preferences.edit().putBoolean("pattern_vibrate", !AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false)).commit();
                refreshPatternSettings();
                return;
            case R.id.newest_utilizat:
                // Flips the same key as the pattern vibrate toggle, then refreshes the number
                // panel.
                AppPrefs.getInstance().preferences.edit().putBoolean("pattern_vibrate", !AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false)).commit();
                refreshNumberSettings();
                return;
            case R.id.pvoltagereferen:
                finish();
                return;
            case R.id.tlosscoefficien:
                AppPrefs.getInstance().preferences.edit().putBoolean("pattern_line_visible", !AppPrefs.getInstance().preferences.getBoolean("pattern_line_visible", true)).commit();
                refreshPatternSettings();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a mode change made in the creation screen shows as soon as the
        // user returns.
        if (AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)) {
            this.numberModeView.setSelected(true);
            this.patternModeView.setSelected(false);
            this.numberSettingsView.setVisibility(View.VISIBLE);
            this.patternSettingsView.setVisibility(View.GONE);
            refreshNumberSettings();
            return;
        }
        this.numberModeView.setSelected(false);
        this.patternModeView.setSelected(true);
        this.numberSettingsView.setVisibility(View.GONE);
        this.patternSettingsView.setVisibility(View.VISIBLE);
        refreshPatternSettings();
    }
}
