/*
 * Builds one Retrofit proxy of NetServiceApi over one OkHttp client and hands it out through
 * getInstance(). The base URL, the Gson converter and the RxJava2 call adapter are fixed when it
 * is built.
 */
package com.yc.gloryfitpro.net;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.net.interceptor.ResponseInterceptor;
import com.yc.gloryfitpro.net.interceptor.StravaInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client: every reply passes ResponseInterceptor; the server's address is the
 * string resource server_base_url (Strava's, strava_base_url, through StravaInterceptor).
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final NetServiceApi netServiceApi;

    private RetrofitClient() {
        // OkHttp runs application interceptors in the order they are added, so StravaInterceptor
        // sees each outgoing request first and ResponseInterceptor sees each reply first on its
        // way back.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new StravaInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getContext().getString(R.string.server_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        netServiceApi = retrofit.create(NetServiceApi.class);
    }

    /**
     * Synchronized so that two threads racing on the first call still build only one client. That
     * first call needs MyApplication's context to exist already, because the constructor reads a
     * string resource from it.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public NetServiceApi getNetServiceApi() {
        return netServiceApi;
    }
}
