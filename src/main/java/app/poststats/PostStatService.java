/*
 * Retrofit declaration of a form-encoded POST to postStatvi.php. It sends five string fields about
 * a post, and the provider's Gson converter turns the reply into a PostStatModel.
 */
package app.poststats;

import com.talvirel.methodisthymnbook.retrofit.poststats.PostStatModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PostStatService {

    @FormUrlEncoded
    @POST("postStatvi.php")
    Call<PostStatModel> postStat(
        @Field("postId") String postId,
        @Field("statType") String statType,
        @Field("app") String app,
        @Field("postTitle") String postTitle,
        @Field("updateDate") String updateDate);
}
