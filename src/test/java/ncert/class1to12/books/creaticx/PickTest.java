/*
 * Tests the path from a class to its chapters. A class row opens SubjectActivity with its title,
 * subject names and icons, and each of the 12 class indexes has as many icons as subjects. A
 * subject row opens SecondActivity, whose chapter rows show Download or Read depending on whether
 * the chapter file exists in the books folder.
 */
package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.ui.cards.FileAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PickTest extends AppTest {

    @Test
    public void pickAClassShowsItsSubjectsWithIcons() {
        MainActivity main = launch();
        // Row 5 is class 6, because rows count from zero.
        row(main.mainRecycler, 5).itemView.performClick();
        SubjectActivity subjects = next(main, SubjectActivity.class);
        assertEquals("Class 6 Subjects", subjects.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Science", "English", "Mathematics", "Hindi", "Social Studies", "Sanskrit"),
                texts(subjects.subjectRecycler, R.id.subjectname));
        assertArrayEquals(subjects.class6Icons, subjects.subjectAdapter.subjectImages);
    }

    @Test
    public void everyClassHasAnIconForEachSubject() {
        for (int i = 0; i < 12; i++) {
            SubjectActivity subjects = Robolectric.buildActivity(SubjectActivity.class,
                    new Intent().putExtra("class", i)).setup().get();
            assertEquals(subjects.subjectNames.length, subjects.subjectIcons.length);
            // Binding every row also fails the test if any row of a class cannot be bound.
            texts(subjects.subjectRecycler, R.id.subjectname);
        }
    }

    @Test
    public void pickASubjectListsItsChaptersWithDownloadOrRead() throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "NCERTCLASS1TO12");
        dir.mkdirs();
        // An empty file with the chapter's name is enough for its row to show Read, as row 1 is
        // expected to below.
        new File(dir, "aemr102.pdf").createNewFile();
        MainActivity main = launch();
        // Class row 0 and subject row 0 lead to class 1 English, whose title shows in capitals.
        row(main.mainRecycler, 0).itemView.performClick();
        SubjectActivity subjects = next(main, SubjectActivity.class);
        row(subjects.subjectRecycler, 0).itemView.performClick();
        SecondActivity second = next(subjects, SecondActivity.class);
        assertEquals("ENGLISH", second.toolbar.getTitle().toString());
        waitFor(() -> second.fileAdapter != null);

        // Once the list is set, the loader is hidden.
        assertEquals(View.GONE, second.loader.getVisibility());
        assertEquals(Arrays.asList("1", "2"), texts(second.fileRecycler, R.id.fileno));
        assertEquals(Arrays.asList("A Happy Child", "Three Little Pigs"), texts(second.fileRecycler, R.id.filename));
        FileAdapter.FileViewHolder absent = (FileAdapter.FileViewHolder) row(second.fileRecycler, 0);
        FileAdapter.FileViewHolder present = (FileAdapter.FileViewHolder) row(second.fileRecycler, 1);
        assertEquals(View.VISIBLE, absent.downloadButton.getVisibility());
        assertEquals(View.GONE, absent.readButton.getVisibility());
        assertEquals(View.GONE, present.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, present.readButton.getVisibility());
    }
}
