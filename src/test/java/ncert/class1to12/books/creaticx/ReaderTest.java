/*
 * Tests FinalpdfActivity, the chapter reader: opening it from a downloaded row, closing it when
 * the chapter file is absent, and adding, showing, following and removing bookmarks. downloaded()
 * copies a stub PDF straight into the books folder as if it had been downloaded. open() starts the
 * reader with the pdfname and filename extras that a chapter row passes.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.cards.FileAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReaderTest extends AppTest {

    static FinalpdfActivity open(String pdfName, String title) {
        return Robolectric.buildActivity(FinalpdfActivity.class,
                new Intent().putExtra("pdfname", pdfName).putExtra("filename", title)).setup().get();
    }

    static void downloaded(String pdfName) throws IOException {
        // The folder is created first because the copy fails without it; replacing lets a file
        // copied earlier be written again.
        DownloadTest.books().mkdirs();
        Files.copy(new File("stubs/server/files", pdfName).toPath(), new File(DownloadTest.books(), pdfName).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void readOpensTheDownloadedChapterAndStaysOpen() throws IOException {
        downloaded("fesc101.pdf");
        FileAdapter.FileViewHolder row = DownloadTest.chapter(5, "science", 0);
        row.readButton.performClick();
        // The adapter's context is the SecondActivity that starts the reader.
        FinalpdfActivity reader = next((SecondActivity) DownloadTest.adapter.context, FinalpdfActivity.class);

        assertEquals("Food: Where Does It Come From?", reader.toolbar.getTitle().toString());
        assertEquals("fesc101.pdf", reader.pdfName);
        assertFalse(reader.isFinishing());
    }

    @Test
    public void aChapterNotDownloadedClosesTheScreen() {
        // aemr101.pdf is not copied in this test, so the reader shows a toast and finishes.
        FinalpdfActivity reader = open("aemr101.pdf", "A Happy Child");
        assertEquals("First Download file", ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void bookmarksOfAChapter() throws IOException {
        downloaded("aemr101.pdf");
        downloaded("aemr102.pdf");
        FinalpdfActivity reader = open("aemr101.pdf", "A Happy Child");
        assertEquals(View.VISIBLE, reader.emptyText.getVisibility());

        shadowOf(reader).clickMenuItem(R.id.bookmark);
        assertEquals("Add To Favourites.", ShadowToast.getTextOfLatestToast());
        // A second bookmark on the same page is refused, and the list keeps a single entry.
        shadowOf(reader).clickMenuItem(R.id.bookmark);
        assertEquals("Already Bookmarked.", ShadowToast.getTextOfLatestToast());
        // Pages are shown counting from one: the entry reads 1, while the view's current page,
        // checked below, is 0.
        assertEquals(Collections.singletonList("1"), texts(reader.bookmarkList, R.id.pagenotxt));
        assertEquals(View.GONE, reader.emptyText.getVisibility());

        shadowOf(reader).clickMenuItem(R.id.showbookmark);
        // A second of main-thread time lets the bottom sheet finish moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, reader.bottomSheet.getState());
        reader.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, reader.bottomSheet.getState());

        row(reader.bookmarkList, 0).itemView.performClick();
        assertEquals(0, reader.pdfView.getCurrentPage());
        // Bookmarks belong to a single chapter, so another chapter's reader lists none.
        assertEquals(Arrays.asList(), texts(open("aemr102.pdf", "Three Little Pigs").bookmarkList, R.id.pagenotxt));

        // Deleting the only bookmark leaves the empty text shown and the list hidden.
        row(reader.bookmarkList, 0).itemView.findViewById(R.id.deletebookmark).performClick();
        assertEquals("Removed Page Pageno. 1", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reader.emptyText.getVisibility());
        assertEquals(View.GONE, reader.bookmarkList.getVisibility());
    }
}
