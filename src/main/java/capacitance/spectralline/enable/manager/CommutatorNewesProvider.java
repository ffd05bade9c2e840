/*
 * ContentProvider used only for its onCreate, which Android runs before Application.onCreate. It
 * stores the application context in two static fields that hold the same object. Every data method
 * returns null or 0.
 */
package capacitance.spectralline.enable.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Declared in the manifest so that it is created when the app process starts; it keeps the
 * application context for code that has no context of its own. It serves no data.
 */
public class CommutatorNewesProvider extends ContentProvider {

    /**
     * Null until the provider is created; AppPrefs checks for that before using it.
     */
    public static Context appContext;
    public static Context context;

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();
        context = appContext;
        // true reports a successful start.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
