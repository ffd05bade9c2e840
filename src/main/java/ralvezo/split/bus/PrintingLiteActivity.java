package ralvezo.split.bus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.e_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.j_2;
import androidx.navigation.k_2;
import androidx.navigation.r_2;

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
        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.landlesshole_f_view);
        navView.setItemIconTintList(null);
        Fragment hostFragment = getSupportFragmentManager().findFragmentById(R.id.mirroring);
        NavController navController = NavHostFragment.findNavController(hostFragment);
        r_2 navigatorProvider = navController.k;
        if (hostFragment != null) {
            hostFragment.getResources();
        }
        HostNavigator navigator = new HostNavigator(this, hostFragment.getChildFragmentManager(), hostFragment.getId());
        navigatorProvider.a(navigator);
        hostFragment.isInLayout();
        j_2 graph = new j_2(new k_2(navigatorProvider));
        androidx.navigation.fragment.a_2.a_3 a_3 = new androidx.navigation.fragment.a_2.a_3(navigator);
        a_3.f(R.id.navigation_home);
        a_3.A = nductanceRefferFragment.class.getCanonicalName();
        a_3.w = getResources().getString(R.string.inner_spectrall);
        graph.g(a_3);
        androidx.navigation.fragment.a_2.a_3 a_32 = new androidx.navigation.fragment.a_2.a_3(navigator);
        a_32.f(R.id.navigation_dashboard);
        a_32.A = LuminanceDetailFragment.class.getCanonicalName();
        a_32.w = getResources().getString(R.string.compositemetall);
        graph.g(a_32);
        graph.j(a_3.u);
        hostFragment.getRetainInstance();
        navController.i(graph, null);
        navView.setOnNavigationItemSelectedListener(new NavItemSelectedListener(navController));
        WeakReference weakReference = new WeakReference(navView);
        NavDestinationListener destinationListener = new NavDestinationListener(weakReference, navController);
        if (!navController.h.isEmpty()) {
            e_2 peekLast = navController.h.peekLast();
            destinationListener.a(navController, peekLast.t, peekLast.u);
        }
        navController.l.add(destinationListener);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                navController.d(menuItem.getItemId(), null, null);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
