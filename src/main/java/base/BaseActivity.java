package base;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's screens share this FragmentActivity so that fragments and dialogs work on each.
 */
public class BaseActivity extends FragmentActivity {
}
