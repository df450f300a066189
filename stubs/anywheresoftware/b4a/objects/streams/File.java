/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.streams.File, the File
 * keyword), written from its callers in this app: the app's folders and the files in them. Three
 * kinds of folder are handled: the assets (DirAssets, read through the AssetManager), "ContentDir",
 * whose file names are content:// URIs read through the ContentResolver (a file name that is such
 * a URI is read that way too), and every other folder, a path in the file system.
 */
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS_DIR = "AssetsDir";
    private static final String CONTENT_DIR = "ContentDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** True when the external storage is mounted for reading and writing. */
    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static boolean isContent(String dir, String fileName) {
        return CONTENT_DIR.equals(dir) || (fileName != null && fileName.startsWith("content://"));
    }

    private static AssetManager assets() {
        return BA.applicationContext.getAssets();
    }

    /** Opens an asset by its name, or else by its name in lower case. */
    private static InputStream openAsset(String fileName) throws IOException {
        try {
            return assets().open(fileName);
        } catch (IOException e) {
            String lower = fileName.toLowerCase(BA.cul);
            if (lower.equals(fileName))
                throw e;
            try {
                return assets().open(lower);
            } catch (IOException e2) {
                throw e;
            }
        }
    }

    private static boolean isAssetFolder(String fileName) {
        try {
            String[] names = assets().list(fileName);
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (isContent(dir, fileName)) {
            InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
            if (in == null)
                throw new FileNotFoundException(fileName);
            return in;
        }
        if (ASSETS_DIR.equals(dir))
            return openAsset(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        if (isContent(dir, fileName) || ASSETS_DIR.equals(dir)) {
            try {
                open(dir, fileName).close();
                return true;
            } catch (Exception e) {
                return ASSETS_DIR.equals(dir) && isAssetFolder(fileName);
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        if (isContent(dir, fileName))
            return false;
        if (ASSETS_DIR.equals(dir))
            return isAssetFolder(fileName);
        return new java.io.File(dir, fileName).isDirectory();
    }

    /** The size in bytes (for assets and content, the number of bytes that can be read). */
    public static long Size(String dir, String fileName) throws IOException {
        if (isContent(dir, fileName) || ASSETS_DIR.equals(dir)) {
            InputStream in = open(dir, fileName);
            try {
                byte[] buf = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buf)) != -1)
                    total += n;
                return total;
            } finally {
                in.close();
            }
        }
        return new java.io.File(dir, fileName).length();
    }

    /** The time of the last change, in ticks. */
    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** Creates the folder (and any missing parents) under parent. */
    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** The whole file as UTF-8 text. */
    public static String GetText(String dir, String fileName) throws IOException {
        InputStream in = open(dir, fileName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Copy2(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, fileName));
        return w;
    }

    /** Copies a file; the target is replaced when it exists. */
    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget)
            throws IOException {
        InputStream in = open(dirSource, fileSource);
        OutputStream out;
        try {
            out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            Copy2(in, out);
        } finally {
            out.close();
        }
    }

    /** Copies everything from the input to the output, then closes the input (not the output). */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1)
                out.write(buf, 0, n);
            out.flush();
        } finally {
            in.close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
