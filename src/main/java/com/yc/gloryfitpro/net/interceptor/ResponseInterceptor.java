/*
 * Runs each OkHttp call and reads the whole response body into memory. On status 200 or 201 it
 * logs the URL and the raw body text. On any other status it logs the code and message and throws
 * ApiException carrying both.
 */
package com.yc.gloryfitpro.net.interceptor;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.exceptions.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @description: 打印返回结果
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //请求
        Request request = chain.request();
        // A null response is turned into ApiException 505 before any body access.
        Response response = chain.proceed(request);
        if (response == null) {
            throw new ApiException(505,"body is null");
        }
        // bytes() drains the body stream, so the original body cannot be read again after this.
        byte[] responseBodyBytes = response.body().bytes();
        MediaType contentType = response.body().contentType();

        if (isSuccessful(response) && responseBodyBytes != null) {
            String url = request.url().toString();
            UteLog.w("OkHttpClient","请求url = " + url +",返回原始数据 = " +  new String(responseBodyBytes));
        }else{
            UteLog.e("OkHttpClient","intercept 请求路径 response.code() : " +response.code());
            UteLog.e("OkHttpClient","intercept 请求路径 response.message() : " +response.message());
            throw new ApiException(response.code(),response.message());
        }
        // Rewrapping the saved bytes with the original content type lets later readers parse the
        // body again.
        return response.newBuilder().body(ResponseBody.create(contentType, responseBodyBytes)).build();
    }

    private boolean isSuccessful(Response response) {
        // Only these two codes pass; a 204 or 302 reaching here raises ApiException with that
        // code.
        return response.code() == 200 || response.code() == 201;
    }
}
