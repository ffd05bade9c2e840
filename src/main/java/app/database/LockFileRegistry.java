/*
 * Inserts and deletes rows of lock_file_path through the shared helper. Both methods are
 * synchronized on the class, so they run one at a time.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;

/** Records in lock_file_path where each hidden file now lies and the folder it came from. */
public class LockFileRegistry {

    public static synchronized void registerFile(Context context, String newPath, String oldPath) {
        ContentValues values = new ContentValues();
        values.put("lock_file_new_path", newPath);
        values.put("lock_file_old_path", oldPath);
        // Each call inserts a new row, so registering the same new path twice leaves two rows.
        LockDatabaseHelper.getInstance(context).openWritable().insert("lock_file_path", null, values);
    }

    public static synchronized void unregisterFile(Context context, String newPath) {
        // Deletes every row with that new path, so repeated registrations are removed together.
        LockDatabaseHelper.getInstance(context).openWritable().delete("lock_file_path", "lock_file_new_path = ?", new String[]{newPath});
    }
}
