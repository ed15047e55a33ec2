package l8;

import h8.q_2;
import h8.v_2;
import h8.y_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

import r8.o_2;
import r8.r_2;
import r8.s_2;
import r8.w_2;

/**
 * Final step of the chain: it never calls a next step. It writes the request through the exchange
 * and builds the response from what comes back.
 */
public final class b_2 implements q_2 {
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }

    @Override
    public y_2 a(q_2.a_2 chain) throws IOException {
        y_2.a_2 responseBuilder;
        boolean expectedContinue;
        f_2 realChain = (f_2) chain;
        k8.c_2 exchange = realChain.c;
        if (exchange != null) {
            v_2 request = realChain.e;
            // Taken before the headers go out, so the start time stamped on the response includes
            // writing the request.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Every I/O failure in this method goes to exchange.e before it is rethrown, so
                // the exchange learns of it and the caller still gets the exception.
                Objects.requireNonNull(exchange.b);
                exchange.d.b(request);
                Objects.requireNonNull(exchange.b);
            } catch (IOException ioException) {
                Objects.requireNonNull(exchange.b);
                exchange.e(ioException);
                throw ioException;
            }
            // A body is sent only when request.d is non-null and e.d_2.s accepts request.b.
            if (e.d_2.s(request.b) && request.d != null) {
                // With Expect: 100-continue, the headers are flushed and an interim reply is read
                // before any body. A non-null builder means the server answered early, and the
                // body is not sent.
                if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                    try {
                        exchange.d.e();
                    } catch (IOException ioException) {
                        Objects.requireNonNull(exchange.b);
                        exchange.e(ioException);
                        throw ioException;
                    }
                    Objects.requireNonNull(exchange.b);
                    responseBuilder = exchange.d(true);
                    expectedContinue = true;
                } else {
                    expectedContinue = false;
                    responseBuilder = null;
                }
                if (responseBuilder == null) {
                    // no interim response: write the whole request body now
                    Objects.requireNonNull(request.d);
                    w_2 requestBodySink = exchange.c(request, false);
                    Logger logger = o_2.a;
                    r_2 bufferedSink = new r_2(requestBodySink);
                    h8.w_2 requestBody = (h8.w_2) request.d;
                    bufferedSink.f(requestBody.c, requestBody.d, requestBody.b);
                    bufferedSink.close();
                } else {
                    exchange.a.d(exchange, true, false, null);
                    if (!exchange.b().g()) {
                        exchange.d.h().i();
                    }
                }
            } else {
                exchange.a.d(exchange, true, false, null);
                expectedContinue = false;
                responseBuilder = null;
            }
            try {
                exchange.d.d();
            } catch (IOException ioException) {
                Objects.requireNonNull(exchange.b);
                exchange.e(ioException);
                throw ioException;
            }
            if (!expectedContinue) {
                Objects.requireNonNull(exchange.b);
            }
            if (responseBuilder == null) {
                responseBuilder = exchange.d(false);
            }
            // k gets the time taken before the headers were written, and l gets the time right
            // after the response headers.
            responseBuilder.a = request;
            responseBuilder.e = exchange.b().f;
            responseBuilder.k = currentTimeMillis;
            responseBuilder.l = System.currentTimeMillis();
            y_2 response = responseBuilder.a();
            int code = response.c;
            if (code == 100) {
                // skip the interim 100 response and read the real one
                responseBuilder = exchange.d(false);
                responseBuilder.a = request;
                responseBuilder.e = exchange.b().f;
                responseBuilder.k = currentTimeMillis;
                responseBuilder.l = System.currentTimeMillis();
                response = responseBuilder.a();
                code = response.c;
            }
            Objects.requireNonNull(exchange.b);
            // With a set and a 101 status, the body becomes i8.e_2.d. No source is opened on the
            // connection for it.
            if (this.a && code == 101) {
                responseBuilder = new y_2.a_2(response);
                responseBuilder.g = i8.e_2.d;
            } else {
                responseBuilder = new y_2.a_2(response);
                try {
                    Objects.requireNonNull(exchange.b);
                    String contentType = response.f.c("Content-Type");
                    long reportedContentLength = exchange.d.f(response);
                    k8.c_2.b_2 bodySource = exchange.new b_2(exchange.d.c(response), reportedContentLength);
                    Logger logger2 = o_2.a;
                    responseBuilder.g = new g_2(contentType, reportedContentLength, new s_2(bodySource));
                } catch (IOException ioException) {
                    Objects.requireNonNull(exchange.b);
                    exchange.e(ioException);
                    throw ioException;
                }
            }
            y_2 finalResponse = responseBuilder.a();
            // A Connection: close in either the request or the response is enough.
            if ("close".equalsIgnoreCase(finalResponse.a.c.c("Connection")) || "close".equalsIgnoreCase(finalResponse.f.c("Connection"))) {
                exchange.d.h().i();
            }
            // 204 and 205 must not carry a body. A 204 reporting 12 throws, while a reported 0 or
            // -1 passes.
            if (!((code == 204 || code == 205) && finalResponse.g.b() > 0)) {
                return finalResponse;
            }
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + finalResponse.g.b());
        } else {
            // The chain must carry an exchange.
            throw new IllegalStateException();
        }
    }
}
