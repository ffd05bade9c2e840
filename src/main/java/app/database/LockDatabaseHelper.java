/*
 * Singleton SQLiteOpenHelper for app_lock.db at version 1, tied to the application context.
 * onCreate builds the three tables the first time the file is opened. onUpgrade is empty, so
 * raising the version leaves the existing tables as they are.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The lock database: lock_info_table (one row per launcher app), lock_faviterinfo_table (packages
 * locked from the start) and lock_file_path (each hidden file and the folder it came from).
 */
public class LockDatabaseHelper extends SQLiteOpenHelper {

    private static LockDatabaseHelper instance;

    private final Context appContext;

    private LockDatabaseHelper(Context context) {
        super(context, "app_lock.db", null, 1);
        appContext = context;
    }

    public static synchronized LockDatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Callers may pass any context; it is reduced to the application context, so they share
        // one helper. A new helper is made only when that application context differs.
        if (instance == null || instance.appContext != appContext) {
            instance = new LockDatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // lock_info_table has no primary key or unique column, so the schema itself does not stop
        // two rows for the same package.
        db.execSQL("create table lock_info_table (lock_info_id integer, lock_info_packname text, lock_info_appname text,"
                + " lock_info_islock integer, lock_info_isfaviter integer, lock_info_issystem integer, lock_info_issetlock integer)");
        // Both of these tables get autoincrement ids, so a deleted row's id is not reused.
        db.execSQL("create table lock_faviterinfo_table (lock_finfo_id integer primary key autoincrement, lock_finfo_packname text)");
        db.execSQL("create table lock_file_path (lock_file_id integer primary key autoincrement, lock_file_new_path text, lock_file_old_path text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openReadable() {
        // Opens or creates the file; onCreate runs on first use.
        return getReadableDatabase();
    }

    public SQLiteDatabase openWritable() {
        return getWritableDatabase();
    }
}
