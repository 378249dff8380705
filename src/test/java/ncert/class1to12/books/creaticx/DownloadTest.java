package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.ui.cards.FileAdapter;

import com.downloader.PRDownloader;
import com.downloader.Status;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DownloadTest extends AppTest {
    static FileAdapter adapter;
    static File books() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "NCERTCLASS1TO12");
    }

    /** The first chapter's row of a class and subject, as SecondActivity lists it from the server. */
    static FileAdapter.FileViewHolder chapter(int classIndex, String subject, int position) {
        grantStorage();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("class", classIndex).putExtra("subject", subject)).setup().get();
        waitFor(() -> second.fileAdapter != null);
        adapter = second.fileAdapter;
        return (FileAdapter.FileViewHolder) row(second.fileRecycler, position);
    }

    /** Class 12 physics: a chapter big enough to be paused or cancelled while it downloads. */
    static FileAdapter.FileViewHolder bigChapter() throws IOException {
        File big = new File(SERVER, "files/leph101.pdf");
        if (!big.exists()) {
            byte[] bytes = new byte[16 << 20];
            new Random(1).nextBytes(bytes);
            Files.write(big.toPath(), bytes);
        }
        return chapter(11, "physics", 0);
    }

    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void downloadsTheServersBytesThenShowsRead() throws IOException {
        FileAdapter.FileViewHolder row = chapter(5, "science", 0);
        row.downloadButton.performClick();
        assertTrue(shows(row.progressLayout));
        assertFalse(shows(row.downloadButton));
        waitFor(() -> shows(row.readButton));

        assertFalse(shows(row.progressLayout));
        assertEquals("100%", row.percentText.getText().toString());
        assertArrayEquals(Files.readAllBytes(new File(SERVER, "files/fesc101.pdf").toPath()),
                Files.readAllBytes(new File(books(), "fesc101.pdf").toPath()));
    }

    @Test
    public void aChapterTheServerLacksShowsDownloadAgain() {
        FileAdapter.FileViewHolder row = chapter(5, "science", 1);
        row.downloadButton.performClick();
        waitFor(() -> shows(row.downloadButton));
        assertFalse(shows(row.progressLayout));
        assertFalse(shows(row.readButton));
        assertFalse(new File(books(), "fesc102.pdf").exists());
    }

    @Test
    public void aPausedDownloadResumesWithTheSameBytes() throws IOException {
        FileAdapter.FileViewHolder row = bigChapter();
        File temp = new File(books(), "leph101.pdf.temp");
        row.downloadButton.performClick();
        waitFor(() -> temp.length() > 0);
        row.pauseButton.performClick();
        int id = adapter.progress[0];
        assertEquals(Status.PAUSED, PRDownloader.getStatus(id));
        long paused = temp.length();
        waitFor(() -> temp.length() == paused);
        assertTrue(temp.length() < new File(SERVER, "files/leph101.pdf").length());

        row.pauseButton.performClick();
        waitFor(() -> shows(row.readButton));
        assertFalse(temp.exists());
        assertArrayEquals(Files.readAllBytes(new File(SERVER, "files/leph101.pdf").toPath()),
                Files.readAllBytes(new File(books(), "leph101.pdf").toPath()));
    }

    @Test
    public void cancelLeavesNoTempFileAndShowsDownload() throws IOException {
        FileAdapter.FileViewHolder row = bigChapter();
        File temp = new File(books(), "leph101.pdf.temp");
        row.downloadButton.performClick();
        waitFor(() -> temp.length() > 0);
        int id = adapter.progress[0];
        row.cancelButton.performClick();

        assertTrue(shows(row.downloadButton));
        assertFalse(shows(row.progressLayout));
        assertEquals(Status.UNKNOWN, PRDownloader.getStatus(id));
        waitFor(() -> !temp.exists());
        assertFalse(new File(books(), "leph101.pdf").exists());
    }
}
