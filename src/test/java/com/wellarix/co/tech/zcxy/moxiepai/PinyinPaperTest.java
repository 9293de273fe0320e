/*
 * Checks a dictation paper from chosen words through its on-screen layout, written PDF and
 * hand-off to AnswerActivity, then its size limits and how papers are numbered and looked up. A
 * nested Robolectric shadow replaces PdfDocument so that text drawn on its pages lands in the
 * written file, letting a test search the file for the chosen words. WordBasketTest's helpers fill
 * the basket, generate a paper and query dictation_table, and the newest paper is taken as
 * max(_id). Each test clicks the paper tile only after generate and idles afterwards so the
 * fragment has laid out the paper before its text is read.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.db.DictationTableHelper;
import app.model.DictationRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * The shadow applies to every test in this class, so each PDF the app writes goes through
 * ShadowPdfDocument.
 */
@Config(shadows = PinyinPaperTest.ShadowPdfDocument.class)
public class PinyinPaperTest extends AppTestBase {

    /**
     * Robolectric has no PDF engine (PdfDocument's native document reads as closed), so this stands in for it:
     * each page is a canvas that keeps the text runs drawn on it, and writeTo writes a PDF header, that text and
     * the trailer.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * One buffer per shadowed document, shared by every page canvas, so writeTo emits all
         * pages' text in drawing order, one run per line.
         */
        private final StringBuilder text = new StringBuilder();

