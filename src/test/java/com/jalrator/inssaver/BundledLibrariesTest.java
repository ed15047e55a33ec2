/*
 * Checks three library pieces bundled into the app, under Robolectric with native graphics. The
 * gallery test writes a red PNG and binds one GalleryAdapter cell through a RecyclerView; bindCell
 * does the binding and waits for Glide. The test then checks that Glide shows the file or, for a
 * missing file, the grey error drawable. The HTTP test builds OkHttp's interceptor chain by hand,
 * ending in app.http.CallServerInterceptor, and sends it to a JDK HttpServer on loopback. The text
 * test reads platform and Material appearances through app.text.TextAppearance and checks the
 * paint it fills.
 */
package com.jalrator.inssaver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.GalleryAdapter;
import app.glide.GlideRequests;
import app.text.TextAppearance;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.jalrator.inssaver.db.GalleryEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;
import okhttp3.internal.connection.Transmitter;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.internal.http.RealInterceptorChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bundled library pieces: the Glide API behind the gallery grid, the OkHttp
 * CallServerInterceptor copy and Material's TextAppearance copy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BundledLibrariesTest {

    /**
     * One grid cell: Glide.with gives GlideRequests, GalleryAdapter's AppRequestBuilder
     * chain shows a saved picture, and a file that is gone shows image_error.
     */
    @Test
    public void galleryCellShowsSavedImageOrImageError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file goes in the app's external pictures folder; the second bind uses a sibling name
        // there that is never written.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saved.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid colour lets the test check pixel (0, 0) of whatever bitmap Glide decodes,
        // whatever its size.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try {
            assertTrue(Glide.with(app) instanceof GlideRequests);

            BaseViewHolder cell = bindCell(app, saved.getAbsolutePath());
            ImageView cover = cell.getView(R.id.item_gallery_cover);
            assertTrue(cover.getDrawable() instanceof BitmapDrawable);
            Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
            assertEquals(Color.RED, shown.getPixel(0, 0));
            // The play badge is hidden because bindCell marks the row as an image.
            assertEquals(View.GONE, cell.getView(R.id.item_gallery_play).getVisibility());

            cover = bindCell(app, new File(saved.getParentFile(), "gone.png").getAbsolutePath()).getView(R.id.item_gallery_cover);
            // The error placeholder must be a GradientDrawable whose fill is 0xFFBDBDBD; any other
            // drawable fails the cast or the colour check.
            assertEquals(0xFFBDBDBD, ((GradientDrawable) cover.getDrawable()).getColor().getDefaultColor());
        } finally {
            // Glide is a process-wide singleton. Tearing it down in finally leaves no loaded state
            // to later tests, even when an assertion fails.
            Glide.tearDown();
        }
    }

    /** Creates and binds GalleryAdapter's cell for one saved row, then runs the looper until Glide has set a drawable. */
    private static BaseViewHolder bindCell(Context context, String url) throws InterruptedException {
        GalleryEntity entity = new GalleryEntity();
        entity.setUrl(url);
        entity.setMediaType("image");
        GalleryAdapter adapter = new GalleryAdapter();
        // The row is added straight to the adapter's list, so position 0 is this entity when the
        // holder is bound.
        adapter.items.add(entity);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        recycler.setAdapter(adapter);
        // View type 0 is passed directly. The RecyclerView is only the parent for inflating the
        // cell; the cell is never attached to it.
        BaseViewHolder holder = adapter.createViewHolder(recycler, 0);
        int size = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
        holder.itemView.measure(size, size);
        // A fixed 120x120 measure and layout gives Glide a target size; Glide waits for the view
        // to have a size before it loads.
        holder.itemView.layout(0, 0, 120, 120);
        adapter.bindViewHolder(holder, 0);
        ImageView cover = holder.getView(R.id.item_gallery_cover);
        // Glide decodes off the main thread and posts the result to the main looper. Each round
        // therefore idles the looper and then sleeps 10 ms. 1000 rounds cap the wait at about 10
        // seconds; after that the caller's assertions fail.
        for (int i = 0; i < 1000 && cover.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return holder;
    }

    /**
     * app.http.CallServerInterceptor as the last step of a hand-built chain after OkHttp's Bridge and
     * Connect interceptors: it sends the headers and body to a local server and returns the server's
     * response.
     */
    @Test
    public void callServerInterceptorReturnsServerResponse() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on the server's thread; this array carries the method and body back to
        // the test thread, which checks them after the response is read.
        String[] received = new String[2];
        server.createContext("/echo", exchange -> {
            received[0] = exchange.getRequestMethod();
            received[1] = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] body = "hello".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response, so the client can finish reading the five
            // bytes.
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/echo")
                    .post(RequestBody.create(MediaType.get("text/plain"), "hi"))
                    .build();
            Call call = client.newCall(request);
            // Building the chain by hand skips the call's own setup. A Transmitter is therefore
            // created here, and prepareToConnect readies it for this request before
            // ConnectInterceptor opens a connection through it.
            Transmitter transmitter = new Transmitter(client, call);
            transmitter.prepareToConnect(request);
            // Order matters. BridgeInterceptor fills in the headers, ConnectInterceptor opens the
            // connection, and the interceptor under test, last in the list, writes the request and
            // reads the response.
            List<Interceptor> interceptors = Arrays.asList(
                    new BridgeInterceptor(client.cookieJar()), new ConnectInterceptor(client), new app.http.CallServerInterceptor(false));
            // The chain starts at index 0 with no exchange yet. The three 5000 values are the
            // connect, read and write timeouts in milliseconds.
            Response response = new RealInterceptorChain(interceptors, transmitter, null, 0, request, call, 5000, 5000, 5000)
                    .proceed(request);

            assertEquals(200, response.code());
            assertEquals("hello", response.body().string());
            assertEquals("POST", received[0]);
            assertEquals("hi", received[1]);
        } finally {
            server.stop(0);
        }
    }

    /**
     * TextAppearance reads a framework appearance and paints it; a material appearance shows the
     * styleable indices it hard-codes (fontFamily 12, MaterialTextAppearance letterSpacing 0).
     */
    @Test
    public void textAppearanceReadsStyleAndPaintsIt() {
        // TextAppearance reads attributes by fixed index, so the generated index must still be 12
        // for fontFamily to be read correctly.
        assertEquals(12, R.styleable.TextAppearance_fontFamily);
        Context context = RuntimeEnvironment.getApplication();

        TextAppearance large = new TextAppearance(context, android.R.style.TextAppearance_Large);
        // 22 is the text size the platform's Large style yields at the test's default density.
        assertEquals(22f, large.textSize, 0.01f);
        assertNotNull(large.textColor);
        TextPaint paint = new TextPaint();
        Object[] delivered = new Object[2];
        // The callback records the typeface and the synchronous flag it is given; any font failure
        // aborts the test.
        large.updateDrawState(context, paint, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                delivered[0] = typeface;
                delivered[1] = fontResolvedSynchronously;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                fail("font failed: " + reason);
            }
        });
        assertEquals(22f, paint.getTextSize(), 0.01f);
        assertEquals(large.textColor.getDefaultColor(), paint.getColor());
        assertSame(large.typeface, delivered[0]);
        assertSame(large.typeface, paint.getTypeface());
        // true shows the font was resolved during the call itself, so the paint already holds it
        // when updateDrawState returns.
        assertEquals(true, delivered[1]);

        // A Material style exercises the hard-coded Material indices, including letterSpacing at
        // index 0.
        TextAppearance body = new TextAppearance(context, com.google.android.material.R.style.TextAppearance_MaterialComponents_Body1);
        assertEquals("sans-serif", body.fontFamily);
        assertTrue(body.hasLetterSpacing);
        // hasLetterSpacing shows the attribute was found, and the value is compared as the style
        // stores it.
        assertEquals(0.03125f, body.letterSpacing, 0.0001f);
    }
}
