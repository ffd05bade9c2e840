/*
 * Connects bottom-bar taps to the NavController. Each menu item id must be a destination or action
 * id in the graph, or navigate throws.
 */
package navui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** A tap on a bottom-bar item shows the destination with the item's id. */
public class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        navController.navigate(item.getItemId());
        // Returning true lets the bar show the tapped item as selected.
        return true;
    }
}
