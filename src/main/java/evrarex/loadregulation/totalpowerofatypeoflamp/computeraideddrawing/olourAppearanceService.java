/*
 * Brings the lock database in line with the launcher activities installed on the device, on the
 * IntentService worker thread, once for each start request. The lock_is_init_db preference picks
 * the mode. On the first run every launcher entry is inserted. Later runs add packages the
 * database lacks and delete rows for packages that are no longer in the launcher list. onCreate
 * prepares the PackageManager and LockInfoRepository that onHandleIntent uses, and onDestroy drops
 * the repository.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;

import capacitance.spectralline.enable.manager.CommutatorNewesProvider;
import model.app.AppEntry;
import app.database.LockDatabaseHelper;
import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;
import common.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class olourAppearanceService extends IntentService {

    public PackageManager packageManager;
    public LockInfoRepository database;

    public olourAppearanceService() {
        // IntentService uses this string to name its worker thread.
        super("LoadAppListService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        packageManager = getPackageManager();
        database = new LockInfoRepository(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        database = null;
    }


    @Override
    public void onHandleIntent(Intent intent) {
        System.currentTimeMillis();

        // Both flags read as false until they have been written.
        boolean isFirstRun = AppPrefs.getInstance().preferences.getBoolean("lock_is_init_faviter", false);
        boolean isDbScaned = AppPrefs.getInstance().preferences.getBoolean("lock_is_init_db", false);
        if (intent != null) {
            intent.getAction();
        }
        // The flag is written only when it already reads true, so a false value is never changed
        // here.
        if (isFirstRun == true) {
            SharedPreferences.Editor editor = AppPrefs.getInstance().preferences.edit();
            editor.putBoolean("lock_is_init_faviter", true);
            editor.commit();
        }
        // Matches every activity shown in the launcher, that is, MAIN action with LAUNCHER
        // category.
        Intent queryIntent = new Intent(Intent.ACTION_MAIN, null);
        queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        queryIntent.setAction(Intent.ACTION_MAIN);
        // 通过包管理器，查询所有符合queryIntent的Activity的信息
        List<ResolveInfo> deviceInfoList = packageManager.queryIntentActivities(queryIntent, 0);

        // Later runs compare the database with the launcher list in both directions.
        if (isDbScaned == true) {
            /*数据库不为空，判断系统中应用程序列表与数据库是否一致，
             * 不一致的情况下，同步数据*/
            List<ResolveInfo> systemPackageInfo = new ArrayList<>();
            List<AppEntry> dbPackageInfo = database.queryAllLockInfo(null);
            // Three packages are filtered out. Because the removal pass below compares against
            // this filtered list, any stored rows for those packages are deleted too.
            for (ResolveInfo info : deviceInfoList) {
                if (!info.activityInfo.packageName.equals("com.android.settings") && !info.activityInfo.packageName.equals("com.applock.pro.filemanager.five") && !info.activityInfo.packageName.equals("com.google.android.googlequicksearchbox")) {
                    systemPackageInfo.add(info);
                }
            }
            if (!systemPackageInfo.isEmpty()) {
                List<ResolveInfo> syncList = new ArrayList<>();
                // Stored rows are indexed by package name. A launcher entry whose package is
                // absent is queued once per launcher activity, so a package with several launcher
                // activities is queued several times.
                HashMap<String, AppEntry> map = new HashMap<>();
                for (AppEntry info : dbPackageInfo) {
                    map.put(info.packageName, info);
                    queryIntent.getType();
                }
                for (ResolveInfo info : systemPackageInfo) {
                    if (!map.containsKey(info.activityInfo.packageName)) {
                        syncList.add(info);
                        info.loadIcon(CommutatorNewesProvider.appContext.getPackageManager());

                    }
                }

                // A NameNotFoundException from syncInstalledPackages is logged, and the removal
                // pass still runs.
                try {
                    if (syncList.size() != 0) {
                        database.syncInstalledPackages(syncList);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Removal pass: if the filtered launcher list is empty, no package name matches, so
            // every stored row is queued for deletion.
            if (!dbPackageInfo.isEmpty()) {
                List<AppEntry> syncList = new ArrayList<>();
                HashMap<String, ResolveInfo> map = new HashMap<>();
                for (ResolveInfo info : systemPackageInfo) {
                    map.put(info.activityInfo.packageName, info);

                }
                for (AppEntry info : dbPackageInfo) {
                    if (!map.containsKey(info.packageName)) {
                        syncList.add(info);
                    }
                }
                if (syncList.size() != 0) {
                    // 删除已卸载应用的记录
                    LockInfoRepository repository = database;
                    // Deletes run under the repository's monitor, on the writable database from
                    // LockDatabaseHelper, one delete per package name.
                    synchronized (repository) {
                        SQLiteDatabase db = LockDatabaseHelper.getInstance(repository.context).openWritable();
                        for (AppEntry info : syncList) {
                            db.delete("lock_info_table", "lock_info_packname = ?", new String[]{info.packageName});
                        }
                    }
                }
            }
        } else {
            /*数据库为空，创建数据库*/
            SharedPreferences.Editor editor = AppPrefs.getInstance().preferences.edit();
            // The flag is committed before the insert, so if syncInstalledPackages throws, later
            // runs take the comparison branch instead of repeating the full insert.
            editor.putBoolean("lock_is_init_db", true);
            editor.commit();
            queryIntent.putExtra("top_telecom", 76L);
            try {
                // The first run inserts the unfiltered list, so the three packages excluded above
                // are stored here and treated as absent by the next comparison pass.
                database.syncInstalledPackages(deviceInfoList);
                if (intent != null) {
                    intent.getData();
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
