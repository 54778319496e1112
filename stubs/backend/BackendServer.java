// Stand-in for the app's backend: a small local HTTP server that answers the app's requests from the
// JSON, HTML and PNG files of a data folder (sample data in stubs/backend/data).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Endpoints (404 for anything else, and for a missing file):
 * <pre>
 * /config              config.json            encoded envelope {"data": "&lt;Base64 of the JSON array&gt;"}
 * /home                home.json              encoded envelope
 * /more_apps           more_apps.json         encoded envelope
 * /list_details?id=ID  list_details/ID.json   encoded envelope
 * /slider              slider.json            plain envelope {"data": [...]}
 * /privacy.html, /banner.png, /banner_bottom.png   the files as they are
 * </pre>
 * In the JSON files "{base}" stands for this server's base URL, http://localhost:PORT/.
 */
public class BackendServer {

    /** Path and query of every request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private final Path dataDir;

    public BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        switch (path) {
            case "/config":
            case "/home":
            case "/more_apps":
                body = encoded(path.substring(1) + ".json");
                break;
            case "/list_details":
                String id = parameter(query, "id");
                if (id != null && id.matches("\\w+")) {
                    body = encoded("list_details/" + id + ".json");
                }
                break;
            case "/slider":
                String array = json("slider.json");
                body = array == null ? null : ("{\"data\": " + array + "}").getBytes(StandardCharsets.UTF_8);
                break;
            case "/privacy.html":
                type = "text/html; charset=utf-8";
                body = file("privacy.html");
                break;
            case "/banner.png":
            case "/banner_bottom.png":
                type = "image/png";
                body = file(path.substring(1));
                break;
            default:
                break;
        }
        int status = 200;
        if (body == null) {
            status = 404;
            type = "text/plain; charset=utf-8";
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The encoded envelope of a JSON file, or null when the file is missing. */
    private byte[] encoded(String name) throws IOException {
        String array = json(name);
        if (array == null) {
            return null;
        }
        String data = Base64.getEncoder().encodeToString(array.getBytes(StandardCharsets.UTF_8));
        return ("{\"data\": \"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON file's text with "{base}" replaced by this server's base URL, or null when missing. */
    private String json(String name) throws IOException {
        byte[] bytes = file(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8).trim().replace("{base}", baseUrl());
    }

    private byte[] file(String name) throws IOException {
        Path file = dataDir.resolve(name);
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** Arguments: port (default 8080) and data folder (default stubs/backend/data). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendServer server = new BackendServer(port, dir);
        server.start();
        System.out.println("Backend stand-in at " + server.baseUrl() + " serving " + dir.toAbsolutePath());
    }
}
