/*
 * Replacement for the app's PHP web service, for the tests and the start command: a small HTTP
 * server on the loopback interface (JDK com.sun.net.httpserver + Gson) that keeps its data in
 * memory (see Store). This file holds the server, the routing, the request-body parsing (JSON,
 * form-urlencoded, multipart) and the static files (portfolio PDFs, stored images).
 */
package webservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebService {

    static final String WEB_PATH = "/vba/wbservice/";
    static final String IMG_PATH = "/vba/app/img/";
    static final String PORTFOLIO_PATH = "/portfolio/";
    static final String PACKAGES_PATH = "/portfolio_app/";

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;

    private WebService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "webservice");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        store = new Store(base() + "/vba/app/index.php");
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port. */
    public static WebService start() {
        return start(0);
    }

    static WebService start(int port) {
        try {
            return new WebService(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the web service", e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String webUrl() {
        return base() + WEB_PATH;
    }

    public String imgUrl() {
        return base() + IMG_PATH;
    }

    public String portfolioUrl(String fileName) {
        try {
            return base() + PORTFOLIO_PATH + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String packagesUrl() {
        return base() + PACKAGES_PATH;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebService ws = start(port);
        System.out.println(ws.webUrl());
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(WEB_PATH)) {
                Map<String, String> fields = new LinkedHashMap<String, String>();
                Map<String, Store.Upload> files = new LinkedHashMap<String, Store.Upload>();
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) {
                    parseForm(query, fields);
                }
                parseBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), fields, files);
                JsonObject reply = store.call(path.substring(WEB_PATH.length()), fields, files);
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(IMG_PATH)) {
                byte[] image = store.image(path.substring(IMG_PATH.length()));
                sendOrMissing(ex, "image/jpeg", image);
            } else if (path.startsWith(PORTFOLIO_PATH)) {
                sendOrMissing(ex, "application/pdf", staticFile(path.substring(PORTFOLIO_PATH.length())));
            } else if (path.startsWith(PACKAGES_PATH)) {
                sendOrMissing(ex, "application/pdf", staticFile(path.substring(PACKAGES_PATH.length())));
            } else {
                sendOrMissing(ex, "text/plain", null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject reply = Store.reply(false, "The request could not be read.", null, null);
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void sendOrMissing(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A PDF from the class path (/stubfiles/NAME) or, failing that, from ./stubs/files/NAME. */
    static byte[] staticFile(String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        InputStream in = WebService.class.getResourceAsStream("/stubfiles/" + name);
        if (in == null) {
            File file = new File("stubs/files", name);
            if (!file.isFile()) {
                return null;
            }
            in = new FileInputStream(file);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- body parsing

    static void parseBody(String contentType, byte[] body, Map<String, String> fields, Map<String, Store.Upload> files) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(contentType), fields, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (type.contains("json") || text.startsWith("{")) {
            JsonElement root = new JsonParser().parse(text);
            if (root.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(text, fields);
        }
    }

    static void parseForm(String text, Map<String, String> fields) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart body without a boundary");
    }

    /**
     * Splits a multipart body at "--boundary". Parts with a filename (even an empty one) are files;
     * the others are plain fields, whatever Content-Type header they carry.
     */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Store.Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break; // closing delimiter
            }
            partStart = skipLineEnd(body, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int partEnd = next;
            if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') {
                partEnd -= 2;
            } else if (partEnd >= 1 && body[partEnd - 1] == '\n') {
                partEnd -= 1;
            }
            readPart(body, partStart, Math.max(partStart, partEnd), fields, files);
            start = next;
        }
    }

    private static void readPart(byte[] body, int from, int to, Map<String, String> fields, Map<String, Store.Upload> files) {
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int headersEnd = indexOf(body, crlf2, from);
        int contentStart = headersEnd + 4;
        if (headersEnd < 0 || headersEnd > to) {
            headersEnd = indexOf(body, new byte[]{'\n', '\n'}, from);
            contentStart = headersEnd + 2;
            if (headersEnd < 0 || headersEnd > to) {
                return;
            }
        }
        String headers = new String(body, from, headersEnd - from, StandardCharsets.UTF_8);
        String disposition = null;
        for (String line : headers.split("\r?\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                disposition = line.substring("content-disposition:".length()).trim();
            }
        }
        if (disposition == null) {
            return;
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        byte[] content = new byte[Math.max(0, to - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        Matcher fileName = FILENAME.matcher(disposition);
        if (fileName.find()) {
            files.put(name.group(1), new Store.Upload(fileName.group(1), content));
        } else {
            fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
