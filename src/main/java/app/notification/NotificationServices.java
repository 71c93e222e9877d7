/*
 * Supplies one lazily created Retrofit client and one NotificationApi built from it. getApi forces
 * the API delegate, whose provider in turn forces the Retrofit delegate. Nothing is constructed
 * until the first call, and both objects are reused after that. Request and response bodies go
 * through Gson.
 */
package app.notification;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NotificationServices {
    public static final NotificationServices instance = new NotificationServices();
    public static final Lazy retrofit$delegate;
    public static final Lazy notificationApi$delegate;

    public static NotificationApi getApi() {
        return (NotificationApi) notificationApi$delegate.getValue();
    }

    public static final class NotificationApiProvider extends Lambda<NotificationApi> implements Function0<NotificationApi> {
        public static final NotificationApiProvider instance = new NotificationApiProvider();

        public NotificationApiProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final NotificationApi invoke() {
            NotificationServices notificationServices = NotificationServices.instance;
            // Reading retrofit$delegate here is what triggers the client's creation on first use,
            // so the two lazies always initialize in this order.
            return (NotificationApi) ((Retrofit) NotificationServices.retrofit$delegate.getValue()).create(
                    NotificationApi.class);
        }


    }

    public static final class RetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
        public static final RetrofitProvider instance = new RetrofitProvider();

        public RetrofitProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Retrofit invoke() {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://fcm.googleapis.com/fcm/");
            // The second baseUrl call replaces the first, so the fcm.baseUrl system property picks
            // the endpoint when it is set and the same default applies otherwise; Retrofit rejects
            // a base URL that does not end with a slash.
            builder.baseUrl(System.getProperty("fcm.baseUrl", "https://fcm.googleapis.com/fcm/"));
            Retrofit.Builder addConverterFactory = builder.addConverterFactory(
                    GsonConverterFactory.create(new Gson()));
            return addConverterFactory.build();
        }


    }

    static {
        // LazyKt.lazy is synchronized by default, so concurrent first calls still build a single
        // instance of each.
        retrofit$delegate = LazyKt.lazy(RetrofitProvider.instance);
        notificationApi$delegate = LazyKt.lazy(NotificationApiProvider.instance);
    }


}
