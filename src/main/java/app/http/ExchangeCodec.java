package app.http;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.Sink;
import okio.Source;

/**
 * Request headers are written with writeRequestHeaders before any body sink from
 * createRequestBody is used. Response headers from readResponseHeaders come before
 * reportedContentLength and openResponseBodySource.
 */
public interface ExchangeCodec {
    // connection carrying this codec's streams
    okhttp3.internal.connection.RealConnection connection();

    // opens a sink for the request body
    Sink createRequestBody(Request request, long contentLength) throws IOException;

    // finishes writing the request
    void finishRequest() throws IOException;

    // flushes the request written so far
    void flushRequest() throws IOException;

    // reads the response headers
    @Nullable
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    // content length reported by the response
    long reportedContentLength(Response response) throws IOException;

    // writes the request headers
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Cancel throws no IOException, so it cannot report a failure to its caller.
     */
    void cancel();

    // opens a source for the response body
    Source openResponseBodySource(Response response) throws IOException;
}
