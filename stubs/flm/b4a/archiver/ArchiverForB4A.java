/*
 * Replaces the Archiver library (flm.b4a.archiver.ArchiverForB4A), written from its callers in this
 * app: it zips files of a folder into one archive and unzips an archive into a folder with
 * java.util.zip, raising "<prefix>_ZipProgression(count, fileName)" and
 * "<prefix>_UnZipProgression(count, fileName)" after each entry.
 */
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {

    /** Zips the named files of srcDir into destDir/zipName; returns the number of files zipped. */
    public int ZipFiles(BA ba, String srcDir, String[] files, String destDir, String zipName, String prefix)
            throws IOException {
        int count = 0;
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File(destDir, zipName))));
        try {
            for (String name : files) {
                zos.putNextEntry(new ZipEntry(name));
                InputStream in = new BufferedInputStream(new FileInputStream(new File(srcDir, name)));
                try {
                    copy(in, zos);
                } finally {
                    in.close();
                }
                zos.closeEntry();
                count++;
                ba.raiseEvent(this, prefix.toLowerCase(BA.cul) + "_zipprogression", count, name);
            }
        } finally {
            zos.close();
        }
        return count;
    }

    /** Extracts srcDir/zipName into destDir; returns the number of files extracted. */
    public int UnZip(BA ba, String srcDir, String zipName, String destDir, String prefix) throws IOException {
        File base = new File(destDir).getCanonicalFile();
        int count = 0;
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(new File(srcDir, zipName))));
        try {
            ZipEntry e;
            while ((e = zis.getNextEntry()) != null) {
                File out = new File(base, e.getName()).getCanonicalFile();
                if (!out.getPath().startsWith(base.getPath() + File.separator))
                    throw new IOException("Zip entry outside the target folder: " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    copy(zis, os);
                } finally {
                    os.close();
                }
                count++;
                ba.raiseEvent(this, prefix.toLowerCase(BA.cul) + "_unzipprogression", count, e.getName());
            }
        } finally {
            zis.close();
        }
        return count;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
    }
}
