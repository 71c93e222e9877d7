package com.talvirel.methodisthymnbook.ui;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.room.RoomDatabase;
import com.talvirel.MethodistHymnBookOffline.R;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The tests' shared steps: a fresh process, the test's own rows, start, wait, read the screen. */
public final class AppRun {

    /** Process-wide singletons (databases, repositories) that a new process would not have. */
    private static final String[] SINGLETONS = {
        "com.talvirel.methodisthymnbook.brinetix.db.HymnDb", "app.hymn.repo.HymnRepository",
        "com.talvirel.methodisthymnbook.bible.BibleDb", "com.talvirel.methodisthymnbook.favorites.FavouriteDatabase",
        "com.talvirel.methodisthymnbook.favorites.DatabaseBibleFav", "com.talvirel.methodisthymnbook.favorites.OldFavouriteDatabase",
        "com.talvirel.methodisthymnbook.history.DatabaseHistory", "com.talvirel.methodisthymnbook.billing.DatabaseSku",
        "com.talvirel.methodisthymnbook.methodistextra.ExtrazDatabase", "com.talvirel.methodisthymnbook.search.DatabaseSearch",
        "app.billing.BillingRepository", "app.settings.FirebaseSharedPref", "app.settings.VerseOfTheDayRepository",
        // Hands the application to every AndroidViewModel; it keeps the first one it was given.
        "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory",
    };

    private AppRun() {}

    /** Drops the singletons and the stand-ins' state, as a new process would start. */
    public static void freshProcess() throws Exception {
        // Room's disk threads may still be opening a database for the last test; closing it then
        // deadlocks (the close lock against the open helper), so they are let finish first.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("arch_disk_io") && t.getState() != Thread.State.WAITING); i++) {
            Thread.sleep(50);
        }
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof RoomDatabase) ((RoomDatabase) value).close();
                if (value != null && (value instanceof RoomDatabase || type.isInstance(value))) field.set(null, null);
            }
        }
        stubs.StubData.reset();
    }

    /** Copies the shipped asset database (its schema, no rows) to the app's database path and opens it. */
    public static SQLiteDatabase shippedDatabase(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("database/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** A hymn row of brinetix.db; its _id follows the number, as the given single-hymn SQL expects. */
    public static void hymn(SQLiteDatabase db, String table, String number, String title, String type, String lyrics) {
        ContentValues row = new ContentValues();
        row.put("_id", Integer.parseInt(number));
        row.put("hymnNumber", number);
        row.put("hymnTitle", title);
        row.put("hymnType", type);
        row.put("hymnLyrics", lyrics);
        row.put("subLyrics", title);
        row.put("hymnStanzas", 1);
        db.insertOrThrow(table, null, row);
    }

    /** Starts the launcher activity and waits until the splash has passed to the hymn list. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.fragmentBrinetix);
        return activity;
    }

    public static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    /** The text of every TextView under the view, one a line. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Whether the view is shown whole, with a size, inside its window (not clipped by a parent or the window's edge). */
    public static boolean inWindow(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
            && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Runs the main looper (and lets the app's threads work) until the condition holds, at most 20 s of app time. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(100);
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for the given app time, in steps with real pauses for the app's threads. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * One local stats/FCM server (stubs.LocalServer) for the whole run. The app builds its Retrofit
     * clients once per process from the two base-URL settings, so they are pointed at this server
     * before any test starts the app; tests read what it received (counts, FCM bodies).
     */
    public static final stubs.LocalServer SERVER = localServer();

    private static stubs.LocalServer localServer() {
        try {
            stubs.LocalServer server = stubs.LocalServer.start(0);
            System.setProperty("stats.baseUrl", server.baseUrl());
            System.setProperty("fcm.baseUrl", server.fcmBaseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * freshProcess() with the stand-ins' input (the stubs.data JSON of the README) for this test
     * only: read at once, then the setting is cleared so later tests start empty.
     */
    public static void data(String json) throws Exception {
        File file = File.createTempFile("stubs", ".json");
        try {
            Files.write(file.toPath(), json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            System.setProperty(stubs.StubData.PROPERTY, file.getPath());
            freshProcess();
            stubs.StubData.root();
        } finally {
            System.clearProperty(stubs.StubData.PROPERTY);
            file.delete();
        }
    }
}
