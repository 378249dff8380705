package ncert.class1to12.books.creaticx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** The host's part, as a phone and its user would do it: the server up, providers made, permission granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Fixed port; the server started by the first test keeps serving the rest of the run.
     */
    public static final int PORT = 18452;
    /** The server's folder: a copy of stubs/server, to which a test may add files. */
    public static final File SERVER = new File("target/server");

    @Before
    public void startHost() throws IOException, ReflectiveOperationException {
        // The files subfolder must exist before anything is copied into it.
        Files.createDirectories(SERVER.toPath().resolve("files"));
        for (String name : new String[]{"settings.txt", "books.tsv", "files/aemr101.pdf", "files/aemr102.pdf", "files/aejm101.pdf", "files/fesc101.pdf"}) {
            // Replacing restores files an earlier test appended to or deleted, such as books.tsv
            // or settings.txt.
            Files.copy(new File("stubs/server", name).toPath(), SERVER.toPath().resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        try {
            // Binding the port starts the server; a BindException means it is already listening.
            new AppServer(SERVER, PORT);
        } catch (BindException alreadyUp) {
            // started by an earlier test of this run
        }
        // as on a phone, the public Documents folder lies in the external storage's root
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        // which each test has anew, while FileProvider keeps the roots it found first
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // a new process: no activity of it started yet (the library's counters outlive a test here)
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.set(ProcessLifecycleOwner.get(), counter.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        // Runs the library's startup provider against this test's application, as the platform
        // does when a process starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "ncert.class1to12.books.creaticx.lifecycle-process");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main thread until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 15 s deadline. The condition is checked before idling, so one that already holds returns
        // without running the main thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to deliver instead of spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher's activity, as a user starts the app, run until it has opened MainActivity. */
    public static MainActivity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash finishes only after it has started MainActivity.
        waitFor(splash::isFinishing);
        return next(splash, MainActivity.class);
    }

    /** The activity that the given one started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each started intent is taken off the queue, so it can be followed only once; with none
        // started this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the screen opened is not the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A freshly created and bound holder, not the list's own child view; clicks still go
        // through the adapter's listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // A list without an adapter gives an empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
