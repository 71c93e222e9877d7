/*
 * Builds, on first use, a Retrofit client with a lenient Gson converter, and from it a
 * PostStatService. Both are Lazy values, so the client is made once and the service shares it.
 */
package app.poststats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PostStatApiProvider {

    public static final PostStatApiProvider INSTANCE = new PostStatApiProvider();

    //Return a retrofit client
    public static final Lazy retrofitLazy = LazyKt.lazy(() -> {
        // Lenient Gson accepts loosely formed JSON in replies instead of failing on it.
        Gson gson = new GsonBuilder().setLenient().create();

        // The later baseUrl call replaces the first, so a set stats.baseUrl system property
        // overrides the default.
        return new Retrofit.Builder()
            .baseUrl("https://api.example/myAndroid/")
            .baseUrl(System.getProperty("stats.baseUrl", "https://api.example/myAndroid/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    });

    /**
     * Reading retrofitLazy here means the first access to the service also builds the client.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(() ->
        ((Retrofit) retrofitLazy.getValue()).create(PostStatService.class));
}
