/*
 * Builds one Retrofit service on first use and exposes each endpoint through a thin wrapper that
 * returns an unstarted Call. Requests pass through an OkHttp interceptor that adds the bearer
 * token, and Gson converts the response bodies and any @Body argument. Callers run the Call
 * themselves, with execute or enqueue, and each Call can run only once.
 */
package com.telretix.app.network;

import com.telretix.app.Subscription.Model.LiveClassesResponse;
import com.telretix.app.Teacher.Model.SubscriptionAmount.ApplyCode.ApplyCouponResponse;
import com.telretix.app.Teacher.Model.SubscriptionAmount.SubscriptionAmountBaseResponse;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.liveChat.Model.ResultBaseResponse;
import com.telretix.app.mocktest.model.mock_package.AllPackageResponse;
import com.telretix.app.mocktest.model.mock_package.PackageListResponse;
import com.telretix.app.mocktest.model.mock_package.PackageRequest;
import com.telretix.app.preference.TelreTixPreferences;
import com.telretix.app.response.common.CommonBaseResponse;
import com.telretix.app.response.mycourses.ChapterVideoResponse;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One method per server call. The base URL is the setting named by BASE_URL_PROPERTY; every request
 * carries the signed-in user's token.
 */
public class CommunicationManager {

    /**
     * Read once, when the single instance is built; setting it later has no effect in this
     * process.
     */
    public static final String BASE_URL_PROPERTY = "telretix.base_url";
    /**
     * Used when the property is not set. Retrofit needs a base URL ending in "/" so that relative
     * paths such as "live-classes" resolve under it.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/api/";

    private static CommunicationManager instance;
    private final ApiService apiService;

    private CommunicationManager() {
        // The token is read from preferences on every request rather than when the client is
        // built, so a new token after sign-in is used without rebuilding the client. header
        // replaces any Authorization value the request already had.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + new TelreTixPreferences(PathshalaApplication.getInstance())
                                .getString(PathshalaApplication.KEY_AUTH_TOKEN))
                        .build()))
                .build();
        // Retrofit generates ApiService here; the interface's annotations fix each path, HTTP
        // method and parameter encoding.
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized keeps two threads from each building an instance on the first call; later calls
     * return the same one.
     */
    public static synchronized CommunicationManager getInstance() {
        if (instance == null) {
            instance = new CommunicationManager();
        }
        return instance;
    }

    /**
     * Both overloads hit the same path and differ only in the query key, is_home or course_id.
     */
    public Call<LiveClassesResponse> getMyLiveClassesList(boolean isHome) {
        return apiService.getMyLiveClassesList(isHome);
    }

    public Call<LiveClassesResponse> getMyLiveClassesList(String courseId) {
        return apiService.getMyLiveClassesList(courseId);
    }

    public Call<ChapterVideoResponse> fetchChapterVideoById(String chapterVideoId) {
        return apiService.fetchChapterVideoById(chapterVideoId);
    }

    public Call<CommonBaseResponse> registerSmartBook(String uuid) {
        return apiService.registerSmartBook(uuid);
    }

    public Call<CommonBaseResponse> reportQRScan(String link) {
        return apiService.reportQRScan(link);
    }

    /**
     * The body is read as a plain Gson value, maps and lists rather than a model, since
     * Call<Object> names no type.
     */
    public Call<Object> postOptionSelected(int quizId, int optionId, int seconds) {
        return apiService.postOptionSelected(quizId, optionId, seconds);
    }

    public Call<ResultBaseResponse> getQuizResult(int quizId) {
        return apiService.getQuizResult(quizId);
    }

    /**
     * The request is sent as the JSON body; this method and getAllMockTestPackages differ only in
     * path and answer type.
     */
    public Call<PackageListResponse> getMockTestPackages(PackageRequest packageRequest) {
        return apiService.getMockTestPackages(packageRequest);
    }

    public Call<AllPackageResponse> getAllMockTestPackages(PackageRequest packageRequest) {
        return apiService.getAllMockTestPackages(packageRequest);
    }

    public Call<SubscriptionAmountBaseResponse> getAmountDataList(String id, String amount, String packageType, String promoIdentifier) {
        return apiService.getAmountDataList(id, amount, packageType, promoIdentifier);
    }

    public Call<ApplyCouponResponse> getCourseApplyPromoCode(String amount, String code, String packageType) {
        return apiService.getCourseApplyPromoCode(amount, code, packageType);
    }

    public Call<Object> updateCouponDetails(String txnId, String amount, String status, String promoDiscount, String discountToken, String creditType) {
        return apiService.updateCouponDetails(txnId, amount, status, promoDiscount, discountToken, creditType);
    }

    /**
     * Package-private, so code outside com.telretix.app.network reaches it through the wrappers.
     */
    interface ApiService {

        @GET("live-classes")
        Call<LiveClassesResponse> getMyLiveClassesList(@Query("is_home") boolean isHome);

        @GET("live-classes")
        Call<LiveClassesResponse> getMyLiveClassesList(@Query("course_id") String courseId);

        @GET("chapter-video/{id}")
        Call<ChapterVideoResponse> fetchChapterVideoById(@Path("id") String chapterVideoId);

        @FormUrlEncoded
        @POST("smart-book/register")
        Call<CommonBaseResponse> registerSmartBook(@Field("uuid") String uuid);

        @FormUrlEncoded
        @POST("qr-scan")
        Call<CommonBaseResponse> reportQRScan(@Field("link") String link);

        @FormUrlEncoded
        @POST("live-quiz/answer")
        Call<Object> postOptionSelected(@Field("quiz_id") int quizId, @Field("option_id") int optionId, @Field("seconds") int seconds);

        /**
         * The int id is written into the path, so quiz 12 becomes live-quiz/12/result.
         */
        @GET("live-quiz/{id}/result")
        Call<ResultBaseResponse> getQuizResult(@Path("id") int quizId);

        @POST("mock-packages")
        Call<PackageListResponse> getMockTestPackages(@Body PackageRequest packageRequest);

        @POST("mock-packages/all")
        Call<AllPackageResponse> getAllMockTestPackages(@Body PackageRequest packageRequest);

        /**
         * All four are query parameters, and a null one is left out of the URL.
         */
        @GET("credit-options")
        Call<SubscriptionAmountBaseResponse> getAmountDataList(@Query("id") String id, @Query("amount") String amount,
                                                               @Query("package_type") String packageType,
                                                               @Query("promo_identifier") String promoIdentifier);

        @FormUrlEncoded
        @POST("apply-promo")
        Call<ApplyCouponResponse> getCourseApplyPromoCode(@Field("amount") String amount, @Field("code") String code,
                                                          @Field("package_type") String packageType);

        /**
         * Each report field is a String, so amounts and discounts go out as whatever text the
         * caller passes.
         */
        @FormUrlEncoded
        @POST("coupon-report")
        Call<Object> updateCouponDetails(@Field("txn_id") String txnId, @Field("amount") String amount, @Field("status") String status,
                                         @Field("promo_discount") String promoDiscount, @Field("discount_token") String discountToken,
                                         @Field("credit_type") String creditType);
    }
}
