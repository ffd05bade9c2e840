/*
 * Writes files and directory trees into a ZipOutputStream and extracts a ZipFile to disk,
 * reporting through a Handler with bare message codes. addEntry and addDirectory recurse into each
 * other: addEntry writes a single file or hands a directory to addDirectory, which calls addEntry
 * for each child. extractZip writes each entry below a destination root and checks every path with
 * isInsideRoot, so entries that resolve outside the root are skipped. The static fields hold
 * extraction state that extractZip updates as it runs.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.os.Handler;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipHelper {
    /**
     * The entry stream extractZip is currently copying; it is reset to null at the start of each
     * extraction.
     */
    public static BufferedInputStream currentStream;
    public static String extractDir;
    public static String destinationRoot;


    /**
     * Reads the file at zipName + innerPathName into an entry named innerPathName, so zipName is a
     * prefix that ends where innerPathName begins: "/sdcard/dir" and "/a.txt" read
     * "/sdcard/dir/a.txt" into entry "/a.txt". Sends 1 after each file or directory finishes and 2
     * on a null stream or any exception; nested calls send their own codes.
     */
    public static void addEntry(Handler handler, String zipName, String innerPathName, ZipOutputStream out) {

        try {
            if (out == null) {
                handler.sendEmptyMessage(2);
                return;
            }
            File inFile = new File(zipName + innerPathName);
            if (inFile.isFile()) {
                ZipEntry entry = new ZipEntry(innerPathName);
                FileInputStream in = new FileInputStream(inFile);
                out.putNextEntry(entry);
                int len = 0;
                byte[] buffer = new byte[1024 * 4];
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.closeEntry();
            } else {
                addDirectory(inFile, innerPathName, out, handler, zipName);
            }
            handler.sendEmptyMessage(1);
        } catch (Exception exp) {
            exp.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Calls addEntry for each child with path + "/" + name. An empty directory gets a single entry
     * whose name ends in the separator, so it is kept in the archive. A null listing throws, and
     * the calling addEntry reports that as 2.
     */
    public static void addDirectory(File in_File, String path, ZipOutputStream out,
                                    Handler handler, String zipName) throws Exception {
        String files[] = in_File.list();
        if (files.length <= 0) {
            out.putNextEntry(new ZipEntry(path + File.separator));
            out.closeEntry();
        }
        for (int i = 0; i < files.length; i++) {
            addEntry(handler, zipName, path + "/" + files[i], out);
        }
    }

    /**
     * Extracts every entry, creating directories as needed, then closes zipFile, optionally
     * deletes the zip at zipPath, and sends 3; exceptions reach the caller without a message. dir
     * is joined to entry names by plain concatenation, so it needs a trailing separator for files
     * to land inside it.
     */
    public static void extractZip(ZipFile zipFile, String dir, BufferedInputStream bInputStream, boolean isDeleteZip,
                                  String zipPath, Handler handler) throws FileNotFoundException, Exception {
        Enumeration entries;
        currentStream = null;
        destinationRoot = dir;
        for (entries = zipFile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String entryName = entry.getName();
            String filePath = destinationRoot + "" + entryName;
            // Entries whose canonical path falls outside the root, such as "../x", are skipped
            // before anything is created.
            if (!isInsideRoot(destinationRoot, filePath)) {
                continue;
            }
            if (entry.isDirectory()) {
                File directory = new File(filePath);
                if (!directory.exists()) directory.mkdirs();
                continue;
            }
            // The parent directory comes from the last "/" of the path built with the root as it
            // was before the adjustment below.
            int index = filePath.lastIndexOf("/");
            String fileDirectoryPath = filePath.substring(0, index);
            extractDir = destinationRoot;
            // A root ending in "zip", in any case, loses that suffix: "/sdcard/backup.zip" becomes
            // "/sdcard/backup.". destinationRoot keeps the shortened value for later entries.
            if (extractDir.toLowerCase().endsWith("zip")) {
                extractDir = extractDir.substring(0, extractDir.toLowerCase().lastIndexOf("zip"));
            }
            destinationRoot = extractDir;
            File fileDirectory = new File(fileDirectoryPath);
            if (!fileDirectory.exists()) fileDirectory.mkdirs();
            filePath = entryName;
            // The check runs again because the root may have just changed.
            if (!isInsideRoot(destinationRoot, destinationRoot + "" + filePath)) {
                continue;
            }
            BufferedOutputStream bos = null;
            // An existing file is overwritten. The entry is copied in 1024-byte chunks, with its
            // open stream held in currentStream during the copy.
            bos = new BufferedOutputStream(new FileOutputStream(destinationRoot + "" + filePath));
            BufferedInputStream bInputStream_temp = new BufferedInputStream(zipFile.getInputStream(entry));
            currentStream = bInputStream_temp;
            byte buffer[] = new byte[1024];
            int readLen = 0;
            readLen = bInputStream_temp.read(buffer);
            while (readLen != -1) {
                bos.write(buffer, 0, readLen);
                readLen = bInputStream_temp.read(buffer);
            }
            bos.close();
            bInputStream_temp.close();
        }
        zipFile.close();
        if (isDeleteZip) {
            File fileZip = new File(zipPath);
            // Deletion needs both isDeleteZip and a file name ending in lowercase ".zip".
            if (fileZip.exists() && fileZip.getName().endsWith(".zip")) {
                fileZip.delete();
            }
        }
        handler.sendEmptyMessage(3);
    }

    /**
     * Resolves both paths canonically, which follows ".." and symbolic links, and accepts the
     * target if it equals the base or starts with the base plus a separator, so "/a/outX" is not
     * inside "/a/out". The base is the current directory for an empty root, the root itself when
     * it ends with a separator, and otherwise the root's parent: root "/sdcard/out" admits
     * anything under "/sdcard".
     */
    private static boolean isInsideRoot(String root, String path) throws IOException {
        File base;
        if (root == null || root.isEmpty()) {
            base = new File(".");
        } else if (root.endsWith("/") || root.endsWith(File.separator)) {
            base = new File(root);
        } else {
            base = new File(root).getAbsoluteFile().getParentFile();
        }
        String basePath = base.getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }
}
