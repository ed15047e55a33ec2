/*
 * Performs the network exchange for one HTTP call: it writes the request headers and any body
 * through the Exchange, reads the response headers and attaches a body source opened on the same
 * exchange. It reads the exchange from a RealInterceptorChain and calls no further interceptor, so
 * it works only as the last step of such a chain. Along the way it stops new exchanges on the
 * connection when the protocol calls for it and rejects 204 and 205 responses that report content.
 */
package app.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;

/**
 * Final step of the chain: it never calls a next step. It writes the request through the exchange
 * and builds the response from what comes back.
 */
public final class CallServerInterceptor implements Interceptor {
    /**
     * Set for web socket upgrade calls and read only when the final status is 101.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // responseBuilder stays null unless the server answers during the 100-continue step, and
        // expectedContinue records that responseHeadersStart already ran then, so neither step
        // repeats later.
        Response.Builder responseBuilder;
        boolean expectedContinue;
        // The cast throws ClassCastException for any other Chain implementation.
        okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;
        Exchange exchange = realChain.exchange();
        if (exchange != null) {
            Request request = realChain.request();
            // Taken before the headers go out, so the start time stamped on the response includes
            // writing the request.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Every I/O failure in this method is tracked by the Exchange call that threw it, so
                // the exchange learns of it and the caller still gets the exception.
                exchange.writeRequestHeaders(request);
            } catch (IOException ioException) {
                throw ioException;
            }
            // A body is sent only when request.body() is non-null and HttpMethod.permitsRequestBody accepts request.method().
            if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
                // With Expect: 100-continue, the headers are flushed and an interim reply is read
                // before any body. A non-null builder means the server answered early, and the
                // body is not sent.
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                    try {
                        exchange.flushRequest();
                    } catch (IOException ioException) {
                        throw ioException;
                    }
                    exchange.responseHeadersStart();
                    // With true, a 100 reply yields null, which leads on to writing the body; any
                    // other status yields a builder for that early response.
                    responseBuilder = exchange.readResponseHeaders(true);
                    expectedContinue = true;
                } else {
                    expectedContinue = false;
                    responseBuilder = null;
                }
                if (responseBuilder == null) {
                    // no interim response: write the whole request body now
                    Objects.requireNonNull(request.body());
                    // false marks the body as not duplex: it is written in full and closed here,
                    // before any response is read.
                    okio.Sink requestBodySink = exchange.createRequestBody(request, false);
                    BufferedSink bufferedSink = okio.Okio.buffer(requestBodySink);
                    request.body().writeTo(bufferedSink);
                    // Closing the buffered sink flushes what it holds and closes the body sink
                    // beneath it.
                    bufferedSink.close();
                } else {
                    exchange.noRequestBody();
                    // Skipping the announced body leaves a non-multiplexed connection unfit for
                    // reuse, so it takes no new exchanges; a multiplexed one keeps serving other
                    // streams.
                    if (!exchange.connection().isMultiplexed()) {
                        exchange.noNewExchangesOnConnection();
                    }
                }
            } else {
                exchange.noRequestBody();
                expectedContinue = false;
                responseBuilder = null;
            }
            try {
                exchange.finishRequest();
            } catch (IOException ioException) {
                throw ioException;
            }
            if (!expectedContinue) {
                exchange.responseHeadersStart();
            }
            if (responseBuilder == null) {
                // Reached when there was no 100-continue step or its reply was 100; with false the
                // read expects a final response.
                responseBuilder = exchange.readResponseHeaders(false);
            }
            // sentRequestAtMillis gets the time taken before the headers were written, and
            // receivedResponseAtMillis the time right after the response headers.
            responseBuilder.request(request);
            // handshake is null on a connection without TLS.
            responseBuilder.handshake(exchange.connection().handshake());
            responseBuilder.sentRequestAtMillis(currentTimeMillis);
            responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
            Response response = responseBuilder.build();
            int code = response.code();
            // Only one interim reply is skipped; the second read is taken as the response whatever
            // its code.
            if (code == 100) {
                // skip the interim 100 response and read the real one
                responseBuilder = exchange.readResponseHeaders(false);
                responseBuilder.request(request);
                responseBuilder.handshake(exchange.connection().handshake());
                responseBuilder.sentRequestAtMillis(currentTimeMillis);
                responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
                response = responseBuilder.build();
                code = response.code();
            }
            // Signalled after any interim reply is skipped, so listeners see the headers of the
            // response that is returned.
            exchange.responseHeadersEnd(response);
            // With forWebSocket set and a 101 status, the body becomes Util.EMPTY_RESPONSE. No source is opened on the
            // connection for it.
            if (this.forWebSocket && code == 101) {
                responseBuilder = response.newBuilder();
                responseBuilder.body(Util.EMPTY_RESPONSE);
            } else {
                responseBuilder = response.newBuilder();
                try {
                    // Only the body source is opened here; its bytes are read later by whoever
                    // consumes the response.
                    responseBuilder.body(exchange.openResponseBody(response));
                } catch (IOException ioException) {
                    throw ioException;
                }
            }
            Response finalResponse = responseBuilder.build();
            // A Connection: close in either the request or the response is enough.
            if ("close".equalsIgnoreCase(finalResponse.request().header("Connection")) || "close".equalsIgnoreCase(finalResponse.header("Connection"))) {
                exchange.noNewExchangesOnConnection();
            }
            // 204 and 205 must not carry a body. A 204 reporting 12 throws, while a reported 0 or
            // -1 passes.
            if (!((code == 204 || code == 205) && finalResponse.body().contentLength() > 0)) {
                return finalResponse;
            }
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + finalResponse.body().contentLength());
        } else {
            // The chain must carry an exchange.
            throw new IllegalStateException();
        }
    }
}
