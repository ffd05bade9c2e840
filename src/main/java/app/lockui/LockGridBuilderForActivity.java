/*
 * A Runnable that lays out PatternLockActivity's three-by-three grid of PatternCellView dots in
 * lockLayout. The dot size comes from the layout's width, and each dot is stored in dots at index
 * row*3+col and tagged with that index. The run depends on lockLayout having been measured
 * already, so it is meant to run after layout.
 */
package app.lockui;

import android.widget.RelativeLayout;

import app.screens.PatternCellView;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PatternLockActivity;

public class LockGridBuilderForActivity implements Runnable {

    public final PatternLockActivity activity;

    public LockGridBuilderForActivity(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A twelfth of the layout width, so a width of 960 px gives a radius of 80 px and dots 160
        // px square. A width of 0 before layout yields invisible dots.
        activity.dotRadius = activity.lockLayout.getWidth() / 12;

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(activity.dotRadius * 2, activity.dotRadius * 2);
                lp.leftMargin = grid.GridMath.position(c, 4, 1, activity.dotRadius);
                lp.topMargin = grid.GridMath.position(r, 4, 1, activity.dotRadius);
                PatternCellView tile = new PatternCellView(activity, activity.dotRadius);
                // Indexes run from 0 to 8 across each row in turn; row 1, column 1 gives 4, the
                // centre dot.
                int index = r * 3 + c;
                tile.setTag(index);
                if (activity.lockIntent != null) {
                    long delay = activity.lockIntent.getLongExtra("eudocolorledpan", 8L);
                }
                tile.setBackgroundAndSize(activity.iconRes, activity.hintTextSizeRes);
                tile.setStyle(activity.secondaryImageRes, activity.hintSizeRes, activity.tertiaryImageRes);
                activity.dots[index] = tile;
                activity.lockLayout.addView(tile, lp);
            }
        }
    }
}
