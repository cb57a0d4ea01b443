package com.yc.gloryfitpro.net.interceptor;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the API's "strava/..." calls to the Strava base URL (the string resource strava_base_url)
 * with the stored Strava token as a Bearer header, when there is one.
 */
public class StravaInterceptor implements Interceptor {
    private static final String PREFIX = "strava/";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = MyApplication.getContext().getString(R.string.server_base_url);
        String url = request.url().toString();
        if (!url.startsWith(base + PREFIX)) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder()
                .url(HttpUrl.get(MyApplication.getContext().getString(R.string.strava_base_url) + url.substring(base.length() + PREFIX.length())));
        String token = SPDao.getInstance().getStravaToken();
        if (!token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
