/*
 * Handles clicks on AppListAdapter rows. It reaches the owning fragment through the adapter's
 * listener and records the clicked entry on it. An app that is already locked is toggled straight
 * away. An unlocked app must first have the overlay permission (API 23 and up) and then the
 * permission checked by LockServiceHelper, and a confirm dialog is shown for whichever one is
 * missing.
 */
package app.lock.ui;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import common.LockServiceHelper;

import inner.strayinductances.noncutoffluminaire.ah.maker.nductanceRefferFragment;

import model.app.AppEntry;

public class PermissionClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppEntry item;

    public PermissionClickListener(AppListAdapter adapter, AppEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppListAdapter.AppListListener listener = adapter.listener;
        if (listener != null) {
            int position = (int) view.getTag();
            // Requires the adapter's listener to be an AppListCallback, whose fragment field
            // supplies the fragment.
            nductanceRefferFragment fragment = ((nductanceRefferFragment.AppListCallback) listener).fragment;
            // Recorded before any check, so the fragment knows which entry was clicked even when a
            // dialog is shown instead of a toggle.
            fragment.selectedEntry = item;
            // An unchecked app needs the overlay and helper permissions before it is handled
            if (!item.setLock) {
                // canDrawOverlays exists only from API 23, so below that the overlay check is
                // skipped. The dialog flag is true for the overlay case and false for the helper
                // case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.getActivity())) {
                    fragment.showConfirmDialog(true);
                } else if (!LockServiceHelper.hasPermission(fragment.getContext())) {
                    fragment.showConfirmDialog(false);
                } else {
                    fragment.toggleApp(item, position);
                }
            } else {
                fragment.toggleApp(item, position);
            }
        }
    }
}
