package com.yc.gloryfitpro.net;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/* The app server's API, through Retrofit. */
public interface NetServiceApi {

    /* a file kept on the server: a watch face, a GPS ephemeris file, an uploaded object */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
