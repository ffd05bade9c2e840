package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppPrefs;
import settings.FingerprintSupport;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;

import com.applock.pro.filemanager.five.R;

import model.app.AppEntry;

import app.lockui.BiometricAuthCallback;
import app.lockui.ClearClickListener;
import app.lockui.ClearDialogListener;
import app.lockui.DigitInputListener;
import app.lockui.FingerprintAuthCallback;
import app.lockui.ForgetClickListener;
import app.lockui.FingerprintGridBuilder;

import app.database.LockDatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;

import app.lock.ui.KeypadAdapter;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.InductanceActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.TXpActivity;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

public class elvinConnectionService extends IntentService {
    public static int showCount;
    public Notification.Builder notificationBuilder;
    public volatile boolean running = false;
    public boolean lockShowing;
    //package which last show
    public String lastPackage;
    public ActionReceiver screenReceiver;
    public ServiceHandler serviceHandler = new ServiceHandler();

    public long unlockTime = 0;

    public LockInfoRepository lockInfoRepository;

    public String lastLoadPackageName;


    public elvinConnectionService() {
        super("LockService");
    }

    public static void showLockScreen(Context context) {
        try {
            AppPrefs appPrefs = AppPrefs.getInstance();
            appPrefs.init(context);
            int integer = appPrefs.preferences.getInt("show_count_pk", 0);
            Log.e("==", "isShowActivity");
            Intent unLockIntent = new Intent(context, TXpActivity.class);
            unLockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startCountedActivity(context, unLockIntent, integer);
        } catch (Exception e) {

        }
    }

