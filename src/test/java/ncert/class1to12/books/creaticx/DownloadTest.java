/*
 * Tests chapter downloads from SecondActivity's list against the local server: a full download, a
 * chapter the server lacks, pause and resume, cancel, and a row recycled while its download runs.
 * chapter() builds the screen and stores its adapter and list in the static fields that shown()
 * and the tests use, so chapter() must run first. A download writes to a .temp file beside its
 * target in the books folder. Each position's download id is read from the adapter's downloadIds
 * and used to query PRDownloader for its status.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.cards.FileAdapter;

import com.downloader.PRDownloader;
import com.downloader.Status;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DownloadTest extends AppTest {
    static FileAdapter adapter;
    static RecyclerView list;
    static File books() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "NCERTCLASS1TO12");
    }

    /** The first chapter's row of a class and subject, as SecondActivity lists it from the server. */
    static FileAdapter.FileViewHolder chapter(int classIndex, String subject, int position) {
        grantStorage();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("class", classIndex).putExtra("subject", subject)).setup().get();
        // The adapter is set only after the server's answer arrives on another thread, so the
        // looper runs until the adapter exists.
        waitFor(() -> second.fileAdapter != null);
        adapter = second.fileAdapter;
        list = second.fileRecycler;
        return shown(position);
    }

    /** The list's own view of a chapter, once it has laid out its rows as on a 480 x 800 screen. */
    static FileAdapter.FileViewHolder shown(int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the position must
        // fit on the 800-pixel screen or null comes back.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (FileAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Class 12 physics: a chapter big enough to be paused or cancelled while it downloads. */
    static FileAdapter.FileViewHolder bigChapter() throws IOException {
        File big = new File(SERVER, "files/leph101.pdf");
        // The file is made once per server folder: 16 << 20, or 16,777,216, random bytes from seed
        // 1, identical on every run.
        if (!big.exists()) {
            byte[] bytes = new byte[16 << 20];
            new Random(1).nextBytes(bytes);
            Files.write(big.toPath(), bytes);
        }
        // Class index 11 is class 12, because indexes count from zero.
        return chapter(11, "physics", 0);
    }

    /** Waits for the download's first bytes without running the main thread, which could let it finish first. */
    static void started(File temp) throws InterruptedException {
        // Returns quietly after 15 seconds even if nothing was written.
        long end = System.currentTimeMillis() + 15000;
        while (temp.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(1);
        }
    }

    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void downloadsTheServersBytesThenShowsRead() throws IOException {
        // Index 5 with science gives class 6, whose first chapter is fesc101.pdf.
        FileAdapter.FileViewHolder row = chapter(5, "science", 0);
        row.downloadButton.performClick();
        assertTrue(shows(row.progressLayout));
        assertFalse(shows(row.downloadButton));
        waitFor(() -> shows(row.readButton));

        assertFalse(shows(row.progressLayout));
        // The row keeps 100% in its text after the progress view is hidden.
        assertEquals("100%", row.percentText.getText().toString());
        assertArrayEquals(Files.readAllBytes(new File(SERVER, "files/fesc101.pdf").toPath()),
                Files.readAllBytes(new File(books(), "fesc101.pdf").toPath()));
    }

    @Test
    public void aChapterTheServerLacksShowsDownloadAgain() {
        // Row 1 is fesc102.pdf, which the server folder has no copy of, so the download fails.
        FileAdapter.FileViewHolder row = chapter(5, "science", 1);
        row.downloadButton.performClick();
        waitFor(() -> shows(row.downloadButton));
        assertFalse(shows(row.progressLayout));
        assertFalse(shows(row.readButton));
        assertFalse(new File(books(), "fesc102.pdf").exists());
    }

    @Test
    public void aPausedDownloadResumesWithTheSameBytes() throws IOException, InterruptedException {
        FileAdapter.FileViewHolder row = bigChapter();
        File temp = new File(books(), "leph101.pdf.temp");
        row.downloadButton.performClick();
        started(temp);
        // The same button pauses here and resumes further down.
        row.pauseButton.performClick();
        int id = adapter.downloadIds[0];
        assertEquals(Status.PAUSED, PRDownloader.getStatus(id));
        long paused = temp.length();
        // The length must still equal the value read after pausing; if writes had continued,
        // waitFor would time out.
        waitFor(() -> temp.length() == paused);
        assertTrue(temp.length() < new File(SERVER, "files/leph101.pdf").length());

        row.pauseButton.performClick();
        waitFor(() -> shows(row.readButton));
        // Once the download finishes, the temp file is gone and the result matches the server's
        // file byte for byte across the pause.
        assertFalse(temp.exists());
        assertArrayEquals(Files.readAllBytes(new File(SERVER, "files/leph101.pdf").toPath()),
                Files.readAllBytes(new File(books(), "leph101.pdf").toPath()));
    }

    @Test
    public void cancelLeavesNoTempFileAndShowsDownload() throws IOException, InterruptedException {
        FileAdapter.FileViewHolder row = bigChapter();
        File temp = new File(books(), "leph101.pdf.temp");
        row.downloadButton.performClick();
        started(temp);
        int id = adapter.downloadIds[0];
        row.cancelButton.performClick();

        assertTrue(shows(row.downloadButton));
        assertFalse(shows(row.progressLayout));
        // UNKNOWN means the downloader no longer knows the cancelled id.
        assertEquals(Status.UNKNOWN, PRDownloader.getStatus(id));
        // The temp file may be removed after the click returns, so the test waits for its removal.
        waitFor(() -> !temp.exists());
        assertFalse(new File(books(), "leph101.pdf").exists());
    }

    @Test
    public void aRowScrolledAwayAndBackStillFollowsItsDownload() throws IOException, InterruptedException {
        StringBuilder more = new StringBuilder();
        // Appends chapters 2 to 30 for class 12 physics, giving 30 rows, which is more than fit on
        // the screen, so rows get recycled.
        for (int i = 2; i <= 30; i++) {
            more.append("12\tphysics\tleph1").append(i).append(".pdf\tChapter ").append(i).append("\n");
        }
        Files.write(new File(SERVER, "books.tsv").toPath(), more.toString().getBytes(), StandardOpenOption.APPEND);
        FileAdapter.FileViewHolder row = bigChapter();
        File temp = new File(books(), "leph101.pdf.temp");
        row.downloadButton.performClick();
        started(temp);
        row.pauseButton.performClick();

        // scrolled to the end, the first chapter's view is used for others; then back
        list.scrollToPosition(29);
        shown(29);
        list.scrollToPosition(0);
        // The row bound again for position 0 must show the paused download, so its state comes
        // from what the adapter keeps for that position.
        FileAdapter.FileViewHolder back = shown(0);
        assertTrue(shows(back.progressLayout));
        assertFalse(shows(back.downloadButton));

        back.pauseButton.performClick();
        waitFor(() -> shows(back.readButton));
        // No other visible row may show Read, because only the first chapter's row followed the
        // finished download.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertFalse(shows(((FileAdapter.FileViewHolder) list.getChildViewHolder(list.getChildAt(i))).readButton));
        }
    }
}
