// Stands in for the Blogger JSON feed server the app reads (/feeds/<blog>/posts|pages/default[/<id>]?alt=json).
// Everything comes from a folder, read at each request: <folder>/posts/<id>.txt and <folder>/pages/<id>.txt, each
// "title: ..", optional "category: ..", optional "updated: .." lines, a blank line, then the HTML content verbatim.
// The literal token {base} in content becomes this server's base URL (from the Host header); other paths serve
// the folder's files (e.g. /images/team.png).
package feedserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpServer is started without an executor, so its default runs every handler on one dispatcher
 * thread and requests are served one at a time.
 */
public final class BloggerFeedServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final File folder;
    private final HttpServer server;

    private BloggerFeedServer(File folder, HttpServer server) {
        this.folder = folder;
        this.server = server;
    }

    /**
     * Binds to loopback only; port 0 lets the system choose a free port, which baseUrl then
     * reports.
     */
    public static BloggerFeedServer start(File folder, int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BloggerFeedServer f = new BloggerFeedServer(folder, s);
            s.createContext("/", f::handle);
            s.start();
            return f;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Path segments start with an empty string: "/feeds/123/posts/default" splits into 5 parts and
     * returns the whole feed, "/feeds/123/posts/default/42" gives 6 parts and returns entry 42,
     * and 7 or more parts give 404.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] p = path.split("/");
            String host = ex.getRequestHeaders().getFirst("Host");
            // Taking the base from the Host header makes every link and {base} substitution point
            // back through the host and port the client actually used.
            String base = host == null ? baseUrl() : "http://" + host;
            if (p.length >= 5 && p[1].equals("feeds") && p[4].equals("default")
                    && (p[3].equals("posts") || p[3].equals("pages"))) {
                File dir = new File(folder, p[3]);
                String feed = base + "/feeds/" + p[2] + "/" + p[3] + "/default";
                // substring(0, 4) turns "posts" into "post" and "pages" into "page", so blog 123's
                // posts get ids starting "tag:blogger.com,1999:blog-123.post-".
                String tag = "tag:blogger.com,1999:blog-" + p[2] + "." + p[3].substring(0, 4) + "-";
                Object body;
                if (p.length == 5) {
                    // list returns null when the posts or pages folder is missing, which yields an
                    // empty entry list. Sorting is by file name as text, so "10.txt" comes before
                    // "2.txt".
                    String[] names = dir.list((d, n) -> n.endsWith(".txt"));
                    if (names == null) names = new String[0];
                    Arrays.sort(names);
                    List<Object> entries = new ArrayList<>();
                    for (String n : names) {
                        entries.add(entry(new File(dir, n), n.substring(0, n.length() - 4), feed, base, tag));
                    }
                    body = Map.of("feed", Map.of("entry", entries));
                } else {
                    File f = new File(dir, p[5] + ".txt");
                    if (p.length > 6 || p[5].contains("..") || !f.isFile()) {
                        send(ex, 404, "text/plain", "No such " + p[3] + ": " + p[5]);
                        return;
                    }
                    body = Map.of("entry", entry(f, p[5], feed, base, tag));
                }
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(body));
                return;
            }
            // A leading "/" in the path is taken relative to the folder, so "/images/team.png"
            // reads folder/images/team.png.
            File f = new File(folder, path);
            if (path.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", "Not found: " + path);
                return;
            }
            // The content type is guessed from the file extension; an unknown extension falls back
            // to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(f.getName());
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        } finally {
            // The exchange is closed on every path, including the 404 returns and thrown
            // exceptions.
            ex.close();
        }
    }

    private static Map<String, Object> entry(File f, String id, String feed, String base, String tag)
            throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        // Headers end at the first "\n\n". Without one, the whole file is treated as headers and
        // the content is empty.
        int cut = text.indexOf("\n\n");
        String head = cut < 0 ? text : text.substring(0, cut);
        String content = cut < 0 ? "" : text.substring(cut + 2);
        Map<String, String> h = new LinkedHashMap<>();
        for (String line : head.split("\n")) {
            int c = line.indexOf(':');
            // Each header splits at its first colon, so "title: A: B" gives "A: B". Lines without
            // a colon, or starting with one, are skipped, and a repeated key keeps its last value.
            if (c > 0) h.put(line.substring(0, c).trim(), line.substring(c + 1).trim());
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", t(tag + id));
        e.put("title", t(h.getOrDefault("title", "")));
        // A missing "updated" header falls back to the file's modification time as an ISO-8601
        // instant.
        e.put("updated", t(h.getOrDefault("updated", Instant.ofEpochMilli(f.lastModified()).toString())));
        if (h.containsKey("category")) e.put("category", List.of(Map.of("term", h.get("category"))));
        e.put("content", Map.of("$t", content.replace("{base}", base), "type", "html"));
        // The self link is the entry's feed URL, for example base/feeds/123/posts/default/42, and
        // the alternate link is base/42.html.
        e.put("link", List.of(Map.of("rel", "self", "href", feed + "/" + id),
                Map.of("rel", "alternate", "href", base + "/" + id + ".html")));
        return e;
    }

    private static Map<String, String> t(String value) {
        return Map.of("$t", value);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer treats a length of 0 as "unknown, send chunked", so an empty file is sent
        // with chunked encoding and no bytes.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        // args[0] is the folder and the optional args[1] is the port; the printed base URL shows
        // the port actually bound.
        BloggerFeedServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl());
    }
}
