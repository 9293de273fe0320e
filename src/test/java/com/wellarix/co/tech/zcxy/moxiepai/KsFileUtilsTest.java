package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.utils.a.h;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** The Kuaishou file helpers through their public calls, on files of a temporary folder (plain JUnit). */
public class KsFileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void idsPageSizeFilesAndSearch() throws Exception {
        String id = h.Lc();
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertFalse(id.equals(h.Lc()));
        int page = h.Ld();
        assertTrue(page > 0 && Integer.bitCount(page) == 1);

        File file = new File(tmp.getRoot(), "kv/sub/store.bin");
        assertNull(h.ae(file));
        assertTrue(h.ad(file));                       // creates the missing folders and the file
        assertTrue(h.a(file, "a longer first value".getBytes(StandardCharsets.UTF_8)));
        assertTrue(h.a(file, "short".getBytes(StandardCharsets.UTF_8)));   // replaces, no leftover bytes
        assertArrayEquals("short".getBytes(StandardCharsets.UTF_8), h.ae(file));
        assertFalse(new File(file.getParent(), "store.bin.tmp").exists());
        assertFalse(h.ad(file.getParentFile()));      // a folder is not a file

        h.h(new File(tmp.getRoot(), "kv"));           // deletes the folder with its contents
        assertFalse(new File(tmp.getRoot(), "kv").exists());

        int[] pairs = {10, 100, 20, 200, 30, 300};
        assertEquals(1, h.binarySearch(pairs, 20));
        assertEquals(1, h.binarySearch(pairs, 25)); // a miss: the last pair with a smaller key
        assertEquals(-1, h.binarySearch(pairs, 5));
    }
}
