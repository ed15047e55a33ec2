package l8;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.Sink;
import okio.Source;

/**
 * Request headers are written with b before any body sink from a is used. Response headers from g
 * come before f and c.
 */
public interface c_2 {
    // connection carrying this codec's streams
    okhttp3.internal.connection.RealConnection h();

    // opens a sink for the request body
    Sink a(Request request, long contentLength) throws IOException;

    // finishes writing the request
    void d() throws IOException;

    // flushes the request written so far
    void e() throws IOException;

    // reads the response headers
    @Nullable
    Response.Builder g(boolean expectContinue) throws IOException;

    // content length reported by the response
    long f(Response response) throws IOException;

    // writes the request headers
    void b(Request request) throws IOException;

    /**
     * Cancel throws no IOException, so it cannot report a failure to its caller.
     */
    void cancel();

    // opens a source for the response body
    Source c(Response response) throws IOException;
}
