package com.yc.gloryfitpro.net;

import com.yc.gloryfitpro.net.entity.result.WeatherResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatTokenResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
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

    /* the weather the server holds for the place nearest to lat, lon */
    @GET("weather/now")
    Observable<WeatherResult> getWeather(@Query("lat") double lat, @Query("lon") double lon);
}
