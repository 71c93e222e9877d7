/*
 * Drives the launcher activity to a steady state and dumps what it shows. The launcher is resolved
 * from the manifest, created through Robolectric's setup, and the main looper is advanced in
 * steps. The decor view is then laid out at a fixed 1080×1920, drawn into a bitmap, and walked by
 * collectText for its visible text.
 */
package com.talvirel.methodisthymnbook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example (README): the host's part only. Robolectric creates App from the manifest, this
 * starts the launcher activity the manifest names, lets the main looper run past the splash and writes
 * the screen to target/screen.png and its visible text to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; throws IndexOutOfBoundsException if the package declares no
        // launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The intent gets the explicit class name, so the activity's getIntent() carries the
        // MAIN/LAUNCHER action and category as from a launcher. setup() runs the activity through
        // create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, launch.setClassName(info.activityInfo.packageName, info.activityInfo.name))
                .setup().get();
        // App time runs in steps, with real pauses, so the app's own threads (the database) keep up.
        for (long step = 0; step < Long.getLong("start.seconds", 4) * 10; step++) {
            // With the default start.seconds of 4 the loop runs 40 steps: 4 s of looper time and
            // 40 × 20 ms = 0.8 s of real sleep. Set -Dstart.seconds to change it.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the bitmap's size, so the drawing fills 1080×1920
        // whatever the emulated display reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        Files.write(Paths.get("target/screen.txt"), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(text);
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped with all its children.
        if (!view.isShown()) return;
        // Empty texts are skipped; each other text goes on its own line in depth-first, child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
