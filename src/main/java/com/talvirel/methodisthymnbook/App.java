/*
 * At application start, registers three notification channels, each with high importance, blue
 * lights, vibration and no launcher badge. Below Android 8.0 the helper does nothing.
 */
package com.talvirel.methodisthymnbook;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

public final class App extends Application {

    public final void createNotificationChannel2(String channelId, String channelName) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel with an id that already exists does not add a duplicate, so
            // repeating this on every start is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first argument is the id notifications must name; the second is the name shown to
        // users.
        createNotificationChannel2("General", "General");
        createNotificationChannel2("DailyReflection", "Daily Reflection");
        createNotificationChannel2("AppUpdate", "App Update");
    }
}
