/*
 * Stores a local file by an HTTP PUT to the app's own server on a shared pool of five threads. It
 * reports the HTTP status, or any exception caught along the way, to the callback. Aliyun's
 * asyncPutObject returns an OSSAsyncTask that can cancel or wait for the upload; this one returns
 * nothing.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the Aliyun OSS Android client, which cannot be reached here: the given endpoint is a
 * remote host, so every client stores in the object store of the app's own server instead (the app's
 * string server_base_url, + "oss/BUCKET/KEY"). A put is signed with the temporary keys the server
 * issued: "Authorization: OSS id:Base64(HmacSHA1(secret, "PUT\n/BUCKET/KEY"))" and the token in
 * x-oss-security-token; the callback is called on the client's own thread.
 */
public class OSSClient {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);

    private final String store;
    private final OSSStsTokenCredentialProvider credentials;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.store = context.getString(context.getResources().getIdentifier("server_base_url", "string", context.getPackageName())) + "oss/";
        this.credentials = (OSSStsTokenCredentialProvider) credentialProvider;
        this.conf = conf;
    }

    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        EXECUTOR.execute(() -> {
            String object = request.getBucketName() + "/" + request.getObjectKey();
            try {
                byte[] body = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
                HttpURLConnection connection = (HttpURLConnection) new URL(store + encode(object)).openConnection();
                connection.setConnectTimeout(conf.getConnectionTimeout());
                connection.setReadTimeout(conf.getSocketTimeout());
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Authorization", "OSS " + credentials.getAccessKeyId() + ":" + sign("PUT\n/" + object));
                connection.setRequestProperty("x-oss-security-token", String.valueOf(credentials.getSecurityToken()));
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                if (code == 200) {
                    callback.onSuccess(request, new PutObjectResult());
                } else {
                    callback.onFailure(request, null, new ServiceException(code, read(connection.getErrorStream())));
                }
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e), null);
            }
        });
    }

    /* each part of the key as a URL path takes it */
    private static String encode(String object) throws Exception {
        StringBuilder path = new StringBuilder();
        for (String part : object.split("/")) {
            path.append(path.length() == 0 ? "" : "/").append(java.net.URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
        }
        return path.toString();
    }

    private String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(String.valueOf(credentials.getSecretKeyId()).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return android.util.Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
