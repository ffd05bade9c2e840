/*
 * A Runnable that fills a LockWidget's patternLayout with a three-by-three grid of PatternCellView
 * dots. It sizes the grid from the screen width and gives each dot its normal, selected and error
 * styling. It also records each dot both in the widget's dots array and as the view's own tag.
 */
package app.lockui;

import android.widget.RelativeLayout;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.LockWidget;
import app.screens.PatternCellView;

public class FingerprintGridBuilder implements Runnable {

    public final LockWidget client;

    public FingerprintGridBuilder(LockWidget client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The radius is a twelfth of the screen width. For example, a width of 1080 px gives a
        // radius of 90 px, so each dot is 180 px square.
        client.dotRadius = client.getScreenWidth() / 12;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(client.dotRadius * 2, client.dotRadius * 2);
                // The same GridMath call serves columns and rows, so the spacing is identical on
                // both axes.
                lp.leftMargin = grid.GridMath.position(col, 4, 1, client.dotRadius);
                lp.topMargin = grid.GridMath.position(row, 4, 1, client.dotRadius);

                PatternCellView dot = new PatternCellView(client.context, client.dotRadius);
                dot.setBackgroundAndSize(client.normalDrawable, client.pointSize);
                dot.setStyle(client.selectedDrawable, client.circleSize, client.errorDrawable);
                // Indexes run from 0 to 8, left to right and then top to bottom; for example, row
                // 1, column 2 gives 5. The dots array must hold at least nine entries.
                int index = row * 3 + col;
                client.dots[index] = dot;
                dot.setTag(index);
                client.patternLayout.addView(dot, lp);
            }
        }
    }
}
