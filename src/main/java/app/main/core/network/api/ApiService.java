package app.main.core.network.api;

import app.course.quiz.FeedbackRequest;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.models.language.ModelProgramResponse;
import com.torlania.java.models.pro.ModelBillingResponse;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.models.signup.ModelLogin;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.ModelRecoverPassInitiate;
import com.torlania.java.models.signup.ModelRecoverPassword;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.models.signup.RecoverCodeResponse;
import com.torlania.java.models.signup.RecoverInitiateResponse;
import com.torlania.java.models.signup.UpdateDetails;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's backend API. Paths are relative to the base URL that {@link ApiBuilder} reads from the
 * string resource {@code api_base_url}. Request models travel as JSON bodies, ids and other plain
 * values of a GET as query or path parameters, and plain values of a POST as form fields.
 */
public interface ApiService {

    // Account

    /** Signs in with email and password. */
    @POST("auth/login")
    Call<LoginResponse> login(@Body ModelLogin body);

    /** Creates an account from a name, email and password. */
    @POST("auth/signup/email")
    Call<LoginResponse> signUpViaEmail(@Body ModelSignUpEmail body);

    /** Signs in or creates an account from a Facebook or Google token. */
    @POST("auth/signup/social")
    Call<LoginResponse> signUpSocial(@Body ModelSocialLogin body);

    /** Updates the name, email and picture of the signed-in account. */
    @POST("auth/details")
    Call<LoginResponse> updateDetails(@Body UpdateDetails body);

    /** Starts a password recovery for an email: the server sends a code and returns the user id. */
    @POST("auth/recover/initiate")
    Call<RecoverInitiateResponse> recoverPasswordInitiate(@Body ModelRecoverPassInitiate body);

    /** Checks a recovery code and returns a token that allows setting a new password. */
    @POST("auth/recover/code")
    Call<RecoverCodeResponse> recoverPasswordCode(@Body ModelRecoverCode body);

    /** Sets a new password with the token from {@link #recoverPasswordCode}. */
    @POST("auth/recover/password")
    Call<BaseResponse> recoverPassword(@Body ModelRecoverPassword body);

    // Languages and courses

    /** Returns the user's stored progress per language, to restore it after a sign-in. */
    @GET("sync/login")
    Call<LoginSyncResponse> loginSync(@Query("userId") String userId);

    /** Returns the language catalogue, grouped by category. */
    @GET("languages")
    Call<ModelLanguageResponse> fetchLanguages();

    /** Returns the languages whose name matches a search text. */
    @GET("languages/search")
    Call<ModelOnlyLanguageResponse> searchCourses(@Query("query") String query);

    /** Returns the languages similar to a language, for the course completion screen. */
    @GET("languages/{languageId}/similar")
    Call<ModelLanguageSimilarResponse> fetchSimilarLanguages(@Path("languageId") int languageId);

    /** Returns a language's description: titled paragraphs. */
    @GET("languages/{languageId}/description")
    Call<ModelDescriptionData> getDescriptionAndIndex(@Path("languageId") int languageId);

    /** Returns the courses and the quiz of languages; {@code ids} is a list such as "[1,2]". */
    @GET("courses")
    Call<ModelCourseNew> fetchAllCourseNew(@Query("ids") String ids);

    /** Returns the example programs of languages; {@code ids} is a list such as "[1,2]". */
    @GET("programs")
    Call<ModelProgramResponse> fetchPrograms(@Query("ids") String ids);

    /** Downloads a language's reference archive (a zip) from its path. */
    @Streaming
    @GET
    Call<ResponseBody> downloadZip(@Url String zipPath);

    /** Uploads the user's progress per language and returns the server's updated time. */
    @POST("progress/sync")
    Call<SyncToServer> syncToServer(@Body RequestSyncProgress body);

    /** Reports that the user has finished a number of topics (one, then three). */
    @FormUrlEncoded
    @POST("progress/topics")
    Call<BaseResponse> topicCompleted(@Field("userId") String userId, @Field("topics") int topics);

    // Pro and pricing

    /** Returns the user's promo status and its expiry time. */
    @GET("pricing/course")
    Call<ModelSingleCoursePriceResponse> fetchCoursePrice(@Query("userId") String userId);

    /** Activates a course after a store purchase. */
    @POST("pricing/activate")
    Call<ModelSingleCoursePriceResponse> individualCourseActivate(@Body ModelPaymentDetails body);

    /** Returns the lifetime offer card for a course name, with or without a trial period. */
    @GET("billing/lifetime-offer")
    Call<ModelBillingResponse> fetchBillingLifetimeOfferIndiApp(@Query("courseName") String courseName,
                                                                @Query("trial") boolean trial);

    // Certificates

    /** Creates the user's certificate for a language and returns its image and PDF links. */
    @POST("certificates")
    Call<ModelCertificateDownload> createCertificate(@Body ModelCertificateRequest body);

    /** Draws a sample certificate for a language and returns the image itself. */
    @POST("certificates/sample")
    Call<ResponseBody> createSampleCertificate(@Body ModelCertificateRequest body);

    // Phone verification

    /** Sends a one-time code to the user's phone number. */
    @FormUrlEncoded
    @POST("otp/request")
    Call<BaseResponse> requestOtp(@Field("userId") String userId, @Field("phone") String phone);

    /** Sends a new one-time code to the same phone number. */
    @FormUrlEncoded
    @POST("otp/resend")
    Call<BaseResponse> resendOtp(@Field("userId") String userId, @Field("phone") String phone);

    /** Checks the one-time code typed for a phone number and marks the number verified. */
    @FormUrlEncoded
    @POST("otp/verify")
    Call<BaseResponse> verifyOtp(@Field("userId") String userId, @Field("phone") String phone,
                                 @Field("otp") String otp);

    // Feedback and help

    /** Sends the feedback form. */
    @POST("feedback")
    Call<BaseResponse> sendFeedback(@Body FeedbackRequest body);

    /** Sends the user's rating of the app, with an optional message. */
    @FormUrlEncoded
    @POST("rating")
    Call<BaseResponse> submitRating(@Field("userId") String userId, @Field("rating") float rating,
                                    @Field("message") String message);

    /** Sends the "need help" form. */
    @POST("help")
    Call<BaseResponse> needHelp(@Body ModelNeedHelp body);
}
