/*
 * Sends downloads through RetrofitClient's service to a BackendServer that is started on port 8089
 * before each test and stopped after it, and checks how replies reach the caller. A stored file's
 * bytes arrive unchanged. A missing file, or a key that names a directory, comes back as an
 * ApiException that carries the HTTP status 404 or 500.
 */
package com.yc.gloryfitpro.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yc.gloryfitpro.net.exceptions.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.BackendServer;

/* The HTTP check of every reply, through the app's own client against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ResponseInterceptorTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // A new server starts for every test, so a file stored in one test is not present in
        // another.
        backend = BackendServer.start(8089);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void storedFileComesBackWhole() throws IOException {
        byte[] face = {0x55, 0x54, 0x45, 0x00, (byte) 0xff, 0x0a, 0x0d, 0x01};
        backend.putFile("watchface/1.bin", face);

        byte[] body = RetrofitClient.getInstance().getNetServiceApi().downloadFile("files/watchface/1.bin").blockingFirst().bytes();

        assertArrayEquals(face, body);
    }

    @Test
    public void missingFileFailsWith404() {
        assertEquals(404, downloadFailure("files/watchface/2.bin").getCode());
    }

    @Test
    public void keyNamingADirectoryFailsWith500() throws IOException {
        // Storing ephemeris/gps.bin makes ephemeris exist as a directory on the server. The
        // request for files/ephemeris therefore names a directory rather than an absent key, and
        // the expected status is 500 rather than 404.
        backend.putFile("ephemeris/gps.bin", new byte[]{1, 2, 3});

        assertEquals(500, downloadFailure("files/ephemeris").getCode());
    }

    /**
     * Returns the ApiException behind a failed download. If the download succeeds, fail throws, so
     * the return of null after it is never reached.
     */
    private static ApiException downloadFailure(String fileUrl) {
        try {
            RetrofitClient.getInstance().getNetServiceApi().downloadFile(fileUrl).blockingFirst();
        } catch (RuntimeException e) {
            // blockingFirst wraps a checked exception in a RuntimeException
            return (ApiException) e.getCause();
        }
        fail("no error for " + fileUrl);
        return null;
    }
}
