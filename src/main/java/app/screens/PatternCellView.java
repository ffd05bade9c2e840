/*
 * Custom view for one pattern cell, drawn centred at (half, half). onDraw picks a drawable from
 * the state: the resting look before the cell is passed, the head look for the newest passed cell
 * when one is set, and otherwise the passed look. The radius comes from the matching size
 * resource. Without a drawable it falls back to a grey ring or a blue filled disc. Setters and
 * state changes call invalidate so the next frame shows them.
 */
package app.screens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One cell of the 3x3 pattern grid. It shows its resting look until the pattern passes it, then
 * the passed look; the newest cell of the pattern shows the head look. A theme gives each look as
 * a drawable; without one, plain circles are drawn.
 */
public class PatternCellView extends View {

    /**
     * Half the cell's side in pixels; it is both the centre and the upper bound of every radius.
     */
    private final int half;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean passed;
    private boolean head;
    private int restingRes;
    private int restingSizeRes;
    private int passedRes;
    private int passedSizeRes;
    private int headRes;

    public PatternCellView(Context context, int half) {
        super(context);
        this.half = half;
    }

    public void setBackgroundAndSize(int restingRes, int restingSizeRes) {
        this.restingRes = restingRes;
        this.restingSizeRes = restingSizeRes;
        invalidate();
    }

    public void setStyle(int passedRes, int passedSizeRes, int headRes) {
        this.passedRes = passedRes;
        this.passedSizeRes = passedSizeRes;
        this.headRes = headRes;
        invalidate();
    }

    public boolean getPassed() {
        return passed;
    }

    /** The pattern reached this cell; head marks it as the newest one. */
    public void markPassed(boolean head) {
        passed = true;
        this.head = head;
        invalidate();
    }

    public void reset() {
        passed = false;
        head = false;
        invalidate();
    }

    int radius(int sizeRes) {
        // A size resource of 0 means half / 2. The result is capped at half so the circle stays in
        // the cell; for example, half 60 with a 90px size gives 60.
        int size = sizeRes == 0 ? half / 2 : getResources().getDimensionPixelSize(sizeRes);
        return Math.min(size, half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A head look of 0 falls back to the passed look.
        int res = !passed ? restingRes : (head && headRes != 0 ? headRes : passedRes);
        int radius = radius(passed ? passedSizeRes : restingSizeRes);
        if (res != 0) {
            Drawable drawable = getContext().getDrawable(res);
            drawable.setBounds(half - radius, half - radius, half + radius, half + radius);
            drawable.draw(canvas);
            return;
        }
        // A ring while resting and a filled disc once passed. The stroke is a quarter of the
        // radius, so radius 40 gives a 10px ring drawn on a circle of radius 30.
        paint.setStyle(passed ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 4f);
        paint.setColor(passed ? Color.rgb(33, 150, 243) : Color.GRAY);
        canvas.drawCircle(half, half, passed ? radius : radius - paint.getStrokeWidth(), paint);
    }
}
