/*
 * Runs a lock-screen overlay that takes either a six-digit number from a keypad or a pattern
 * traced over nine cells. It checks the input against the stored lock_pwd and then either unlocks
 * or counts a failure. setupLockMode chooses which panel is visible. Keypad presses reach
 * setNumberPsd through inputNumber, while onTouch tracks the pattern: findDotAt hit-tests the
 * cells, their tags are collected in input, and their centres go into pathPoints, which drawPath
 * draws onto a bitmap shown in patternImage. Both routes end in unlock or closeLock, which
 * notifies the FinishListener and removes the view from the WindowManager once.
 */
package fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.elvinConnectionService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.KeypadAdapter;

import com.applock.pro.filemanager.five.R;

import common.AppPrefs;
import common.LockServiceHelper;

import app.lockui.Size2D;
import app.screens.PatternCellView;
import app.screens.SecurityQuestionActivity;

import java.util.List;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

public class LockWidget extends RelativeLayout implements View.OnTouchListener {
    public static final int DEFAULT_MODE = 0;
    public PatternCellView currentDot;
    public WindowManager windowManager;
    public KeypadAdapter keypadAdapter;
    /**
     * 2 shows the password hint after a failed attempt and hides the title; 0 uses the keypad only
     * when unlock_mode is true.
     */
    public int lockMode;
    public int dotSpacing;
    /**
     * Used both as the hit-test radius and as the offset from a cell's top-left corner to its
     * centre.
     */
    public int dotRadius;
    public int dotSize;
    /**
     * Values 5 and 6 keep hintText hidden wherever this code would otherwise show it.
     */
    public int skinType;
    public PatternCellView lastDot;
    public FinishListener finishListener;
    /**
     * Only ever incremented in this class; it feeds the failure toast.
     */
    public int failCount;
    public int lockType;
    public ImageView appIcon;
    public int themeColor;
    public ImageView backgroundImage;
    public RelativeLayout numberLayout;
    public LinearLayout inputDotsLayout;
    /**
     * Cell centres in patternLayout coordinates, in the order the cells were reached.
     */
    public List<Size2D> pathPoints;
    public View contentView;
    public RecyclerView keypadRecycler;
    public TextView titleText;
    public ImageView fingerprintIcon;
    public TextView appNameText;
    public String lockedPackage;
    public int inputType;
    public List<Integer> keypadImages;
    /**
     * Guards removeView so that a second closeLock does not remove the view twice.
     */
    public boolean isAttached;
    public View fingerprintView;
    public TextView infoText;
    public TextView forgotText;
    public LockInfoRepository lockInfoRepository;
    public ImageView patternImage;
    public Bitmap patternBitmap;
    public CancellationSignal cancellationSignal;
    public TextView hintText;
    public int offsetY;
    public Canvas canvas;
    public ImageView bottomIcon;
    /**
     * Entered digits or cell tags; for the keypad its length always equals the number of indicator
     * views in inputDotsLayout.
     */
    public StringBuffer input;
    public int offsetX;
    public RelativeLayout patternLayout;
    public LinearLayout fingerprintLayout;
    public int widgetWidth;
    public int widgetHeight;
    public Paint paint;
    /**
     * Set only when ACTION_DOWN lands on a cell, so moves that start elsewhere are ignored.
     */
    public boolean isDrawing = false;
    public int indicatorRes = R.drawable.astedfluorescen;
    /**
     * The nine pattern cells, which findDotAt scans in array order.
     */
    public PatternCellView[] dots = new PatternCellView[9];
    // The theme's looks, set by the lock service: line colour and width, the cells' drawables and sizes.
    public int lineColor;
    public int lineWidth;
    public int normalDrawable;
    public int selectedDrawable;
    public int errorDrawable;
    public int pointSize;
    public int circleSize;
    public int defaultIcon;
    public Context context;

