package l8;

import h8.v_2;
import h8.y_2;

import java.io.IOException;

import javax.annotation.Nullable;

import r8.w_2;
import r8.x_2;

/**
 * Request headers are written with b before any body sink from a is used. Response headers from g
 * come before f and c.
 */
public interface c_2 {
    // connection carrying this codec's streams
    k8.e_2 h();

    // opens a sink for the request body
    w_2 a(v_2 request, long contentLength) throws IOException;

    // finishes writing the request
    void d() throws IOException;

    // flushes the request written so far
    void e() throws IOException;

    // reads the response headers
    @Nullable
    y_2.a_2 g(boolean expectContinue) throws IOException;

    // content length reported by the response
    long f(y_2 response) throws IOException;

    // writes the request headers
    void b(v_2 request) throws IOException;

    /**
     * Cancel throws no IOException, so it cannot report a failure to its caller.
     */
    void cancel();

    // opens a source for the response body
    x_2 c(y_2 response) throws IOException;
}
