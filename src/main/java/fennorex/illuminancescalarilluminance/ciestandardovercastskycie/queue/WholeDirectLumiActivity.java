/*
 * Lets the user enter a new unlock pattern or PIN twice and, when both entries match, saves it to
 * shared preferences and calls elvinConnectionService.startLockService. onCreate reads a theme
 * index from the lock_mode preference and an entry mode from the intent, then shows either the
 * pattern area (nine tile views plus an overlay image) or the keypad RecyclerView. Pattern input
 * flows from onTouch through findTileAt, which hit-tests the tiles, into appendInput, which
 * collects each tile's tag in buffer. Meanwhile points and redrawLines paint the path onto an
 * off-screen bitmap shown in imageView. When the finger lifts, the path is cleared after a delay
 * and submitInput compares the entry with the previous one, using isFirstEntry and previousInput
 * as the state carried between the two attempts.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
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
import app.lockui.LockGridBuilder;
import app.lockui.PinPadListener;
import app.lockui.Size2D;
import app.screens.PatternCellView;

import common.AppPrefs;
import common.WindowHelper;
import ralvezo.split.bus.PrintingLiteActivity;

import base.BaseActivity;

import com.applock.pro.filemanager.five.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own touch listener for imageView, the overlay above the grid, so every
 * gesture on the pattern area reaches onTouch. Its fields are public, so the helper objects
 * constructed with this activity (LockGridBuilder, PinPadListener) can reach them directly.
 */
