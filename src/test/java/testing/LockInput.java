/*
 * Steps the UI along while Robolectric keeps the main looper paused: idle() runs what is posted,
 * layOut() forces measure and layout so list rows exist, drawPattern() and tapKeys() feed touches
 * and clicks and then idle, and pin() turns digits into the key positions tapKeys() expects.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.PatternCellView;

import java.time.Duration;

/** Draws patterns and taps PIN keys on the lock screens, as a finger does. */
public class LockInput {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MotionEvent at(int action, PatternCellView cell) {
        int[] location = new int[2];
        cell.getLocationOnScreen(location);
        // Aims at the middle of the cell in screen coordinates, with down time and event time both
        // now.
        float x = location[0] + cell.getWidth() / 2f;
        float y = location[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Touches the cells in order on the drawing view, lifts, and waits for the check. */
    public static void drawPattern(View touchView, PatternCellView[] cells, int... order) {
        idle();
        // The listener is taken from the view's context, so the hosting activity must implement
        // OnTouchListener; an empty order fails at order[0].
        View.OnTouchListener listener = (View.OnTouchListener) touchView.getContext();
        listener.onTouch(touchView, at(MotionEvent.ACTION_DOWN, cells[order[0]]));
        for (int i = 1; i < order.length; i++) {
            listener.onTouch(touchView, at(MotionEvent.ACTION_MOVE, cells[order[i]]));
        }
        listener.onTouch(touchView, at(MotionEvent.ACTION_UP, cells[order[order.length - 1]]));
        // Advancing the clock 600 ms lets the delayed tasks posted for the check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lays a list out on a large screen, so that its rows are bound and can be tapped. */
    public static <T extends View> T layOut(T view) {
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** Taps keypad keys by position: 0-8 are the digits 1-9, 10 is the digit 0. */
    public static void tapKeys(RecyclerView keypad, int... keys) {
        layOut(keypad);
        for (int key : keys) {
            // A key that is not laid out has no holder and would throw here, which is why the
            // keypad is laid out first.
            keypad.findViewHolderForAdapterPosition(key).itemView.performClick();
        }
        idle();
    }

    /** The digits of a PIN as key positions. */
    public static int[] pin(String digits) {
        int[] keys = new int[digits.length()];
        for (int i = 0; i < keys.length; i++) {
            // For "105" this gives 0, 10, 4.
            int d = digits.charAt(i) - '0';
            keys[i] = d == 0 ? 10 : d - 1;
        }
        return keys;
    }
}
