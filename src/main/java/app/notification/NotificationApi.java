/*
 * Retrofit declaration of a POST to the send path, resolved against the client's base URL, with
 * Content-Type and Authorization passed as per-call header values and the notification model sent
 * as the body. The Continuation parameter makes it a suspending call that yields the raw Response.
 */
package app.notification;

import com.talvirel.methodisthymnbook.contactus.MainNotificationModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NotificationApi {

    @POST("send")
    Object sendNotification(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Body MainNotificationModel mainNotificationModel,
            Continuation<? super Response<Object>> continuation
    );
}
