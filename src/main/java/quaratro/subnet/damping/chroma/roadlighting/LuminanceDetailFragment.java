/*
 * Lock-settings screen fragment that shows AppPrefs preference flags in its check boxes and labels
 * and changes them on click. onViewCreated binds the rows and boxes to fields, registers this
 * fragment as their click listener, and fills the boxes from the stored flags. onClick dispatches
 * by view id. Toggle rows commit the negated flag and update the matching box, and other rows open
 * activities, a browser view or the auto-screen popup. The popup is built once, reused on later
 * clicks and dismissed in onPause. Clicks rely on the fields set in onViewCreated, so the view
 * must exist first.
 */
package quaratro.subnet.damping.chroma.roadlighting;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import common.AppPrefs;
import settings.FingerprintSupport;

import com.applock.pro.filemanager.five.R;

import listeners.AutoScreenClickListener;
import listeners.AutoScreenTimeClickListener;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.efficientOfsunsActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.avyIndirectLumiActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockSettingsActivity;

public class LuminanceDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Each box mirrors one stored flag and is set from the committed value, not from the click, so
     * it follows what is actually saved.
     */
    public CheckBox fingerprintBox;
    public CheckBox lockAutoScreenBox;
    public TextView primaryText;
    public TextView secondaryText;
    public CheckBox patternLineBox;
    public CheckBox patternVibrateBox;
    public View lockRow;

    public View passwordRow;

    public View patternLineRow;
    /**
     * Stays null until the first click on the auto-screen row, and is created once then reused.
     */
    public PopupWindow popupWindow;
    /**
     * The animation attached to the root view; it may be null, so each use below is null-checked.
     */
    public Animation animation;
    public TextView plDesText;
    public TextView plTitleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Inflates with the fragment's context instead of the supplied inflater. attachToRoot is
        // false because the Fragment adds the returned view to the container itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.ilremovalsurfac, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the popup from staying on screen after the fragment is paused.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        ImageView logoImage = (ImageView) view.findViewById(R.id.hotometricobser);
        logoImage.setImageResource(R.drawable.luminaire_upper);
        {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
        }
        view.findViewById(R.id.manhattondistan).setOnClickListener(this);
        view.findViewById(R.id.ighttubular_fro).setOnClickListener(this);
        {
            ArrayList<View> results = view.getTouchables();
        }
        // patternLineRow is the one visibility-controlled row that is also clickable; its click
        // flips "pattern_line_visible".
        patternLineRow = view.findViewById(R.id.tlosscoefficien);
        patternLineRow.setOnClickListener(this);
        lockRow = view.findViewById(R.id.cyandiamide_nic);
        passwordRow = view.findViewById(R.id.plasticizers);
        patternLineBox = (CheckBox) view.findViewById(R.id.costmetrix_l);
        {
            ViewTreeObserver observer = view.getViewTreeObserver();
        }
        view.findViewById(R.id.a).setOnClickListener(this);
        {
            boolean hasFocus = view.hasFocus();
        }
        view.findViewById(R.id.acitorcompensat).setOnClickListener(this);
        view.findViewById(R.id.lbaseprintedboa).setOnClickListener(this);
        view.findViewById(R.id.graphicsdispaly).setOnClickListener(this);
        view.findViewById(R.id.newest_utilizat).setOnClickListener(this);
        fingerprintBox = (CheckBox) view.findViewById(R.id.dropoutvoltage);
        {
            int textDirection = view.getTextDirection();
        }
        view.findViewById(R.id.eofcompensation).setOnClickListener(this);
        animation = view.getAnimation();
        patternVibrateBox = (CheckBox) view.findViewById(R.id.threephasefault);
        lockAutoScreenBox = (CheckBox) view.findViewById(R.id.roomcavityratio);
        view.findViewById(R.id.referencesurfac).setOnClickListener(this);
        if (animation != null) animation.isInitialized();
        {
            CheckBox adaptationBox = (CheckBox) view.findViewById(R.id.sualadaptation_);
        }
        plDesText = (TextView) view.findViewById(R.id.reactivelos);
        plTitleText = (TextView) view.findViewById(R.id.candescentlight);
        primaryText = (TextView) view.findViewById(R.id.shootthrough);
        {
            boolean result = view.hasOverlappingRendering();
        }
        secondaryText = (TextView) view.findViewById(R.id.havy_oneshotsz);
        {
            Rect rect = new Rect();
            view.getHitRect(rect);
        }
        // When unlock_mode is true, the label below reads "Password Lock". This branch then hides
        // patternLineRow, passwordRow, lockRow and patternLineBox, and the else branch makes all
        // four visible.
        if (AppPrefs.instance().prefs.getBoolean("unlock_mode", false)) {
            primaryText.setText(getString(R.string.tablelamp_easy));
            if (animation != null) animation.getDuration();
            secondaryText.setText(getString(R.string.twistofyarn_cor));
            patternLineRow.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
            if (animation != null) animation.getRepeatCount();
            lockRow.setVisibility(View.GONE);
            if (animation != null) animation.getDetachWallpaper();
            patternLineBox.setVisibility(View.GONE);
        } else {
            primaryText.setText(getString(R.string.waterlamplight_));
            if (animation != null) animation.isInitialized();
            secondaryText.setText(getString(R.string.escapelighting_));
            patternLineRow.setVisibility(View.VISIBLE);
            if (animation != null) animation.getZAdjustment();
            passwordRow.setVisibility(View.VISIBLE);
            lockRow.setVisibility(View.VISIBLE);
            if (animation != null) animation.getRepeatCount();
            patternLineBox.setVisibility(View.VISIBLE);
        }
        // The default true matches the one onClick uses. An unset key shows as checked, and the
        // first click writes false.
        patternLineBox.setChecked(AppPrefs.instance().prefs.getBoolean("pattern_line_visible", true));
        if (animation != null) animation.getStartOffset();
        fingerprintBox.setChecked(AppPrefs.instance().prefs.getBoolean("fingerprint_use", false));
        if (animation != null) animation.getStartOffset();
        AppPrefs.instance().prefs.getBoolean("lock_auto_screen_time", false);
        // The main box reflects only "lock_auto_screen"; "lock_auto_screen_time" is shown only
        // inside the popup.
        boolean autoScreenEnabled = AppPrefs.instance().prefs.getBoolean("lock_auto_screen", false);
        if (animation != null) animation.hasEnded();
        lockAutoScreenBox.setChecked(autoScreenEnabled);
        patternVibrateBox.setChecked(AppPrefs.instance().prefs.getBoolean("pattern_vibrate", false));
        StringBuilder sb = new StringBuilder("Unlock mode: ");
        // The label is built from the same unlock_mode flag as the visibility branch above, so the
        // two always agree.
        boolean passwordMode = AppPrefs.instance().prefs.getBoolean("unlock_mode", false);
        sb.append(passwordMode ? "Password Lock" : "Pattern Lock");
        plTitleText.setText(sb.toString());
        plDesText.setText("Click to change unlock mode");
        if (animation != null) animation.hasEnded();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tlosscoefficien:
                // Reads with default true, negates, commits synchronously and then updates the
                // box. With the key unset: the read gives true, false is written and the box
                // becomes unchecked.
                boolean lineVisible = !AppPrefs.instance().prefs.getBoolean("pattern_line_visible", true);
                AppPrefs.instance().prefs.edit().putBoolean("pattern_line_visible", lineVisible).commit();
                patternLineBox.setChecked(lineVisible);
                break;
            case R.id.graphicsdispaly:
                // Turning the option on writes true only when FingerprintSupport reports
                // availability, while turning it off needs no check. Re-reading the stored value
                // afterwards is what keeps the box unchecked on a device without support.
                if (!AppPrefs.instance().prefs.getBoolean("fingerprint_use", false)) {
                    // 检查设备是否支持指纹
                    boolean fpSupport = FingerprintSupport.isAvailable(getActivity());
                    if (fpSupport) {
                        // 写入应用偏好
                        AppPrefs.instance().prefs.edit().putBoolean("fingerprint_use", true).commit();
                    }
                } else {
                    // 直接用app偏好实例写false，并未检查指纹支持
                    AppPrefs.instance().prefs.edit().putBoolean("fingerprint_use", false).commit();
                }
