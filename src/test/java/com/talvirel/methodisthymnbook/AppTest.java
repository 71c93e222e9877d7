/*
 * Checks under Robolectric that the manifest's application class is App and that exactly the
 * AppUpdate, DailyReflection and General notification channels exist, each asserted at
 * IMPORTANCE_HIGH inside the loop.
 */
package com.talvirel.methodisthymnbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startCreatesTheThreeNotificationChannels() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // TreeSet sorts the ids, so the string matches a fixed alphabetical order whatever order
        // the manager returns them in.
        TreeSet<String> ids = new TreeSet<>();
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            ids.add(channel.getId());
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        }
        assertEquals("[AppUpdate, DailyReflection, General]", ids.toString());
    }
}
