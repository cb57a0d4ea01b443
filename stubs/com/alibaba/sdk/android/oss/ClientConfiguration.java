package com.alibaba.sdk.android.oss;

/* STAND-IN of the Aliyun OSS client's settings (see OSSClient): timeouts in ms; retries are not made */
public class ClientConfiguration {
    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }

    int getConnectionTimeout() {
        return connectionTimeout;
    }

    int getSocketTimeout() {
        return socketTimeout;
    }
}
