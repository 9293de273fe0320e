/*
 * Each test seeds the preferences from tab() with usage counters, starts the main screen and waits
 * for the home tab's exchange with the test server, then compares what MoxiepaiServer.counters
 * recorded for the UID with what the app stored. The first test logs in as UID 7 and expects every
 * counter sent and the server's quotas, products and forum list stored. The second has no UID, so
 * the report is filed under "0" and only the pay-related counters arrive.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;

import java.util.Map;

import server.MoxiepaiServer;

/** The home tab reports the usage counters and stores the server's quotas, products and forum list. */
public class QuotaSyncTest extends AppTestBase {

    @Test
    public void loggedInHomeTabReportsUsageAndStoresTheAnswers() throws Exception {
        tab().edit().putString("UID", "7").putString("USERNAME", "lily").putInt("STARTCNT", 3)
                .putInt("vocabularyAddTimes", 4).putInt("setPDFUseTimes", 2).putInt("setPDFNameUseTimes", 1)
                .putInt("setPDFLogoUseTimes", 1).commit();
        startMain();
        // Both keys are waited on because the checks below read values from both the usage answer
        // and the product list.
        idleUntil(() -> tab().getInt("vocabularyAddLastTimes", 0) == 4 && tab().contains("ProductNumber0"));

        // The server records counters under the UID the app sent, here "7".
        Map<String, Integer> received = MoxiepaiServer.counters("7");
        assertEquals(4, (int) received.get("UseWordNumber"));
        assertEquals(2, (int) received.get("SetPdfNumber"));
        assertEquals(1, (int) received.get("SetPdfNameNumber"));
        assertEquals(1, (int) received.get("SetPdfLogoNumber"));

        SharedPreferences tab = tab();
        // what is left of the 100 free uses of each
        assertEquals(96, tab.getInt("vocabularyTotalTimes", 0));
        assertEquals(98, tab.getInt("setPdfTotalTimes", 0));
        assertEquals(99, tab.getInt("setPdfNameTotalTimes", 0));
        assertEquals(99, tab.getInt("setPdfLogoTotalTimes", 0));
        // The default of 1 makes the check pass only if 0 was actually written.
        assertEquals(0, tab.getInt("CurrentFreeStatus", 1));
        // The start count sent, 3, is kept as the last reported count.
        assertEquals(3, tab.getInt("LASTSTARTCNT", 0));
        assertEquals(2, tab.getInt("setPDFAddLastTimes", 0));
        assertEquals("5", tab.getString("ProductNumber0", null));
        assertEquals("1.01", tab.getString("ProductPrice0", null));
        assertEquals("1.00", tab.getString("ProductDiscountPrice0", null));
        assertEquals("5", tab.getString("ForumNumber", null));
        assertEquals("https://community.example/talk.php", tab.getString("ForumUrl1", null));
    }

    @Test
    public void withoutLoginOnlyThePayInfoIsPosted() throws Exception {
        tab().edit().putInt("STARTCNT", 2).putInt("vocabularyAddTimes", 4).commit();
        startSynced();

        Map<String, Integer> received = MoxiepaiServer.counters("0");
        assertEquals(2, (int) received.get("DictationNumber"));
        // The four stored word uses are not reported without a login; 0 goes up instead.
        assertEquals(0, (int) received.get("UseWordNumber"));
        assertFalse(received.containsKey("SetPdfNameNumber"));
        // Nothing was counted against the quota, so all 100 remain and no last-times value is
        // written.
        assertEquals(100, tab().getInt("vocabularyTotalTimes", 0));
        assertFalse(tab().contains("vocabularyAddLastTimes"));
    }
}
