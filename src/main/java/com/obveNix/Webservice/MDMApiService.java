/*
 * Declares the Retrofit contract the app uses to reach its backend: each method maps one HTTP
 * endpoint to a typed Call, and Retrofit builds the implementation at runtime from the
 * annotations, so no method here has a body. Callers get a proxy from a configured Retrofit
 * instance, then execute or enqueue each returned Call; building the Call sends nothing. Most
 * paths are relative and resolve against that instance's base URL; they fall into an api/v1 and
 * api/v2 family and a shorter family such as package/, feed/, p/o/ and userpost. Replies come back
 * either as raw Gson JsonObject trees that callers pick apart or as model classes decoded by the
 * configured converter.
 */
package com.obveNix.Webservice;

import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.ShortlistProjectRequest;
import com.obveNix.Core.CoProducer.Model.TransactionModel;
import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.CreatePackage.model.FileUploadModel;
import com.obveNix.Core.CreatePackage.model.PackageCreateRes;
import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageInitRes;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CuratorPackage.OrderList.model.OrderList;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.Core.Feed.Model.Comment;
import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Hashtag;
import com.obveNix.Core.Feed.Model.PostComment;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;
import com.obveNix.Core.Home.FCMModel;
import com.obveNix.Core.Login.LoginModel;
import com.obveNix.Core.Notification.Model.NotificationReadModel;
import com.obveNix.Core.PackageDetail.PackageDetailRes;
import com.obveNix.Core.Profile.Model.BaseResponseComment;
import com.obveNix.Core.Profile.Model.BlockUserParam;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.DeleteCommentResponse;
import com.obveNix.Core.Profile.Model.DeletePostResponse;
import com.obveNix.Core.Profile.Model.FollowListResponseModel;
import com.obveNix.Core.Profile.Model.LikeResponseModel;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.MonthlySubResponseModel;
import com.obveNix.Core.Profile.Model.PostComments;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfilePicUpdateModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.Core.Settings.DeactivateModel;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.Core.Settings.Model.MyPayment;
import com.obveNix.Core.Settings.Model.MyPrizes;
import com.obveNix.Core.SignUp.Model.EmailOTPModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SignUp.OtpCredentials;
import com.obveNix.Core.SignUp.SocialSignUpModel;
import com.obveNix.Core.SubscriptionFilePost.model.SubHashTag;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentCredentials;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;
import com.obveNix.Core.TypeSelection.Model.TypeModel;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.Core.Wallet.model.MyWalletRes;
import com.obveNix.Core.Wallet.model.WithdrawRes;
import com.obveNix.app.authentication.RequestParams;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.app.model.CommonResponse;
import com.obveNix.app.model.UserLogin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MDMApiService {

    // Common
    @GET("api/v1/account/user/{id}/")
    Call<JsonObject> getUserDetails(@Path("id") int userId);

    /**
     * Takes no arguments, so nothing in this request identifies the user except what the HTTP
     * client adds on its own.
     */
    @POST("api/v1/logout/")
    Call<JsonObject> logout();

    // Password Change
    @POST("api/v1/password-change/")
    Call<JsonObject> changeUserPassword(@Body ForgotPasswordModel callBack);

    // Deactivate Account
    @POST("api/v1/account-user/deactivate/")
    Call<JsonObject> deActivateAccount(@Body DeactivateModel modelCallback);

    /**
     * The same ForgotPasswordModel type is the body for all three mobile reset calls, whose paths
     * name the steps otp-send, otp-verify and pwd-change.
     */
    @POST("api/v1/password-reset-with-otp/otp-send/")
    Call<JsonObject> forgotPwdMobileSend(@Body ForgotPasswordModel callBack);

    /**
     * Posts to the mobile OTP verify step, which is separate from the sign-up api/v1/otp-verify/
     * path used by verifyMobile.
     */
    @POST("api/v1/password-reset-with-otp/otp-verify/")
    Call<JsonObject> verifyOtp(@Body ForgotPasswordModel callBack);

    /**
     * The mobile flow's last step is pwd-change, while the email flow below uses password-change,
     * so the two path sets cannot come from one template.
     */
    @POST("api/v1/password-reset-with-otp/pwd-change/")
    Call<JsonObject> changePassword(@Body ForgotPasswordModel callBack);

    /**
     * The email reset calls mirror the mobile ones under the password-reset-email-otp prefix and
     * reuse the same model type.
     */
    @POST("api/v1/password-reset-email-otp/otp-send/")
    Call<JsonObject> forgotPwdEmailSend(@Body ForgotPasswordModel callBack);

    /**
     * Only the prefix separates this from the mobile verifyOtp request; both send a
     * ForgotPasswordModel body.
     */
    @POST("api/v1/password-reset-email-otp/otp-verify/")
    Call<JsonObject> verifyOtpEmail(@Body ForgotPasswordModel callBack);

    /**
     * Email-flow counterpart of changePassword; note the spelled-out password-change segment.
     */
    @POST("api/v1/password-reset-email-otp/password-change/")
    Call<JsonObject> changePasswordEmail(@Body ForgotPasswordModel callBack);

    // Social SignUp
    @POST("api/v1/google/login/")
    Call<JsonObject> userGoogleSignUp(@Body SocialSignUpModel callBack);

    /**
     * Google and Facebook sign-up send the same SocialSignUpModel body; only the path chooses the
     * provider.
     */
    @POST("api/v1/facebook/login/")
    Call<JsonObject> userFacebookSignUp(@Body SocialSignUpModel callBack);

    // Verify Email / Mobile
    @POST("api/v1/verify-email/otp-send/")
    Call<JsonObject> sentEmailOtp(@Body EmailOTPModel emailCallBack);

    /**
     * Email verification posts an EmailOTPModel, while mobile verification just below posts
     * OtpCredentials to unprefixed otp paths.
     */
    @POST("api/v1/verify-email/otp-verify/")
    Call<JsonObject> verifyEmailOtp(@Body EmailOTPModel emailCallBack);

    /**
     * This verify path has no prefix, unlike the reset flows, so it is a different server route
     * from verifyOtp.
     */
    @POST("api/v1/otp-verify/")
    Call<JsonObject> verifyMobile(@Body OtpCredentials otpCallBack);

    /**
     * Resending uses the bare otp-send path, the same step name as the mobile reset flow but a
     * different route.
     */
    @POST("api/v1/otp-send/")
    Call<JsonObject> resendOtpMobileVerify(@Body OtpCredentials otpCallBack);

    // SignUp / Login
    @POST("api/v1/register/")
    Call<JsonObject> userSignUp(@Body com.obveNix.Core.SignUp.SignUpModel signUpBody);

    /**
     * Registration just above names com.obveNix.Core.SignUp.SignUpModel in full because the
     * imported SignUpModel is the SignUp.Model class returned by updateBasicProfile; they are two
     * different types.
     */
    @POST("api/v1/login/")
    Call<JsonObject> userLogin(@Body LoginModel loginBody);

    // Type Selection
    @GET("api/v1/user_type/")
    Call<TypeModel> getUserType();

    /**
     * Sends a TypeSelectionModel as a JSON body with PUT; the list of types itself comes from
     * getUserType, typed as TypeModel.
     */
    @PUT("api/v1/set-user-as-audience/")
    Call<JsonObject> setUserType(@Body TypeSelectionModel params);

    //audience Upload
    @Multipart
    @POST("userfiles/upload")
    Call<FileUploadModel> autodeliver(@Part MultipartBody.Part image);

    // Create Package
    @Multipart
    @POST("package/create/")
    Call<PackageCreateRes> createPackage(
          @Part("profileid") RequestBody profileId,
          @Part("title") RequestBody title,
          @Part("description") RequestBody description,
          @Part("package_category") RequestBody packageCategory,
          @Part("payment_type") RequestBody paymentType,
          @Part("wasupport") RequestBody wasupport,
          @Part("price") RequestBody price,
          @Part MultipartBody.Part image,
          @Part("is_limited") Boolean isLimited,
          @Part("limited_number") RequestBody limitedNumber,
          @Part("ask_shipping_address") Boolean ask_shipping_address,
          @Part("tenure") RequestBody tenuers,
          @Part("autodeliver") Boolean isautodeliver,
          @Part("autodeliverDesc") RequestBody autodeliverDesc,
          @Part("autodeliverattachment") RequestBody audience);


    /**
     * profileid is a String query value; Retrofit drops a null query value, so passing null sends
     * package/packlist/ with no filter.
     */
    @GET("package/packlist/")
    Call<PackageListResp> getPackageList(@Query("profileid") String objectId);

    @DELETE("package/delete/")
    Call<PackageDeleteResp> deletePackage(
          @Query("profileid") String profileId,
          @Query("id") String packageId);

    // To get user details for edit profile
    @GET("user/profile/")
    Call<JsonObject> getUserDetails();

    /**
     * The getUserDetails overloads reach two different routes and Java picks one by argument type:
     * getUserDetails(5) sends api/v1/account/user/5/, while getUserDetails("5") sends
     * user/profile/?profileid=5 and the no-argument form sends user/profile/.
     */
    @GET("user/profile/")
    Call<JsonObject> getUserDetails(@Query("profileid") String profileId);


    // Update basic profile info
    @POST("auth/register")
    Call<SignUpModel> updateBasicProfile(@Body UserLogin userLogin);

    // Update full profile info
    @PUT("user/profile/")
    Call<ResponseUserDetailsUpdate> updateUserDetails(@Body ProfileCredentials credentials);

    // Upload profile pic
    @Multipart
    @PUT("user/updatedp/")
    Call<ProfilePicUpdateModel> uploadProfilePic(@Part MultipartBody.Part profile_pic, @PartMap Map<String, RequestBody> map);

    //Tag search
    @GET("tags/")
    Call<SubHashTag> getTagsCall(@Query("key") String tag);

    //following list
    @GET("user/following/")
    Call<FollowListResponseModel> getFollowList(@Query("profileid") String id,@Query("page") int page);

    /**
     * Takes no arguments and reuses PackageListResp, the reply type also used by getPackageList
     * and getSubscribedPackages.
     */
    @GET("orders/mine")
    Call<PackageListResp> getSubscribedPackage();

    @GET("package/cancel/{package_id}")
    Call<CommonResponse> unSubscribe(@Path("package_id") String pkgId,  @Query("purchaseId") String orderId);

    //followers list
    @GET("user/followers/")
    Call<FollowListResponseModel> getFollowersList(@Query("profileid") String id,@Query("page") int page);

    //user posts
    @GET("posts/public")
    Call<MonthlySubResponseModel> getUserPosts(@Query("page") int page);

    //user posts
    @GET("posts/public")
    Call<MonthlySubResponseModel> getUserPosts(@Query("profileid") String id, @Query("page") int page);

    //Follow user
    @FormUrlEncoded
    @POST("user/follow/")
    Call<JsonObject> followUser(@Field("profileid") String userId);

    /**
     * Without arguments the user__id filter is absent; the overload below adds it.
     */
    @GET("api/v1/user-image/")
    Call<JsonObject>getUserImages();

    /**
     * userId is a primitive int, so it is always sent, 0 included, e.g.
     * api/v1/user-image/?user__id=0.
     */
    @GET("api/v1/user-image/")
    Call<JsonObject>getUserImages(@Query("user__id") int userId);

    /**
     * No parameters; the server alone decides what counts as popular.
     */
    @GET("api/v1/user/search/popular/")
    Call<JsonObject> getPopularTalentSearch();


    //Discover API
    @GET("api/v1/discover/")
    Call<DiscoverModel>getDiscoverItems(@Query("tag_filter") boolean tagFilter);

    /**
     * Of the getDiscoverItems overloads, the boolean and int forms always send their values,
     * tag_filter=false included, while the String form further down can leave page or search out
     * by passing null.
     */
    @GET("api/v1/discover/")
    Call<DiscoverModel>getDiscoverItems(@Query("tag_filter") boolean tagFilter, @Query("page") int page);

    /**
     * contest and page are always sent as ints; search is dropped when null, so contest 4, page 1
     * and null search give api/v1/participant/?contest=4&page=1.
     */
    @GET("api/v1/participant/")
    Call<ViewAllModel>getAllContestParticipations(@Query("contest") int contestId,@Query("page") int page, @Query("search") String search);

    /**
     * Same query names as getDiscoverItems(boolean, int) but the path lacks the api/v1 prefix, so
     * it reaches a different route.
     */
    @GET("discover/")
    Call<DiscoverModel>getDiscoverList(@Query("tag_filter") boolean tagFilter, @Query("page") int page);

    /**
     * page is a String here so a caller can omit it with null, which an int overload cannot do.
     */
    @GET("api/v1/discover/")
    Call<DiscoverModel>getDiscoverItems(@Query("page") String page, @Query("search") String search);

    /**
     * A null search is dropped, leaving a bare search request.
     */
    @GET("search")
    Call<SearchModel> getSearchItems(@Query("search") String search);

    /**
     * Both parameters travel as query values; page is always present, search only when non-null.
     */
    @GET("api/v1/movie/")
    Call<JsonObject>getAllMovies(@Query("page") int page, @Query("search") String search);

    /**
     * A fixed query inside the path is kept and the dynamic ones are appended: page 2 and search
     * "ab" give api/v1/participant/?debutant=true&page=2&search=ab.
     */
    @GET("api/v1/participant/?debutant=true")
    Call<ViewAllModel>getAllDebutParticipations(@Query("page") int page, @Query("search") String search);

    /**
     * Sends activity as a form field to the v2 like route, the same request likeFeed(Integer)
     * builds; a null Integer is skipped, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("api/v2/like/")
    Call<JsonObject> likeDiscover(@Field("activity") Integer objectId);

    /**
     * Builds the same request as getDiscoverItems(boolean) but returns a JsonElement, so the
     * caller can handle an object or an array reply without a model.
     */
    @GET("api/v1/discover/")
    Call<JsonElement>getDiscoverItemsT(@Query("tag_filter") boolean tagFilter);

    /**
     * No parameters; the reply is a raw JsonObject.
     */
    @GET("api/v1/card/")
    Call<JsonObject>getHomeCardDetails();

    /**
     * No parameters; the reply is a raw JsonObject.
     */
    @GET("api/v1/language/")
    Call<JsonObject>getLanguage();

    /**
     * The file part carries its own name inside MultipartBody.Part, while each PartMap key becomes
     * another part's name; Retrofit throws IllegalArgumentException if the map or any of its
     * values is null.
     */
    @Multipart
    @POST("api/v1/user-video/")
    Call<JsonObject> uploadUserVideo(
          @Part MultipartBody.Part userfile,
          @PartMap Map<String, RequestBody> params
    );

    /**
     * Each of the eight filters is a String and is omitted when null, so callers skip a filter
     * with null; an empty string would still be sent as an empty value. gender "F" and search "a"
     * with the rest null give api/v1/user/search/?gender=F&search=a.
     */
    @GET("api/v1/user/search/")
    Call<JsonObject> getApplyTalentFilter(@Query("gender") String gender,
                                          @Query("projects_completed__gte") String projects_completed__gte,
                                          @Query("projects_completed__lte") String projects_completed__lte,
                                          @Query("age_gte") String age_gte,
                                          @Query("age_lte") String age_lte,
                                          @Query("language") String language,
                                          @Query("location__icontains") String location__icontains,
                                          @Query("search") String search);

    /**
     * Same route as getApplyTalentFilter with only the search term set.
     */
    @GET("api/v1/user/search/")

    Call<JsonObject> getTalentSearch( @Query("search") String search);


    /**
     * Blocked users on the api/v1 route; blockUser and getBlockedUser further down use the
     * separate user/blacklist route.
     */
    @GET("api/v1/block_request/")
    Call<JsonObject>getBlockedList();

    /**
     * The int id fills api/v1/movie/{id}/, while getMovieDetail below takes a String id on
     * video/{id} and decodes into MovieDetailResp.
     */
    @GET("api/v1/movie/{id}/")
    Call<JsonObject>getMovieDetails(@Path("id") int movieId);

    /**
     * The reply type is written in full because it is not imported at the top.
     */
    @GET("video/{id}")
    Call<com.obveNix.Core.MovieDetail.model.MovieDetailResp> getMovieDetail(@Path("id") String videoId);

    /**
     * The request model is sent as a JSON body and the reply is left as a JsonObject.
     */
    @POST("api/v1/movie/commitment/")
    Call<JsonObject>movieCommitment(@Body MovieCommitmentRequest request);

    /**
     * Adding to the shortlist posts a JSON body; removal below sends its ids as query values
     * instead.
     */
    @POST("api/v1/shortlist/")
    Call<JsonObject>interestProject(@Body ShortlistProjectRequest request);

    /**
     * Both ids are ints, so both are always in the query: 12 and 3 give
     * api/v1/shortlist/delete/?object_id=12&content_type=3.
     */
    @DELETE("api/v1/shortlist/delete/")
    Call<JsonObject>removeInterestProject(@Query("object_id") int project_id, @Query("content_type") int content_type);

    /**
     * No parameters; the reply is a raw JsonObject.
     */
    @GET("api/v1/genre/")
    Call<JsonObject> getGenre();

    /**
     * The server sees the annotation names contest and text, not the Java names userId and email,
     * so values must match the annotations' meaning.
     */
    @Multipart
    @POST("api/v1/participant/")
    Call<JsonObject> uploadPatricipationFiles(
          @Part MultipartBody.Part userfile, @Part("contest") RequestBody userId,
          @Part("text") RequestBody email
    );

    // Feed API
    @GET("api/v1/activity/")
    Call<JsonObject> getFeedDetails(@Query("user") int id, @Query("page") int page);

    /**
     * getFeedDetails has three overloads on api/v1/activity/: (int user, int page), (String page)
     * and (String page, String hashtag); the String forms let a null value drop out of the query.
     */
    @GET("api/v1/activity/")
    Call<JsonObject> getFeedDetails(@Query("page")String  page);

    /**
     * mine is a primitive boolean, so false is sent as mine=false rather than omitted.
     */
    @GET("api/v1/activity/")
    Call<JsonObject> getmyActivityDetails(@Query("mine") boolean follwed,@Query("page") int page);

    /**
     * Here too following is always sent, true or false, alongside a page that may be null.
     */
    @GET("api/v1/activity/")
    Call<JsonObject> getFeedListForFollowing(@Query("page") String currentPage, @Query("following") boolean follwed);

    /**
     * Adds a hashtag filter; a null hashtag gives the same request as getFeedDetails(String).
     */
    @GET("api/v1/activity/")
    Call<JsonObject> getFeedDetails(@Query("page") String currentPage, @Query("hashtag") String hashtag);

    /**
     * The feed/ overloads repeat the activity queries on the shorter route; this one always sends
     * both user and page.
     */
    @GET("feed/")
    Call<JsonObject> getFeedDetailsHls(@Query("user") int id, @Query("page") int page);

    /**
     * forme and trend return MonthlySubResponseModel, the same reply type as getUserPosts, so one
     * parser serves all three.
     */
    @GET("feed/forme")
    Call<MonthlySubResponseModel> getFeedForMe(@Query("page") int page);

    /**
     * Only the page number varies; it is always sent.
     */
    @GET("feed/trend")
    Call<MonthlySubResponseModel> getFeedTrend(@Query("page") int page);

    /**
     * Sends feed/?page= with the given value, or bare feed/ when the page is null.
     */
    @GET("feed/")
    Call<JsonObject> getFeedDetailsHls(@Query("page") String currentPage);

    /**
     * Builds exactly the same request as getFeedDetailsHls(String); any difference between the two
     * lies outside this interface.
     */
    @GET("feed/")
    Call<JsonObject> getFeedDetailsNotLogin(@Query("page") String currentPage);

    /**
     * The fixed position=1 stays in front of the page: page 3 gives
     * api/v1/participant/?position=1&page=3.
     */
    @GET("api/v1/participant/?position=1")
    Call<WinnerModel> getFeedWinners(@Query("page") int nextPageNo);

    /**
     * Same query pair as getmyActivityDetails, on the feed/ route.
     */
    @GET("feed/")
    Call<JsonObject> getmyActivityDetailsHls(@Query("mine") boolean follwed,@Query("page") int page);

    /**
     * The two likeFeed overloads differ in version and encoding, and Java picks by argument type:
     * a FeedCredentials goes as JSON to api/v1/like/, an Integer goes as a form field to
     * api/v2/like/.
     */
    @POST("api/v1/like/")
    Call<JsonObject> likeFeed(@Body FeedCredentials credentials);

    /**
     * Retrofit skips a null activity field, so likeFeed(null) posts an empty form.
     */
    @FormUrlEncoded
    @POST("api/v2/like/")
    Call<JsonObject> likeFeed(@Field("activity") Integer objectId);

    /**
     * Reuses FeedCredentials as its JSON body, as updateUserStatus below does.
     */
    @POST("api/v1/user-media_url/")
    Call<JsonObject> postMediaUrl(@Body FeedCredentials credentials);

    /**
     * Same body type as postMediaUrl, on a different route.
     */
    @POST("api/v1/user/status/")
    Call<JsonObject> updateUserStatus(@Body FeedCredentials credentials);

    /**
     * The same RateModel type is both the JSON body and the decoded reply.
     */
    @POST("api/v1/clap/")
    Call<RateModel> postRating(@Body RateModel model);

    /**
     * Written in full because the imported WinnerModel is the Feed.Model one used by
     * getFeedWinners; these are two different types.
     */
    @GET("api/v1/winner-board/")
    Call<com.obveNix.Core.Contests.Model.WinnerModel> getWinnerBoard(@Query("contest") int contestId,
                                                                             @Query("page") int nextPageNo);

    /**
     * Only the page varies; it is always sent.
     */
    @GET("api/v1/leaderboard/")
    Call<LeaderModel> getLeaderBoard(@Query("page") int nextPageNo);

    /**
     * The fixed rated=true precedes the page: page 2 gives api/v1/activity/?rated=true&page=2.
     */
    @GET("api/v1/activity/?rated=true")
    Call<FeedModel> getRatedActivities(@Query("page") int nextPageNo);

    /**
     * The id fills the path and the reply decodes into Results.
     */
    @GET("api/v1/activity/{id}/")
    Call<Results> getRatedActivityDetails(@Path("id") int id);

    /**
     * All three values are primitives, so user, liked and page are always sent, liked=false
     * included.
     */
    @GET("api/v1/activity/")
    Call<JsonObject>getLikedVideos(@Query("user") int id, @Query("liked") boolean like, @Query("page") int page);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segments
     * in the base URL after the host are dropped for this call, unlike the relative paths
     * elsewhere.
     */
    @POST("/api/v1/report/")
    Call<JsonObject> reportAbuse(@Body ReportAbuseModel model);

    /**
     * page is always sent; my_contest is a String and is dropped when null.
     */
    @GET("api/v1/contest")
    Call<ContestModel> getContestList(@Query("page") int page,@Query("my_contest") String my_contest);

    /**
     * The int id fills the path with a trailing slash.
     */
    @GET("api/v1/contest/{id}/")
    Call<ContestResult> getContestDetails(@Path("id") int id);

    /**
     * The path carries the fixed active=true filter and the method takes no parameters.
     */
    @GET("api/v1/hashtag?active=true")
    Call<Hashtag> getHashTags();

    // co producer form 1
    @POST("api/v1/form/co-producer-1/")
    Call<JsonObject> submitCoProducerPrimaryForm(@Body PrimaryFormCredentials credentials);

    // co producer form 2
    @POST("api/v1/form/co-producer-2/")
    Call<JsonObject> submitCoProducerSecondaryForm(@Body SecondaryFormCredentials credentials);

    //check co - producer form status
    @GET("api/v1/co-producer-forms/status")
    Call<JsonObject> getCoProducerStatus();

    /**
     * Same GET on the same path as getCoProducerStatus; both names produce an identical request.
     */
    @GET("api/v1/co-producer-forms/status")
    Call<JsonObject> getFormStatus();

    //Co-producer form 1
    @GET("api/v1/form/co-producer-1/")
    Call<JsonObject> getCoProducerFormOne();

    // Music
    @GET("music/list?")
    Call<JsonObject> getDiscoverMusic(@Query("userid") String userId);
    /**
     * payPerFileUpload, messageUpload, completeOrder and updateOrder all POST to
     * p/o/update/{order_id}; they differ only in body: multipart with a file, multipart with
     * fields only, or form fields. The order id is URL-encoded into the path.
     */
    @Multipart
    @POST("p/o/update/{order_id}")
    public Call<TimelineSuccessModel> payPerFileUpload(
          @Path("order_id") String orderId,
          @Part MultipartBody.Part image,
          @PartMap Map<String, RequestBody> map
    );

    /**
     * Both ids travel as query values on a GET; null ids are dropped from the URL.
     */
    @GET("music/addfav")
    Call<JsonObject> addFavMusic(@Query("userid") String userId, @Query("musicid") String musicId);

    /**
     * Multipart with only a PartMap: an empty map makes OkHttp throw IllegalStateException while
     * building the body, since a multipart body needs at least one part.
     */
    @Multipart
    @POST("p/o/update/{order_id}")
   Call<TimelineSuccessModel>  messageUpload(
            @Path("order_id") String orderId,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * The two ids are form-encoded as user_id and package_id, a null one being skipped; the reply
     * is unwrapped through the generic BaseResponse holding a SubscribeResp.
     */
    @POST("package/buy/")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<BaseResponse<SubscribeResp>>
    subscribePackage(@Field("user_id") String obj, @Field("package_id") String pkgId);

    /**
     * status is an int and is always sent, while delivery_status is skipped when null: "o1", "u2",
     * 3, "done" give the body user_id=u2&status=3&delivery_status=done.
     */
    @FormUrlEncoded
    @POST("p/o/update/{order_id}")
    public Call<TimelineSuccessModel> completeOrder(
          @Path("order_id") String order_id,
          @Field("user_id") String user_id,
          @Field("status") int status,
          @Field("delivery_status") String delivery_status
    );

    /**
     * Same as completeOrder without delivery_status, so the body has only user_id and status.
     */
    @FormUrlEncoded
    @POST("p/o/update/{order_id}")
    public Call<TimelineSuccessModel> updateOrder(
          @Path("order_id") String order_id,
          @Field("user_id") String user_id,
          @Field("status") int status
    );

    /**
     * All three ids are optional String query values; each null one is left out of p/order/.
     */
    @GET("p/order/")
    public Call<TimelineSuccessModel> getTimeLine(
          @Query("package_id") String package_id,
          @Query("order_id") String order_id,
          @Query("user_id") String user_id
    );

    /**
     * The package id fills the path and page is always appended.
     */
    @GET("posts/package/{package_id}")
    public Call<MonthlySubResponseModel> getSubscriptionList(
          @Path("package_id") String package_id,
          @Query("page") int page
    );

    /**
     * Creates a post from one file part plus named fields from the map; the map follows the same
     * null rules as other PartMap calls.
     */
    @Multipart
    @POST("userpost")
    public Call<BaseResponse<MonthList>> subscriptionCreatePost(
          @Part MultipartBody.Part file,
          @PartMap Map<String, RequestBody> params
    );

    /**
     * Fetches a single post on the same userpost path that creation and edit use, with postId in
     * the query.
     */
    @GET("userpost")
    public Call<BaseResponse<MonthList>> getPostDetail(@Query("postId") String postId);

    /**
     * Editing uses PUT on userpost with fields only and no file part, so an empty map fails as in
     * messageUpload.
     */
    @Multipart
    @PUT("userpost")
    public Call<BaseResponse<MonthList>> subscriptionEditPost(
          @PartMap Map<String, RequestBody> params
    );

    /**
     * Form-encodes a single postId field; the reply decodes into LikeResponseModel.
     */
    @FormUrlEncoded
    @POST("postactivity/like/")
    public Call<LikeResponseModel> doLike(@Field("postId") String likedUnlike);

    @HTTP(method = "DELETE", path = "userpost", hasBody = true)
    @FormUrlEncoded
    public Call<DeletePostResponse>
    doDelete(@Field("postId") String postId);

    /**
     * page is always sent; a null postId is dropped from the query.
     */
    @GET("postactivity/comment")
    public Call<BaseResponseComment> getCommentsOfPost(@Query("postId") String postId,
                                                       @Query("page") int page);

    /**
     * Retrofit URL-encodes form fields, so spaces and ampersands in the comment text are escaped
     * and cannot break the body.
     */
    @FormUrlEncoded
    @POST("postactivity/comment")
    public Call<BaseResponse<PostComments>> postCommentForSubscription(@Field("postId") String postId,
                                                                   @Field("comment") String comment);


    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "postactivity/comment", hasBody = true)
    public Call<DeleteCommentResponse>
    deleteCommentForSubscription(@Field("postId") String postId,
                                                        @Field("commentId") String commentId);


    /**
     * The device model goes as a JSON body; the reply is left as a raw JsonObject.
     */
    @POST("user/device/add")
    public Call<JsonObject> sendFCMToken(@Body FCMModel model);


    /**
     * Deletes by int id in the path; the reply is decoded as a Comment.
     */
    @DELETE("api/v1/comment/{id}/")
    Call<Comment>deleteComment(@Path("id")int commentId);

    /**
     * discoverUnlike and feedUnlike build identical requests; both are String ids, so a null one
     * is left out of the query.
     */
    @DELETE("api/v1/like/delete/")
    Call<JsonObject>discoverUnlike(@Query("object_id") String objectId, @Query("content_type") String contentType);

    /**
     * Same route and query names as discoverUnlike.
     */
    @DELETE("api/v1/like/delete/")
    Call<JsonObject>feedUnlike(@Query("object_id") String objectId, @Query("content_type") String contentType);

    /**
     * Deletes by activity id on the api/v1 route, separate from doDelete, which targets userpost.
     */
    @DELETE("api/v1/activity/{id}/")
    Call<JsonObject>deletePost(@Path("id") int activityId);
    //Notifications

    @GET("noti")
    Call<JsonObject>getNotifications(@Query("page")int page);

    /**
     * Identical request to getNotifications, a GET of noti with the page.
     */
    @GET("noti")
    Call<JsonObject>getNotificationsForInspire(@Query("page")int page);

    @PUT("noti")
    Call<JsonObject>readNotificationInspir(@Query("notiId")String notiId);

    /**
     * Marks notifications read on the api/v1 route with a JSON body, unlike
     * readNotificationInspir's query-only PUT.
     */
    @POST("api/v1/user/notification/mark_read/")
    Call<JsonObject>readNotification(@Body NotificationReadModel readModel);

    /**
     * No parameters; the reply is a raw JsonObject.
     */
    @GET("api/v1/skill/")
    Call<JsonObject>getTalentApplyingForList();

    /**
     * Both values are ints, so object_id and page are always sent.
     */
    @GET("api/v1/comment/")
    Call<Comment>getComment(@Query("object_id") int id,@Query("page") int page);

    //Comments
    @POST("/api/v1/comment/")
    Call<Comment> postComment(@Body PostComment comment);

    //packages or talent who created package
    @GET("discover/creaters/")
    Call<NewPackageResponse> getCreatorsData(@Query("page") int page);

    /**
     * Creators and packages share NewPackageResponse, so the same parser reads either list.
     */
    @GET("discover/packages/")
    Call<NewPackageResponse> getFullPackageData(@Query("page") int page);

    /**
     * Same discover/ path as getDiscoverList but a different query and reply type; userid is
     * dropped when null.
     */
    @GET("discover/")
    Call<NewDiscoverResponse> getNewDiscoverData(@Query("userid") String userId);

    /**
     * Posts an OrderRequest JSON body and returns a raw JsonObject, from which the caller reads
     * what it needs.
     */
    @POST("api/v1/order/")
    Call<JsonObject> getOrderId(@Body OrderRequest data);

    /**
     * Posts a TransactionModel JSON body; the reply is left as a raw JsonObject.
     */
    @POST("api/v1/payment-transaction/")
    Call<JsonObject> paymentTransaction(@Body TransactionModel data);

    /**
     * The user id fills the path; the reply reuses PackageListResp.
     */
    @GET("api/v1/orderlist/paid/{userid}")
    Call<PackageListResp> getSubscribedPackages(@Path("userid") String userId);

    /**
     * No parameters; the reply is a raw JsonObject.
     */
    @GET("api/v1/talent-search-application/")
    Call<JsonObject> getTalentHuntList();

    /**
     * The label fills the path segment and is URL-encoded.
     */
    @GET("api/v1/questionnaire/{label}/")
    Call<JsonObject> getTalentQuestionaire(@Path("label") String label);

    /**
     * Submits TalentCredentials as JSON; checkQuestionnaireSubmitted below queries by
     * questionnaire name.
     */
    @POST("api/v1/questionnaire-submissions/")
    Call<JsonObject> submitQuestionaire(@Body TalentCredentials credentials);

    /**
     * A null questionnaire value drops the only query parameter.
     */
    @GET("api/v1/questionnaire/has/submitted/")
    Call<JsonObject>checkQuestionnaireSubmitted(@Query("questionnaire") String questionnaire);


    /**
     * Updates a package from one file part plus a field map, and reuses PackageCreateRes, the
     * reply type of createPackage.
     */
    @Multipart
    @POST("package/update/")
    Call<PackageCreateRes> updatePackage(
          @Part MultipartBody.Part image,
          @PartMap Map<String, RequestBody> params
    );

    /**
     * The path is a full URL, so Retrofit sends this request there as written and ignores the base
     * URL.
     */
    @GET("http://203.0.113.20:3030/dummy/music/42")
    Call<JsonObject>getAudio();

    /**
     * The id fills the path segment.
     */
    @GET("music/favlist/{id}")
    Call<JsonObject> getFavMusic(@Path("id") String id);

    /**
     * Withdrawal is multipart with fields only, so an empty map fails while building the body.
     */
    @Multipart
    @POST("wallet/withdraw/create")
    Call<WithdrawRes> withdrawRequest(@PartMap Map<String, RequestBody> params);

    /**
     * The package id goes in the path and purchase_id in the query, dropped when null.
     */
    @GET("package/open/{package_id}")
    Call<BaseResponse<PackageDetailRes>>
    getPackageDetail(
          @Path("package_id") String packageId,
          @Query("purchase_id") String purchase_id);

    /**
     * The two getPackageInit overloads reach different routes: getPackageInit("9") sends
     * user/init/?dkuserid=9, while the no-argument form sends package/init.
     */
    @GET("user/init/")
    Call<BaseResponse<PackageInitRes>>
    getPackageInit(@Query("dkuserid") String userId);

    /**
     * Same reply wrapper as the overload above, on the package/init route.
     */
    @GET("package/init")
    Call<BaseResponse<PackageInitRes>>
    getPackageInit();

    /**
     * Form-encodes six payment fields; any null one is skipped, and the reply is a BaseResponse
     * holding a Boolean.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("package/paycomplete/")
    Call<BaseResponse<Boolean>>
    updatePackagePaymentStatus(
          @Field("package_id") String packageId,
          @Field("user_id") String profileId,
          @Field("order_id") String orderId,
          @Field("payment_id") String paymentId,
          @Field("rz_sign") String rzSign,
          @Field("dk_order_id") String dkOrderId);

    /**
     * No parameters; the reply is a BaseResponse holding MyWalletRes.
     */
    @GET("wallet")
    Call<BaseResponse<MyWalletRes>>
    getMyWallet();


    //package order list
    @GET("p/orders")
    Call<OrderList> getOrderList(@Query("package_id")String packageId, @Query("user_id")String userId);


    /**
     * getMyPayment and updatePayment share one path and the MyPayment type, read with GET and
     * written with PUT.
     */
    @GET("api/v1/user-payment/")
    Call<MyPayment> getMyPayment();

    /**
     * The same MyPayment type is the JSON body and the decoded reply.
     */
    @PUT("api/v1/user-payment/")
    Call<MyPayment> updatePayment(@Body MyPayment myPayment);

    /**
     * page is always sent as an int.
     */
    @GET("api/v1/my-prizes/")
    Call<MyPrizes> getMyPrize(@Query("page") int page);

    /**
     * Removes a block by int id on the api/v1 block_request route that getBlockedList reads.
     */
    @DELETE("api/v1/block_request/{id}/")
    Call<JsonObject> unBlockUser(@Path("id") int id);

    //block user
    @POST("user/blacklist")
    Call<BaseResponse<BlockedUser>> blockUser(@Body BlockUserParam data);

    //get blocked users
    @GET("user/blacklist")
    Call<BaseResponse<BlockUserData>> getBlockedUser();

    /**
     * The int id fills the path.
     */
    @DELETE("api/v1/get-funded-cast-crew/{id}/")
    Call<JsonObject> deleteCastCrew(@Path ("id")int id);

    /**
     * Sends the whole RequestParams.UserIds object as one JSON body, so many users are followed in
     * a single request to the v2 following route.
     */
    @Headers("Content-Type:application/json")
    @POST("api/v2/following/")
    Call<JsonObject>doGroupFollow(@Body RequestParams.UserIds ids);
}
