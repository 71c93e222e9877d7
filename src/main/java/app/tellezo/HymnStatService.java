/*
 * Retrofit declaration of a form-encoded POST to telleZo.php that sends a hymn number, a hymn type
 * and an update date, and parses the reply as HymnStatModel.
 */
package app.tellezo;

import com.talvirel.methodisthymnbook.retrofit.tellezo.HymnStatModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HymnStatService {

    @FormUrlEncoded
    @POST("telleZo.php")
    Call<HymnStatModel> postTelleZo(
        @Field("hymnNumber") String hymnNumber,
        @Field("hymnType") String hymnType,
        @Field("updateDate") String updateDate);
}
