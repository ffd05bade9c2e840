package magin.circuitbreaker.printedboard.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PowerSaveModetView extends ImageView {

    public PowerSaveModetView(Context context) {
        super(context);
    }

    public PowerSaveModetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerSaveModetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
