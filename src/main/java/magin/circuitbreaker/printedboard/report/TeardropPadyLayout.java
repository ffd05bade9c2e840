package magin.circuitbreaker.printedboard.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TeardropPadyLayout  extends LinearLayout {

    public int padding = 0x31;

    public TeardropPadyLayout(Context context) {
        super(context);
    }

    public TeardropPadyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeardropPadyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}
