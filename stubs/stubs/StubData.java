// Stand-in support (not a library class): reads the JSON file that the system property
// "stubs.data" names, the input of a run for the Firestore, Realtime Database, Auth and Play Billing
// stand-ins. Without the property every stand-in starts empty. Writes are kept in memory only.
package stubs;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubData {
    /** The system property that names the JSON data file. */
    public static final String PROPERTY = "stubs.data";

    private static Map<String, Object> root;
    private static final List<Runnable> resets = new ArrayList<>();

    private StubData() {}

    /** The top-level object of the data file ({@code firestore}, {@code database}, {@code auth}, {@code billing}). */
    public static synchronized Map<String, Object> root() {
        if (root == null) {
            root = new LinkedHashMap<>();
            String path = System.getProperty(PROPERTY);
            if (path != null && !path.isEmpty()) {
                try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                    Object value = fromJson(new JsonParser().parse(reader));
                    if (value instanceof Map) root = castMap(value);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + PROPERTY + " file " + path, e);
                }
            }
        }
        return root;
    }

    /** The named section of the data file, or an empty map. */
    public static Map<String, Object> section(String name) {
        Object value = root().get(name);
        return value instanceof Map ? castMap(value) : new LinkedHashMap<>();
    }

    /**
     * Starts every stand-in afresh, as in a new process: drops what was written, logged, subscribed
     * or signed in, and reads the stubs.data file again when next needed (a test may set the
     * property first).
     */
    public static void reset() {
        List<Runnable> now;
        synchronized (StubData.class) {
            root = null;
            now = new ArrayList<>(resets);
        }
        for (Runnable r : now) r.run();
    }

    /** A stand-in's part of reset(). */
    public static synchronized void onReset(Runnable reset) {
        resets.add(reset);
    }

    /** JSON to plain values: Map, List, String, Boolean, Long (whole numbers) or Double. */
    public static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                map.put(e.getKey(), fromJson(e.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) element) list.add(fromJson(e));
            return list;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.matches("-?\\d+")) return Long.parseLong(text);
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** Runs on the main looper, later (as the real SDKs deliver their callbacks). */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
