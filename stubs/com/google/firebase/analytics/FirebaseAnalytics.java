// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics; the one try at
// Maven Central, 19.0.0, did not resolve). logEvent records the event in memory; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static final List<Object[]> events = new ArrayList<>();

    static {
        stubs.StubData.onReset(() -> {
            synchronized (events) {
                events.clear();
            }
        });
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {}
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {}
    }

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Object[] {name, params == null ? new Bundle() : new Bundle(params)});
        }
    }

    /** Stand-in only: the events logged so far, each as {name (String), params (Bundle)}. */
    public static List<Object[]> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