    public LockWidget(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Entry point for keypad presses, passing the key position through unchanged.
     */
    public static void inputNumber(LockWidget widget, int i) {
        widget.setNumberPsd(i);
    }

    /**
     * Keys 0 to 8 enter the digits 1 to 9, key 10 enters 0, key 11 deletes the last digit
     * and any other key leaves the lock screen.
     */
    private void setNumberPsd(int i) {
        // Every keypress, including delete and leave, vibrates when pattern_vibrate is on.
        if (AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false)) {
            ((Vibrator) this.context.getSystemService("vibrator")).vibrate(200L);
        }
        if (this.input == null) {
            this.input = new StringBuffer();
        }
        // Key 9 also takes this branch and leaves the lock screen, because only 10 and the values
        // below 9 enter digits.
        if (i >= 9 && i != 10) {
            if (i == 11) {
                if (this.inputDotsLayout.getChildCount() > 0) {
                    // The indicator count matches the input length, so this removes the last
                    // character; for example, with 3 dots it deletes index 2 up to 3.
                    this.input.delete(this.inputDotsLayout.getChildCount() - 1, this.inputDotsLayout.getChildCount());
                    this.inputDotsLayout.removeViewAt(this.inputDotsLayout.getChildCount() - 1);
                    // Once the last digit is deleted the hint comes back, except for skins 5 and
                    // 6.
                    if (this.inputDotsLayout.getChildCount() == 0) {
                        int hintModel = this.skinType;
                        if (hintModel != 5 && hintModel != 6) {
                            this.hintText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                LockServiceHelper.goHome(this.context);
                closeLock(0);
            }
        } else {
            this.hintText.setVisibility(View.GONE);
            ImageView view = new ImageView(this.context);
            int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.ctluminaire_top);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            layoutParams.rightMargin = this.context.getResources().getDimensionPixelSize(R.dimen.rtificiallighti);
            view.setLayoutParams(layoutParams);
            view.setImageResource(this.indicatorRes);
            this.inputDotsLayout.addView(view);
            this.inputDotsLayout.invalidate();
            if (i < 9) {
                this.input.append(i + 1);
            } else {
                this.input.append(0);
            }
            // Checked after each digit. The sixth digit triggers comparison and the input is
            // cleared whatever the result, so a seventh digit never accumulates.
            if (this.input.toString().length() == 6) {
                if (AppPrefs.getInstance().preferences.getString("lock_pwd", "").equals(this.input.toString())) {
                    unlock();
                } else {
                    this.failCount = this.failCount + 1;
                    if (this.lockMode == 2) {
                        this.hintText.setText(AppPrefs.getInstance().preferences.getString("password_hint", this.context.getResources().getString(R.string.w_masterdrawing)));
                        int hintModel = this.skinType;
                        if (hintModel != 5 && hintModel != 6) {
                            this.hintText.setVisibility(View.VISIBLE);
                        }
                    }
                    Toast.makeText(this.context, "Failed to unlock the account " + this.failCount + " count", Toast.LENGTH_SHORT).show();
                }
                this.inputDotsLayout.removeAllViews();
                this.input = new StringBuffer();
            }
        }
    }

    /**
     * Does nothing if no input has been started, which prevents a null append before ACTION_DOWN
     * creates the buffer.
     */
    public final void appendInput(Object obj) {
        StringBuffer stringBuffer = this.input;
        if (stringBuffer != null) {
            stringBuffer.append(obj);
            if (AppPrefs.getInstance().preferences.getBoolean("pattern_vibrate", false)) {
                ((Vibrator) this.context.getSystemService("vibrator")).vibrate(200L);
            }
        }
    }

    public void clearCanvas() {
        if (this.canvas == null || this.paint == null) {
            return;
        }
        // CLEAR wipes every pixel of the bitmap to transparent; SRC is restored afterwards so
        // later lines draw normally.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.canvas.drawPaint(this.paint);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.patternImage.invalidate();
    }

    public final void drawPath() {
        // Joins each point to the one before it, so a path with a single point draws nothing.
        for (int i = 0; i < this.pathPoints.size(); i++) {
            Size2D size2D = this.pathPoints.get(i);
            if (i > 0) {
                Size2D previous = this.pathPoints.get(i - 1);
                this.canvas.drawLine(previous.width, previous.height, size2D.width, size2D.height, this.paint);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Home or back key
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HOME || keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The widget closes, yet the event is still passed on to the superclass.
            LockServiceHelper.goHome(this.context);
            closeLock(0);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public void closeLock(int i) {
        // Cancels and drops the pending signal so that a repeated close does not cancel it again.
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
        // Close code 4 broadcasts UNWheelLOCK_ACTION. It then opens password creation in the
        // current mode when no security answer is stored, and the security question screen
        // otherwise.
        if (i == 4) {
            String str = this.lockedPackage;
            Context context = this.context;
            Intent intent = new Intent("UNWheelLOCK_ACTION");
            intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
            intent.putExtra("LOCK_SERVICE_LASTAPP", str);
            context.sendBroadcast(intent);
            context.getPackageName();
            if (TextUtils.isEmpty(AppPrefs.getInstance().preferences.getString("question_answer", ""))) {
                Intent intent2 = new Intent(context, WholeDirectLumiActivity.class);
                // Maps unlock_mode true (number) to 2 and false (pattern) to 1, matching the
                // creation modes used in the settings screen.
                intent2.putExtra("password_create+mode", !AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false) ? 1 : 2);
                intent2.putExtra("lock_package_name", str);
                intent2.putExtra("lock_from", "lock_from_forgot_activity");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            } else {
                Intent intent3 = new Intent(context, SecurityQuestionActivity.class);
                intent3.putExtra("lock_from", 1);
                intent3.putExtra("lock_package_name", str);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
            }
        }
        if (this.finishListener != null) {
            this.finishListener.onFinish();
        }
        // The listener runs even when the view is no longer attached; only the window removal is
        // skipped.
        if (this.isAttached) {
            this.windowManager.removeView(this);
            this.isAttached = false;
        }
    }

    public final void unlock() {
        // Steps run in order: start the lock service, broadcast the unlocked package with the
        // time, store that time, mark the package unlocked in the repository, then close.
        elvinConnectionService.startLockService(this.context);
        Intent intent = new Intent("UNLOCK_ACTION");
        intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
        intent.putExtra("LOCK_SERVICE_LASTAPP", this.lockedPackage);
        this.context.sendBroadcast(intent);
        AppPrefs prefs = AppPrefs.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putLong("lock_curr_milliseconds", currentTimeMillis);
        editor.commit();
        this.lockInfoRepository.setPackageLock(this.lockedPackage, false);
        intent.getScheme();
        closeLock(0);
    }

    public final PatternCellView findDotAt(PointF pointF) {
        for (int i = 0; i < this.dots.length; i++) {
            PatternCellView dot = this.dots[i];
            // Cells already passed are skipped, so each cell can join a pattern only once.
            if (!dot.getPassed()) {
                int[] iArr = {0, 0};
                dot.getLocationOnScreen(iArr);
                // Screen location is the top-left corner, so subtracting the radius measures from
                // the centre. For example, a cell at (100,200) with radius 40 has its centre at
                // (140,240); a touch at (150,250) is about 14 px from it, which counts as a hit.
                float dx = pointF.x - iArr[0] - this.dotRadius;
                float dy = pointF.y - iArr[1] - this.dotRadius;
                if (Math.sqrt(dy * dy + dx * dx) < this.dotRadius) {
                    return dot;
                }
            }
        }
        return null;
    }

    public int getScreenHeight() {
        // Gives the pattern panel's size, not the device screen's, which fixes the bitmap to the
        // panel's coordinates.
        return this.patternLayout.getHeight();
    }

    public int getScreenWidth() {
        return this.patternLayout.getWidth();
    }

    public final void setupLockMode() {
        int i2 = this.lockMode;
        if (i2 == 0) {
            this.titleText.setText(getResources().getString(R.string.lmluminousflux_));
        } else if (i2 == 1) {
            this.titleText.setText(getResources().getString(R.string.mayresultinperm));
        } else if (i2 == 2) {
            this.titleText.setVisibility(View.GONE);
        }
        this.fingerprintLayout.setVisibility(View.GONE);
        this.patternLayout.setVisibility(View.VISIBLE);
        this.patternImage.setVisibility(View.VISIBLE);
        // The keypad replaces the pattern when mode 0 has unlock_mode set, or in mode 2; INVISIBLE
        // keeps the pattern panel's space in the layout.
        if ((this.lockMode == 0 && AppPrefs.getInstance().preferences.getBoolean("unlock_mode", false)) || this.lockMode == 2) {
            this.patternLayout.setVisibility(View.INVISIBLE);
            this.patternImage.setVisibility(View.INVISIBLE);
            this.numberLayout.setVisibility(View.VISIBLE);
            // Anchors the title above the keypad before hiding it.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.titleText.getLayoutParams();
            layoutParams.bottomToTop = this.numberLayout.getId();
            this.titleText.setLayoutParams(layoutParams);
            this.titleText.setVisibility(View.GONE);
            if (this.lockMode == 2) {
                this.hintText.setText(getResources().getString(R.string.main_l));
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Uses raw screen coordinates because findDotAt compares against getLocationOnScreen.
            PatternCellView dot = findDotAt(new PointF(motionEvent.getRawX(), motionEvent.getRawY()));
            if (dot != null) {
                // A fresh bitmap sized to the pattern panel for each gesture; the path is drawn in
                // panel coordinates using margins plus radius.
                this.patternBitmap = Bitmap.createBitmap(getScreenWidth(), getScreenHeight(), Bitmap.Config.ARGB_8888);
                this.canvas = new Canvas(this.patternBitmap);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dot.getLayoutParams();
                PointF start = new PointF(layoutParams.leftMargin + this.dotRadius, layoutParams.topMargin + this.dotRadius);
                this.currentDot = dot;
                this.lastDot = dot;
                // Each gesture restarts the input, so the pattern string is built from the first
                // cell's tag onward.
                this.input = new StringBuffer();
                appendInput(this.currentDot.getTag());
                this.currentDot.markPassed(false);
                this.patternImage.setImageBitmap(this.patternBitmap);
                this.isDrawing = true;
                this.pathPoints.clear();
                this.pathPoints.add(new Size2D(start.x, start.y));
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (this.isDrawing) {
                // Redraws only the recorded path, dropping the trailing segment that followed the
                // finger.
                clearCanvas();
                drawPath();
                this.patternImage.invalidate();
                this.isDrawing = false;
                // Waits 500 ms so the finished path stays visible before cells reset and the
                // result is checked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LockWidget widget = LockWidget.this;
                        widget.clearCanvas();
                        for (int i = 0; i < widget.dots.length; i++) {
                            PatternCellView dot = widget.dots[i];
                            if (dot != null) {
                                dot.reset();
                            }
                        }
                        widget.isDrawing = false;
                        // The pattern is compared as the joined cell tags against the same
                        // lock_pwd the keypad uses.
                        if (AppPrefs.getInstance().preferences.getString("lock_pwd", "").equals(widget.input.toString())) {
                            widget.unlock();
                        } else {
                            widget.failCount++;
                            if (widget.lockMode == 2) {
                                TextView textView = widget.hintText;
                                AppPrefs prefs = AppPrefs.getInstance();
                                textView.setText(prefs.preferences.getString("password_hint", widget.context.getResources().getString(R.string.w_masterdrawing)));
                                int hintModel = widget.skinType;
                                if (hintModel != 5 && hintModel != 6) {
                                    widget.hintText.setVisibility(View.VISIBLE);
                                }
                            }
                            Toast.makeText(widget.context, "Failed to unlock the account " + widget.failCount + " count", Toast.LENGTH_SHORT).show();
                        }
                        widget.inputDotsLayout.removeAllViews();
                        widget.input = new StringBuffer();
                        Log.e("drawEnd:", widget.input.toString());
                    }
                }, 500L);
            }
        } else if (action == MotionEvent.ACTION_MOVE && this.isDrawing) {
            // Each move clears and redraws the whole path, then adds a line from the current cell
            // to the finger.
            clearCanvas();
            PatternCellView dot = findDotAt(new PointF(motionEvent.getRawX(), motionEvent.getRawY()));
            if (dot != null) {
                int[] lastLocation = {0, 0};
                int[] dotLocation = {0, 0};
                this.lastDot.getLocationOnScreen(lastLocation);
                dot.getLocationOnScreen(dotLocation);
                // A dot lying midway between the last dot and the new one is passed as well
                PatternCellView middleDot = findDotAt(new PointF((lastLocation[0] + dotLocation[0]) / 2 + this.dotRadius, (lastLocation[1] + dotLocation[1]) / 2 + this.dotRadius));
                if (middleDot != null) {
                    this.currentDot = middleDot;
                    middleDot.markPassed(true);
                    appendInput(this.currentDot.getTag());
                    this.lastDot.markPassed(false);
                    this.lastDot = middleDot;
                }
                // The middle cell's centre is not added to pathPoints; the straight line to the
                // new cell passes over it.
                this.currentDot = dot;
                dot.markPassed(true);
                appendInput(this.currentDot.getTag());
                this.lastDot.markPassed(false);
                this.lastDot = dot;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dot.getLayoutParams();
                this.pathPoints.add(new Size2D(layoutParams.leftMargin + this.dotRadius, layoutParams.topMargin + this.dotRadius));
            }
            drawPath();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.currentDot.getLayoutParams();
            // The rubber-band segment ends at the event's view-relative coordinates, which follow
            // the finger within the panel.
            this.canvas.drawLine(layoutParams.leftMargin + this.dotRadius, layoutParams.topMargin + this.dotRadius, motionEvent.getX(), motionEvent.getY(), this.paint);
            this.patternImage.invalidate();
        }
        // Consumes every touch event so that none reaches views beneath the overlay.
        return true;
    }

    public void setFinishListen(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /** Notified when the lock screen is closed. */
    public interface FinishListener {
        void onFinish();
    }
}
