package app.lockui;

import android.widget.RelativeLayout;

import app.screens.PatternCellView;
import app.screens.UnlockActivity;

public class LockGridBuilderForActivity implements Runnable {

    public final UnlockActivity activity;

    public LockGridBuilderForActivity(UnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads the container width, so this must run after layout. For example, 720 px / 12 gives
        // 60, making each tile 120 px square.
        activity.halfTileSize = activity.gridContainer.getWidth() / 12;

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(activity.halfTileSize * 2, activity.halfTileSize * 2);
                lp.leftMargin = grid.GridMath.position(c, 4, 1, activity.halfTileSize);
                lp.topMargin = grid.GridMath.position(r, 4, 1, activity.halfTileSize);
                PatternCellView tile = new PatternCellView(activity, activity.halfTileSize);
                // The row-major index 0-8 is both the tag and the slot in tiles.
                int index = r * 3 + c;
                tile.setTag(index);
                if (activity.lockIntent != null) {
                    long delay = activity.lockIntent.getLongExtra("eudocolorledpan", 8L);
                }
                tile.setBackgroundAndSize(activity.backgroundRes, activity.sizeRes);
                tile.setStyle(activity.colorRes, activity.dimenRes, activity.tileResId);
                activity.tiles[index] = tile;
                activity.gridContainer.addView(tile, lp);
            }
        }
    }
}
