/*
 * Shows a lock screen for the package named in the launching intent and unlocks it once the user
 * draws the stored pattern or passes fingerprint or biometric authentication. onCreate reads
 * "lock_mode" from AppPrefs to choose a visual theme and reads the locked package and password
 * mode from the intent. It then either starts fingerprint authentication or falls back to the
 * pattern and PIN views through updateModeViews. Touches on drawView join the nine PatternCellView
 * dots, append each dot's tag to pattern and draw the connecting lines into an offscreen bitmap.
 * When the finger lifts, checkPattern runs after 500 ms and compares pattern with "lock_pwd",
 * calling unlockSuccess on a match. findDotAt reads every entry of dots and dotRadius, so both
 * must be set before the first touch.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.KeypadAdapter;

import base.BaseActivity;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import common.AppPrefs;
import settings.FingerprintSupport;
import common.LockServiceHelper;
import common.WindowHelper;

import app.lockui.ActivityBiometricCallback;
import app.lockui.ActivityFingerprintCallback;
import app.lockui.ForgotPasswordClickListener;
import lockui.KeypadClickListener;
import app.lockui.LockGridBuilderForActivity;
import app.lockui.ResetPinButtonListener;
import app.lockui.ResetPinDialogListener;
import app.lockui.Size2D;
import app.screens.PatternCellView;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the touch listener for drawView. Its fields are public, which lets the helper listener
 * and builder objects that receive this activity read and change them.
 */
