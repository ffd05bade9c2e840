/*
 * RelativeLayout subclass whose three constructors pass straight through to RelativeLayout; it
 * adds only a public int field, levelShift, starting at 78.
 */
package quaratro.subnet.damping.chroma.roadlighting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LevelShiftLayout extends RelativeLayout {
    public int levelShift = 78;

    public LevelShiftLayout(Context context) {
        super(context);
    }

    public LevelShiftLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LevelShiftLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
