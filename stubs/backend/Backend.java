// Backend stand-in: a small HTTP server on the loopback address that answers what the app's start and browsing ask of
// its servers, from the JSON files beside it (a small catalogue made for this project). It is no part of the app's
// build; run it as a single-file program: `java stubs/backend/Backend.java [port] [folder]`.
// - the remote app-launch (any path ending in .key.json): applaunch.json, "{base}" standing for this server's address,
//   so the server addresses that the start reads (layouts, time, users...) point back here;
// - the time server (query _rnd=...): the current time, in seconds;
// - the layout server: .../navigation/NAME from navigation/NAME.json, a page's .../TYPE/ID/layout from pages/ID.json
//   (each "block:BLOCK" in it stands for blocks/BLOCK.json, "{base}" for this server's address), a block's
//   .../TYPE/ID/block/BLOCK from blocks/BLOCK.json;
//   an app screen's layout (.../app/ID/layout) with no page file is the screen itself: an entity of type app, no blocks;
// - the streams that the player pages' assets name: .../streams/FILE from streams/FILE;
// - the parental control server: .../parentalRestriction/checkCode takes the code "1234" (204) and refuses any other (400);
// - a user's or the platform's data that the settings' screens read (GET .../NAME, NAME its last segment) from api/NAME.json:
//   the parental restriction, the parental filter, the offers, the user's subscriptions, accesses and newsletters;
// - a write that nothing above answers (a bookmark change, a user's consents, newsletters...): taken, 204 with no body.
// Any other request gets 404. Each request is logged on standard output with its status (a write with its body).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    private static final Pattern NAVIGATION = Pattern.compile(".*/navigation/([\\w-]+)");
    private static final Pattern LAYOUT = Pattern.compile(".*/[\\w-]+/([\\w-]+)/layout");
    private static final Pattern APP_LAYOUT = Pattern.compile(".*/app/([\\w-]+)/layout");
    private static final Pattern BLOCK = Pattern.compile(".*/[\\w-]+/[\\w-]+/block/([\\w-]+)");
    private static final Pattern STREAM = Pattern.compile(".*/streams/([\\w-]+\\.\\w+)");
    private static final Pattern RESOURCE = Pattern.compile(".*/([\\w-]+)");
    private static final Pattern BLOCK_REFERENCE = Pattern.compile("\"block:([\\w-]+)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/backend");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        String base = "http://" + loopback.getHostAddress() + ":" + port + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, folder, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("backend stand-in at " + base + ", serving " + folder);
    }

    private static void answer(HttpExchange exchange, Path folder, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = null;
        Matcher match;
        if (path.endsWith("/parentalRestriction/checkCode")) {
            int status = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("\"1234\"") ? 204 : 400;
            System.out.println(status + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        if (path.endsWith(".key.json")) {
            body = read(folder.resolve("applaunch.json"));
            body = body == null ? null : body.replace("{base}", base);
        } else if (query != null && query.startsWith("_rnd=")) {
            body = "{\"timestamp\":" + System.currentTimeMillis() / 1000 + "}";
        } else if ((match = NAVIGATION.matcher(path)).matches()) {
            body = read(folder.resolve("navigation").resolve(match.group(1) + ".json"));
        } else if ((match = LAYOUT.matcher(path)).matches()) {
            body = withBlocks(read(folder.resolve("pages").resolve(match.group(1) + ".json")), folder);
            body = body == null ? null : body.replace("{base}", base);
            if (body == null && (match = APP_LAYOUT.matcher(path)).matches()) {
                String id = match.group(1);
                body = "{\"entity\": {\"id\": \"" + id + "\", \"type\": \"app\", \"metadata\": {\"code\": \"" + id + "\", \"title\": \"" + id
                    + "\"}}, \"layout\": {\"id\": \"" + id + "\", \"section\": \"main\", \"theme\": {}, \"title\": \"" + id + "\", \"branding\": {}}, \"blocks\": []}";
            }
        } else if ((match = BLOCK.matcher(path)).matches()) {
            body = read(folder.resolve("blocks").resolve(match.group(1) + ".json"));
        } else if ((match = STREAM.matcher(path)).matches()) {
            body = read(folder.resolve("streams").resolve(match.group(1)));
        } else if ("GET".equals(exchange.getRequestMethod()) && (match = RESOURCE.matcher(path)).matches()) {
            body = read(folder.resolve("api").resolve(match.group(1) + ".json"));
        }
        boolean write = body == null && !"GET".equals(exchange.getRequestMethod());
        System.out.println((write ? 204 : body == null ? 404 : 200) + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
            + (write ? " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : ""));
        if (write) {
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", path.endsWith(".mpd") ? "application/dash+xml" : "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** The page with each "block:BLOCK" replaced by its block's file; null where a file is missing. */
    private static String withBlocks(String page, Path folder) throws IOException {
        if (page == null) {
            return null;
        }
        Matcher match = BLOCK_REFERENCE.matcher(page);
        StringBuilder out = new StringBuilder();
        while (match.find()) {
            String block = read(folder.resolve("blocks").resolve(match.group(1) + ".json"));
            if (block == null) {
                return null;
            }
            match.appendReplacement(out, Matcher.quoteReplacement(block.trim()));
        }
        return match.appendTail(out).toString();
    }

    /** The file's text, or null where there is none. */
    private static String read(Path file) throws IOException {
        return Files.isRegularFile(file) ? Files.readString(file) : null;
    }
}
