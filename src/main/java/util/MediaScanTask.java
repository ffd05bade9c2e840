/*
 * A Runnable meant for a worker thread. run walks the tree under root depth first, puts each file
 * into every category whose set holds its extension, and sends the result to the handler as
 * message what 0. A file can land in more than one category if their sets share an extension.
 */
package util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Walks a folder and posts, for each asked category, the paths of the files whose extension is in
 * its set. Every asked category is in the posted map, empty when nothing matched.
 */
public class MediaScanTask implements Runnable {

    public final Handler handler;
    public final String root;
    public final Map<String, ? extends Set<String>> fileTypes;

    public MediaScanTask(Handler handler, String root, Map<String, ? extends Set<String>> fileTypes) {
        this.handler = handler;
        this.root = root;
        this.fileTypes = fileTypes;
    }

    @Override
    public void run() {
        HashMap<String, ArrayList<String>> found = new HashMap<>();
        for (String category : fileTypes.keySet()) {
            // Every asked category starts with an empty list, so the lookup in scan never returns
            // null.
            found.put(category, new ArrayList<String>());
        }
        scan(new File(root), found);
        // The map is posted only after the whole walk ends, so the receiver gets it complete in a
        // single message.
        handler.sendMessage(Message.obtain(handler, 0, found));
    }

    void scan(File dir, Map<String, ArrayList<String>> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable folder or for a path that is not a folder, and
        // that branch then ends quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into every subfolder, so very deep trees use a matching depth of stack.
                scan(file, found);
                continue;
            }
            String extension = extensionOf(file.getName());
            for (Map.Entry<String, ? extends Set<String>> type : fileTypes.entrySet()) {
                // The sets must hold lower-case extensions without the dot, as extensionOf returns
                // them; a file with no extension matches nothing.
                if (!extension.isEmpty() && type.getValue().contains(extension)) {
                    found.get(type.getKey()).add(file.getPath());
                }
            }
        }
    }

    /** The lower-case text after the last dot, or "" when there is none. */
    public static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        // "Photo.JPG" gives "jpg", "archive.tar.gz" gives "gz", ".nomedia" gives "nomedia" and
        // "README" gives "". toLowerCase uses the default locale.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
