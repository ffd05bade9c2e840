/*
 * Copies or moves files and whole directory trees into a target directory, and updates
 * LockFileRegistry for each file copied. copyFiles walks the source recursively and passes each
 * plain file to copyFile. copyFile copies the bytes, then renames the target and either registers
 * it or unregisters the source, depending on isEncrypt. copyFiles keeps its listing in the static
 * basePath and fileList fields, and every recursive call overwrites them. collectFiles flattens a
 * tree into a list of files, and renameFile is the rename step used by the copy path.
 */
package evrarex.loadregulation.totalpowerofatypeoflamp.computeraideddrawing;

import android.content.Context;
import android.os.Build;

import app.database.LockFileRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileCopier {

    /**
     * Scratch state shared by all copyFiles calls, recursive ones included; each call reassigns
     * it, so a value only holds until the next call starts.
     */
    public static String basePath;
    public static String[] fileList;
    public static String currentName;
    /**
     * The non-encrypt rename and unregister steps trim this many characters off paths; the encrypt
     * branches declare a local of the same name that shadows it.
     */
    public static String endName = "";

    /**
     * 拷贝文件或文件夹到目标目录
     *
     * @param srcFile     源文件
     * @param targetFiles 目标目录
     * @param replace     目标已存在时：为false则以"名称(序号)"另存，为true则跳过
     * @param removeSrc   是否删除源文件
     * @return 拷贝移动的文件集合
     */
    public static List<String> copyFiles(Context context, File srcFile, File targetFiles, boolean replace, boolean removeSrc, boolean isEncrypt) {

        // A missing target is created along with its parents; an existing target that is not a
        // directory is rejected before anything is copied.
        if (!targetFiles.exists()) {
            targetFiles.mkdirs();
        } else {
            if (!targetFiles.isDirectory()) {
                throw new IllegalArgumentException("target must is directory!!!");
            }
        }
        String srcPath = srcFile.getPath();
        String tarPath = targetFiles.getPath();
        basePath = srcPath;
        fileList = null;

        // A directory contributes its children; a single file becomes a one-entry listing of its
        // parent, so both cases share the loop below.
        if (srcFile.isDirectory()) {
            fileList = srcFile.list();
        } else {
            basePath = srcFile.getParent();
            fileList = new String[]{srcFile.getName()};
        }
        // The statics are copied to locals because the recursive copyFiles call below reassigns
        // them; looping over the statics would switch to the child's listing partway through.
        String[] fileList = FileCopier.fileList;
        String basePath = FileCopier.basePath;
        // list() gives null for an unreadable directory, and null is then returned; the recursive
        // branch treats that like an empty result.
        if (fileList == null) return null;

        List<String> allCopiedList = new ArrayList<>();
        //遍历源文件列表
        for (String name : fileList) {
            File srcF = new File(basePath + File.separator + name);
            File tarF = new File(tarPath + File.separator + name);
            if (srcF.isDirectory()) {
                // A subdirectory recurses into the matching target subdirectory, which that call
                // creates, and its copied paths are merged into this result.
                List<String> fList = copyFiles(context, srcF, tarF, replace, removeSrc, isEncrypt);
                if (fList != null && !fList.isEmpty()) {
                    allCopiedList.addAll(fList);
                }
            } else {
                // When the target exists and replace is true, the file is skipped: nothing is
                // copied and the source is kept even when removeSrc is set.
                if (tarF.exists()) {
                    if (!replace) {
                        int suffix = 1;
                        File f;
                        while (true) {
                            // The name is split at its first dot so the counter goes in before the
                            // rest: "a.b.txt" gives "a(1).b.txt" and "readme" gives "readme(1)".
                            // The counter rises until a free name is found.
                            String[] arr = name.split("\\.");
                            currentName = arr[0] + "(" + suffix + ")";
                            if (arr.length > 1) {
                                currentName += name.substring(arr[0].length());
                            }
                            f = new File(targetFiles, currentName);
                            if (!f.exists()) break;
                            suffix++;
                        }
                        String realPath = copyFile(context, srcF, f, isEncrypt);
                        if (realPath != null && realPath.length() != 0) {
                            allCopiedList.add(realPath);
                            // A source is deleted only after copyFile returns a non-empty path, so
                            // a failed copy leaves the original in place.
                            if (removeSrc) {
                                srcF.delete();
                            }
                        }
                    }
                } else {

                    String realPath = copyFile(context, srcF, tarF, isEncrypt);
                    if (realPath != null && realPath.length() != 0) {
                        allCopiedList.add(realPath);
                        if (removeSrc) {
                            srcF.delete();
                        }
                    }

                }
            }
        }

        // After a move, the source directory is deleted only when nothing is left in it; skipped
        // or failed files keep it.
        if (removeSrc && srcFile.isDirectory()) {
            if (srcFile.list() == null || srcFile.list().length == 0) {
                srcFile.delete();
            }
        }

        return allCopiedList;
    }

    /**
     * 拷贝文件，将本地备份文件记录在自己创建的数据库
     * */
    public static String copyFile(Context context, File src, File target, boolean isEncrypt) {

        // result becomes true only after every byte has been written, so any read or write error
        // makes this path return null.
        boolean result = false;
        // From API 26, Files.copy is used. It throws an IOException when the target already
        // exists, so this path returns null rather than overwriting, while the stream path below
        // truncates an existing target.
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.copy(src.toPath(), target.toPath());
                // The rename and registry steps run only after a complete copy; a failed copy
                // skips them.
                finishCopy(isEncrypt, target, context, src);

                return target.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;

            }
        } else {
            FileInputStream fi = null;
            FileOutputStream fo = null;
            try {
                fi = new FileInputStream(src);
                // 需要创建的文件的路径
                fo = new FileOutputStream(target);
                // Copies in 2048-byte chunks and writes only the len bytes that each read
                // returned.
                byte[] bytes = new byte[2048];
                int len;
                while ((len = fi.read(bytes)) != -1) {
                    fo.write(bytes, 0, len);
                }
                result = true;
            } catch (IOException e) {
            } finally {
                // Both streams are closed whatever happened; errors on close are ignored and do
                // not change result.
                try {
                    if (fi != null) {
                        fi.close();
                    }
                    if (fo != null) {
                        fo.close();
                    }
                } catch (IOException e) {
                }
            }
            if (result) {
                // The same steps as finishCopy, written inline for the pre-API-26 path.
                if (isEncrypt) {
                    String endName = "";
                    renameFile(target.getPath(), target.getPath() + endName);
                    LockFileRegistry.registerFile(context, target.getPath(), src.getParent());    //记录文件及其原目录

                } else {
                    renameFile(target.getPath(), target.getPath().substring(0, target.getPath().length() - endName.length()));
                    LockFileRegistry.unregisterFile(context, src.getPath().substring(0, src.getPath().length() - endName.length()));
                }
            }
            if (result) {
                return target.getPath();
            } else return null;

        }

    }


    //将指定目录的所有文件（包含子文件夹）清单列出
    public static List<File> collectFiles(File dir) {
        // Files in this directory come first, in reverse listing order because each is inserted at
        // index 0; subdirectory results follow in listing order.
        List<File> fileList = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles is null for a plain file or an unreadable directory. A file becomes a
        // one-element list, while an unreadable directory gives null, which the recursive step
        // skips.
        if (files == null) return dir.isFile() ? new ArrayList<>(Collections.singletonList(dir)) : null;
        for (File file : files) {
            if (file.isFile()) {
                fileList.add(0, file);
            } else {
                List<File> subFiles = collectFiles(file);
                if (subFiles != null) {
                    fileList.addAll(subFiles);
                }
            }
        }
        return fileList;
    }



    /**
     * With isEncrypt, renames the target using the local endName and registers the target path
     * with the source's parent directory. Otherwise it renames the target to its path shortened by
     * the static endName's length, and unregisters the source path shortened the same way.
     */
    public static void finishCopy(boolean isEncrypt, File target, Context context, File src) throws IOException {
        if (isEncrypt) {

            String endName = "";
            renameFile(target.getPath(), target.getPath() + endName);
            LockFileRegistry.registerFile(context, target.getPath(), src.getParent());    //记录文件及其原目录

        } else {
            renameFile(target.getPath(), target.getPath().substring(0, target.getPath().length() - endName.length()));
            LockFileRegistry.unregisterFile(context, src.getPath().substring(0, src.getPath().length() - endName.length()));
        }
    }


    //重命名文件
    public static void renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // The boolean from renameTo is discarded, so callers get no signal about whether the
        // rename took place.
        oldFile.renameTo(newFile);
    }


}
