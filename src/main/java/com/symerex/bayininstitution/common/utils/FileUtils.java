/*
 * Works under the app's internal files and cache folders. The folder getters create the folder if
 * needed and return its path with a trailing slash. deletePath, clearCache and getCacheSize each
 * walk a folder tree recursively.
 */
package com.symerex.bayininstitution.common.utils;

import com.symerex.bayininstitution.App;

import java.io.File;
import java.util.Locale;

/**
 * The app's own folders (root, temp, cache) and their clearing.
 */
public class FileUtils {

    public static String getRootDir() {
        return App.getInstance().getFilesDir().getAbsolutePath() + "/";
    }

    public static String getTempDir() {
        return dir(getRootDir() + "temp/");
    }

    public static String getCacheDir() {
        return dir(App.getInstance().getCacheDir().getAbsolutePath() + "/");
    }

    private static String dir(String path) {
        // mkdirs also makes missing parents; its result is ignored, since it is false when the
        // folder already exists.
        new File(path).mkdirs();
        return path;
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deletePath(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // Children are deleted first, because a folder must be empty before delete can remove it.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void clearCache() {
        // Only the contents are removed; the cache folder itself stays.
        File[] children = new File(getCacheDir()).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /**
     * The size of the cache folder, e.g. "1.25M".
     */
    public static String getCacheSize() {
        // Bytes are divided by 1024 twice: 1310720 bytes gives "1.25M".
        return String.format(Locale.US, "%.2fM", size(new File(getCacheDir())) / 1024.0 / 1024.0);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // A plain file lists as null and counts its own length; an empty folder counts zero.
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
