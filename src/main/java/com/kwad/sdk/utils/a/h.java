/*
 * Static file and encoding helpers: a random 32-character hex id, the memory page size, creating,
 * reading and replacing files, recursive deletion, and a binary search over interleaved key/value
 * int arrays. The replacing write a(File, byte[]) depends on ad to create its temporary file.
 * Every helper that opens a RandomAccessFile releases it through closeQuietly in a finally block.
 */
package com.kwad.sdk.utils.a;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {
    /**
     * Holds the shared SecureRandom and the lowercase hex digit table that Lc reads.
     */
    public static final class a_2 {
        public static final SecureRandom aOx = new SecureRandom();
        public static final char[] aOy = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
    }

    // Returns 16 random bytes as 32 lowercase hex characters.
    public static String Lc() {
        byte[] bytes = new byte[16];
        a_2.aOx.nextBytes(bytes);
        char[] chars = new char[32];
        for (int i = 0; i < 16; i++) {
            byte b = bytes[i];
            // Byte i fills chars 2i and 2i+1. For a negative byte such as -89 (0xA7), b >> 4
            // sign-extends to -6, and masking with 15 leaves 10 ('a'), so the output is "a7".
            int index = i << 1;
            char[] hexDigits = a_2.aOy;
            chars[index] = hexDigits[(b >> 4) & 15];
            chars[index + 1] = hexDigits[b & 15];
        }
        return new String(chars);
    }

    /**
     * Calls pageSize on the sun.misc.Unsafe singleton by reflection. Any failure, such as the
     * class or method being absent or access being refused, makes it return 4096 instead.
     */
    public static int Ld() {
        try {
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field field = cls.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Method method = cls.getDeclaredMethod("pageSize", new Class[0]);
            method.setAccessible(true);
            return ((Integer) method.invoke(field.get(null), new Object[0])).intValue();
        } catch (Throwable t) {
            return 4096;
        }
    }

    /**
     * An existing regular file returns true at once. Otherwise it creates missing parent
     * directories and then the file. It returns false when the path has no parent or a creation
     * step fails.
     */
    public static boolean ad(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parentFile = file.getParentFile();
        return parentFile != null && (parentFile.isDirectory() || parentFile.mkdirs()) && file.createNewFile();
    }

    public static byte[] ae(File file) throws IOException {
        if (!file.isFile()) {
            // A missing path or a directory yields null rather than an exception.
            return null;
        }
        long length = file.length();
        // A length with any bit set above the low 32 is rejected with IllegalArgumentException.
        if ((length >> 32) == 0) {
            int size = (int) length;
            byte[] bytes = new byte[size];
            a(file, bytes, size);
            return bytes;
        }
        throw new IllegalArgumentException("file too large, path:" + file.getPath());
    }

    /**
     * Fills bytes from the file start. It loops because a single read may return fewer bytes than
     * requested, and it stops early at end of file, leaving the rest of the array untouched.
     */
    public static void a(File file, byte[] bytes, int length) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            int offset = 0;
            while (offset < length) {
                int read = randomAccessFile.read(bytes, offset, length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
        } finally {
            closeQuietly(randomAccessFile);
        }
    }

    /**
     * Writes to a sibling "<name>.tmp", then replaces the target by deleting it and renaming the
     * temp file over it. Any exception or failed step gives false instead of throwing.
     */
    public static boolean a(File file, byte[] bytes) {
        try {
            File tmpFile = new File(file.getParent(), file.getName() + ".tmp");
            if (!ad(tmpFile)) {
                return false;
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(tmpFile, "rw");
            try {
                // setLength trims content left by an earlier, longer temp file, so only the new
                // bytes remain.
                randomAccessFile.setLength(bytes.length);
                randomAccessFile.write(bytes);
            } finally {
                closeQuietly(randomAccessFile);
            }
            // The rename runs only when the target is absent or was deleted. If the delete fails,
            // false is returned and the temp file stays on disk.
            if (!file.exists() || file.delete()) {
                return tmpFile.renameTo(file);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Deletes the path recursively if it exists, and swallows any exception.
     */
    public static void h(File file) {
        try {
            if (file.exists()) {
                af(file);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * A null argument is ignored, and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Recurses depth-first so children are removed before their directory, because File.delete
     * fails on a non-empty directory. Each delete result is ignored.
     */
    public static void af(File file) {
        File[] listFiles;
        if (file.isDirectory() && (listFiles = file.listFiles()) != null) {
            for (File child : listFiles) {
                af(child);
            }
        }
        file.delete();
    }

    // Searches the keys stored at even indices of a key/value array; returns the matching pair index,
    // or on a miss the index of the last pair whose key is smaller.
    public static int binarySearch(int[] pairs, int key) {
        // Keys sit at even indices, so the number of pairs is length / 2, and an odd trailing
        // element is never read.
        int high = (pairs.length >> 1) - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midKey = pairs[mid << 1];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: for keys 10, 20, 30 and a search for 25, mid 1 (20) moves low to 2, mid 2 (30)
        // moves high to 1, and 1 is returned. An empty array, or a key below every key, returns
        // -1.
        return high;
    }
}
