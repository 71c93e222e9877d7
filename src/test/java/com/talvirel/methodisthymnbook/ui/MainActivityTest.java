package com.talvirel.methodisthymnbook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirel.MethodistHymnBookOffline.R;
import app.hymn.repo.HymnRepository;
import com.talvirel.methodisthymnbook.brinetix.db.HymnDb;
import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start path: launcher activity, splash, then the hymn list of the prepopulated database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** The test's own brinetix.db: the shipped schema with two MHB hymns and one WHB hymn. */
    @Before
    public void provideHymns() throws Exception {
        // A fresh process for each test: the hymn database and repository are process-wide singletons.
        if (HymnDb.INSTANCE != null) HymnDb.INSTANCE.close();
        HymnDb.INSTANCE = null;
        Field repository = HymnRepository.class.getDeclaredField("instance");
        repository.setAccessible(true);
        repository.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("brinetix.db");
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("database/brinetix.db")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            hymn(db, "mhb_table", "1", "O for a thousand tongues to sing", "MHB");
            hymn(db, "mhb_table", "2", "Jesus, the name high over all", "MHB");
            hymn(db, "WHB_TABLE", "1", "All praise to our redeeming Lord", "WHB");
        }
    }

    private static void hymn(SQLiteDatabase db, String table, String number, String title, String type) {
        ContentValues row = new ContentValues();
        row.put("hymnNumber", number);
        row.put("hymnTitle", title);
        row.put("hymnType", type);
        row.put("hymnLyrics", title + "\nverse");
        row.put("subLyrics", title);
        row.put("hymnStanzas", 1);
        db.insertOrThrow(table, null, row);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> currentDestination() == R.id.fragmentBrinetix);
    }

    private int currentDestination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    private String listText() {
        StringBuilder text = new StringBuilder();
        collect(activity.findViewById(R.id.hymnRecyclerView), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Runs the main looper (and lets Room's threads work) until the condition holds, at most 20 s of app time. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void splashPassesToTheHymnListShowingTheDatabasesHymns() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.splashFragment, currentDestination());
        waitFor(() -> currentDestination() == R.id.fragmentBrinetix);
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        assertTrue(listText().contains("O for a thousand tongues to sing"));
        assertFalse(listText().contains("All praise to our redeeming Lord"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.hymnRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void bookSwitchInTheBottomMenuShowsTheOtherBook() {
        start();
        waitFor(() -> listText().contains("O for a thousand tongues to sing"));
        activity.findViewById(R.id.whb).performClick();
        waitFor(() -> listText().contains("All praise to our redeeming Lord"));
        assertFalse(listText().contains("O for a thousand tongues to sing"));
    }

    @Test
    public void tappingAHymnOpensItsDisplay() {
        start();
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        RecyclerView list = activity.findViewById(R.id.hymnRecyclerView);
        list.getChildAt(1).performClick();
        waitFor(() -> currentDestination() == R.id.fragmentHymnDisplay);
        StringBuilder text = new StringBuilder();
        collect(activity.findViewById(R.id.nav_host_fragment_content_main), text);
        assertTrue(text.toString(), text.toString().contains("Jesus, the name high over all"));
    }

    @Test
    public void anOpenedHymnIsListedInHistory() {
        start();
        waitFor(() -> listText().contains("Jesus, the name high over all"));
        ((RecyclerView) activity.findViewById(R.id.hymnRecyclerView)).getChildAt(1).performClick();
        waitFor(() -> currentDestination() == R.id.fragmentHymnDisplay);
        // The display records the hymn once it has been open for three seconds.
        long shown = SystemClock.uptimeMillis();
        waitFor(() -> SystemClock.uptimeMillis() - shown > 4000);
        activity.findViewById(R.id.historyTV).performClick();
        waitFor(() -> currentDestination() == R.id.fragmentHistory);
        waitFor(() -> {
            StringBuilder text = new StringBuilder();
            collect(activity.findViewById(R.id.historyRV), text);
            return text.toString().contains("Jesus, the name high over all");
        });
    }
}
