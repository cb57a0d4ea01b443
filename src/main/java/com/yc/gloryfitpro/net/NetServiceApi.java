package com.yc.gloryfitpro.net;

import com.yc.gloryfitpro.net.entity.result.WeatherResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatTokenResult;

import java.util.Map;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import retrofit2.http.Field;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByIds;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/* The app server's API, through Retrofit. */
public interface NetServiceApi {

    /* a file kept on the server: a watch face, a GPS ephemeris file, an uploaded object */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /* flag 1: the e-mail is new and a captcha went to it */
    @FormUrlEncoded
    @POST("user/emailCaptcha")
    Observable<LoginBaseResult> checkEmailIsExistAndSendCaptcha(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/register")
    Observable<LoginBaseResult> register(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginKeyResult> emailLogin(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/otherLogin")
    Observable<LoginKeyResult> otherLogin(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("user/info")
    Observable<UserInfoResult> getUserInfo(@FieldMap Map<String, String> form);

    @FormUrlEncoded
    @POST("wechat/accessToken")
    Observable<WechatTokenResult> getWechatAccessToken(@FieldMap Map<String, String> form);

    /* 表盘: the catalogue's classes with their first faces */
    @POST("watchface/classes")
    Observable<WatchFaceByClass> getWatchFaceByClass(@Body RequestWatchFaceByClass request);

    /* a page of one class */
    @POST("watchface/list")
    Observable<WatchFaceAll> getWatchFace(@Body RequestWatchFace request);

    /* a page of the screen-off faces */
    @POST("watchface/extinguish")
    Observable<WatchFaceAll> getWatchFaceExtinguish(@Body RequestWatchFace request);

    @POST("watchface/byIds")
    Observable<WatchFaceAll> getWatchFaceByIds(@Body RequestWatchFaceByIds request);

    @GET("watchface/imageBg")
    Observable<GetImageWatchFaceDefaultBgResult> getImageWatchFaceDefaultBg();

    @GET("watchface/custom")
    Observable<List<WatchFaceCustomInfo>> getServerImageWatchFaceRk();

    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseResultBean> setUserInfo(@FieldMap Map<String, String> form);

    /* the signed form's fields with the avatar image as part "head" */
    @Multipart
    @POST("user/head")
    Observable<BaseResultBean> setUserHead(@PartMap Map<String, RequestBody> form, @Part MultipartBody.Part head);

    @FormUrlEncoded
    @POST("user/delete")
    Observable<BaseResultBean> deleteAccount(@FieldMap Map<String, String> form);

    /* Strava: the API's paths under the Strava base URL (RetrofitClient sends them there, with the stored token) */
    @FormUrlEncoded
    @POST("strava/oauth/token")
    Observable<StravaOauthTokenResult> getStravaToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret,
                                                      @Field("code") String code, @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("strava/oauth/token")
    Observable<StravaOauthTokenResult> getStravaRefreshToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret,
                                                             @Field("refresh_token") String refreshToken, @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("strava/oauth/deauthorize")
    Observable<StravaOauthTokenResult> cancelStravaOauth(@Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("strava/api/v3/activities")
    Observable<StravaOauthTokenResult> createStravaActivity(@Field("name") String name, @Field("type") String type,
                                                            @Field("start_date_local") String startDateLocal,
                                                            @Field("elapsed_time") long elapsedTime, @Field("distance") float distance);

    @Multipart
    @POST("strava/api/v3/uploads")
    Observable<StravaOauthTokenResult> createStravaUploadsGps(@Part MultipartBody.Part file, @Part("external_id") String externalId,
                                                              @Part("data_type") String dataType);

    /* form data {btname, version}: the newest firmware of that watch model, flag 1 when newer than version */
    @FormUrlEncoded
    @POST("device/checkVersion")
    Observable<CheckBleVersionResult> checkBleVersion(@FieldMap Map<String, String> form);

    /* form data {btname}: a picture of the real watch of that model, flag 1 when there is one */
    @FormUrlEncoded
    @POST("device/actualPicture")
    Observable<GetActualWatchPictureResult> getActualWatchPicture(@FieldMap Map<String, String> form);
    /* the weather the server holds for the place nearest to lat, lon */
    @GET("weather/now")
    Observable<WeatherResult> getWeather(@Query("lat") double lat, @Query("lon") double lon);

    /* form data: the version request encrypted for the server; flag 1 when a newer app exists */
    @FormUrlEncoded
    @POST("app/version")
    Observable<com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult> getAppUpdate(@FieldMap Map<String, String> form);

    /* form data {id, access_token}: flag 1 while the server still accepts the login token */
    @FormUrlEncoded
    @POST("user/checkToken")
    Observable<BaseResultBean> checkLoginToken(@FieldMap Map<String, String> form);

    /* form data {id, access_token}: a new token of the blood-pressure algorithm */
    @FormUrlEncoded
    @POST("elbp/refreshToken")
    Observable<com.yc.gloryfitpro.net.entity.result.main.ElbpTokenResult> refreshElbpToken(@FieldMap Map<String, String> form);

    /* form data {id, elbp_token}: switches the blood-pressure algorithm on for the user, flag 1 when done */
    @FormUrlEncoded
    @POST("elbp/active")
    Observable<BaseResultBean> activeElbpAlgorithm(@FieldMap Map<String, String> form);

    /* the backup, JSON bodies with appid, openid and access_token; kind: step, sleep, heartRate, oxygen, mood or sport.
     * The server's last day of a kind */
    @POST("upload/lastdate/{kind}")
    Observable<com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult> getLastUpdateCalendar(@retrofit2.http.Path("kind") String kind, @Body Object request);

    /* the days of a kind; the answer holds the server's last day */
    @POST("upload/{kind}")
    Observable<com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult> uploadData(@retrofit2.http.Path("kind") String kind, @Body Object request);

    /* temporary keys of the object store */
    @POST("upload/sts")
    Observable<com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult> getStsKey(@Body Object request);

    /* all the account has backed up, per kind */
    @POST("upload/download")
    Observable<com.yc.gloryfitpro.net.entity.result.upload.DownloadSportDataResult> downloadSportData(@Body Object request);
}