        /**
         * PdfDocument treats a native handle of 0 as closed, so any nonzero value lets startPage
         * and writeTo run.
         */
        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap gives drawing calls that are not overridden a real surface of the page's
            // size; the overridden text calls record the text and draw nothing.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawTextRun(char[] chars, int index, int count, int contextIndex, int contextCount,
                        float x, float y, boolean isRtl, Paint paint) {
                    // Here the two ints are an offset and a count, as StringBuilder.append(char[],
                    // int, int) also takes them.
                    text.append(chars, index, count).append('\n');
                }

                @Override
                public void drawTextRun(CharSequence chars, int start, int end, int contextStart, int contextEnd,
                        float x, float y, boolean isRtl, Paint paint) {
                    // Here the two ints are start and end indices, which
                    // StringBuilder.append(CharSequence, int, int) also takes.
                    text.append(chars, start, end).append('\n');
                }

                @Override
                public void drawText(char[] chars, int index, int count, float x, float y, Paint paint) {
                    text.append(chars, index, count).append('\n');
                }

                @Override
                public void drawText(CharSequence chars, int start, int end, float x, float y, Paint paint) {
                    text.append(chars, start, end).append('\n');
                }

                @Override
                public void drawText(String chars, float x, float y, Paint paint) {
                    text.append(chars).append('\n');
                }
            };
            // Page's constructor is private, so it is called by reflection; the app's
            // page.getCanvas() then returns the recording canvas above.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Nothing to flush, since the text was recorded while it was drawn.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // The UTF-8 encoding matches the decoding in the test, so the Chinese words survive
            // the round trip.
            out.write(("%PDF-1.4\n" + text + "%%EOF\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * From the app's start: words chosen by taps -> basket -> paper; the hub's paper tile lays out the new paper,
     * its file row writes the PDF and opens it, the answer button hands the paper's words to AnswerActivity.
     */
    @Test
    public void paperIsLaidOutWrittenToPdfAndAnswered() throws Exception {
        MainActivity main = startMain();
        SecondActivity second = WordBasketTest.basketByClicks(main, 2);
        // The basket keeps ids as strings in each row's map under "word_id".
        int[] ids = {Integer.parseInt(second.mWordBasketFragment.wordList.get(0).get("word_id")),
                Integer.parseInt(second.mWordBasketFragment.wordList.get(1).get("word_id"))};
        WordBasketTest.generate(second);
        // The paper just generated has the highest _id.
        int paperId = WordBasketTest.count("select max(_id) from dictation_table");
        String[] words = WordBasketTest.words(ids);

        second.findViewById(R.id.m_pinyinpaperAudioFiles).performClick();
        idle();
        PinyinpaperTabFragment paper = second.mPinyinpaperFragment;
        assertTrue(paper.isVisible());
        String text = paper.paperView.getText().toString();
        // For a paper with id 3 the title reads "默写卷-第3份"; the PDF file is named after it too.
        String title = "默写卷-第" + paperId + "份";
        assertTrue(text.contains(title));
        assertTrue(text.contains(words[0]) && text.contains(words[1]));
        assertTrue(text.startsWith("       [默写派]"));
        // Both words on one line, ten spaces in and four apart, then a blank line and the
        // underscored answer line.
        assertTrue(text.contains("\n\n          " + words[0] + "    " + words[1] + "\n\n          _"));
        assertTrue(text.endsWith("https://www.app-site.example "));

        ListView files = second.findViewById(R.id.m_audioFileListView);
        // The row view comes from the adapter, and the click on row 0 writes the PDF and starts
        // its viewer.
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        File pdf = new File(context().getExternalFilesDir(null), title + ".pdf");
        assertTrue(pdf.isFile());
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        String written = new String(bytes, StandardCharsets.UTF_8);
        assertTrue(written.startsWith("%PDF-"));
        assertTrue(written.contains(words[0]) && written.contains(words[1]));
        // The viewer is started through the application context, so the Application's shadow
        // records it, not the activity's.
        Intent view = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.wellarix.co.tech.zcxy.moxiepai.fileProvider", view.getData().getAuthority());

        second.findViewById(R.id.m_answerButton).performClick();
        Intent answer = shadowOf(second).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The ids go as Arrays.toString text, for example "[12, 40]", in basket order.
        assertEquals(Arrays.toString(ids), answer.getStringExtra("ma_wordID"));
        assertEquals("2", answer.getStringExtra("m_wordCnt"));
        // The -1 default makes a missing paper id fail the check.
        assertEquals(paperId, answer.getIntExtra("mI_paperId", -1));
    }

    /**
     * A 60-word paper, as writePdfFile draws it: the view is no wider than the 595 x 842 page on a dense screen, and
     * its text fits the page (Robolectric measures no glyphs, so at the fonts' most: 1em a glyph, 1/3em a space, 1.5em
     * a line). A second paper made in the same screen replaces it on the paper tile.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void sixtyWordPaperFitsThePageAndTheNextPaperReplacesIt() throws Exception {
        // A basket of word ids 1 to 60.
        SecondActivity second = WordBasketTest.openBasket(startMain(), IntStream.rangeClosed(1, 60).toArray());
        WordBasketTest.generate(second);
        second.findViewById(R.id.m_pinyinpaperAudioFiles).performClick();
        idle();
        TextView view = second.mPinyinpaperFragment.paperView;
        String text = view.getText().toString();
        // 595 x 842 is the page size in PDF points.
        assertTrue(view.getWidth() <= 595);
        // em is the text size in pixels; width is the room left for text after padding on both
        // sides.
        float em = view.getTextSize(), width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        for (String line : text.split("\n")) {
            int spaces = line.length() - line.replace(" ", "").length();
            // Example: a 10-character line with 3 spaces must fit (7 + 3/3) = 8 em.
            assertTrue((line.length() - spaces + spaces / 3f) * em <= width);
        }
        assertTrue(view.getTotalPaddingTop() + view.getLineCount() * 1.5f * em + view.getTotalPaddingBottom() <= 842);

        second.findViewById(R.id.m_closeAnswerSheet).performClick();
        second.findViewById(R.id.m_endPinyinpaperAudioFunc).performClick();
        idle();
        GridView grid = second.findViewById(R.id.worldGridId);
        // Tapping the 60th word's tile leaves word 59 but not word 60 in the next paper, as
        // asserted below.
        grid.getAdapter().getView(59, null, grid).findViewById(R.id.WordBasket_Part_Word_Listview_Item_BG_ImageView).performClick();
        // the tile shows the newest paper by its time, to the second: the first one is made a day older
        int firstPaper = WordBasketTest.count("select max(_id) from dictation_table");
        // Moving the first paper a day back keeps the newest paper unambiguous even when both are
        // made within the same second.
        try (SQLiteDatabase db = book()) {
            db.execSQL("update dictation_table set dictation_time = datetime(dictation_time, ?) where _id = ?",
                    new Object[] {"-1 day", firstPaper});
        }
        WordBasketTest.generate(second);
        second.findViewById(R.id.m_pinyinpaperAudioFiles).performClick();
        idle();
        text = view.getText().toString();
        // The title now carries the second paper's id.
        assertTrue(text.contains("默写卷-第" + WordBasketTest.count("select max(_id) from dictation_table") + "份"));
        assertTrue(text.contains(WordBasketTest.words(59)[0]) && !text.contains(WordBasketTest.words(60)[0]));
    }

    /**
     * Each paper gets its own id, and the paper asked for by id (as the history lists ask) is laid out, not the
     * newest; a dictation table that the helper itself creates numbers its papers too.
     */
    @Test
    public void eachPaperHasItsOwnIdAndOpensByIt() throws Exception {
        MainActivity main = startMain();
        WordBasketTest.generate(WordBasketTest.openBasket(main, 8));
        int first = WordBasketTest.count("select max(_id) from dictation_table");
        WordBasketTest.generate(WordBasketTest.openBasket(main, 9));
        // Papers made one after another get consecutive ids.
        assertEquals(first + 1, WordBasketTest.count("select max(_id) from dictation_table"));

        Intent intent = new Intent(main, SecondActivity.class);
        intent.putExtra("fragmentName", "PinyinpaperTabFragment");
        // Asks for the older paper by id, as the history lists do, instead of the newest.
        intent.putExtra("mI_paperId", first);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        idle();
        String text = second.mPinyinpaperFragment.paperView.getText().toString();
        assertTrue(text.contains("默写卷-第" + first + "份"));
        assertTrue(text.contains(WordBasketTest.words(8)[0]));
        assertFalse(text.contains(WordBasketTest.words(9)[0]));

        // Points the helper at a new file and clears its singleton, so getInstance builds a fresh
        // helper that creates the table itself.
        DictationTableHelper.databasePath = new File(context().getFilesDir(), "created.db").getPath();
        DictationTableHelper.instance = null;
        DictationTableHelper helper = DictationTableHelper.getInstance(context(), 1);
        helper.openWritableDatabase();
        helper.insert(new DictationRecord());
        helper.insert(new DictationRecord());
        ArrayList<DictationRecord> papers = helper.queryWhere("order by _id");
        helper.closeDatabase();
        // The created table starts numbering at 1 and counts up per insert.
        assertEquals(1, papers.get(0).id);
        assertEquals(2, papers.get(1).id);
    }
}