public class PatternLockActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Passed as the flags argument of FingerprintManager.authenticate.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Holds the dot joined just before currentDot. ACTION_DOWN sets both fields to the touched
     * dot, and every later join moves previousDot forward to the new currentDot.
     */
    public PatternCellView previousDot;
    public PatternCellView currentDot;
    /**
     * True from an ACTION_DOWN that lands on a dot until ACTION_UP. While it is false, move and up
     * events are ignored.
     */
    public boolean drawing = false;
    /**
     * Recreated on every ACTION_DOWN with the size of lockLayout. canvas draws into it and
     * drawView displays it.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Holds the string forms of the joined dots' tags, in joining order. It stays null until the
     * first gesture starts on a dot, which is why appendToPattern checks it for null.
     */
    public StringBuffer pattern;
    /**
     * Configured as a round-capped stroke. clearCanvas briefly switches its transfer mode to CLEAR
     * and back, and onCreate makes it transparent when line visibility is turned off.
     */
    public Paint linePaint;
    /**
     * Holds the centres of the joined dots in lockLayout coordinates, each being the dot's margins
     * plus dotRadius. drawLines joins consecutive entries.
     */
    public List<Size2D> points;
    /**
     * Serves two purposes: it is the offset from a dot's top-left corner to its centre, and it is
     * the radius of the hit test in findDotAt.
     */
    public int dotRadius;

    public TextView titleView;
    public TextView messageText;
    public TextView resetButton;
    public TextView subtitleView;
    public TextView hintView;
    public LinearLayout fingerprintLayout;
    public LinearLayout patternContainer;
    public View separatorView;
    public RelativeLayout lockLayout;
    public RelativeLayout extraLayout;
    /**
     * Holds the nine cells of the 3×3 pattern grid. findDotAt dereferences every entry without a
     * null check.
     */
    public PatternCellView[] dots = new PatternCellView[9];
    public RecyclerView keypadList;
    public KeypadAdapter keypadAdapter;
    /**
     * Holds the keypad images for the chosen theme, twelve per theme. It is left null when
     * lockMode is 0.
     */
    public List<Integer> imageIds;

    public ImageView drawView;
    public ImageView appIcon;
    public ImageView helpButton;
    public ImageView patternImage;
    public ImageView backgroundView;

    /**
     * Read from the "lock_package_name" extra. It supplies the icon shown, the package reported in
     * the unlock broadcast and the package that setPackageLock updates.
     */
    public String lockedPackage;
    public String lockFrom;

    public LockInfoRepository lockInfoRepository;

    /**
     * Holds the theme index from "lock_mode" (default 0). Only the values 0 to 9 are handled in
     * onCreate.
     */
    public int lockMode;
    /**
     * Read from the "password_create+mode" extra (default 0). Only values of 0 or below, and
     * exactly 2, have the pattern checked against "lock_pwd".
     */
    public int passwordMode;
    /**
     * Counts wrong patterns for this activity instance only, and is shown in the failure toast.
     */
    public int failCount;
    /**
     * Each of these resource ids is assigned by the lockMode switch in onCreate and applied right
     * after it.
     */
    public int textColorRes;
    public int lineColorRes;
    public int iconRes;
    public int secondaryImageRes;
    public int tertiaryImageRes;
    public int bottomImageRes = R.drawable.astedfluorescen;
    public int strokeWidthRes;
    public int hintTextSizeRes;
    public int hintSizeRes;
    public int defaultIconRes;

    /**
     * Non-null while fingerprint or biometric authentication is running. resetPin and onDestroy
     * cancel it and clear it.
     */
    public CancellationSignal cancelSignal;
    public Intent lockIntent;
    public Intent startIntent;
    public Intent fingerprintIntent;
    public ComponentName component;
    public Intent drawIntent;

    /**
     * StringBuffer.append(Object) stores the tag's String.valueOf form, so a tag of 5 adds "5".
     * Each joined dot also vibrates for 200 ms when "pattern_vibrate" is on. Nothing happens while
     * pattern is null.
     */
    public final void appendToPattern(Object number) {
        if (pattern != null) {
            pattern.append(number);

            if (AppPrefs.getInstance().prefs.getBoolean("pattern_vibrate", false)) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                if (lockIntent != null)
                    component = lockIntent.getComponent();
            }
        }
    }

    /**
     * Drawing the paint with CLEAR wipes the whole bitmap to transparent. Switching back to SRC is
     * required, otherwise every later drawLine would erase pixels instead of drawing them. Nothing
     * happens before the first gesture has created canvas.
     */
    public void clearCanvas() {
        if (canvas != null && linePaint != null) {
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(linePaint);
            String dataString = drawIntent!=null?drawIntent.getDataString():null;
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            drawView.invalidate();
        }
    }

    /**
     * A pattern shorter than four characters only shows a toast. It is neither counted as a
     * failure nor cleared, so joining three dots gives the "longer" toast and failCount stays the
     * same.
     */
    public final void checkPattern() {
        if (pattern.length() < 4) {
            Toast.makeText(PatternLockActivity.this,
                    "Please be longer than four", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only password modes of 0 or below, and mode 2, check the pattern here. Any other mode
        // leaves this method without effect.
        if (passwordMode <= 0 || passwordMode == 2) { //检验用户解锁图案正确性
            String patternPassword = AppPrefs.getInstance().prefs.getString("lock_pwd", "");
            // Both sides are compared as plain strings, so the stored value must use the same
            // tag-string format that appendToPattern builds.
            if (patternPassword.equals(pattern.toString())) { //解锁成功
                unlockSuccess();
            } else { //解锁失败
                failCount++;

                // In mode 2 a wrong pattern brings up the saved hint, except in themes 5 and 6,
                // where onCreate hides the hint view.
                if (passwordMode == 2) {
                    hintView.setText(AppPrefs.getInstance().prefs.getString("password_hint", getString(R.string.w_masterdrawing)));
                    if (this.lockMode != 5 && this.lockMode != 6) {
                        hintView.setVisibility(View.VISIBLE);
                    }

                }

                // Clears patternContainer and starts a fresh buffer so the next attempt does not
                // extend the wrong one.
                patternContainer.removeAllViews();
                pattern = new StringBuffer();

                Toast.makeText(PatternLockActivity.this, "Failed to unlock the account " + failCount + " count",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Draws one segment for each consecutive pair of points, so n points give n-1 segments. For
     * points A, B, C it draws A–B and B–C, and a single point draws nothing.
     */
    public final void drawLines() {
        for (int i = 0; i < points.size(); i++) {
            Size2D point2 = points.get(i);
            if (i > 0) {
                Size2D point1 = points.get(i - 1);
                canvas.drawLine(point1.width, point1.height, point2.width, point2.height, linePaint);
            }
        }
    }

    /**
     * The lock service is started here unless lockedPackage equals the package name literal
     * checked below.
     */
    public final void unlockSuccess() {
        if (!"com.applock.pro.filemanager.five".equals(lockedPackage)) {
            elvinConnectionService.startLockService(PatternLockActivity.this);
        }

        // Broadcasts "UNLOCK_ACTION" carrying the unlock time and the package, so receivers of
        // that action learn which app was just unlocked.
        Intent intent = new Intent("UNLOCK_ACTION");
        intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
        intent.putExtra("LOCK_SERVICE_LASTAPP", lockedPackage);
        sendBroadcast(intent);

        AppPrefs appPrefs = AppPrefs.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // commit() writes the unlock time synchronously, so the value is stored before the
        // activity finishes.
        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        editor.putLong("lock_curr_milliseconds", currentTimeMillis);
        editor.commit();
        // Records the package as unlocked in the repository before the screen closes.
        lockInfoRepository.setPackageLock(lockedPackage, false);

        intent.putExtra("act_leadframe", "anglestability");
        finish();
        lockIntent = intent.putExtra("ladlaminatesurf", true);
        // Called straight after finish(), the fade pair replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Takes a point in raw screen coordinates and returns the first dot not yet passed whose
     * centre lies strictly within dotRadius of it. For a dot with its top-left at (100,400) and
     * dotRadius 50, the centre is (150,450). A touch at (170,470) is about 28 away and hits, while
     * (180,490) is exactly 50 away and misses. Passed dots are skipped, so no dot can be joined
     * twice in one gesture.
     */
    public final PatternCellView findDotAt(PointF point) {
        for (int i = 0; i < dots.length; i++) {
            PatternCellView dot = dots[i];
            if (!dot.getPassed()) {
                int[] location = new int[]{0, 0};
                dot.getLocationOnScreen(location);
                Intent intent = lockIntent;
                if (intent!=null)
                    startIntent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                float dotRadiusSquared = (point.x - location[0] - dotRadius) * (point.x - location[0] - dotRadius)
                        + (point.y - location[1] - dotRadius) * (point.y - location[1] - dotRadius);
                if (Math.sqrt(dotRadiusSquared) < dotRadius) return dot;
            }
        }
        return null;
    }

    /**
     * Switches from the fingerprint prompt to pattern or keypad input. It sets the texts for the
     * current passwordMode, hides fingerprintLayout and shows the pattern views. It is called from
     * resetPin, from the fallback in startFingerprint and when starting the fingerprint prompt
     * throws in onCreate.
     */
    public final void updateModeViews() {
        switch (passwordMode) {
            case 0:
                messageText.setText(getString(R.string.lmluminousflux_));
                break;
            case 1:
                appIcon.setVisibility(View.INVISIBLE);
                messageText.setText("");
                titleView.setText(getString(R.string.gratingsphere_w));
                break;
            case 2:
                messageText.setVisibility(View.GONE);
                break;
        }
        //初始化解锁方式
        fingerprintLayout.setVisibility(View.GONE);
        lockLayout.setVisibility(View.VISIBLE);
        Intent intent = startIntent;
        if (intent!=null)
            intent.putExtra("powerangl", true);
        drawView.setVisibility(View.VISIBLE);
        // For example, passwordMode 0 with "unlock_mode" on gives true, while passwordMode 1 gives
        // false whatever the setting.
        boolean isUnlockMode =
                (passwordMode == 0 && AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false)) ||
                        (passwordMode == 2);
        // In this case the pattern grid and drawView are hidden and extraLayout is shown instead.
        if (isUnlockMode) {
            lockLayout.setVisibility(View.INVISIBLE);
            Intent result = fingerprintIntent;
            if (result!=null)
                result.getFloatExtra("main_noloadloss", -9.462162E08F);
            drawView.setVisibility(View.INVISIBLE);
            extraLayout.setVisibility(View.VISIBLE);
            // The cast requires messageText to sit in a ConstraintLayout. The message is then
            // anchored above extraLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
            params.bottomToTop = extraLayout.getId();
            messageText.setLayoutParams(params);
            messageText.setVisibility(View.GONE);
            Intent extraIntent = startIntent;
            if (extraIntent!=null)
                extraIntent.getStringExtra("et_daylightfact");
            if (passwordMode == 2) {
                hintView.setText(getString(R.string.main_l));
            }
        }
    }

    /** Leaves the fingerprint prompt for pattern or PIN input. */
    public void resetPin() {
        // The signal is cancelled before the views change so that authentication stops. It is then
        // nulled so that onDestroy does not cancel it a second time.
        if (cancelSignal != null) {
            cancelSignal.cancel();
            cancelSignal = null;
        }
        updateModeViews();
    }

    /**
     * Back sends the user to the home screen and closes this screen, rather than returning to the
     * locked app.
     */
    @Override
    public void onBackPressed() {
        Log.e("lock onBackPressed",lockFrom+"=="+lockedPackage);
        LockServiceHelper.goHome(this);
        finish();
    }

    /**
     * Inflates the layout, binds the views and reads the intent extras, then sets up the paint and
     * queues the grid builder. Next it applies the theme and loads the locked app's icon. Last, it
     * shows pattern or keypad input when passwordMode > 0 and otherwise tries fingerprint first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_reactoro);
        SharedPreferences.Editor editor = CommutatorNewesProvider.context.getSharedPreferences("houspolymeroute", MODE_PRIVATE).edit();
        editor.putString("greyFabric", "ortableElectron");
        editor.commit();
        Log.e("passwordLock", "lockActivity");
        // The theme index is read first because the switch further down depends on it.
        lockMode = AppPrefs.getInstance().prefs.getInt("lock_mode", 0);

        appIcon = (ImageView) findViewById(R.id.thickfilmcircui);
        lockLayout = (RelativeLayout) findViewById(R.id.lampholder_layout);
        drawView = (ImageView) findViewById(R.id.landlessviahol_view);
        drawView.setOnTouchListener(this);
        titleView = (TextView) findViewById(R.id.floorlam);
        messageText = (TextView) findViewById(R.id.nergysavinglamp);
        patternImage = (ImageView) findViewById(R.id.patter);
        fingerprintLayout = (LinearLayout) findViewById(R.id.lcoreprintedboa_view);
        subtitleView = (TextView) findViewById(R.id.sunshinespacing);
        backgroundView = (ImageView) findViewById(R.id.reakawayplanel_);
        resetButton = (TextView) findViewById(R.id.doublecircui);
        resetButton.setOnClickListener(new ResetPinButtonListener(this));
        extraLayout = (RelativeLayout) findViewById(R.id.dampingk_layout);
        extraLayout.setVisibility(View.GONE);
        hintView = (TextView) findViewById(R.id.uminaireefficie);

        patternContainer = (LinearLayout) findViewById(R.id.lampshad);
        separatorView = findViewById(R.id.mark);
        keypadList = (RecyclerView) findViewById(R.id.pen_sizeresidue);
        // Three columns, so each theme's twelve keypad images fill four rows.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        keypadList.setLayoutManager(layoutManager);
        keypadAdapter = new KeypadAdapter(layoutManager);
        keypadList.setAdapter(keypadAdapter);
        // Keypad taps are passed to KeypadClickListener, which is given this activity.
        keypadAdapter.listener = new KeypadClickListener(this);

        helpButton = (ImageView) findViewById(R.id.h_evaluationboa);
        helpButton.setOnClickListener(new ForgotPasswordClickListener(this));

        lockedPackage = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        passwordMode = getIntent().getIntExtra("password_create+mode", 0);
        lockInfoRepository=new LockInfoRepository(this);
        // The forgot-password button appears only when passwordMode is 0 or below.
        if (passwordMode > 0)
            helpButton.setVisibility(View.GONE);

        // These paint values are overwritten after the theme switch. For lockMode 0 they receive
        // the same colour and dimension again.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.fast_jitteryf));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.flectometer_mos));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        points = new ArrayList<>();

        // Queues LockGridBuilderForActivity on lockLayout's message queue, so it runs after
        // onCreate returns and not during it.
        lockLayout.post(new LockGridBuilderForActivity(this));
        separatorView.setVisibility(View.VISIBLE);
        defaultIconRes = R.drawable.manufacturingdo;
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        helpButton.setImageResource(R.drawable.ose_mountinghol);
        // Only the values 0 to 9 assign the resource ids that the colour and dimension lookups
        // below read. Any other value leaves those ids at 0.
        switch (lockMode) {
            // Theme 0 is the only one that sets defaultIconRes and sets no keypad images, so
            // imageIds stays null.
            case 0:
                patternImage.setImageResource(0);
                defaultIconRes = R.drawable.ection_forwords;
                textColorRes = R.color.semiindirectlig;
                lineColorRes = R.color.fast_jitteryf;
                iconRes = 0;
                secondaryImageRes = 0;
                tertiaryImageRes =0;
                strokeWidthRes = R.dimen.flectometer_mos;
                hintTextSizeRes = R.dimen.ground_g;
                hintSizeRes = R.dimen.epoxynovolac_ha;
                helpButton.setImageResource(R.drawable.ledpane);
                break;
            case 1: {
                patternImage.setImageResource(R.drawable.etstrengthreten);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.diffusere;
                iconRes = R.drawable.printedcircuit_;
                secondaryImageRes = R.drawable.w_ciestandardov;
                tertiaryImageRes = R.drawable.rectioncoeffici;
                strokeWidthRes = R.dimen.ctluminaire_top;
                hintTextSizeRes = R.dimen.all_powerupd;
                hintSizeRes = R.dimen.epoxynovolac_ha;
                // Each theme from 1 to 9 supplies twelve keypad images in this order, one for each
                // keypad cell.
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.ondutylighting_);
                imageIds.add(R.drawable.igin_regulartra);
                imageIds.add(R.drawable.sincoatedcopper);
                imageIds.add(R.drawable.trac);
                imageIds.add(R.drawable.rgencylamplight);
                imageIds.add(R.drawable.warpyarn_aboutl);
                imageIds.add(R.drawable.outer_lambertsc);
                imageIds.add(R.drawable.visualtas);
                imageIds.add(R.drawable.eatherlength_fr);
                imageIds.add(R.drawable.isoilluminancec);
                imageIds.add(R.drawable.printedwirin);
                imageIds.add(R.drawable.dardovercastsky);
                bottomImageRes = R.drawable.vel_colourcorre;
            }
            break;
            case 2: {
                patternImage.setImageResource(R.drawable.opperinvarcoppe);
                textColorRes = R.color.generalcolor_li;
                lineColorRes = R.color.meet_patternw;
                iconRes = R.drawable.waterjetlamplig;
                secondaryImageRes = R.drawable.core_lighttube;
                tertiaryImageRes = R.drawable.e_disabilitygla;
                strokeWidthRes = R.dimen.amicfitting_cor;
                hintTextSizeRes = R.dimen.ctluminaire_top;
                hintSizeRes = R.dimen.epoxynovolac_ha;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.crementcoeffici);
                imageIds.add(R.drawable.shieldingangle);
                imageIds.add(R.drawable.ergencyluminair);
                imageIds.add(R.drawable.igndatabase_ori);
                imageIds.add(R.drawable.liconeresin_who);
                imageIds.add(R.drawable.cladlaminatesur);
                imageIds.add(R.drawable.freed_aastagere);
                imageIds.add(R.drawable.ireforexplosive);
                imageIds.add(R.drawable.aximumilluminan);
                imageIds.add(R.drawable.vy_terminalclea);
                imageIds.add(R.drawable.lpendantluminar);
                imageIds.add(R.drawable.stagelampn);
                bottomImageRes = R.drawable.wiringprintedbo;
            }
            break;
            case 3:
                patternImage.setImageResource(R.drawable.foilremovalsurf);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.rchmentlampligh;
                iconRes = R.drawable.quartzlamp;
                secondaryImageRes = R.drawable.ightfluorescent;
                tertiaryImageRes = R.drawable.ightfluorescent;
                strokeWidthRes = R.dimen.rtificiallighti;
                hintTextSizeRes = R.dimen.currentconducti;
                hintSizeRes = R.dimen.currentconducti;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.osinelaw_detail);
                imageIds.add(R.drawable.top_excitationz);
                imageIds.add(R.drawable.currentlimiter);
                imageIds.add(R.drawable.rst_luminousflu);
                imageIds.add(R.drawable.bulb_relative);
                imageIds.add(R.drawable.nhattondistance);
                imageIds.add(R.drawable.klinelamplight_);
                imageIds.add(R.drawable.lourtemperature);
                imageIds.add(R.drawable.nentpositioning);
                imageIds.add(R.drawable.medianlife_high);
                imageIds.add(R.drawable.hintensitydisch);
                imageIds.add(R.drawable.vision_y);
                bottomImageRes = R.drawable.forwords_underv;
                break;
            case 4: {
                patternImage.setImageResource(R.drawable.slope_detaill);
                textColorRes = R.color.physicaldesign;
                lineColorRes = R.color.powerplant_leve;
                iconRes = R.drawable.racteristicssec;
                secondaryImageRes = R.drawable.currentlimiter_;
                tertiaryImageRes = R.drawable.intensitycurve_;
                strokeWidthRes = R.dimen.ground_g;
                hintTextSizeRes = R.dimen.ground_g;
                hintSizeRes = R.dimen.basefilmsurface;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.regulation_forw);
                imageIds.add(R.drawable.tronicballast_f);
                imageIds.add(R.drawable.ice_lightclimat);
                imageIds.add(R.drawable.costmetrix_old);
                imageIds.add(R.drawable.mercuryvapourla);
                imageIds.add(R.drawable.romaticpolyamid);
                imageIds.add(R.drawable.luminance_in);
                imageIds.add(R.drawable.old_filmadhesiv);
                imageIds.add(R.drawable.ableluminaie_ha);
                imageIds.add(R.drawable.regionfilling_m);
                imageIds.add(R.drawable.tetrafluoetylen);
                imageIds.add(R.drawable.placementroutin);
                bottomImageRes = R.drawable.luxlx_sub;
            }
            break;
            case 5:
                patternImage.setImageResource(R.drawable.dericalillumina);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.gencylighting_n;
                iconRes = R.drawable.tionallysymmetr;
                secondaryImageRes = R.drawable.tionallysymmetr;
                tertiaryImageRes = R.drawable.usenvironment_o;
                strokeWidthRes = R.dimen.rtificiallighti;
                hintTextSizeRes = R.dimen.observercie_q;
                hintSizeRes = R.dimen.currentconducti;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.accesshole);
                imageIds.add(R.drawable.tributionof_det);
                imageIds.add(R.drawable.gstenhalogenlam);
                imageIds.add(R.drawable.efilmsurface_ne);
                imageIds.add(R.drawable.close_visualang);
                imageIds.add(R.drawable.spectru);
                imageIds.add(R.drawable.onlighting_whol);
                imageIds.add(R.drawable.ffusetransmissi);
                imageIds.add(R.drawable.from_lampshadep);
                imageIds.add(R.drawable.prefocuslamp);
                imageIds.add(R.drawable.child_benchtops);
                imageIds.add(R.drawable.moze_u);
                bottomImageRes = R.drawable.rd_dietemperatu;
                // Themes 5 and 6 also give patternContainer a background and hide both the
                // separator and the hint. checkPattern repeats the hint exclusion for these two
                // themes.
                patternContainer.setBackgroundResource(R.drawable.mmon_glassfiber);
                separatorView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                break;
            case 6:
                patternImage.setImageResource(R.drawable.diffusedluminai);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.nspectionlighti;
                iconRes = R.drawable.bottomupdesign_;
                secondaryImageRes = R.drawable.bottomupdesign_;
                tertiaryImageRes = R.drawable.ciestandard_w;
                strokeWidthRes = R.dimen.ground_g;
                hintTextSizeRes = R.dimen.currentconducti;
                hintSizeRes = R.dimen.currentconducti;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.thermalinformat);
                imageIds.add(R.drawable.componentsid);
                imageIds.add(R.drawable.decorativelamp_);
                imageIds.add(R.drawable.eneralcolor_ope);
                imageIds.add(R.drawable.lose_phasemargi);
                imageIds.add(R.drawable.rampdown_freed);
                imageIds.add(R.drawable.t_senseresistor);
                imageIds.add(R.drawable.er_transientsta);
                imageIds.add(R.drawable.luminousintensi);
                imageIds.add(R.drawable.avy_dglassfibre);
                imageIds.add(R.drawable.ctedluminaire_d);
                imageIds.add(R.drawable.designdatabasef);
                bottomImageRes = R.drawable.ver_coefficient;
                patternContainer.setBackgroundResource(R.drawable.pecularreflecti);
                separatorView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                break;
            case 7:
                patternImage.setImageResource(R.drawable.yx_inner);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.aterprooflumina;
                iconRes = R.drawable.colorledpanel_a;
                secondaryImageRes = R.drawable.colorledpanel_a;
                tertiaryImageRes = R.drawable.ificiallighting;
                strokeWidthRes = R.dimen.ctluminaire_top;
                hintTextSizeRes = R.dimen.riphosphorleds_;
                hintSizeRes = R.dimen.riphosphorleds_;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.rnallyreflected);
                imageIds.add(R.drawable.origin_cable);
                imageIds.add(R.drawable.ssofsynchroniza);
                imageIds.add(R.drawable.synthetic);
                imageIds.add(R.drawable.gasfilledlam);
                imageIds.add(R.drawable.inedlughting_ke);
                imageIds.add(R.drawable.salesmanproblem);
                imageIds.add(R.drawable.directlightingi);
                imageIds.add(R.drawable.incandescentlam);
                imageIds.add(R.drawable.lossofsynchroni);
                imageIds.add(R.drawable.redundantdiode_);
                imageIds.add(R.drawable.lsolarradiation);
                bottomImageRes = R.drawable.colorledpanel_a;
                // Themes 7 to 9 hide only the separator and keep the hint visible.
                separatorView.setVisibility(View.GONE);
                break;
            case 8:
                patternImage.setImageResource(R.drawable.ringspaur_freed);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.luminousintensi;
                iconRes = R.drawable.nsistorpasstran;
                secondaryImageRes = R.drawable.nsistorpasstran;
                tertiaryImageRes = R.drawable.about_a;
                strokeWidthRes = R.dimen.ctluminaire_top;
                hintTextSizeRes = R.dimen.riphosphorleds_;
                hintSizeRes = R.dimen.riphosphorleds_;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.base_reactivecu);
                imageIds.add(R.drawable.interconnectio);
                imageIds.add(R.drawable.last_realestate);
                imageIds.add(R.drawable.egularreflectan);
                imageIds.add(R.drawable.rampdownq);
                imageIds.add(R.drawable.lowvoltagelampl);
                imageIds.add(R.drawable.tivedivider_cor);
                imageIds.add(R.drawable.inner_mattfinis);
                imageIds.add(R.drawable.glare_upperg);
                imageIds.add(R.drawable.ub_decorativela);
                imageIds.add(R.drawable.ottomupdesign_i);
                imageIds.add(R.drawable.opaquer_act);
                bottomImageRes = R.drawable.nsistorpasstran;
                separatorView.setVisibility(View.GONE);
                break;
            case 9:
                patternImage.setImageResource(R.drawable.uminousfluxrati);
                textColorRes = R.color.common_halogenl;
                lineColorRes = R.color.physicaldesign;
                iconRes = R.drawable.chromaticadapta;
                secondaryImageRes = R.drawable.roadlighting_s;
                tertiaryImageRes = R.drawable.ledall_refferi;
                strokeWidthRes = R.dimen.rtificiallighti;
                hintTextSizeRes = R.dimen.ixedtransmissio;
                hintSizeRes = R.dimen.epoxynovolac_ha;
                imageIds = new ArrayList<>();
                imageIds.add(R.drawable.neralcolor_deta);
                imageIds.add(R.drawable.masslaminationp);
                imageIds.add(R.drawable.tracklamplight);
                imageIds.add(R.drawable.warpyarn_freedo);
                imageIds.add(R.drawable.ourrenderingind);
                imageIds.add(R.drawable.flat_colourchip);
                imageIds.add(R.drawable.elatedcolourtem);
                imageIds.add(R.drawable.aticperceivedco);
                imageIds.add(R.drawable.gasdischargelam);
                imageIds.add(R.drawable.patter);
                imageIds.add(R.drawable.illuminancecurv);
                imageIds.add(R.drawable.mulationanalysi);
                bottomImageRes = R.drawable.fast_glossmeter;
                separatorView.setVisibility(View.GONE);
                break;
        }



        // The theme's text colour is applied to all the labels, and its line colour to both the
        // pattern stroke and the separator.
        titleView.setTextColor(getResources().getColor(textColorRes));
        messageText.setTextColor(getResources().getColor(textColorRes));
        subtitleView.setTextColor(getResources().getColor(textColorRes));

        linePaint.setColor(getResources().getColor(lineColorRes));

        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthRes));
        separatorView.setBackgroundColor(getResources().getColor(lineColorRes));
        // This check comes after the colour is set so that it wins. When "pattern_line_visible" is
        // off the joins are still recorded, but the lines are drawn transparent.
        if (!AppPrefs.getInstance().prefs.getBoolean("pattern_line_visible", true)) {
            linePaint.setColor(Color.TRANSPARENT);
        }

        hintView.setTextColor(getResources().getColor(textColorRes));
        hintView.setText(AppPrefs.getInstance().prefs.getString("password_hint", getString(R.string.w_masterdrawing)));
        // The adapter receives null images when lockMode is 0.
        keypadAdapter.images = imageIds;
        // The locked app's own icon is shown when it can be loaded. If the package is not
        // installed, NameNotFoundException leads to defaultIconRes.
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(lockedPackage, 0);
            Drawable appIconDrawable = applicationInfo.loadIcon(packageManager);
            if (appIconDrawable != null) {
                appIcon.setImageDrawable(appIconDrawable);
            } else {
                appIcon.setImageResource(defaultIconRes); //设置默认图标
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appIcon.setImageResource(defaultIconRes);
        }

        // For passwordMode > 0 the same view setup as updateModeViews runs inline, and fingerprint
        // is never offered.
        if (passwordMode > 0) {
            switch (passwordMode) {
                case 0:
                    messageText.setText(getString(R.string.lmluminousflux_));
                    break;
                case 1:
                    appIcon.setVisibility(View.INVISIBLE);
                    messageText.setText("");
                    titleView.setText(getString(R.string.gratingsphere_w));
                    break;
                case 2:
                    messageText.setVisibility(View.GONE);
                    break;
            }
            //初始化解锁方式
            fingerprintLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);

            boolean isUnlockMode = (passwordMode == 0 && AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false)) || (passwordMode == 2);
            if (isUnlockMode) {
                lockLayout.setVisibility(View.INVISIBLE);
                drawView.setVisibility(View.INVISIBLE);
                extraLayout.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
                params.bottomToTop = extraLayout.getId();
                messageText.setLayoutParams(params);
                messageText.setVisibility(View.GONE);
                if (passwordMode == 2)
                    hintView.setText(getString(R.string.main_l));
            }
        } else {
            // For passwordMode 0 or below, fingerprint is tried first. Any exception thrown while
            // starting it falls back to the pattern and keypad views.
            try {
                startFingerprint();
            } catch (Exception e) {
                e.printStackTrace();
                updateModeViews();
            }
        }

    }


    @Override
    public void onDestroy() {
        // Cancelling here stops a pending authentication from calling back after the activity is
        // destroyed.
        if (cancelSignal!=null) {
            cancelSignal.cancel();
            cancelSignal =null;
        }
        Log.e("onDestroy","lockAc");
        super.onDestroy();
    }

    /**
     * Hit tests use raw screen coordinates because findDotAt compares against getLocationOnScreen.
     * The live segment ends at getX and getY, which are relative to drawView. Returning true
     * consumes every event, so drawView keeps receiving the move and up events of a gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatternCellView dot;
        switch (event.getAction()) {
            // A gesture starts only when the touch lands on a dot. Each new gesture gets a fresh
            // bitmap, a fresh pattern and a points list holding only the first dot's centre.
            case MotionEvent.ACTION_DOWN:
                dot = findDotAt(new PointF(event.getRawX(), event.getRawY()));
                if (dot != null) {
                    bitmap = Bitmap.createBitmap(lockLayout.getWidth(), lockLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dot.getLayoutParams();
                    PointF point = new PointF(params.leftMargin + dotRadius, params.topMargin + dotRadius);
                    currentDot = dot;
                    previousDot = currentDot;

                    pattern = new StringBuffer();
                    appendToPattern(currentDot.getTag());
                    currentDot.markPassed(false);

                    drawView.setImageBitmap(bitmap);

                    drawing = true;
                    points.clear();
                    points.add(new Size2D(point.x, point.y));
                }
                break;
            // The final lines are drawn immediately and left on screen for 500 ms. After that
            // delay the canvas is cleared, every dot is reset and only then is the pattern
            // checked.
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    clearCanvas();
                    drawLines();
                    drawView.invalidate();
                    drawing = false;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearCanvas();
                            String dataString = startIntent!=null?startIntent.getDataString():null;
                            for (int i = 0; i < dots.length; i++) {
                                if (dots[i] != null) {
                                    dots[i].reset();
                                    if (lockIntent!=null)
                                        drawIntent=lockIntent.putExtra("alldrilledhole",-7.00896497E08);
                                }
                            }
                            drawing = false;
                            checkPattern();
                            String action = lockIntent!=null?lockIntent.getAction():null;
                            Log.e("drawEnd:", String.valueOf(pattern.length()));
                        }
                    }, 500);
                }
                break;
            // On every move the canvas is cleared and redrawn: all fixed segments, then a live
            // segment from currentDot's centre to the finger.
            case MotionEvent.ACTION_MOVE:
                if (drawing) {

                    clearCanvas();
                    dot = findDotAt(new PointF(event.getRawX(), event.getRawY()));
                    if (dot != null) {
                        int[] currentLoc = new int[]{0, 0};
                        int[] dotLoc = new int[]{0, 0};
                        currentDot.getLocationOnScreen(currentLoc);
                        dot.getLocationOnScreen(dotLoc);
                        // A dot lying halfway between the last and the new dot is passed as well
                        PointF middlePoint = new PointF((currentLoc[0] + dotLoc[0]) / 2 + dotRadius, (currentLoc[1] + dotLoc[1]) / 2 + dotRadius);
                        PatternCellView middleDot = findDotAt(middlePoint);
                        // The middle dot is appended to the pattern but not to points, because the
                        // straight segment to the new dot already passes through it.
                        if (middleDot != null) {
                            currentDot = middleDot;
                            currentDot.markPassed(true);
                            appendToPattern(currentDot.getTag());
                            previousDot.markPassed(false);
                            previousDot = currentDot;
                        }

                        // The dot under the finger becomes currentDot, its tag is appended and
                        // previousDot moves forward to it.
                        currentDot = dot;
                        currentDot.markPassed(true);
                        appendToPattern(currentDot.getTag());
                        previousDot.markPassed(false);
                        previousDot = currentDot;


                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dot.getLayoutParams();
                        points.add(new Size2D(params.leftMargin + dotRadius, params.topMargin + dotRadius));
                    }
                    drawLines();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentDot.getLayoutParams();
                    canvas.drawLine(params.leftMargin + dotRadius, params.topMargin + dotRadius, event.getX(), event.getY(), linePaint);
                    drawView.invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 开始指纹识别
     **/
    public void startFingerprint() throws Exception {
        // Authentication starts only when the user enabled "fingerprint_use" and
        // FingerprintSupport reports it available. Otherwise the pattern and keypad views are
        // shown instead.
        if (AppPrefs.getInstance().prefs.getBoolean("fingerprint_use", false) && FingerprintSupport.isAvailable(this)) {
            messageText.setText(getString(R.string.vershoot_newest));
            Intent intent = lockIntent;
            if (intent!=null)
                fingerprintIntent = intent.addFlags(0x40000);
            fingerprintLayout.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.INVISIBLE);
            drawView.setVisibility(View.INVISIBLE);
            cancelSignal = new CancellationSignal();
            subtitleView.setText(getString(R.string.componentsidev));
            if (fingerprintIntent!=null)
                fingerprintIntent.getFlags();
            // The label of the button leading away from fingerprint depends on "unlock_mode". The
            // system prompt's negative button below uses the same choice.
            resetButton.setText(AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false) ? getString(R.string.ystallamplight_) : getString(R.string.segmen));

            Intent flagIntent = lockIntent;
            if (flagIntent!=null)
                flagIntent.addFlags(0x100000);
            //Android P 指纹识别
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P the system BiometricPrompt draws its own dialog, so the custom
                // fingerprint layout is hidden. The negative button goes to ResetPinDialogListener
                // and results go to ActivityBiometricCallback.
                fingerprintLayout.setVisibility(View.GONE);
                BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                        .setTitle(getString(R.string.vershoot_newest))
                        .setNegativeButton(AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false) ? getString(R.string.ystallamplight_) : getString(R.string.segmen)
                                , getMainExecutor(), new ResetPinDialogListener(this)).build();
                BiometricPrompt.AuthenticationCallback fingerprintCallback = new ActivityBiometricCallback(this);
                prompt.authenticate(cancelSignal, getMainExecutor(), fingerprintCallback);
            } else
                //指纹识别 判断Android版本是否为6.0及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android M up to P, FingerprintManager runs with the custom fingerprint
                    // layout visible and reports to ActivityFingerprintCallback. Below M nothing
                    // is started, although the fingerprint layout stays visible.
                    FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
                    fingerprintManager.authenticate(null, cancelSignal,
                            ZERO_VALUE, new ActivityFingerprintCallback(this), null);
                }
        } else {
            // Without fingerprint, the screen goes straight to pattern or keypad input.
            updateModeViews();

            Intent aboutIntent = startIntent;
            if (aboutIntent!=null)
                aboutIntent.putExtra("starter_about", 1.607758639E09);
        }
    }


}
