/*
 * Declares the HTTP endpoints as Retrofit methods. Each returns an unsent Call that runs only on
 * execute() or enqueue(), and Gson turns @Body objects and responses to and from JSON.
 */
package com.obveNix.app.networking;

import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SignUp.Model.UserOtpModel;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.app.model.FeedModel;
import com.obveNix.app.model.RateModel;
import com.obveNix.app.model.UserLogin;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("auth/login-otp")
    Call<SignUpModel> validateOtp(@Body UserLogin user);

    @POST("auth/login-register-otp")
    Call<UserOtpModel> loginUser(@Body UserLogin user);

    @POST("auth/register")
    Call<SignUpModel> updateBasicProfile(@Body UserLogin user);

    /**
     * The page number goes into the query string, so getFeedDetails(2) requests
     * api/v1/activity/?page=2 relative to the base URL.
     */
    @GET("api/v1/activity/")
    Call<FeedModel> getFeedDetails(@Query("page") int page);

    /**
     * The id replaces {id}, so getContestDetails(7) requests api/v1/contest/7/.
     */
    @GET("api/v1/contest/{id}/")
    Call<ContestResult> getContestDetails(@Path("id") int id);

    /**
     * Returns the raw JSON object rather than a model class.
     */
    @PUT("api/v1/set-user-as-audience/")
    Call<JsonObject> setUserType(@Body TypeSelectionModel typeSelectionModel);

    @POST("api/v1/rating/")
    Call<RateModel> postRating(@Body RateModel rateModel);
}
