/*
 * Stores per-app lock state in the SQLite table lock_info_table, reached through
 * LockDatabaseHelper, and maps rows to and from AppEntry objects. syncInstalledPackages turns
 * resolved activities into entries through addLockInfo, checking lock_faviterinfo_table for each
 * package, then drops repeated package names and inserts the rest. queryAllLockInfo and
 * isPackageLocked read rows back through readLockInfos, which builds the entries, can report
 * progress to a Handler and sorts them with sortComparator. The remaining set methods rewrite
 * single flag columns in place, matched by package name.
 */
package top.garvarel.incrementcoefficientdueto.powersavemode.buffer;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import app.database.LockDatabaseHelper;
import model.app.AppEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LockInfoRepository
{

    /**
     * Used by addLockInfo for application info, labels and flags.
     */
    public PackageManager packageManager;
    public Context        context;
    /**
     * Orders entries only by their hidden and setLock flags; readLockInfos applies it to every list
     * it returns.
     */
    public Comparator     sortComparator = new Comparator()
                                          {
                                              @Override
                                              public int compare(Object obj, Object obj2) {
                                                  // Entries with neither flag sort after any entry
                                                  // that has hidden or setLock set, and a hidden
                                                  // setLock entry sorts before a non-hidden setLock
                                                  // one. Where the result depends on appInfo, it is 0
                                                  // if either appInfo is null and 1 otherwise. Pairs
                                                  // that match no test, such as hidden-only against
                                                  // setLock-only, return 0.
                                                  AppEntry appEntry  = (AppEntry) obj;
                                                  AppEntry appEntry2 = (AppEntry) obj2;
                                                  if (appEntry.hidden && !appEntry.setLock && !appEntry2.hidden && !appEntry2.setLock) {
                                                      return -1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && !appEntry2.hidden && !appEntry2.setLock) {
                                                      return -1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && appEntry2.hidden && !appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (!appEntry.hidden && appEntry.setLock && !appEntry2.hidden && !appEntry2.setLock) {
                                                      return -1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && !appEntry2.hidden && !appEntry2.setLock) {
                                                      return -1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && appEntry2.hidden && !appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (!appEntry.hidden && !appEntry.setLock && appEntry2.hidden && !appEntry2.setLock) {
                                                      return 1;
                                                  }
                                                  if (appEntry.hidden && !appEntry.setLock && appEntry2.hidden && !appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && appEntry2.hidden && !appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (!appEntry.hidden && !appEntry.setLock && !appEntry2.hidden && appEntry2.setLock) {
                                                      return 1;
                                                  }
                                                  if (!appEntry.hidden && !appEntry.setLock && appEntry2.hidden && appEntry2.setLock) {
                                                      return 1;
                                                  }
                                                  if (!appEntry.hidden && appEntry.setLock && appEntry2.hidden && appEntry2.setLock) {
                                                      return 1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && !appEntry2.hidden && appEntry2.setLock) {
                                                      return -1;
                                                  }
                                                  if (!appEntry.hidden && !appEntry.setLock && !appEntry2.hidden && !appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (appEntry.hidden && appEntry.setLock && appEntry2.hidden && appEntry2.setLock) {
                                                      return (appEntry.appInfo == null || appEntry2.appInfo == null) ? 0 : 1;
                                                  }
                                                  if (!appEntry.hidden && !appEntry.setLock && appEntry2.hidden && appEntry2.setLock) {
                                                      return 1;
                                                  }
                                                  return (appEntry.hidden || !appEntry.setLock || appEntry2.hidden || appEntry2.setLock) ? 0 : -1;
                                              }
                                          };

    /**
     * context is also what every LockDatabaseHelper.getInstance call here receives.
     */
    public LockInfoRepository(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Column mapping shared with readLockInfos; a column added here must also be read there. The
     * hidden field is the isfaviter column. Booleans are stored as 1 or 0.
     */
    public void fillContentValues(ContentValues contentValues, AppEntry appEntry) {
        // readLockInfos reads back exactly these seven columns, so a stored row restores the same
        // seven fields.
        contentValues.put("lock_info_id", Long.valueOf(appEntry.id));
        contentValues.put("lock_info_packname", appEntry.packageName);
        contentValues.put("lock_info_appname", appEntry.label);
        contentValues.put("lock_info_islock", Integer.valueOf(appEntry.locked ? 1 : 0));
        contentValues.put("lock_info_isfaviter", Integer.valueOf(appEntry.hidden ? 1 : 0));
        contentValues.put("lock_info_issystem", Integer.valueOf(appEntry.system ? 1 : 0));
        contentValues.put("lock_info_issetlock", Integer.valueOf(appEntry.setLock ? 1 : 0));
    }

    /**
     * The SQL order, by lock_info_islock descending, is only the input order: readLockInfos
     * re-sorts with sortComparator, and Collections.sort keeps that order only among entries the
     * comparator ranks as 0. With a handler, one message per row is sent while reading.
     * Synchronized on this instance, like insertLockInfos and syncInstalledPackages.
     */
    public synchronized List<AppEntry> queryAllLockInfo(Handler handler) {
        Cursor rawQuery = LockDatabaseHelper.getInstance(context).openReadable().rawQuery(String.format("select * from %s order by %s desc;", "lock_info_table", "lock_info_islock"), null);
        if (rawQuery != null) {
            try {
                rawQuery.getBlob(8);
            } catch (Exception unused) {
            }
        }
        return readLockInfos(rawQuery, handler);
    }

    /**
     * One insert per entry, each with fresh ContentValues and no enclosing transaction; a row that
     * fails to insert makes SQLiteDatabase.insert return -1, and the loop moves on to the next
     * entry.
     */
    public synchronized void insertLockInfos(List<AppEntry> list) {
        SQLiteDatabase openWritable = LockDatabaseHelper.getInstance(context).openWritable();
        for (AppEntry AppEntry : list) {
            ContentValues contentValues = new ContentValues();
            fillContentValues(contentValues, AppEntry);
            openWritable.insert("lock_info_table", "", contentValues);
        }
    }

    /**
     * For each resolved activity, whether the package has any row in lock_faviterinfo_table is
     * passed to addLockInfo as z, which makes the entry locked. Several activities can share a
     * package, so entries are deduplicated by package name before insertion. Rows are only added
     * here; existing rows in lock_info_table are neither updated nor deleted.
     */
    public synchronized void syncInstalledPackages(List<ResolveInfo> list) throws PackageManager.NameNotFoundException {
        ArrayList arrayList = new ArrayList();
        for (ResolveInfo resolveInfo : list) {
            String str = resolveInfo.activityInfo.packageName;
            Cursor rawQuery          = LockDatabaseHelper.getInstance(context).openReadable().rawQuery(String.format("select * from %s where %s = ?;", "lock_faviterinfo_table", "lock_finfo_packname"), new String[] { str });
            boolean isHiddenAppLock = rawQuery.getCount() > 0;
            // Only the count is needed, so each per-activity cursor is closed at once.
            rawQuery.close();
            addLockInfo(resolveInfo, isHiddenAppLock, arrayList);
        }
        insertLockInfos(removeDuplicatePackages(arrayList));
    }

    /**
     * The answer comes from the setLock flag, lock_info_issetlock, not from lock_info_islock: true
     * if any row for the package has it set, false when there is no row.
     */
    public boolean isPackageLocked(String str) {
        SQLiteDatabase openReadable = LockDatabaseHelper.getInstance(context).openReadable();
        Cursor rawQuery = openReadable.rawQuery(String.format("select * from %s where %s = ?;", "lock_info_table", "lock_info_packname"), new String[] { str });
        List<AppEntry> readLockInfos = readLockInfos(rawQuery, null);
        for (AppEntry AppEntry : readLockInfos) {
            if (AppEntry.setLock) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets lock_info_issetlock on every row except the single package name in the where clause; a
     * Boolean in ContentValues is bound as 1 or 0, which matches the == 1 test in readLockInfos.
     */
    public void setAllSetLock(boolean z) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("lock_info_issetlock", Boolean.valueOf(z));
        LockDatabaseHelper.getInstance(context).openReadable().update("lock_info_table", contentValues, "lock_info_packname != ?", new String[] { "com.applock.pro.filemanager.five" });
    }

    /**
     * Changes only lock_info_issetlock, the flag isPackageLocked reports, on rows with this
     * package name; if the package has no row, nothing is created.
     */
    public void setPackageSetLock(String str, boolean isSetLock) {
        SQLiteDatabase openReadable = LockDatabaseHelper.getInstance(context).openReadable();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lock_info_issetlock", Boolean.valueOf(isSetLock));
        openReadable.update("lock_info_table", contentValues, "lock_info_packname = ?;", new String[] { str });
    }

    /**
     * Keeps the first entry seen for each package name and drops the later ones. The result
     * follows HashMap iteration order, not input order, and an empty list gives an empty list.
     */
    public static List<AppEntry> removeDuplicatePackages(List<AppEntry> list) {
        HashMap hashMap = new HashMap();
        for (AppEntry AppEntry : list) {
            if (!hashMap.containsKey(AppEntry.packageName)) {
                hashMap.put(AppEntry.packageName, AppEntry);
            }
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            arrayList.add((AppEntry) entry.getValue());
        }
        return arrayList;
    }

    /**
     * Reads every remaining row, closes the cursor and returns the entries sorted by
     * sortComparator. The cursor must be non-null and hold every lock_info column, or
     * getColumnIndexOrThrow throws IllegalArgumentException. A flag is true only when its stored
     * value is exactly 1.
     */
    public final List<AppEntry> readLockInfos(Cursor cursor, Handler handler) {
        ArrayList arrayList = new ArrayList();
        if (cursor.moveToNext()) {
            do {
                AppEntry AppEntry = new AppEntry();
                int columnIndex = cursor.getColumnIndexOrThrow("lock_info_id");
                AppEntry.id = cursor.getLong(columnIndex);
                int columnIndex2 = cursor.getColumnIndexOrThrow("lock_info_packname");
                AppEntry.packageName = cursor.getString(columnIndex2);
                try {
                    cursor.getColumnIndex("zationfactor_ve");
                } catch (Exception unused) {
                }
                int columnIndex3 = cursor.getColumnIndexOrThrow("lock_info_appname");
                AppEntry.label = cursor.getString(columnIndex3);
                int columnIndex4 = cursor.getColumnIndexOrThrow("lock_info_islock");
                AppEntry.locked = cursor.getInt(columnIndex4) == 1;
                try {
                    cursor.getBlob(9);
                } catch (Exception unused) {
                }
                int columnIndex5 = cursor.getColumnIndexOrThrow("lock_info_isfaviter");
                AppEntry.hidden = cursor.getInt(columnIndex5) == 1;
                int columnIndex6 = cursor.getColumnIndexOrThrow("lock_info_issystem");
                AppEntry.system = cursor.getInt(columnIndex6) == 1;
                try {
                    cursor.isAfterLast();
                } catch (Exception unused) {
                }
                int columnIndex8 = cursor.getColumnIndexOrThrow("lock_info_issetlock");
                AppEntry.setLock = cursor.getInt(columnIndex8) == 1;
                arrayList.add(AppEntry);
                if (handler != null) {
                    // reports each loaded entry with the running count
                    Message obtain = new Message();
                    obtain.what = 10;
                    obtain.obj  = AppEntry;
                    obtain.arg1 = arrayList.size();
                    handler.sendMessage(obtain);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Sorting runs after all messages are sent, so the handler sees entries in cursor order,
        // while the returned list is in comparator order.
        Collections.sort(arrayList, sortComparator);
        try {
            cursor.getColumnIndex("om_middleanglel");
        } catch (Exception unused) {
        }
        return arrayList;
    }

    /**
     * Builds one entry for the resolved activity's package and appends it to list. The label comes
     * from PackageManager, z sets locked, and setLock always starts false. If either package
     * lookup throws NameNotFoundException, the stack trace is printed and nothing is added.
     */
    public void addLockInfo(ResolveInfo resolveInfo, boolean z, List<AppEntry> list) {
        try {
            AppEntry AppEntry         = new AppEntry(resolveInfo.activityInfo.packageName, false, z);
            // GET_UNINSTALLED_PACKAGES lets this lookup also match packages that were uninstalled
            // with their data kept.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppEntry.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            String string = packageManager.getApplicationLabel(applicationInfo).toString();
            // System apps are marked system, stored as lock_info_issystem.
            int i = packageManager.getPackageInfo(AppEntry.packageName, 0).applicationInfo.flags;
            if ((i & ApplicationInfo.FLAG_SYSTEM) > 0) {
                AppEntry.system = true;
            }
            // Three package names are excluded, including the one setAllSetLock leaves out; no
            // entry is added for them.
            if (!"com.applock.pro.filemanager.five".equals(AppEntry.packageName) && !AppEntry.packageName.equals("com.android.settings") && !AppEntry.packageName.equals("com.google.android.googlequicksearchbox")) {
                if (z) {
                    AppEntry.locked = true;
                    if (applicationInfo != null) {
                        applicationInfo.describeContents();
                    }
                } else {
                    AppEntry.locked = false;
                }
                AppEntry.label  = string;
                AppEntry.setLock = false;
                resolveInfo.getIconResource();
                list.add(AppEntry);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes lock_info_islock, which is read back as locked, for one package.
     */
    public void setPackageLock(String str, boolean isHideLocked) {
        SQLiteDatabase openWritable = LockDatabaseHelper.getInstance(context).openWritable();
        ContentValues contentValues = new ContentValues();
        // The Boolean is stored as 1 or 0, as in setPackageSetLock; lock_info_issetlock is left
        // unchanged.
        contentValues.put("lock_info_islock", Boolean.valueOf(isHideLocked));
        openWritable.update("lock_info_table", contentValues, "lock_info_packname = ?;", new String[] { str });
    }

}
