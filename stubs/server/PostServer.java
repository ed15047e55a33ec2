// Replacement server for the Instagram/Twitter post endpoints and their media (tests only): serves what a folder holds, invents nothing.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Folder layout: instagram/{code}.json for /p/{code}/ and /reel/{code}/, twitter/{id}.json for
 * /tweet-result?id={id}, media/{name} for /media/{name}. "{base}" inside a JSON file becomes this
 * server's base URL. Anything absent answers 404. With loginRequired, post pages asked for without
 * a sessionid cookie answer 401.
 */
public final class PostServer {
    private static final Pattern POST = Pattern.compile("/(?:p|reel)/([^/]+)/?");
    private static final Pattern TWEET_ID = Pattern.compile("(?:^|&)id=([^&]+)");
    private static final Pattern MEDIA = Pattern.compile("/media/([^/]+)");

    private final File folder;
    private final boolean loginRequired;
    private final HttpServer server;
    private final String baseUrl;

    /** Starts at once on 127.0.0.1; port 0 takes any free port. */
    public PostServer(File folder, int port, boolean loginRequired) throws IOException {
        this.folder = folder;
        this.loginRequired = loginRequired;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
        // Plain HTTP on loopback, unlike the HTTPS sites it stands in for.
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            Matcher post = POST.matcher(path);
            Matcher media = MEDIA.matcher(path);
            if (post.matches()) {
                if (loginRequired && !hasSession(exchange.getRequestHeaders().getFirst("Cookie"))) {
                    send(exchange, 401, "text/plain", new byte[0]);
                } else {
                    sendJson(exchange, new File(folder, "instagram/" + post.group(1) + ".json"));
                }
            } else if (path.equals("/tweet-result")) {
                Matcher id = TWEET_ID.matcher(query == null ? "" : query);
                sendJson(exchange, id.find() ? new File(folder, "twitter/" + id.group(1) + ".json") : null);
            } else if (media.matches()) {
                File file = new File(folder, "media/" + media.group(1));
                if (file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, File file) throws IOException {
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean hasSession(String cookie) {
        if (cookie == null) {
            return false;
        }
        for (String part : cookie.split(";")) {
            String pair = part.trim();
            // Any non-empty sessionid value passes; Instagram itself validates the session.
            if (pair.startsWith("sessionid=") && pair.length() > "sessionid=".length()) {
                return true;
            }
        }
        return false;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