public class WholeDirectLumiActivity extends BaseActivity implements View.OnTouchListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resource ids chosen per theme in the lockMode switch. accentColorRes colours the path and
     * markView, textColorRes colours the labels and hint, and strokeWidthRes sets the path width.
     */
    public int accentColorRes;
    public int backgroundRes;
    /**
     * Collects the tags of the entered tiles in entry order. It is null until the first touch,
     * which is why appendInput checks it. It is recreated on every ACTION_DOWN, and by submitInput
     * after a first PIN entry or a mismatched PIN.
     */
    public StringBuffer buffer;
    public int colorRes;
    public int dimenRes;
    public Paint drawPaint;
    /**
     * Off-screen bitmap holding the drawn path. It is allocated fresh on each ACTION_DOWN at
     * rightLayout's size and shown through imageView, so its coordinates are relative to the grid
     * layout's origin.
     */
    public Bitmap drawingBitmap;
    public Canvas drawingCanvas;
    public View expressionView;
    public TextView intensityText;
    public TextView subtitleText;
    public TextView hintText;
    public ImageView backgroundImage;
    public ImageView headerImage;
    public View markView;
    /**
     * Twelve drawable ids handed to the keypad adapter as its images. lockMode 0 never assigns
     * this list, so the adapter gets null there.
     */
    public List<Integer> items;
    public RelativeLayout keypadLayout;
    public LinearLayout inputDotsLayout;
    public String lockPackage;
    /**
     * Value of the "password_create+mode" extra, 0 when absent. Values 0 and 1 set up pattern
     * entry, though 0 switches to the keypad when the unlock_mode preference is true. Value 2 sets
     * up PIN creation. submitInput stores unlock_mode as lockType == 2.
     */
    public int lockType;
    /**
     * Theme index read once from the lock_mode preference; cases 0 to 9 of the switch in onCreate
     * give each one its colours and images.
     */
    public int lockMode;
    /**
     * The first entry, kept so the second entry can be compared with it in submitInput.
     */
    public String previousInput;
    public RelativeLayout rightLayout;
    public RecyclerView rv;
    public int sizeRes;
    /**
     * Value of the lock_from extra. submitInput calls equals on it to choose the next screen, and
     * onBackPressed logs it.
     */
    public String stage;
    public int strokeWidthRes;
    public int textColorRes;
    public int tileResId;
    public KeypadAdapter viewAdapter;
    /**
     * True while waiting for the first of the two entries. submitInput clears it after a first
     * entry of at least four characters and sets it back after a mismatch.
     */
    public boolean isFirstEntry = true;
    public int iconResId = R.drawable.astedfluorescen;
    /**
     * The nine grid tiles. findTileAt reads every slot without a null check, so all nine must be
     * filled before the first touch; the reset loop after a gesture skips null slots.
     */
    public PatternCellView[] tileViews = new PatternCellView[9];
    /**
     * Half of a tile's side in pixels. It serves both as the offset from a tile's top-left corner
     * to its centre and as the radius of the hit circle in findTileAt.
     */
    public int halfTileSize;
    /**
     * True only between an ACTION_DOWN that landed on a tile and the following ACTION_UP; moves
     * and lifts are ignored while it is false.
     */
    public boolean isDrawing = false;
    public ImageView imageView;
    /**
     * Centres of the tiles reached directly, in rightLayout coordinates and entry order;
     * redrawLines joins consecutive entries. Tiles entered as intermediates add no point, because
     * the straight segment already crosses them.
     */
    public List<Size2D> points;
    /**
     * Whenever a new tile is entered, markPassed(true) goes to that tile and markPassed(false) to
     * lastTouchedTile, which then moves on to it. After every handled event activeTile and
     * lastTouchedTile hold the same tile, the start of the live line.
     */
    public PatternCellView activeTile;
    public PatternCellView lastTouchedTile;

    @Override // base.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.x_downx);
        // The preference defaults to 0, the theme with no background image and no keypad images.
        this.lockMode = AppPrefs.getInstance().prefs.getInt("lock_mode", 0);
        this.expressionView = findViewById(R.id.generatortripin_view);
        this.headerImage = (ImageView) findViewById(R.id.thickfilmcircui);
        this.rightLayout = (RelativeLayout) findViewById(R.id.lampholder_layout);
        ImageView imageView = (ImageView) findViewById(R.id.landlessviahol_view);
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        this.intensityText = (TextView) findViewById(R.id.floorlam);
        this.subtitleText = (TextView) findViewById(R.id.nergysavinglamp);
        this.backgroundImage = (ImageView) findViewById(R.id.patter);
        this.keypadLayout = (RelativeLayout) findViewById(R.id.dampingk_layout);
        this.keypadLayout.setVisibility(View.GONE);
        this.hintText = (TextView) findViewById(R.id.uminaireefficie);
        this.inputDotsLayout = (LinearLayout) findViewById(R.id.lampshad);
        this.markView = findViewById(R.id.mark);
        this.rv = (RecyclerView) findViewById(R.id.pen_sizeresidue);
        // The keypad is a three-column grid. The adapter receives the layout manager and a
        // PinPadListener built on this activity; its images are assigned only after the theme
        // switch below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.rv.setLayoutManager(layoutManager);
        this.viewAdapter = new KeypadAdapter(layoutManager);
        this.rv.setAdapter(this.viewAdapter);
        this.viewAdapter.listener = new PinPadListener(this);
        // Intent extras are read once. A missing lock_from leaves stage null, and a missing mode
        // extra means pattern entry (0).
        this.lockPackage = getIntent().getStringExtra("lock_package_name");
        this.stage = getIntent().getStringExtra("lock_from");
        this.lockType = getIntent().getIntExtra("password_create+mode", 0);
        // Round caps make consecutive segments meet smoothly at tile centres. The colour and
        // stroke width set here are replaced after the theme switch by the theme's accent colour
        // and width.
        Paint paint = new Paint();
        this.drawPaint = paint;
        paint.setAntiAlias(true);
        this.drawPaint.setColor(getResources().getColor(R.color.fast_jitteryf));
        this.drawPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.flectometer_mos));
        this.drawPaint.setStyle(Paint.Style.STROKE);
        this.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        this.points = new ArrayList();
        // View.post queues the builder until rightLayout is attached and laid out, so its measured
        // size is available. onTouch later sizes the drawing bitmap from the same layout.
        this.rightLayout.post(new LockGridBuilder(this));
        this.markView.setVisibility(View.VISIBLE);
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        // Each case selects a complete theme: background image, text and accent colours, drawable
        // and dimension ids, the keypad's twelve images and the icon. Cases 5 and 6 also change
        // the dots background and hide both markView and the hint; cases 7 to 9 hide only
        // markView.
        switch (this.lockMode) {
            case 0:
                this.backgroundImage.setImageResource(0);
                this.textColorRes = R.color.semiindirectlig;
                this.accentColorRes = R.color.fast_jitteryf;
                this.backgroundRes = 0;
                this.colorRes = 0;
                this.tileResId = 0;
                this.strokeWidthRes = R.dimen.flectometer_mos;
                this.sizeRes = R.dimen.ground_g;
                this.dimenRes = R.dimen.epoxynovolac_ha;
                break;
            case 1:
                this.backgroundImage.setImageResource(R.drawable.etstrengthreten);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.diffusere;
                this.backgroundRes = R.drawable.printedcircuit_;
                this.colorRes = R.drawable.w_ciestandardov;
                this.tileResId = R.drawable.rectioncoeffici;
                this.strokeWidthRes = R.dimen.ctluminaire_top;
                this.sizeRes = R.dimen.all_powerupd;
                this.dimenRes = R.dimen.epoxynovolac_ha;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.ondutylighting_));
                this.items.add(Integer.valueOf(R.drawable.igin_regulartra));
                this.items.add(Integer.valueOf(R.drawable.sincoatedcopper));
                this.items.add(Integer.valueOf(R.drawable.trac));
                this.items.add(Integer.valueOf(R.drawable.rgencylamplight));
                this.items.add(Integer.valueOf(R.drawable.warpyarn_aboutl));
                this.items.add(Integer.valueOf(R.drawable.outer_lambertsc));
                this.items.add(Integer.valueOf(R.drawable.visualtas));
                this.items.add(Integer.valueOf(R.drawable.eatherlength_fr));
                this.items.add(Integer.valueOf(R.drawable.isoilluminancec));
                this.items.add(Integer.valueOf(R.drawable.printedwirin));
                this.items.add(Integer.valueOf(R.drawable.dardovercastsky));
                this.iconResId = R.drawable.vel_colourcorre;
                break;
            case 2:
                this.backgroundImage.setImageResource(R.drawable.opperinvarcoppe);
                this.textColorRes = R.color.generalcolor_li;
                this.accentColorRes = R.color.meet_patternw;
                this.backgroundRes = R.drawable.waterjetlamplig;
                this.colorRes = R.drawable.core_lighttube;
                this.tileResId = R.drawable.e_disabilitygla;
                this.strokeWidthRes = R.dimen.amicfitting_cor;
                this.sizeRes = R.dimen.ctluminaire_top;
                this.dimenRes = R.dimen.epoxynovolac_ha;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.crementcoeffici));
                this.items.add(Integer.valueOf(R.drawable.shieldingangle));
                this.items.add(Integer.valueOf(R.drawable.ergencyluminair));
                this.items.add(Integer.valueOf(R.drawable.igndatabase_ori));
                this.items.add(Integer.valueOf(R.drawable.liconeresin_who));
                this.items.add(Integer.valueOf(R.drawable.cladlaminatesur));
                this.items.add(Integer.valueOf(R.drawable.freed_aastagere));
                this.items.add(Integer.valueOf(R.drawable.ireforexplosive));
                this.items.add(Integer.valueOf(R.drawable.aximumilluminan));
                this.items.add(Integer.valueOf(R.drawable.vy_terminalclea));
                this.items.add(Integer.valueOf(R.drawable.lpendantluminar));
                this.items.add(Integer.valueOf(R.drawable.stagelampn));
                this.iconResId = R.drawable.wiringprintedbo;
                break;
            case 3:
                this.backgroundImage.setImageResource(R.drawable.foilremovalsurf);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.rchmentlampligh;
                this.backgroundRes = R.drawable.quartzlamp;
                this.colorRes = R.drawable.ightfluorescent;
                this.tileResId = R.drawable.ightfluorescent;
                this.strokeWidthRes = R.dimen.rtificiallighti;
                this.sizeRes = R.dimen.currentconducti;
                this.dimenRes = R.dimen.currentconducti;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.osinelaw_detail));
                this.items.add(Integer.valueOf(R.drawable.top_excitationz));
                this.items.add(Integer.valueOf(R.drawable.currentlimiter));
                this.items.add(Integer.valueOf(R.drawable.rst_luminousflu));
                this.items.add(Integer.valueOf(R.drawable.bulb_relative));
                this.items.add(Integer.valueOf(R.drawable.nhattondistance));
                this.items.add(Integer.valueOf(R.drawable.klinelamplight_));
                this.items.add(Integer.valueOf(R.drawable.lourtemperature));
                this.items.add(Integer.valueOf(R.drawable.nentpositioning));
                this.items.add(Integer.valueOf(R.drawable.medianlife_high));
                this.items.add(Integer.valueOf(R.drawable.hintensitydisch));
                this.items.add(Integer.valueOf(R.drawable.vision_y));
                this.iconResId = R.drawable.forwords_underv;
                break;
            case 4:
                this.backgroundImage.setImageResource(R.drawable.slope_detaill);
                this.textColorRes = R.color.physicaldesign;
                this.accentColorRes = R.color.powerplant_leve;
                this.backgroundRes = R.drawable.racteristicssec;
                this.colorRes = R.drawable.currentlimiter_;
                this.tileResId = R.drawable.intensitycurve_;
                this.strokeWidthRes = R.dimen.ground_g;
                this.sizeRes = R.dimen.ground_g;
                this.dimenRes = R.dimen.basefilmsurface;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.regulation_forw));
                this.items.add(Integer.valueOf(R.drawable.tronicballast_f));
                this.items.add(Integer.valueOf(R.drawable.ice_lightclimat));
                this.items.add(Integer.valueOf(R.drawable.costmetrix_old));
                this.items.add(Integer.valueOf(R.drawable.mercuryvapourla));
                this.items.add(Integer.valueOf(R.drawable.romaticpolyamid));
                this.items.add(Integer.valueOf(R.drawable.luminance_in));
                this.items.add(Integer.valueOf(R.drawable.old_filmadhesiv));
                this.items.add(Integer.valueOf(R.drawable.ableluminaie_ha));
                this.items.add(Integer.valueOf(R.drawable.regionfilling_m));
                this.items.add(Integer.valueOf(R.drawable.tetrafluoetylen));
                this.items.add(Integer.valueOf(R.drawable.placementroutin));
                this.iconResId = R.drawable.luxlx_sub;
                break;
            case 5:
                this.backgroundImage.setImageResource(R.drawable.dericalillumina);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.gencylighting_n;
                this.backgroundRes = R.drawable.tionallysymmetr;
                this.colorRes = R.drawable.tionallysymmetr;
                this.tileResId = R.drawable.usenvironment_o;
                this.strokeWidthRes = R.dimen.rtificiallighti;
                this.sizeRes = R.dimen.observercie_q;
                this.dimenRes = R.dimen.currentconducti;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.accesshole));
                this.items.add(Integer.valueOf(R.drawable.tributionof_det));
                this.items.add(Integer.valueOf(R.drawable.gstenhalogenlam));
                this.items.add(Integer.valueOf(R.drawable.efilmsurface_ne));
                this.items.add(Integer.valueOf(R.drawable.close_visualang));
                this.items.add(Integer.valueOf(R.drawable.spectru));
                this.items.add(Integer.valueOf(R.drawable.onlighting_whol));
                this.items.add(Integer.valueOf(R.drawable.ffusetransmissi));
                this.items.add(Integer.valueOf(R.drawable.from_lampshadep));
                this.items.add(Integer.valueOf(R.drawable.prefocuslamp));
                this.items.add(Integer.valueOf(R.drawable.child_benchtops));
                this.items.add(Integer.valueOf(R.drawable.moze_u));
                this.iconResId = R.drawable.rd_dietemperatu;
                this.inputDotsLayout.setBackgroundResource(R.drawable.mmon_glassfiber);
                this.markView.setVisibility(View.GONE);
                this.hintText.setVisibility(View.GONE);
                break;
            case 6:
                this.backgroundImage.setImageResource(R.drawable.diffusedluminai);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.nspectionlighti;
                this.backgroundRes = R.drawable.bottomupdesign_;
                this.colorRes = R.drawable.bottomupdesign_;
                this.tileResId = R.drawable.ciestandard_w;
                this.strokeWidthRes = R.dimen.ground_g;
                this.sizeRes = R.dimen.currentconducti;
                this.dimenRes = R.dimen.currentconducti;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.thermalinformat));
                this.items.add(Integer.valueOf(R.drawable.componentsid));
                this.items.add(Integer.valueOf(R.drawable.decorativelamp_));
                this.items.add(Integer.valueOf(R.drawable.eneralcolor_ope));
                this.items.add(Integer.valueOf(R.drawable.lose_phasemargi));
                this.items.add(Integer.valueOf(R.drawable.rampdown_freed));
                this.items.add(Integer.valueOf(R.drawable.t_senseresistor));
                this.items.add(Integer.valueOf(R.drawable.er_transientsta));
                this.items.add(Integer.valueOf(R.drawable.luminousintensi));
                this.items.add(Integer.valueOf(R.drawable.avy_dglassfibre));
                this.items.add(Integer.valueOf(R.drawable.ctedluminaire_d));
                this.items.add(Integer.valueOf(R.drawable.designdatabasef));
                this.iconResId = R.drawable.ver_coefficient;
                this.inputDotsLayout.setBackgroundResource(R.drawable.pecularreflecti);
                this.markView.setVisibility(View.GONE);
                this.hintText.setVisibility(View.GONE);
                break;
            case 7:
                this.backgroundImage.setImageResource(R.drawable.yx_inner);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.aterprooflumina;
                this.backgroundRes = R.drawable.colorledpanel_a;
                this.colorRes = R.drawable.colorledpanel_a;
                this.tileResId = R.drawable.ificiallighting;
                this.strokeWidthRes = R.dimen.ctluminaire_top;
                this.sizeRes = R.dimen.riphosphorleds_;
                this.dimenRes = R.dimen.riphosphorleds_;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.rnallyreflected));
                this.items.add(Integer.valueOf(R.drawable.origin_cable));
                this.items.add(Integer.valueOf(R.drawable.ssofsynchroniza));
                this.items.add(Integer.valueOf(R.drawable.synthetic));
                this.items.add(Integer.valueOf(R.drawable.gasfilledlam));
                this.items.add(Integer.valueOf(R.drawable.inedlughting_ke));
                this.items.add(Integer.valueOf(R.drawable.salesmanproblem));
                this.items.add(Integer.valueOf(R.drawable.directlightingi));
                this.items.add(Integer.valueOf(R.drawable.incandescentlam));
                this.items.add(Integer.valueOf(R.drawable.lossofsynchroni));
                this.items.add(Integer.valueOf(R.drawable.redundantdiode_));
                this.items.add(Integer.valueOf(R.drawable.lsolarradiation));
                this.iconResId = R.drawable.colorledpanel_a;
                this.markView.setVisibility(View.GONE);
                break;
            case 8:
                this.backgroundImage.setImageResource(R.drawable.ringspaur_freed);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.luminousintensi;
                this.backgroundRes = R.drawable.nsistorpasstran;
                this.colorRes = R.drawable.nsistorpasstran;
                this.tileResId = R.drawable.about_a;
                this.strokeWidthRes = R.dimen.ctluminaire_top;
                this.sizeRes = R.dimen.riphosphorleds_;
                this.dimenRes = R.dimen.riphosphorleds_;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.base_reactivecu));
                this.items.add(Integer.valueOf(R.drawable.interconnectio));
                this.items.add(Integer.valueOf(R.drawable.last_realestate));
                this.items.add(Integer.valueOf(R.drawable.egularreflectan));
                this.items.add(Integer.valueOf(R.drawable.rampdownq));
                this.items.add(Integer.valueOf(R.drawable.lowvoltagelampl));
                this.items.add(Integer.valueOf(R.drawable.tivedivider_cor));
                this.items.add(Integer.valueOf(R.drawable.inner_mattfinis));
                this.items.add(Integer.valueOf(R.drawable.glare_upperg));
                this.items.add(Integer.valueOf(R.drawable.ub_decorativela));
                this.items.add(Integer.valueOf(R.drawable.ottomupdesign_i));
                this.items.add(Integer.valueOf(R.drawable.opaquer_act));
                this.iconResId = R.drawable.nsistorpasstran;
                this.markView.setVisibility(View.GONE);
                break;
            case 9:
                this.backgroundImage.setImageResource(R.drawable.uminousfluxrati);
                this.textColorRes = R.color.common_halogenl;
                this.accentColorRes = R.color.physicaldesign;
                this.backgroundRes = R.drawable.chromaticadapta;
                this.colorRes = R.drawable.roadlighting_s;
                this.tileResId = R.drawable.ledall_refferi;
                this.strokeWidthRes = R.dimen.rtificiallighti;
                this.sizeRes = R.dimen.ixedtransmissio;
                this.dimenRes = R.dimen.epoxynovolac_ha;
                this.items = new ArrayList();
                this.items.add(Integer.valueOf(R.drawable.neralcolor_deta));
                this.items.add(Integer.valueOf(R.drawable.masslaminationp));
                this.items.add(Integer.valueOf(R.drawable.tracklamplight));
                this.items.add(Integer.valueOf(R.drawable.warpyarn_freedo));
                this.items.add(Integer.valueOf(R.drawable.ourrenderingind));
                this.items.add(Integer.valueOf(R.drawable.flat_colourchip));
                this.items.add(Integer.valueOf(R.drawable.elatedcolourtem));
                this.items.add(Integer.valueOf(R.drawable.aticperceivedco));
                this.items.add(Integer.valueOf(R.drawable.gasdischargelam));
                this.items.add(Integer.valueOf(R.drawable.patter));
                this.items.add(Integer.valueOf(R.drawable.illuminancecurv));
                this.items.add(Integer.valueOf(R.drawable.mulationanalysi));
                this.iconResId = R.drawable.fast_glossmeter;
                this.markView.setVisibility(View.GONE);
                break;
        }
        // Applies the chosen theme after the switch, superseding the paint values set earlier in
        // this method.
        this.intensityText.setTextColor(getResources().getColor(this.textColorRes));
        this.subtitleText.setTextColor(getResources().getColor(this.textColorRes));
        this.drawPaint.setColor(getResources().getColor(this.accentColorRes));
        this.drawPaint.setStrokeWidth(getResources().getDimensionPixelSize(this.strokeWidthRes));
        this.markView.setBackgroundColor(getResources().getColor(this.accentColorRes));
        // With the line turned off, the path is still drawn, just in a transparent colour, so tile
        // tracking and input are unchanged.
        if (!AppPrefs.getInstance().prefs.getBoolean("pattern_line_visible", true)) {
            this.drawPaint.setColor(Color.TRANSPARENT);
        }
        this.hintText.setTextColor(getResources().getColor(this.textColorRes));
        // Shows the user's saved hint, falling back to a bundled string when none is saved.
        this.hintText.setText(AppPrefs.getInstance().prefs.getString("password_hint", getString(R.string.w_masterdrawing)));
        this.viewAdapter.images = this.items;
        // lockType chooses the header: 0 sets the subtitle text; 1 hides the header image, empties
        // the subtitle, sets the title and shows expressionView; 2 hides the subtitle.
        int mode = this.lockType;
        if (mode == 0) {
            this.subtitleText.setText(getString(R.string.lmluminousflux_));
        } else if (mode == 1) {
            this.headerImage.setVisibility(View.INVISIBLE);
            this.subtitleText.setText("");
            this.intensityText.setText(getString(R.string.gratingsphere_w));
            this.expressionView.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            this.subtitleText.setVisibility(View.GONE);
        }
        this.rightLayout.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
        // Keypad entry is used when creating a PIN (lockType 2), or when lockType is 0 and the
        // unlock_mode preference says the stored secret is a PIN.
        boolean isCreatingPin = false;
        boolean usesPinUnlock = this.lockType == 0 && AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false);
        if (this.lockType == 2) {
            isCreatingPin = true;
        }
        // PIN mode: hide the pattern grid and show the keypad
        if (usesPinUnlock || isCreatingPin) {
            this.rightLayout.setVisibility(View.INVISIBLE);
            this.imageView.setVisibility(View.INVISIBLE);
            this.keypadLayout.setVisibility(View.VISIBLE);
            // Anchors the subtitle's bottom to the top of the keypad before hiding it. The cast
            // requires the subtitle's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.subtitleText.getLayoutParams();
            layoutParams.bottomToTop = this.keypadLayout.getId();
            this.subtitleText.setLayoutParams(layoutParams);
            this.subtitleText.setVisibility(View.GONE);
            // When creating a PIN, the hint area shows the first-entry prompt instead of the saved
            // hint.
            if (this.lockType == 2) {
                this.hintText.setText(getString(R.string.main_l));
            }
        }
    }

    /**
     * Wipes the whole bitmap to transparent by painting with the CLEAR mode, then switches the
     * paint to SRC so later lines overwrite pixels instead of blending with them. It returns early
     * before the first gesture, because no canvas exists yet.
     */
    public void clearCanvas() {
        Canvas canvas = this.drawingCanvas;
        if (canvas == null || this.drawPaint == null) {
            return;
        }
        this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.drawingCanvas.drawPaint(this.drawPaint);
        this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.imageView.invalidate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            PatternCellView touchedTile = findTileAt(new PointF(motionEvent.getRawX(), motionEvent.getRawY()));
            // A touch that starts off every tile is consumed but starts nothing. isDrawing stays
            // false, so the moves and lift that follow are ignored.
            if (touchedTile == null) {
                return true;
            }
            // A new bitmap is made per gesture at the grid layout's size. rightLayout must already
            // be laid out, because Bitmap.createBitmap throws for a zero width or height.
            this.drawingBitmap = Bitmap.createBitmap(this.rightLayout.getWidth(), this.rightLayout.getHeight(), Bitmap.Config.ARGB_8888);
            this.drawingCanvas = new Canvas(this.drawingBitmap);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) touchedTile.getLayoutParams();
            // A tile's margins place it inside rightLayout, so margin plus halfTileSize is its
            // centre in bitmap coordinates. Example: a tile at margins (40, 40) with halfTileSize
            // 100 starts the path at (140, 140).
            PointF startPoint = new PointF(params.leftMargin + this.halfTileSize, params.topMargin + this.halfTileSize);
            this.activeTile = touchedTile;
            this.lastTouchedTile = touchedTile;
            // The first tile gets only markPassed(false). Each later tile gets markPassed(true)
            // when entered, and markPassed(false) when the next tile follows it.
            touchedTile.markPassed(false);
            this.imageView.setImageBitmap(this.drawingBitmap);
            this.isDrawing = true;
            // Starting a gesture discards any earlier path and input, so a short or abandoned
            // entry never carries over into the next one.
            this.points.clear();
            this.points.add(new Size2D(startPoint.x, startPoint.y));
            this.buffer = new StringBuffer();
            appendInput(this.activeTile.getTag());
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE && this.isDrawing) {
                // Every move redraws from scratch: wipe the bitmap, redraw the fixed segments,
                // then draw the live segment to the finger.
                clearCanvas();
                PatternCellView currentTile = findTileAt(new PointF(motionEvent.getRawX(), motionEvent.getRawY()));
                if (currentTile != null) {
                    int[] activeLoc = {0, 0};
                    int[] currentLoc = {0, 0};
                    this.activeTile.getLocationOnScreen(activeLoc);
                    currentTile.getLocationOnScreen(currentLoc);
                    // a tile lying halfway between the previous and the current one is passed too
                    int midX = (activeLoc[0] + currentLoc[0]) / 2;
                    int midY = (activeLoc[1] + currentLoc[1]) / 2;
                    PatternCellView intermediateTile = findTileAt(new PointF(midX + this.halfTileSize, midY + this.halfTileSize));
                    // The intermediate tile is appended before the current one, so the input keeps
                    // the order the finger crossed them.
                    if (intermediateTile != null) {
                        this.activeTile = intermediateTile;
                        intermediateTile.markPassed(true);
                        appendInput(this.activeTile.getTag());
                        this.lastTouchedTile.markPassed(false);
                        this.lastTouchedTile = intermediateTile;
                    }
                    this.activeTile = currentTile;
                    currentTile.markPassed(true);
                    appendInput(this.activeTile.getTag());
                    this.lastTouchedTile.markPassed(false);
                    this.lastTouchedTile = currentTile;
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) currentTile.getLayoutParams();
                    // Only tiles reached directly add a centre to points; this segment starts at
                    // the previous point, which is the last directly reached tile.
                    this.points.add(new Size2D(params2.leftMargin + this.halfTileSize, params2.topMargin + this.halfTileSize));
                }
                redrawLines();
                // The live segment runs from activeTile's centre to the finger. getX and getY are
                // relative to imageView, unlike the raw coordinates used for hit testing.
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) this.activeTile.getLayoutParams();
                this.drawingCanvas.drawLine(params3.leftMargin + this.halfTileSize, params3.topMargin + this.halfTileSize, motionEvent.getX(), motionEvent.getY(), this.drawPaint);
                this.imageView.invalidate();
            }
        } else if (this.isDrawing) {
            // On lift, the live segment is dropped by redrawing only the fixed segments, and input
            // stops immediately because isDrawing is cleared. A lift after a gesture that never
            // started does nothing.
            clearCanvas();
            redrawLines();
            this.imageView.invalidate();
            this.isDrawing = false;
            // The finished path stays visible for 500 ms. Then the canvas is wiped, every tile is
            // reset and the entry is submitted, all on the main thread's looper. submitInput reads
            // buffer when the delay ends, not at the moment of the lift.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WholeDirectLumiActivity.this.clearCanvas();
                    for (int index = 0; index < WholeDirectLumiActivity.this.tileViews.length; index++) {
                        PatternCellView tile = WholeDirectLumiActivity.this.tileViews[index];
                        if (tile != null) {
                            tile.reset();
                        }
                    }
                    WholeDirectLumiActivity.this.isDrawing = false;
                    WholeDirectLumiActivity.this.submitInput();
                }
            }, 500L);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Joins each point to the one before it, so n points give n-1 segments and a single tile draws
     * nothing. It needs drawingCanvas, which exists only once a gesture has started.
     */
    public final void redrawLines() {
        for (int index = 0; index < this.points.size(); index++) {
            Size2D point = this.points.get(index);
            if (index > 0) {
                Size2D point2 = this.points.get(index - 1);
                this.drawingCanvas.drawLine(point2.width, point2.height, point.width, point.height, this.drawPaint);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Logs where the screen was opened from and for which package, then closes without saving
        // anything.
        Log.e("lock onBackPressed", String.format("%s==%s", this.stage, this.lockPackage));
        finish();
    }

    /**
     * Returns the first tile in array order whose circle of radius halfTileSize around its centre
     * contains the point, skipping tiles whose getPassed() is true. Returns null when nothing
     * matches. Example: a tile at screen (100, 300) with halfTileSize 100 has its centre at (200,
     * 400). A point at (260, 450) is about 78 pixels away and hits; (290, 480) is about 120 away
     * and misses.
     */
    public final PatternCellView findTileAt(PointF point) {
        for (int index = 0; index < this.tileViews.length; index++) {
            PatternCellView tileView = this.tileViews[index];
            if (!tileView.getPassed()) {
                int[] location = {0, 0};
                tileView.getLocationOnScreen(location);
                // distance from the point to the tile's centre
                float dx = (point.x - location[0]) - this.halfTileSize;
                float dy = (point.y - location[1]) - this.halfTileSize;
                if (Math.sqrt((dx * dx) + (dy * dy)) < this.halfTileSize) {
                    return tileView;
                }
            }
        }
        return null;
    }

    /**
     * Runs the two-step confirmation. An entry shorter than four characters only shows a toast and
     * leaves isFirstEntry and previousInput unchanged. A first entry is remembered, and a second
     * one is compared with it as a string, so tile order matters as much as which tiles were used.
     */
    public final void submitInput() {
        if (this.buffer.length() < 4) {
            Toast.makeText(this, "Please be longer than four", Toast.LENGTH_SHORT).show();
            return;
        }
        // After a first PIN entry, the buffer and dots are cleared and the confirm prompt is
        // shown; themes 5 and 6 keep the hint hidden. After a first pattern entry, expressionView
        // is selected and the title changes, and the next ACTION_DOWN supplies the fresh buffer.
        if (this.isFirstEntry) {
            this.isFirstEntry = false;
            this.previousInput = this.buffer.toString();
            if (this.lockType == 2) {
                this.buffer = new StringBuffer();
                this.hintText.setText(getString(R.string.fireworklamplig));
                int mode = this.lockMode;
                if (mode != 5 && mode != 6) {
                    this.hintText.setVisibility(View.VISIBLE);
                }
                this.inputDotsLayout.removeAllViews();
                return;
            }
            this.expressionView.setSelected(true);
            this.intensityText.setText(getString(R.string.mayresultinperm));
            return;
        }
        // A mismatch goes back to waiting for a first entry and restores the initial title.
        // previousInput is left in place, but the next accepted entry overwrites it.
        if (!this.buffer.toString().equals(this.previousInput)) {
            this.isFirstEntry = true;
            this.intensityText.setText(getString(R.string.gratingsphere_w));
            this.expressionView.setSelected(false);
            if (this.lockType == 2) {
                this.hintText.setText(getString(R.string.main_l));
                int mode = this.lockMode;
                if (mode != 5 && mode != 6) {
                    this.hintText.setVisibility(View.VISIBLE);
                }
                this.inputDotsLayout.removeAllViews();
                this.buffer = new StringBuffer();
                return;
            }
            return;
        }
        // On a match the lock is switched on: is_lock is cleared, app_lock_state is set, the
        // service is started, the entry is saved as lock_pwd, and unlock_mode records whether it
        // is a PIN. onCreate later reads unlock_mode to choose the keypad. Each commit writes
        // synchronously.
        AppPrefs.getInstance().prefs.edit().putBoolean("is_lock", false).commit();
        AppPrefs.getInstance().prefs.edit().putBoolean("app_lock_state", true).commit();
        elvinConnectionService.startLockService(this);
        AppPrefs.getInstance().prefs.edit().putString("lock_pwd", this.buffer.toString()).commit();
        AppPrefs.getInstance().prefs.edit().putBoolean("unlock_mode", this.lockType == 2).commit();
        String str = this.stage;
        // From the forgot-password flow, the next screen is InductanceActivity, with the package
        // and origin passed along in a new task. Otherwise it is PrintingLiteActivity. In both
        // cases this activity finishes.
        if (str.equals("lock_from_forgot_activity")) {
            Intent intent = new Intent(this, InductanceActivity.class);
            intent.putExtra("lock_from", 1);
            intent.putExtra("lock_package_name", this.lockPackage);
            intent.putExtra("lock_from_finish", str);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, PrintingLiteActivity.class));
        }
        finish();
    }

    /**
     * Appends the object's string form, or does nothing when no buffer exists yet. With the
     * pattern_vibrate preference on, each accepted tile also vibrates for 200 ms.
     */
    public final void appendInput(Object obj) {
        if (this.buffer != null) {
            this.buffer.append(obj);
            if (AppPrefs.getInstance().prefs.getBoolean("pattern_vibrate", false)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
            }
        }
    }
}
