/*
 * Runnable that AppListAdapter posts to a row's view. When it runs, it looks up the installed
 * app's icon by package name and sets it on the holder's ImageView. The adapter argument is
 * accepted but not kept.
 */
package app.lock.ui;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import model.app.AppEntry;

public class IconLoader implements Runnable {

    public final AppEntry appInfo;
    public final AppListAdapter.AppHolder holder;

    public IconLoader(AppListAdapter adapter, AppListAdapter.AppHolder holder, AppEntry appInfo) {
        this.holder = holder;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        try {
            PackageManager pm = holder.icon.getContext().getPackageManager();
            Drawable icon = pm.getApplicationIcon(appInfo.packageName);
            holder.icon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

    }
}
