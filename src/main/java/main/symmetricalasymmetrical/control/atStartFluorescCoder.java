package main.symmetricalasymmetrical.control;

import android.app.Activity;

public class atStartFluorescCoder extends Activity {
}
