/*
 * Keeps a BottomNavigationView's checked item in step with the NavController when navigation
 * happens outside the bar, such as a back press. The bar is held weakly, so the controller's
 * listener list does not keep a destroyed view alive.
 */
package navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/** Checks the bottom-bar item of the destination shown; stops once the bar is gone. */
public class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final WeakReference<BottomNavigationView> viewRef;
    public final NavController navController;

    public NavDestinationListener(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        if (view == null) {
            // On the first change after the bar has been collected, the listener unregisters
            // itself instead of lingering in the controller.
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        // Walks every item, so any item whose id matches is checked.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Needs menu item ids equal to destination ids; a destination with no matching item
            // leaves the current check as it is.
            if (item.getItemId() == destination.getId()) {
                item.setChecked(true);
            }
        }
    }
}
