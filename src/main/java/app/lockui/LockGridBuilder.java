/*
 * A Runnable that builds WholeDirectLumiActivity's three-by-three grid of PatternCellView tiles
 * inside rightLayout. Each tile is stored in tileViews at index row*3+col and tagged with that
 * same index. The run must happen after rightLayout has been laid out, because its width sets
 * every tile's size.
 */
package app.lockui;

import android.widget.RelativeLayout;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;
import app.screens.PatternCellView;

public class LockGridBuilder implements Runnable {

    public final WholeDirectLumiActivity activity;

    public LockGridBuilder(WholeDirectLumiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Before layout, getWidth returns 0, which would make every tile zero-sized. A width of
        // 720 px gives a half-size of 60 px and tiles 120 px square.
        activity.halfTileSize = activity.rightLayout.getWidth() / 12;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(2 * activity.halfTileSize, 2 * activity.halfTileSize);
                lp.leftMargin = grid.GridMath.position(c, 4, 1, activity.halfTileSize);
                lp.topMargin = grid.GridMath.position(r, 4, 1, activity.halfTileSize);
                PatternCellView tile = new PatternCellView(activity, activity.halfTileSize);
                // For example, row 2, column 0 gives index 6. tileViews needs at least nine slots.
                int idx = r * 3 + c;
                tile.setTag(idx);
                tile.setBackgroundAndSize(activity.backgroundRes, activity.sizeRes);
                tile.setStyle(activity.colorRes, activity.dimenRes, activity.tileResId);
                activity.tileViews[idx] = tile;
                activity.rightLayout.addView(tile, lp);
            }
        }
    }
}
