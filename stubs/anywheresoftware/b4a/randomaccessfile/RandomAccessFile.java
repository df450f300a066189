/*
 * Replaces the RandomAccessFile library (anywheresoftware.b4a.randomaccessfile.RandomAccessFile),
 * written from its callers in this app: reads bytes and ints at given positions of a file, in the
 * byte order chosen, over java.io.RandomAccessFile.
 */
package anywheresoftware.b4a.randomaccessfile;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;
    private ByteOrder order;

    public void Initialize2(String dir, String fileName, boolean readOnly, boolean littleEndian) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
        order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    /** Reads up to length bytes at position into buffer from start; returns the count read. */
    public int ReadBytes(byte[] buffer, int start, int length, long position) throws IOException {
        file.seek(position);
        int total = 0;
        while (total < length) {
            int n = file.read(buffer, start + total, length - total);
            if (n < 0)
                break;
            total += n;
        }
        return total;
    }

    public int ReadInt(long position) throws IOException {
        byte[] b = new byte[4];
        file.seek(position);
        file.readFully(b);
        return ByteBuffer.wrap(b).order(order).getInt();
    }

    public void Close() throws IOException {
        if (file != null)
            file.close();
        file = null;
    }
}
