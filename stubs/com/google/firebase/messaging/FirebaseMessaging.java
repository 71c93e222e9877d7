// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging 22.0.0 resolves
// from Maven Central, but its getInstance() needs a FirebaseApp initialised from google-services
// values, which this app has not, so under Robolectric it throws). Topic subscriptions are
// remembered in memory; no message ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    static {
        stubs.StubData.onReset(() -> {
            synchronized (FirebaseMessaging.class) {
                instance = null;
            }
        });
    }

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the topics subscribed to now. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }
}
