// Backend stand-in: a small HTTP server on the loopback address that answers what the app's start and browsing ask of
// its servers, from the JSON files beside it (a small catalogue made for this project). It is no part of the app's
// build; run it as a single-file program: `java stubs/backend/Backend.java [port] [folder]`.
// - the remote app-launch (any path ending in .key.json): applaunch.json, "{base}" standing for this server's address,
//   so the server addresses that the start reads (layouts, time, users...) point back here;
// - the time server (query _rnd=...): the current time, in seconds;
// - the heartbeat server's live calls: .../notify/session_live opens the session "stand-in-live", each .../notify/view_live
//   is allowed;
// - the layout server: .../navigation/NAME from navigation/NAME.json, a page's .../TYPE/ID/layout from pages/ID.json
//   (each "block:BLOCK" in it stands for blocks/BLOCK.json, "{base}" for this server's address), a block's
//   .../TYPE/ID/block/BLOCK from blocks/BLOCK.json; "{hour}", "{hour+N}", "{hour-N}" in them stand for the current hour
//   (N hours on or back), an ISO date-time with its offset (the EPG's programme times);
// - a programme's sheet (.../ID/modal, the EPG's) from modals/ID.json;
//   an app screen's layout (.../app/ID/layout) with no page file is the screen itself: an entity of type app, no blocks;
// - the streams that the player pages' assets name: .../streams/FILE from streams/FILE;
// - the heartbeat server: a replay's .../notify/session opens the session "stand-in", each .../notify/view is allowed;
// - the L-banner's ad server: .../banner answers ads/banner.xml (a VAST non-linear ad, "{base}" as above), .../FILE.png
//   the image ads/FILE.png that it names (banner.png, a solid placeholder), and its tracking (.../banner/NAME: the
//   impression, the click-through) is taken, 200 with no body;
// - the parental control server: .../parentalRestriction/checkCode takes the code "1234" (204) and refuses any other (400);
// - the search server (Algolia's multiple queries, POST .../indexes/*/queries): for each query, the blocks' items that have
//   a "searchKind" (the hit's metadata.item_type) and whose title holds the query's text (case aside), of the kind that
//   its facet filter metadata.item_type names, its page of hitsPerPage;
// - a user's or the platform's data that the settings' screens read (GET .../NAME, NAME its last segment) from api/NAME.json:
//   the parental restriction and the content ratings (csas) it is matched in, the parental filter, the offers, the user's
//   subscriptions, accesses and newsletters;
// - a write that nothing above answers (a bookmark change, a user's consents, newsletters...): taken, 204 with no body.
// Any other request gets 404. Each request is logged on standard output with its status (a write with its body).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Backend {

    private static final Pattern NAVIGATION = Pattern.compile(".*/navigation/([\\w-]+)");
    private static final Pattern LAYOUT = Pattern.compile(".*/[\\w-]+/([\\w-]+)/layout");
    private static final Pattern APP_LAYOUT = Pattern.compile(".*/app/([\\w-]+)/layout");
    private static final Pattern BLOCK = Pattern.compile(".*/[\\w-]+/[\\w-]+/block/([\\w-]+)");
    private static final Pattern STREAM = Pattern.compile(".*/streams/([\\w-]+\\.\\w+)");
    private static final Pattern AD_IMAGE = Pattern.compile(".*/([\\w-]+\\.png)");
    private static final Pattern MODAL = Pattern.compile(".*/[\\w-]+/([\\w-]+)/modal");
    private static final Pattern HOUR = Pattern.compile("\\{hour([+-]\\d+)?\\}");
    private static final Pattern RESOURCE = Pattern.compile(".*/([\\w-]+)");
    private static final Pattern BLOCK_REFERENCE = Pattern.compile("\"block:([\\w-]+)\"");
    private static final Pattern SEARCH_PARAMS = Pattern.compile("\"params\":\"([^\"]*)\"");
    private static final Pattern KIND_FILTER = Pattern.compile("metadata\\.item_type:(\\w+)");
    private static final Pattern ITEM_ID = Pattern.compile("\"id\":\\s*\"([^\"]*)\"");
    private static final Pattern ITEM_TITLE = Pattern.compile("\"title\":\\s*\"([^\"]*)\"");
    private static final Pattern ITEM_KIND = Pattern.compile("\"searchKind\":\\s*\"(\\w+)\"");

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
        if ((match = AD_IMAGE.matcher(path)).matches() || path.contains("/banner/")) {
            Path image = match.matches() ? folder.resolve("ads").resolve(match.group(1)) : null;
            byte[] bytes = image != null && Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
            int status = image == null || bytes != null ? 200 : 404;
            System.out.println(status + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            if (bytes != null) {
                exchange.getResponseHeaders().add("Content-Type", "image/png");
            }
            exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                exchange.getResponseBody().write(bytes);
            }
            return;
        }
        if (path.endsWith("/queries") && "POST".equals(exchange.getRequestMethod())) {
            body = search(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), folder);
        } else if (path.endsWith(".key.json")) {
            body = read(folder.resolve("applaunch.json"));
            body = body == null ? null : body.replace("{base}", base);
        } else if (path.endsWith("/notify/session_live")) {
            body = "{\"sessionId\":\"stand-in-live\"}";
        } else if (path.endsWith("/notify/view_live")) {
            body = "{\"view_information\":{\"csl\":{\"allowed\":true,\"error_code\":\"\"}}}";
        } else if (query != null && query.startsWith("_rnd=")) {
            body = "{\"timestamp\":" + System.currentTimeMillis() / 1000 + "}";
        } else if ((match = NAVIGATION.matcher(path)).matches()) {
            body = read(folder.resolve("navigation").resolve(match.group(1) + ".json"));
        } else if ((match = LAYOUT.matcher(path)).matches()) {
            body = withBlocks(read(folder.resolve("pages").resolve(match.group(1) + ".json")), folder);
            body = body == null ? null : hours(body.replace("{base}", base));
            if (body == null && (match = APP_LAYOUT.matcher(path)).matches()) {
                String id = match.group(1);
                body = "{\"entity\": {\"id\": \"" + id + "\", \"type\": \"app\", \"metadata\": {\"code\": \"" + id + "\", \"title\": \"" + id
                    + "\"}}, \"layout\": {\"id\": \"" + id + "\", \"section\": \"main\", \"theme\": {}, \"title\": \"" + id + "\", \"branding\": {}}, \"blocks\": []}";
            }
        } else if ((match = BLOCK.matcher(path)).matches()) {
            body = read(folder.resolve("blocks").resolve(match.group(1) + ".json"));
            body = body == null ? null : hours(body);
        } else if ((match = MODAL.matcher(path)).matches()) {
            body = withBlocks(read(folder.resolve("modals").resolve(match.group(1) + ".json")), folder);
        } else if ((match = STREAM.matcher(path)).matches()) {
            body = read(folder.resolve("streams").resolve(match.group(1)));
        } else if (path.endsWith("/notify/session")) {
            body = "{\"sessionId\":\"stand-in\"}";
        } else if (path.endsWith("/notify/view")) {
            body = "{\"view_information\":{\"csl\":{\"allowed\":true,\"error_code\":\"\"}}}";
        } else if (path.endsWith("/banner")) {
            body = read(folder.resolve("ads").resolve("banner.xml"));
            body = body == null ? null : body.replace("{base}", base);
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
        exchange.getResponseHeaders().add("Content-Type", path.endsWith(".mpd") ? "application/dash+xml" : path.endsWith("/banner") ? "application/xml" : "application/json");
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

    /** The results of the multiple queries [request] (one {"indexName", "params"} each): the items found, a page each. */
    private static String search(String request, Path folder) throws IOException {
        List<String> items = items(folder);
        List<String> results = new ArrayList<>();
        Matcher params = SEARCH_PARAMS.matcher(request);
        while (params.find()) {
            Map<String, String> query = new HashMap<>();
            for (String pair : params.group(1).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            Matcher filter = KIND_FILTER.matcher(query.getOrDefault("facetFilters", ""));
            String kind = filter.find() ? filter.group(1) : null;
            List<String> hits = new ArrayList<>();
            for (String item : items) {
                Matcher id = ITEM_ID.matcher(item), title = ITEM_TITLE.matcher(item), itemKind = ITEM_KIND.matcher(item);
                if (id.find() && title.find() && itemKind.find() && (kind == null || kind.equals(itemKind.group(1)))
                        && title.group(1).toLowerCase(Locale.ROOT).contains(text)) {
                    hits.add("{\"objectID\":\"" + id.group(1) + "\",\"item\":" + item + ",\"metadata\":{\"item_type\":\"" + itemKind.group(1) + "\"}}");
                }
            }
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            int perPage = Integer.parseInt(query.getOrDefault("hitsPerPage", "20"));
            List<String> shown = hits.subList(Math.min(hits.size(), page * perPage), Math.min(hits.size(), (page + 1) * perPage));
            results.add("{\"hits\":[" + String.join(",", shown) + "],\"nbHits\":" + hits.size() + ",\"page\":" + page
                + ",\"nbPages\":" + (hits.size() + perPage - 1) / perPage + ",\"hitsPerPage\":" + perPage + "}");
        }
        return "{\"results\":[" + String.join(",", results) + "]}";
    }

    /** The items of the blocks' files (each {"itemType": ...} object), in the files' order. */
    private static List<String> items(Path folder) throws IOException {
        List<String> items = new ArrayList<>();
        try (Stream<Path> files = Files.list(folder.resolve("blocks")).sorted()) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String text = Files.readString(file);
                for (int start = text.indexOf("{\"itemType\""); start >= 0; start = text.indexOf("{\"itemType\"", start + 1)) {
                    items.add(text.substring(start, objectEnd(text, start)));
                }
            }
        }
        return items;
    }

    /** Where the JSON object that starts at [start] in [text] ends (just past its closing brace). */
    private static int objectEnd(String text, int start) {
        int depth = 0;
        boolean inString = false;
        for (int at = start; ; at++) {
            char c = text.charAt(at);
            if (inString) {
                if (c == '\\') {
                    at++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return at + 1;
            }
        }
    }

    /** The text with each "{hour}", "{hour+N}" or "{hour-N}" replaced by that hour's ISO date-time with its offset. */
    private static String hours(String text) {
        ZonedDateTime hour = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS);
        return HOUR.matcher(text).replaceAll(match -> hour.plusHours(match.group(1) == null ? 0 : Long.parseLong(match.group(1)))
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }

    /** The file's text, or null where there is none. */
    private static String read(Path file) throws IOException {
        return Files.isRegularFile(file) ? Files.readString(file) : null;
    }
}