// 更新指纹选项的勾选状态
                fingerprintBox.setChecked(AppPrefs.instance().prefs.getBoolean("fingerprint_use", false));
                break;
            case R.id.newest_utilizat:
                // Same toggle pattern with default false, so the first click on an unset key
                // writes true and checks the box.
                boolean vibrate = !AppPrefs.instance().prefs.getBoolean("pattern_vibrate", false);
                AppPrefs.instance().prefs.edit().putBoolean("pattern_vibrate", vibrate).commit();
                patternVibrateBox.setChecked(vibrate);
                break;
            case R.id.eofcompensation:
                // The popup's boxes are set from preferences only when it is first built. Later
                // clicks reshow the same views in whatever state their listeners left them.
                if(this.popupWindow == null) {
                    LayoutInflater inflater = LayoutInflater.from(this.getContext());
                    // The null root leaves sizing to the PopupWindow, which wraps the content in
                    // both directions.
                    View popupView = inflater.inflate(R.layout.solarlamplight, (ViewGroup)null);
                    this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.popupWindow.setOutsideTouchable(true);
                    // The popup is anchored as a drop-down below lockAutoScreenBox, both on first
                    // build and on each later show.
                    this.popupWindow.showAsDropDown(this.lockAutoScreenBox);
                    if(this.animation != null) {
                        this.animation.getFillAfter();
                    }

                    // These lookups search the popup's layout, not the fragment view.
                    // R.id.eofcompensation here is the popup's own row, which shares its id with
                    // the fragment row that opens the popup.
                    View autoScreenRow = popupView.findViewById(R.id.eofcompensation);
                    View autoScreenTimeRow = popupView.findViewById(R.id.diffusere);
                    CheckBox autoScreenBox = (CheckBox)popupView.findViewById(R.id.ulted_ceramicfi);
                    CheckBox autoScreenTimeBox = (CheckBox)popupView.findViewById(R.id.fast_spotlampli);
                    if(this.animation != null) {
                        this.animation.getFillAfter();
                    }

                    boolean autoScreen = AppPrefs.instance().prefs.getBoolean("lock_auto_screen", false);
                    boolean autoScreenTime = AppPrefs.instance().prefs.getBoolean("lock_auto_screen_time", false);
                    autoScreenBox.setChecked(autoScreen);
                    autoScreenTimeBox.setChecked(autoScreenTime);
                    {
                        boolean filterTouches = popupView.getFilterTouchesWhenObscured();
                    }

                    // Each listener gets this fragment and its popup box, so a row click can act
                    // on the box shown beside it.
                    autoScreenRow.setOnClickListener(new AutoScreenClickListener(this, autoScreenBox));
                    autoScreenTimeRow.setOnClickListener(new AutoScreenTimeClickListener(this, autoScreenTimeBox));
                } else {
                    this.popupWindow.showAsDropDown(this.lockAutoScreenBox);
                    if(this.animation != null) {
                        this.animation.getInterpolator();
                    }
                }
                break;
            case R.id.referencesurfac:
                Uri documentUri = Uri.parse("https://docs.example/document/d/placeholder/edit");
                // Opens the linked document with a generic VIEW intent, so whatever app handles
                // the link shows it; NEW_TASK is added to the intent.
                Intent viewIntent = new Intent("android.intent.action.VIEW", documentUri);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewIntent);
                break;
            case R.id.ighttubular_fro:
                startActivity(new Intent(this.getContext(), efficientOfsunsActivity.class));
                break;
            case R.id.acitorcompensat:
                startActivity(new Intent(this.getContext(), avyIndirectLumiActivity.class));
                break;
            case R.id.a:
                // Password mode maps to createMode 2 and pattern mode to 1. For example,
                // unlock_mode true sends 2 under the "password_create+mode" extra.
                boolean passwordMode = AppPrefs.instance().prefs.getBoolean("unlock_mode", false);
                Intent createIntent = new Intent(this.getActivity(), WholeDirectLumiActivity.class);
                int createMode = 1;
                if(passwordMode) {
                    createMode = 2;
                }

                createIntent.putExtra("password_create+mode", createMode);
                // The app's own package name is passed as the lock target, along with a
                // "lock_from" tag naming this screen as the caller.
                createIntent.putExtra("lock_package_name", "com.applock.pro.filemanager.five");
                createIntent.putExtra("lock_from", "lock_from_lock_main_activity");
                this.startActivity(createIntent);
                break;
            case R.id.lbaseprintedboa:
                Intent settingsIntent = new Intent(this.getActivity(), LockSettingsActivity.class);
                this.startActivity(settingsIntent);
                break;
            // Ids not listed above fall through here and do nothing.
            default:
                return;
        }

    }

}
