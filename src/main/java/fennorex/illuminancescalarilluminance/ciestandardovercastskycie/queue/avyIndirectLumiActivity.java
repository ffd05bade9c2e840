/*
 * Lets the user swap the app's launcher entry between a default alias and four alternates, and
 * keeps four check boxes in step with the choice. Each option button either switches to its alias
 * or, if its box is already checked, restores every alias to its manifest default. The choice is
 * stored as the int "icon_change" in the shared AppPrefs preferences, with 0 meaning default and 1
 * to 4 naming an alternate. onClick changes the component states, writes the preference, then
 * calls refreshState, which re-reads the preference to set the boxes and rebuilds the alias list
 * that onClick indexes into.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import common.AppPrefs;
import common.WindowHelper;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import java.util.ArrayList;

import base.BaseActivity;

public class avyIndirectLumiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds five aliases in a fixed order: index 0 is the default alias and indexes 1 to 4 match
     * stored modes 1 to 4. It is null until refreshState first runs at the end of onCreate, so
     * onClick depends on onCreate having finished.
     */
    public ArrayList<ComponentName> aliasNames;
    /**
     * Each box is checked only when the stored mode equals its number: firstBox 1, secondBox 2,
     * thirdBox 3, fourthBox 4.
     */
    public CheckBox secondBox;
    public CheckBox firstBox;
    public Drawable iconDrawable;
    public CheckBox fourthBox;
    /**
     * Set only in the relative_socket branch and read only in the eet_masslaminat branch. It stays
     * null until that branch has resolved an activity on this instance.
     */
    public ResolveInfo resolvedActivity;
    public CheckBox thirdBox;

    @Override
    public void onClick(View arg1) {
        SharedPreferences.Editor editor;
        PackageManager pm;
        ComponentName cn;
        switch (arg1.getId()) {
            case R.id.capb:
                // A checked box means this alias is the current choice, so the click undoes it and
                // stores mode 0.
                if (this.firstBox.isChecked()) {
                    resetAliases();
                    editor = AppPrefs.getInstance().preferences.edit();
                    editor.putInt("icon_change", 0);
                    editor.commit();
                    break;
                }
                // Example with mode 0: index 0 is disabled, index 1 enabled, indexes 2 to 4 set to
                // default, mode 1 stored, and refreshState then checks firstBox.
                pm = getPackageManager();
                // DONT_KILL_APP keeps the process alive while the component changes. Index 0 is
                // disabled before the chosen alias is enabled. Each state is read first, so a
                // component already in the wanted state is left alone.
                if (pm.getComponentEnabledSetting(this.aliasNames.get(0)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(0), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(1)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(1), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                // Starts at 2 because index 1 is the alias just enabled and index 0 was disabled
                // above.
                for (int i = 2; i < this.aliasNames.size(); i++) {
                    ComponentName cn2 = this.aliasNames.get(i);
                    if (pm.getComponentEnabledSetting(cn2) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                        pm.setComponentEnabledSetting(cn2, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        if (cn2 != null) {
                            cn2.getPackageName();
                        }
                    }
                }
                Toast.makeText(this, "Please wait while it is being modified", Toast.LENGTH_SHORT).show();
                // commit stores the value before refreshState runs below, so the boxes show the
                // new mode.
                editor = AppPrefs.getInstance().preferences.edit();
                editor.putInt("icon_change", 1);
                editor.commit();
                break;
            // Returns rather than breaking, so refreshState is skipped for a screen that is
            // closing.
            case R.id.pvoltagereferen:
                finish();
                return;
            case R.id.relative_socket:
                if (this.thirdBox.isChecked()) {
                    resetAliases();
                    editor = AppPrefs.getInstance().preferences.edit();
                    editor.putInt("icon_change", 0);
                    editor.commit();
                    break;
                }
                pm = getPackageManager();
                if (pm != null) {
                    // Any exception is swallowed, leaving resolvedActivity with its previous value
                    // or null.
                    try {
                        Intent intent = new Intent();
                        intent.setClassName(CommutatorNewesProvider.appContext.getPackageName(), "lmLuminousFluxContext");
                        this.resolvedActivity = pm.resolveActivity(intent, 0);
                    } catch (Exception cne) {
                    }
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(0)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(0), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(3)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(3), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                // Starts at 1 because index 0 was already disabled; index 3 is skipped so the
                // alias just enabled stays on.
                for (int i2 = 1; i2 < this.aliasNames.size(); i2++) {
                    if (i2 != 3) {
                        cn = this.aliasNames.get(i2);
                        if (pm.getComponentEnabledSetting(cn) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        }
                    }
                }
                Toast.makeText(this, "Please wait while it is being modified", Toast.LENGTH_SHORT).show();
                editor = AppPrefs.getInstance().preferences.edit();
                editor.putInt("icon_change", 3);
                editor.commit();
                break;
            case R.id.eet_masslaminat:
                if (this.fourthBox.isChecked()) {
                    resetAliases();
                    editor = AppPrefs.getInstance().preferences.edit();
                    editor.putInt("icon_change", 0);
                    editor.commit();
                    break;
                }
                pm = getPackageManager();
                // An icon is loaded only if the relative_socket branch ran earlier and resolved an
                // activity; otherwise iconDrawable keeps its last value.
                if (this.resolvedActivity != null) {
                    this.iconDrawable = this.resolvedActivity.loadIcon(CommutatorNewesProvider.appContext.getPackageManager());
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(0)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(0), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(4)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(4), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                // Resets every alternate except index 4, the one just enabled.
                for (int i3 = 1; i3 < this.aliasNames.size(); i3++) {
                    if (i3 != 4) {
                        cn = this.aliasNames.get(i3);
                        if (pm.getComponentEnabledSetting(cn) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        }
                    }
                }
                Toast.makeText(this, "Please wait while it is being modified", Toast.LENGTH_SHORT).show();
                if (this.iconDrawable != null) {
                    this.iconDrawable.getAlpha();
                }
                editor = AppPrefs.getInstance().preferences.edit();
                editor.putInt("icon_change", 4);
                editor.commit();
                break;
            case R.id.lowvoltagelampl:
                if (this.secondBox.isChecked()) {
                    resetAliases();
                    editor = AppPrefs.getInstance().preferences.edit();
                    editor.putInt("icon_change", 0);
                    editor.commit();
                    break;
                }
                pm = getPackageManager();
                if (pm.getComponentEnabledSetting(this.aliasNames.get(0)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(0), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
                if (pm.getComponentEnabledSetting(this.aliasNames.get(2)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm.setComponentEnabledSetting(this.aliasNames.get(2), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                // Same pattern as the other branches, sparing index 2, the alias just enabled.
                for (int i4 = 1; i4 < this.aliasNames.size(); i4++) {
                    if (i4 != 2) {
                        cn = this.aliasNames.get(i4);
                        if (pm.getComponentEnabledSetting(cn) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        }
                    }
                }
                Toast.makeText(this, "Please wait while it is being modified", Toast.LENGTH_SHORT).show();
                editor = AppPrefs.getInstance().preferences.edit();
                editor.putInt("icon_change", 2);
                editor.commit();
                break;
            // Clicks from views not registered in onCreate change nothing and skip refreshState.
            default:
                return;
        }
        // Reached by every option branch, on or off, so the boxes and alias list always match the
        // value just committed.
        refreshState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached before the boxes are looked up; refreshState must come last
        // because it calls setChecked on all four boxes.
        setContentView(R.layout.hromaticadaptat);
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        findViewById(R.id.pvoltagereferen).setOnClickListener(this);
        findViewById(R.id.capb).setOnClickListener(this);
        findViewById(R.id.lowvoltagelampl).setOnClickListener(this);
        findViewById(R.id.relative_socket).setOnClickListener(this);
        findViewById(R.id.eet_masslaminat).setOnClickListener(this);
        this.firstBox = (CheckBox) findViewById(R.id.sodiumvapourlam);
        this.secondBox = (CheckBox) findViewById(R.id.oilremovalsurfa);
        this.thirdBox = (CheckBox) findViewById(R.id.ldedcircuitboar);
        this.fourthBox = (CheckBox) findViewById(R.id.logic_lasts);
        refreshState();
    }

    // Puts every launcher alias back to its manifest default state.
    public final void resetAliases() {
        // The launch-intent lookup result is discarded and any exception from it is ignored.
        PackageManager pm = getPackageManager();
        if (pm != null) {
            try {
                pm.getLaunchIntentForPackage(CommutatorNewesProvider.appContext.getPackageName());
            } catch (Exception e) {
            }
        }
        ComponentName cn;
        // The manifest default is restored for every alias, including index 0, rather than
        // forcing any of them on or off.
        if (pm.getComponentEnabledSetting(this.aliasNames.get(0)) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            pm.setComponentEnabledSetting(this.aliasNames.get(0), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        }
        // Covers indexes 1 to 4, so all five aliases end up in their default state and only the
        // manifest decides which launcher entry shows.
        for (int i = 1; i < this.aliasNames.size(); i++) {
            cn = this.aliasNames.get(i);
            if (cn != null) {
                cn.flattenToShortString();
            }
            if (pm.getComponentEnabledSetting(cn) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
            }
        }
        // Shown on both the off path and after each switch, since every off path calls this
        // method.
        Toast.makeText(this, "Please wait while it is being modified", Toast.LENGTH_SHORT).show();
    }

    // Syncs the check boxes with the stored icon choice and rebuilds the alias list.
    public final void refreshState() {
        // A missing key gives 0, and any value outside 1 to 4 likewise leaves all four boxes
        // unchecked.
        int mode = AppPrefs.getInstance().preferences.getInt("icon_change", 0);
        this.firstBox.setChecked(mode == 1);
        this.secondBox.setChecked(mode == 2);
        this.thirdBox.setChecked(mode == 3);
        this.fourthBox.setChecked(mode == 4);
        // A fresh list on every call, always in the same order; the fixed indexes used in onClick
        // depend on this order.
        this.aliasNames = new ArrayList<>();
        this.aliasNames.add(new ComponentName(this, "ui.DefaultAlias"));
        this.aliasNames.add(new ComponentName(this, "ui.welcome1"));
        this.aliasNames.add(new ComponentName(this, "ui.welcome2"));
        this.aliasNames.add(new ComponentName(this, "ui.welcome3"));
        this.aliasNames.add(new ComponentName(this, "ui.welcome4"));
    }
}
