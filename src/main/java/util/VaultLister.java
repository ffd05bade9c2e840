/*
 * loadFiles starts a new thread on every call, lists only the top level of the vault folder, and
 * sends the category map to the handler as message what 0. categoryOf cuts the hiding suffix off
 * each name and looks up the remaining extension in EXTENSIONS.
 */
package util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing.FileCopier;

/**
 * Lists the vault off the main thread and posts a map from category (Picture, Video, Audio, File,
 * APP) to the hidden files of that kind, told apart by the extension they had before hiding, as
 * PrintingjActivity offers them. A file of no known kind counts as File.
 */
public class VaultLister {

    /**
     * Only these four categories are matched by extension; File has no entry because it is the
     * fallback.
     */
    static final Map<String, List<String>> EXTENSIONS = new HashMap<>();

    static {
        EXTENSIONS.put("Picture", Arrays.asList("jpg", "jpeg", "png", "bmp", "gif"));
        EXTENSIONS.put("Video", Arrays.asList("avi"));
        EXTENSIONS.put("Audio", Arrays.asList("ogg"));
        EXTENSIONS.put("APP", Arrays.asList("apk"));
    }

    public static void loadFiles(final Handler handler, final File vaultDir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, ArrayList<String>> map = new HashMap<>();
                // Every category is present even when empty, so the receiver can fetch any of
                // these keys without a null check.
                for (String category : new String[]{"Picture", "Video", "Audio", "File", "APP"}) {
                    map.put(category, new ArrayList<String>());
                }
                File[] files = vaultDir.listFiles();
                // A null listing, as for a missing vault folder, still sends the map with every
                // list empty.
                for (int i = 0; files != null && i < files.length; i++) {
                    if (files[i].isFile()) {
                        // Subfolders are skipped; only plain files are sorted.
                        map.get(categoryOf(files[i].getName())).add(files[i].getPath());
                    }
                }
                handler.sendMessage(Message.obtain(handler, 0, map));
            }
        }).start();
    }

    static String categoryOf(String hiddenName) {
        // Requires every name to end with FileCopier.endName, because that many characters are cut
        // off without a check. For "clip.avi" followed by the suffix, the rest is "clip.avi",
        // which maps to Video.
        String name = hiddenName.substring(0, hiddenName.length() - FileCopier.endName.length());
        String extension = MediaScanTask.extensionOf(name);
        // The lists share no extension, so HashMap's iteration order cannot change the result.
        for (Map.Entry<String, List<String>> type : EXTENSIONS.entrySet()) {
            if (type.getValue().contains(extension)) {
                return type.getKey();
            }
        }
        return "File";
    }
}