    public static void startLockService(Context context) {
        AppPrefs appPrefs = AppPrefs.getInstance();
        appPrefs.init(context);
        if (appPrefs.preferences.getBoolean("app_lock_state", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, elvinConnectionService.class));
            } else {
                context.startService(new Intent(context, elvinConnectionService.class));
            }
        }
    }

    public static void startCountedActivity(Context context, Intent unLockIntent, int k) throws Exception {
        showCount = k;

        context.startActivity(unLockIntent);
        showCount++;
        AppPrefs.getInstance().putInt(context, "show_count_pk", showCount);

        long l = AppPrefs.getInstance().readLong(context, "show_count_time", 0);
        if (l == 0) {
            AppPrefs instance = AppPrefs.getInstance();
            long now = System.currentTimeMillis() / 1000;
            instance.init(context);
            SharedPreferences.Editor editor = instance.preferences.edit();
            editor.putLong("show_count_time", now);
            editor.commit();
        } else {
            long now = System.currentTimeMillis() / 1000;
            if (now - l >= 3600) {
                AppPrefs instance = AppPrefs.getInstance();
                instance.init(context);
                SharedPreferences.Editor editor = instance.preferences.edit();
                editor.putLong("show_count_time", 0L);
                editor.commit();
                AppPrefs.getInstance().putInt(context, "show_count_pk", 0);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("lock_service", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new Notification.Builder(getApplicationContext(), "lock_service");
            }
        } else {
            notificationBuilder = new Notification.Builder(getApplicationContext());
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.sy_mixedreflect_layout);
        notificationBuilder.setContentTitle("Please do not close this service").setContentText("keep the application running").setSmallIcon(R.drawable.manufacturingdo).setVisibility(Notification.VISIBILITY_SECRET).setWhen(System.currentTimeMillis()).setAutoCancel(true).setOngoing(false);
        SharedPreferences.Editor editor = CommutatorNewesProvider.appContext.getSharedPreferences("ildpredominanta", Context.MODE_PRIVATE).edit();
        editor.putLong("ightTorchLightL", 6692L);
        editor.commit();

        Notification build = notificationBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, build);
        } else {
            notificationManager.notify(1, build);
        }

        lockInfoRepository = new LockInfoRepository(this);

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (screenReceiver == null) {
            screenReceiver = new ActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction("UNLOCK_ACTION");
            intentFilter.addAction("RELOCK_ACTION");
            intentFilter.addAction("UNWheelLOCK_ACTION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(screenReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
        running = true;
        Log.e("==", "service OnCreate");
    }

    @Override
    public void onDestroy() {
        running = false;
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        while (running) {
            final String[] inf = new String[2];
            {

                UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                // We get usage stats for the last 10 seconds
                UsageEvents.Event event = new UsageEvents.Event();

                UsageEvents usageEvents = mUsageStatsManager.queryEvents(time - 1000 * 10, time);
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        inf[0] = event.getPackageName();
                        inf[1] = event.getClassName();
                    }
                }

            }
            String currentPackageName = inf[0];
            boolean isBack = TextUtils.isEmpty(currentPackageName) || currentPackageName.equals("com.android.settings") || currentPackageName.contains("installer") || currentPackageName.contains("systemui") || currentPackageName.contains("launcher");
            if (isBack || inf[0].equals(lastPackage) || inf[1].equals(TXpActivity.class.getName()) || inf[1].equals(InductanceActivity.class.getName())) {

                String tempPackage = inf[0];
                if (TextUtils.isEmpty(tempPackage) || (!tempPackage.contains("systemui") && !tempPackage.contains("launcher"))) {
                    isBack = false;
                } else {
                    isBack = true;
                }
                if (isBack) {
                    lastPackage = null;
                    serviceHandler.sendEmptyMessage(11);

                }
            } else {

                {
                    AppPrefs appPrefs = AppPrefs.getInstance();
                    appPrefs.init(this);
                    boolean lock_auto_screen_time = appPrefs.preferences.getBoolean("lock_auto_screen_time", false);

                    appPrefs = AppPrefs.getInstance();
                    appPrefs.init(this);
                    boolean lock_auto_screen = appPrefs.preferences.getBoolean("lock_auto_screen", false);


                    appPrefs = AppPrefs.getInstance();
                    appPrefs.init(this);
                    lastLoadPackageName = appPrefs.preferences.getString("last_load_package_name", "com.applock.pro.filemanager.five");

                    if (lock_auto_screen_time && !lock_auto_screen) {
                        long lock_curr_milliseconds = AppPrefs.getInstance().readLong(this, "lock_curr_milliseconds", 0);
                        long lock_apart_milliseconds = AppPrefs.getInstance().readLong(this, "lock_apart_milliseconds", 30 * 1000);
                        AppPrefs.getInstance().writeBoolean(this, "last_load_tolauncher", true);

                        if (!TextUtils.isEmpty(lastLoadPackageName) && lastLoadPackageName.equals(inf[0])) {

                        } else {
                            boolean packageLocked = lockInfoRepository.isPackageLocked(inf[0]);
                            if (packageLocked) {
                                long unlock_time_space = System.currentTimeMillis() - lock_curr_milliseconds;
                                if (unlock_time_space > lock_apart_milliseconds) {
                                    lockInfoRepository.setPackageLock(inf[0], true);
                                }
                            }
                        }
                    } else if (lock_auto_screen_time && lock_auto_screen) {
                        long lock_curr_milliseconds = AppPrefs.getInstance().readLong(this, "lock_curr_milliseconds", 0);
                        long lock_apart_milliseconds = AppPrefs.getInstance().readLong(this, "lock_apart_milliseconds", 30 * 1000);
                        AppPrefs.getInstance().writeBoolean(this, "last_load_tolauncher", true);

                        if (!TextUtils.isEmpty(lastLoadPackageName) && lastLoadPackageName.equals(inf[0])) {

                        } else {
                            boolean packageLocked = lockInfoRepository.isPackageLocked(inf[0]);
                            if (packageLocked) {
                                long unlock_time_space = System.currentTimeMillis() - lock_curr_milliseconds;
                                if (unlock_time_space > lock_apart_milliseconds) {
                                    lockInfoRepository.setPackageLock(inf[0], true);
                                }
                            }
                        }
                    } else if (!lock_auto_screen_time && lock_auto_screen) {

                        if (!TextUtils.isEmpty(lastLoadPackageName) && lastLoadPackageName.equals(inf[0])) {

                        } else {
                            AppPrefs.getInstance().writeBoolean(this, "last_load_tolauncher", true);
                            boolean packageLocked = lockInfoRepository.isPackageLocked(inf[0]);
                            if (packageLocked) {
                                lockInfoRepository.setPackageLock(inf[0], true);
                            }
                        }
                    } else if (!lock_auto_screen_time && !lock_auto_screen) {
                        AppPrefs.getInstance().writeBoolean(this, "last_load_tolauncher", true);
                        if (!TextUtils.isEmpty(lastLoadPackageName) && lastLoadPackageName.equals(inf[0])) {
                        } else {
                            boolean packageLocked = lockInfoRepository.isPackageLocked(inf[0]);
                            if (packageLocked) {
                                lockInfoRepository.setPackageLock(inf[0], true);
                            }
                        }
                    }
                }

                boolean onLockPrepared = false;
                {
                    LockInfoRepository repository = lockInfoRepository;
                    Cursor cursor = LockDatabaseHelper.getInstance(repository.context).openWritable()
                            .rawQuery("select * from lock_info_table where lock_info_packname = ?;", new String[]{inf[0]});
                    if (cursor != null) {
                        try {
                            cursor.isBeforeFirst();
                        } catch (Exception e) {
                        }
                    }
                    // the package is locked if any of its stored entries is marked locked
                    Iterator iterator = ((ArrayList) repository.readLockInfos(cursor, null)).iterator();
                    while (iterator.hasNext()) {
                        if (((AppEntry) iterator.next()).locked) {
                            onLockPrepared = true;
                            break;
                        }
                    }
                }

                Log.e(onLockPrepared + "", lastPackage + "-" + inf[0] + ":" + lastLoadPackageName);
                if (!onLockPrepared && !"com.applock.pro.filemanager.five".equals(inf[0])) {
                    showLockScreen(this);
                } else {

                    String packageName2 = inf[0];
                    if (!lockShowing) {
                        boolean overlayShown = false;
                        if (!"com.applock.pro.filemanager.five".equals(packageName2)) {
                            AppPrefs appPrefs2 = AppPrefs.getInstance();
                            appPrefs2.init(this);
                            if (!appPrefs2.preferences.getBoolean("fingerprint_use", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getApplicationContext())) {
                                Message showMsg = new Message();
                                showMsg.obj = packageName2;
                                showMsg.what = 0;
                                serviceHandler.sendMessage(showMsg);
                                overlayShown = true;
                            }
                        }
                        if (!overlayShown) {
                            Message showMsg2 = new Message();
                            showMsg2.obj = packageName2;
                            showMsg2.what = 4;
                            serviceHandler.sendMessage(showMsg2);
                        }
                    }
                }
                lastPackage = inf[0];
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class ServiceHandler extends Handler {
        public LockWidget client;

        private ServiceHandler() {
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (client != null && message.what == 11) {
                lockShowing = false;
                client.closeLock(0);
            } else if (message.what == 0) {
                lockShowing = true;
                LockWidget lock = client;
                if (lock == null) {
                    client = new LockWidget(getApplicationContext());
                    client.setFinishListen(new LockWidget.FinishListener() {
                        @Override
                        public void onFinish() {
                            lockShowing = false;
                        }
                    });
                }
                LockWidget lockClient = client;
                // inflate the overlay and attach it to the window only once
                if (!lockClient.isAttached) {
                    lockClient.isAttached = true;
                    lockClient.windowManager = (WindowManager) lockClient.context.getSystemService(Context.WINDOW_SERVICE);
                    lockClient.contentView = LayoutInflater.from(lockClient.context).inflate(R.layout.sub_reactoro, null);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    lockClient.setBackgroundColor(Color.WHITE);
                    lockClient.addView(lockClient.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lockClient.windowManager.addView(lockClient, params);
                    lockClient.appIcon = (ImageView) lockClient.contentView.findViewById(R.id.thickfilmcircui);
                    lockClient.patternLayout = (RelativeLayout) lockClient.contentView.findViewById(R.id.lampholder_layout);
                    lockClient.patternImage = (ImageView) lockClient.contentView.findViewById(R.id.landlessviahol_view);
                    lockClient.patternImage.setOnTouchListener(lockClient);
                    lockClient.appNameText = (TextView) lockClient.contentView.findViewById(R.id.floorlam);
                    lockClient.titleText = (TextView) lockClient.contentView.findViewById(R.id.nergysavinglamp);
                    lockClient.backgroundImage = (ImageView) lockClient.contentView.findViewById(R.id.patter);
                    lockClient.fingerprintLayout = (LinearLayout) lockClient.contentView.findViewById(R.id.lcoreprintedboa_view);
                    lockClient.infoText = (TextView) lockClient.contentView.findViewById(R.id.sunshinespacing);
                    lockClient.fingerprintIcon = (ImageView) lockClient.contentView.findViewById(R.id.reakawayplanel_);
                    lockClient.forgotText = (TextView) lockClient.contentView.findViewById(R.id.doublecircui);
                    lockClient.forgotText.setOnClickListener(new ClearClickListener(lockClient));
                    lockClient.numberLayout = (RelativeLayout) lockClient.contentView.findViewById(R.id.dampingk_layout);
                    lockClient.numberLayout.setVisibility(View.GONE);
                    lockClient.hintText = (TextView) lockClient.contentView.findViewById(R.id.uminaireefficie);
                    lockClient.inputDotsLayout = (LinearLayout) lockClient.contentView.findViewById(R.id.lampshad);
                    lockClient.fingerprintView = lockClient.contentView.findViewById(R.id.mark);
                    lockClient.keypadRecycler = (RecyclerView) lockClient.contentView.findViewById(R.id.pen_sizeresidue);
                    GridLayoutManager manager = new GridLayoutManager(lockClient.context, 3);
                    lockClient.keypadRecycler.setLayoutManager(manager);
                    lockClient.keypadAdapter = new KeypadAdapter(manager);
                    lockClient.keypadRecycler.setAdapter(lockClient.keypadAdapter);
                    lockClient.keypadAdapter.listener = new DigitInputListener(lockClient);
                    lockClient.bottomIcon = (ImageView) lockClient.contentView.findViewById(R.id.h_evaluationboa);
                    lockClient.bottomIcon.setOnClickListener(new ForgetClickListener(lockClient));
                }
                lockClient.lockedPackage = (String) message.obj;
                lockClient.lockMode = 0;
                lockClient.skinType = AppPrefs.getInstance().preferences.getInt("lock_mode", 0);
                lockClient.lockInfoRepository = new LockInfoRepository(lockClient.context);
                if (lockClient.lockMode > 0) {
                    lockClient.bottomIcon.setVisibility(View.GONE);
                }
                lockClient.paint = new Paint();
                lockClient.paint.setAntiAlias(true);
                lockClient.paint.setColor(lockClient.context.getResources().getColor(R.color.fast_jitteryf));
                lockClient.paint.setStrokeWidth(lockClient.context.getResources().getDimensionPixelSize(R.dimen.flectometer_mos));
                lockClient.paint.setStyle(Paint.Style.STROKE);
                lockClient.paint.setStrokeCap(Paint.Cap.ROUND);
                lockClient.pathPoints = new ArrayList<>();
                lockClient.patternLayout.post(new FingerprintGridBuilder(lockClient));
                lockClient.fingerprintView.setVisibility(View.VISIBLE);
                lockClient.defaultIcon = R.drawable.manufacturingdo;
                lockClient.bottomIcon.setImageResource(R.drawable.ose_mountinghol);
                // each lock mode is a theme with its own colours, sizes and keypad images
                switch (lockClient.skinType) {
                    case 0:
                        lockClient.backgroundImage.setImageResource(0);
                        lockClient.defaultIcon = R.drawable.ection_forwords;
                        lockClient.themeColor = R.color.semiindirectlig;
                        lockClient.lineColor = R.color.fast_jitteryf;
                        lockClient.normalDrawable = 0;
                        lockClient.selectedDrawable = 0;
                        lockClient.errorDrawable = 0;
                        lockClient.lineWidth = R.dimen.flectometer_mos;
                        lockClient.pointSize = R.dimen.ground_g;
                        lockClient.circleSize = R.dimen.epoxynovolac_ha;
                        lockClient.keypadImages = null;
                        lockClient.bottomIcon.setImageResource(R.drawable.ledpane);
                        break;
                    case 1: {
                        lockClient.backgroundImage.setImageResource(R.drawable.etstrengthreten);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.diffusere;
                        lockClient.normalDrawable = R.drawable.printedcircuit_;
                        lockClient.selectedDrawable = R.drawable.w_ciestandardov;
                        lockClient.errorDrawable = R.drawable.rectioncoeffici;
                        lockClient.lineWidth = R.dimen.ctluminaire_top;
                        lockClient.pointSize = R.dimen.all_powerupd;
                        lockClient.circleSize = R.dimen.epoxynovolac_ha;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.ondutylighting_);
                        images.add(R.drawable.igin_regulartra);
                        images.add(R.drawable.sincoatedcopper);
                        images.add(R.drawable.trac);
                        images.add(R.drawable.rgencylamplight);
                        images.add(R.drawable.warpyarn_aboutl);
                        images.add(R.drawable.outer_lambertsc);
                        images.add(R.drawable.visualtas);
                        images.add(R.drawable.eatherlength_fr);
                        images.add(R.drawable.isoilluminancec);
                        images.add(R.drawable.printedwirin);
                        images.add(R.drawable.dardovercastsky);
                        lockClient.indicatorRes = R.drawable.vel_colourcorre;
                        break;
                    }
                    case 2: {
                        lockClient.backgroundImage.setImageResource(R.drawable.opperinvarcoppe);
                        lockClient.themeColor = R.color.generalcolor_li;
                        lockClient.lineColor = R.color.meet_patternw;
                        lockClient.normalDrawable = R.drawable.waterjetlamplig;
                        lockClient.selectedDrawable = R.drawable.core_lighttube;
                        lockClient.errorDrawable = R.drawable.e_disabilitygla;
                        lockClient.lineWidth = R.dimen.amicfitting_cor;
                        lockClient.pointSize = R.dimen.ctluminaire_top;
                        lockClient.circleSize = R.dimen.epoxynovolac_ha;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.crementcoeffici);
                        images.add(R.drawable.shieldingangle);
                        images.add(R.drawable.ergencyluminair);
                        images.add(R.drawable.igndatabase_ori);
                        images.add(R.drawable.liconeresin_who);
                        images.add(R.drawable.cladlaminatesur);
                        images.add(R.drawable.freed_aastagere);
                        images.add(R.drawable.ireforexplosive);
                        images.add(R.drawable.aximumilluminan);
                        images.add(R.drawable.vy_terminalclea);
                        images.add(R.drawable.lpendantluminar);
                        images.add(R.drawable.stagelampn);
                        lockClient.indicatorRes = R.drawable.wiringprintedbo;
                        break;
                    }
                    case 3: {
                        lockClient.backgroundImage.setImageResource(R.drawable.foilremovalsurf);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.rchmentlampligh;
                        lockClient.normalDrawable = R.drawable.quartzlamp;
                        lockClient.selectedDrawable = R.drawable.ightfluorescent;
                        lockClient.errorDrawable = R.drawable.ightfluorescent;
                        lockClient.lineWidth = R.dimen.rtificiallighti;
                        lockClient.pointSize = R.dimen.currentconducti;
                        lockClient.circleSize = R.dimen.currentconducti;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.osinelaw_detail);
                        images.add(R.drawable.top_excitationz);
                        images.add(R.drawable.currentlimiter);
                        images.add(R.drawable.rst_luminousflu);
                        images.add(R.drawable.bulb_relative);
                        images.add(R.drawable.nhattondistance);
                        images.add(R.drawable.klinelamplight_);
                        images.add(R.drawable.lourtemperature);
                        images.add(R.drawable.nentpositioning);
                        images.add(R.drawable.medianlife_high);
                        images.add(R.drawable.hintensitydisch);
                        images.add(R.drawable.vision_y);
                        lockClient.indicatorRes = R.drawable.forwords_underv;
                        break;
                    }
                    case 4: {
                        lockClient.backgroundImage.setImageResource(R.drawable.slope_detaill);
                        lockClient.themeColor = R.color.physicaldesign;
                        lockClient.lineColor = R.color.powerplant_leve;
                        lockClient.normalDrawable = R.drawable.racteristicssec;
                        lockClient.selectedDrawable = R.drawable.currentlimiter_;
                        lockClient.errorDrawable = R.drawable.intensitycurve_;
                        lockClient.lineWidth = R.dimen.ground_g;
                        lockClient.pointSize = R.dimen.ground_g;
                        lockClient.circleSize = R.dimen.basefilmsurface;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.regulation_forw);
                        images.add(R.drawable.tronicballast_f);
                        images.add(R.drawable.ice_lightclimat);
                        images.add(R.drawable.costmetrix_old);
                        images.add(R.drawable.mercuryvapourla);
                        images.add(R.drawable.romaticpolyamid);
                        images.add(R.drawable.luminance_in);
                        images.add(R.drawable.old_filmadhesiv);
                        images.add(R.drawable.ableluminaie_ha);
                        images.add(R.drawable.regionfilling_m);
                        images.add(R.drawable.tetrafluoetylen);
                        images.add(R.drawable.placementroutin);
                        lockClient.indicatorRes = R.drawable.luxlx_sub;
                        break;
                    }
                    case 5: {
                        lockClient.backgroundImage.setImageResource(R.drawable.dericalillumina);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.gencylighting_n;
                        lockClient.normalDrawable = R.drawable.tionallysymmetr;
                        lockClient.selectedDrawable = R.drawable.tionallysymmetr;
                        lockClient.errorDrawable = R.drawable.usenvironment_o;
                        lockClient.lineWidth = R.dimen.rtificiallighti;
                        lockClient.pointSize = R.dimen.observercie_q;
                        lockClient.circleSize = R.dimen.currentconducti;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.accesshole);
                        images.add(R.drawable.tributionof_det);
                        images.add(R.drawable.gstenhalogenlam);
                        images.add(R.drawable.efilmsurface_ne);
                        images.add(R.drawable.close_visualang);
                        images.add(R.drawable.spectru);
                        images.add(R.drawable.onlighting_whol);
                        images.add(R.drawable.ffusetransmissi);
                        images.add(R.drawable.from_lampshadep);
                        images.add(R.drawable.prefocuslamp);
                        images.add(R.drawable.child_benchtops);
                        images.add(R.drawable.moze_u);
                        lockClient.indicatorRes = R.drawable.rd_dietemperatu;
                        lockClient.inputDotsLayout.setBackgroundResource(R.drawable.mmon_glassfiber);
                        lockClient.fingerprintView.setVisibility(View.GONE);
                        lockClient.hintText.setVisibility(View.GONE);
                        break;
                    }
                    case 6: {
                        lockClient.backgroundImage.setImageResource(R.drawable.diffusedluminai);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.nspectionlighti;
                        lockClient.normalDrawable = R.drawable.bottomupdesign_;
                        lockClient.selectedDrawable = R.drawable.bottomupdesign_;
                        lockClient.errorDrawable = R.drawable.ciestandard_w;
                        lockClient.lineWidth = R.dimen.ground_g;
                        lockClient.pointSize = R.dimen.currentconducti;
                        lockClient.circleSize = R.dimen.currentconducti;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.thermalinformat);
                        images.add(R.drawable.componentsid);
                        images.add(R.drawable.decorativelamp_);
                        images.add(R.drawable.eneralcolor_ope);
                        images.add(R.drawable.lose_phasemargi);
                        images.add(R.drawable.rampdown_freed);
                        images.add(R.drawable.t_senseresistor);
                        images.add(R.drawable.er_transientsta);
                        images.add(R.drawable.luminousintensi);
                        images.add(R.drawable.avy_dglassfibre);
                        images.add(R.drawable.ctedluminaire_d);
                        images.add(R.drawable.designdatabasef);
                        lockClient.indicatorRes = R.drawable.ver_coefficient;
                        lockClient.inputDotsLayout.setBackgroundResource(R.drawable.pecularreflecti);
                        lockClient.fingerprintView.setVisibility(View.GONE);
                        lockClient.hintText.setVisibility(View.GONE);
                        break;
                    }
                    case 7: {
                        lockClient.backgroundImage.setImageResource(R.drawable.yx_inner);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.aterprooflumina;
                        lockClient.normalDrawable = R.drawable.colorledpanel_a;
                        lockClient.selectedDrawable = R.drawable.colorledpanel_a;
                        lockClient.errorDrawable = R.drawable.ificiallighting;
                        lockClient.lineWidth = R.dimen.ctluminaire_top;
                        lockClient.pointSize = R.dimen.riphosphorleds_;
                        lockClient.circleSize = R.dimen.riphosphorleds_;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.rnallyreflected);
                        images.add(R.drawable.origin_cable);
                        images.add(R.drawable.ssofsynchroniza);
                        images.add(R.drawable.synthetic);
                        images.add(R.drawable.gasfilledlam);
                        images.add(R.drawable.inedlughting_ke);
                        images.add(R.drawable.salesmanproblem);
                        images.add(R.drawable.directlightingi);
                        images.add(R.drawable.incandescentlam);
                        images.add(R.drawable.lossofsynchroni);
                        images.add(R.drawable.redundantdiode_);
                        images.add(R.drawable.lsolarradiation);
                        lockClient.indicatorRes = R.drawable.colorledpanel_a;
                        lockClient.fingerprintView.setVisibility(View.GONE);
                        break;
                    }
                    case 8: {
                        lockClient.backgroundImage.setImageResource(R.drawable.ringspaur_freed);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.luminousintensi;
                        lockClient.normalDrawable = R.drawable.nsistorpasstran;
                        lockClient.selectedDrawable = R.drawable.nsistorpasstran;
                        lockClient.errorDrawable = R.drawable.about_a;
                        lockClient.lineWidth = R.dimen.ctluminaire_top;
                        lockClient.pointSize = R.dimen.riphosphorleds_;
                        lockClient.circleSize = R.dimen.riphosphorleds_;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.base_reactivecu);
                        images.add(R.drawable.interconnectio);
                        images.add(R.drawable.last_realestate);
                        images.add(R.drawable.egularreflectan);
                        images.add(R.drawable.rampdownq);
                        images.add(R.drawable.lowvoltagelampl);
                        images.add(R.drawable.tivedivider_cor);
                        images.add(R.drawable.inner_mattfinis);
                        images.add(R.drawable.glare_upperg);
                        images.add(R.drawable.ub_decorativela);
                        images.add(R.drawable.ottomupdesign_i);
                        images.add(R.drawable.opaquer_act);
                        lockClient.indicatorRes = R.drawable.nsistorpasstran;
                        lockClient.fingerprintView.setVisibility(View.GONE);
                        break;
                    }
                    case 9: {
                        lockClient.backgroundImage.setImageResource(R.drawable.uminousfluxrati);
                        lockClient.themeColor = R.color.common_halogenl;
                        lockClient.lineColor = R.color.physicaldesign;
                        lockClient.normalDrawable = R.drawable.chromaticadapta;
                        lockClient.selectedDrawable = R.drawable.roadlighting_s;
                        lockClient.errorDrawable = R.drawable.ledall_refferi;
                        lockClient.lineWidth = R.dimen.rtificiallighti;
                        lockClient.pointSize = R.dimen.ixedtransmissio;
                        lockClient.circleSize = R.dimen.epoxynovolac_ha;
                        ArrayList<Integer> images = new ArrayList<>();
                        lockClient.keypadImages = images;
                        images.add(R.drawable.neralcolor_deta);
                        images.add(R.drawable.masslaminationp);
                        images.add(R.drawable.tracklamplight);
                        images.add(R.drawable.warpyarn_freedo);
                        images.add(R.drawable.ourrenderingind);
                        images.add(R.drawable.flat_colourchip);
                        images.add(R.drawable.elatedcolourtem);
                        images.add(R.drawable.aticperceivedco);
                        images.add(R.drawable.gasdischargelam);
                        images.add(R.drawable.patter);
                        images.add(R.drawable.illuminancecurv);
                        images.add(R.drawable.mulationanalysi);
                        lockClient.indicatorRes = R.drawable.fast_glossmeter;
                        lockClient.fingerprintView.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
                lockClient.appNameText.setTextColor(lockClient.context.getResources().getColor(lockClient.themeColor));
                lockClient.titleText.setTextColor(lockClient.context.getResources().getColor(lockClient.themeColor));
                lockClient.infoText.setTextColor(lockClient.context.getResources().getColor(lockClient.themeColor));
                lockClient.paint.setColor(lockClient.context.getResources().getColor(lockClient.lineColor));
                lockClient.paint.setStrokeWidth(lockClient.context.getResources().getDimensionPixelSize(lockClient.lineWidth));
                lockClient.fingerprintView.setBackgroundColor(lockClient.context.getResources().getColor(lockClient.lineColor));
                if (!AppPrefs.getInstance().preferences.getBoolean("pattern_line_visible", true)) {
                    lockClient.paint.setColor(Color.TRANSPARENT);
                }
                lockClient.hintText.setTextColor(lockClient.context.getResources().getColor(lockClient.themeColor));
                TextView passwordHintText = lockClient.hintText;
                AppPrefs appPrefs = AppPrefs.getInstance();
                String defaultHint = lockClient.context.getResources().getString(R.string.w_masterdrawing);
                passwordHintText.setText(appPrefs.preferences.getString("password_hint", defaultHint));
                lockClient.keypadAdapter.images = lockClient.keypadImages;
                try {
                    PackageManager packageManager = lockClient.context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(lockClient.lockedPackage, 0);
                    Drawable drawable = applicationInfo.loadIcon(packageManager);
                    if (drawable != null) {
                        lockClient.appIcon.setImageDrawable(drawable);
                        applicationInfo.loadDescription(CommutatorNewesProvider.appContext.getPackageManager());
                    } else {
                        lockClient.appIcon.setImageResource(lockClient.defaultIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    lockClient.appIcon.setImageResource(lockClient.defaultIcon);
                }
                int unlockType = lockClient.lockMode;
                if (unlockType > 0) {
                    if (unlockType != 0) {
                        if (unlockType != 1) {
                            if (unlockType == 2) {
                                lockClient.titleText.setVisibility(View.GONE);
                            }
                        } else {
                            lockClient.titleText.setText(lockClient.getResources().getString(R.string.mayresultinperm));
                        }
                    } else {
                        lockClient.titleText.setText(lockClient.getResources().getString(R.string.lmluminousflux_));
                    }
                    lockClient.fingerprintLayout.setVisibility(View.GONE);
                    lockClient.patternLayout.setVisibility(View.VISIBLE);
                    lockClient.patternImage.setVisibility(View.VISIBLE);
                    if ((lockClient.lockMode == 0 && AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)) || lockClient.lockMode == 2) {
                        lockClient.patternLayout.setVisibility(View.INVISIBLE);
                        lockClient.patternImage.setVisibility(View.INVISIBLE);
                        lockClient.numberLayout.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lockClient.titleText.getLayoutParams();
                        layoutParams.bottomToTop = lockClient.numberLayout.getId();
                        lockClient.titleText.setLayoutParams(layoutParams);
                        lockClient.titleText.setVisibility(View.GONE);
                        if (lockClient.lockMode == 2) {
                            lockClient.hintText.setText(lockClient.getResources().getString(R.string.main_l));
                        }
                    }
                } else {
                    try {
                        if (AppPrefs.getInstance().preferences.getBoolean("fingerprint_use", false) && FingerprintSupport.isAvailable(lockClient.context)) {
                            lockClient.titleText.setText(lockClient.getResources().getString(R.string.vershoot_newest));
                            lockClient.fingerprintLayout.setVisibility(View.VISIBLE);
                            lockClient.patternLayout.setVisibility(View.INVISIBLE);
                            lockClient.patternImage.setVisibility(View.INVISIBLE);
                            lockClient.cancellationSignal = new CancellationSignal();
                            lockClient.infoText.setText(lockClient.getResources().getString(R.string.componentsidev));
                            TextView cancelText = lockClient.forgotText;
                            Resources resources = lockClient.context.getResources();
                            boolean unlockMode = AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false);
                            cancelText.setText(resources.getString(unlockMode ? R.string.ystallamplight_ : R.string.segmen));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                lockClient.fingerprintLayout.setVisibility(View.GONE);
                                BiometricPrompt prompt = new BiometricPrompt.Builder(lockClient.context)
                                        .setTitle(lockClient.context.getResources().getString(R.string.vershoot_newest))
                                        .setNegativeButton(lockClient.context.getResources()
                                                        .getString(AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)
                                                                ? R.string.ystallamplight_ : R.string.segmen),
                                                lockClient.context.getMainExecutor(), new ClearDialogListener(lockClient))
                                        .build();
                                BiometricAuthCallback callback = new BiometricAuthCallback(lockClient);
                                prompt.authenticate(lockClient.cancellationSignal, lockClient.context.getMainExecutor(), callback);
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                lockClient.context.getSystemService(FingerprintManager.class)
                                        .authenticate(null, lockClient.cancellationSignal, 0, new FingerprintAuthCallback(lockClient), null);
                                return;
                            }
                        }
                        lockClient.setupLockMode();
                    } catch (Exception e) {
                        e.printStackTrace();
                        lockClient.setupLockMode();
                    }
                }
            } else if (message.what == 4) {
                Intent unlockIntent = new Intent(getApplicationContext(), PatternLockActivity.class);
                unlockIntent.putExtra("lock_package_name", (String) message.obj);
                unlockIntent.putExtra("lock_from", "lock_from_finish");
                unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(unlockIntent);
            }
        }
    }

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("ServiceReceiver:", action);
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    lockShowing = false;
                    lastPackage = null;
                    break;
                case "UNLOCK_ACTION": {
                    SharedPreferences.Editor editor = AppPrefs.getInstance().preferences.edit();
                    editor.putString("last_load_package_name", "");
                    editor.commit();
                    String stringExtra = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
                    int intExtra = showCount;

                    elvinConnectionService.this.unlockTime = intent.getLongExtra("LOCK_SERVICE_LASTTIME", unlockTime);
                    break;
                }
                case "RELOCK_ACTION": {
                    lastPackage = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
                    SharedPreferences.Editor editor = AppPrefs.getInstance().preferences.edit();
                    editor.putString("last_load_package_name", "");
                    editor.commit();
                    break;
                }
                case "UNWheelLOCK_ACTION": {
                    lastPackage = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
                    SharedPreferences.Editor editor = AppPrefs.getInstance().preferences.edit();
                    editor.putString("last_load_package_name", lastPackage);
                    editor.commit();
                    lastPackage = "com.applock.pro.filemanager.five";
                    break;
                }
            }
        }
    }

}
