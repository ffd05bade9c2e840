/*
 * Its navigator name is fragment, the same name FragmentNavigator uses, and it adds no behaviour
 * of its own.
 */
package common;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/** Shows the main screen's tab fragments in its host fragment. */
@Navigator.Name("fragment")
public class HostNavigator extends FragmentNavigator {

    public HostNavigator(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }
}
