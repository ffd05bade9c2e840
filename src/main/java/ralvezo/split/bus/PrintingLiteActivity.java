/*
 * Main screen with a bottom navigation bar over a NavHostFragment whose navigation graph is built
 * in code. onCreate registers a HostNavigator on the host's NavigatorProvider, creates two
 * fragment destinations through it, makes the home destination the start, and hands the graph to
 * the NavController. A NavDestinationListener that holds the bar through a weak reference gets the
 * current destination and is then registered for later changes. Tab taps are routed to
 * NavController.navigate.
 */
package ralvezo.split.bus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.applock.pro.filemanager.five.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import base.BaseActivity;
import common.HostNavigator;

import quaratro.subnet.damping.chroma.roadlighting.LuminanceDetailFragment;

import inner.strayinductances.noncutoffluminaire.ah.maker.nductanceRefferFragment;

import java.lang.ref.WeakReference;

import navui.NavDestinationListener;
import navui.NavItemSelectedListener;

import common.WindowHelper;

public class PrintingLiteActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ourrenderingind);
        WindowHelper.setTranslucentStatus(getWindow());
        WindowHelper.setLightStatusBar(getWindow(), false);
        // With tinting off, menu icons show their own colours.
        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.landlesshole_f_view);
        navView.setItemIconTintList(null);
        Fragment hostFragment = getSupportFragmentManager().findFragmentById(R.id.mirroring);
        // The host fragment must exist in the layout, because the controller, its child
        // FragmentManager and its id all come from it.
        NavController navController = NavHostFragment.findNavController(hostFragment);
        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        if (hostFragment != null) {
            hostFragment.getResources();
        }
        // The navigator is built from the host's child FragmentManager and container id; both
        // destinations below are created from it, so navigation to them goes through it.
        HostNavigator navigator = new HostNavigator(this, hostFragment.getChildFragmentManager(), hostFragment.getId());
        navigatorProvider.addNavigator(navigator);
        hostFragment.isInLayout();
        // The graph's navigator uses the same provider, which now includes the navigator added
        // just above.
        NavGraph graph = new NavGraph(new NavGraphNavigator(navigatorProvider));
        FragmentNavigator.Destination homeDestination = new FragmentNavigator.Destination(navigator);
        homeDestination.setId(R.id.navigation_home);
        // navigate is called with menu item ids, so the bottom menu items must carry
        // navigation_home and navigation_dashboard as their ids.
        homeDestination.setClassName(nductanceRefferFragment.class.getCanonicalName());
        homeDestination.setLabel(getResources().getString(R.string.inner_spectrall));
        graph.addDestination(homeDestination);
        FragmentNavigator.Destination dashboardDestination = new FragmentNavigator.Destination(navigator);
        dashboardDestination.setId(R.id.navigation_dashboard);
        dashboardDestination.setClassName(LuminanceDetailFragment.class.getCanonicalName());
        dashboardDestination.setLabel(getResources().getString(R.string.compositemetall));
        graph.addDestination(dashboardDestination);
        graph.setStartDestination(homeDestination.getId());
        hostFragment.getRetainInstance();
        // Setting the graph with no arguments displays its start destination, home.
        navController.setGraph(graph, null);
        navView.setOnNavigationItemSelectedListener(new NavItemSelectedListener(navController));
        // Through the WeakReference the bar stays collectable even while the controller holds the
        // listener.
        WeakReference weakReference = new WeakReference(navView);
        NavDestinationListener destinationListener = new NavDestinationListener(weakReference, navController);
        // Any current back-stack entry is delivered once by hand before the listener is
        // registered, so the bar matches the destination already on screen.
        if (navController.getCurrentBackStackEntry() != null) {
            NavBackStackEntry peekLast = navController.getCurrentBackStackEntry();
            destinationListener.onDestinationChanged(navController, peekLast.getDestination(), peekLast.getArguments());
        }
        navController.addOnDestinationChangedListener(destinationListener);
        // The bar keeps a single item-selected listener, so this one replaces the
        // NavItemSelectedListener set above and handles the taps.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each tab replaces the other above the start tab, so the back stack stays one deep.
                navController.navigate(menuItem.getItemId(), null, new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(graph.getStartDestination(), false).build());
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
