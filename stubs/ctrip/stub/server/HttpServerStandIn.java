/*
 * STAND-IN, NOT THE REAL SERVICES. A plain loopback HTTP server for the app's plain HTTP calls
 * (the JSON rest path of ctrip.business.http.HttpHelper: update check, member grade-up,
 * third-party members; head image uploads), which can't be had. It answers by the request's path
 * from the data file http-answers.json beside this class; a string "$request.A.B" in an answer is
 * filled from the request's JSON, "$upload" with a URL where the stand-in serves back the file
 * just uploaded; an answer {"$file": "home-banner.png"} is that picture beside this class (a plain
 * placeholder). A path with no answer gets 404 and {"Result":1}. A test can
 * change an answer (answer) and serve a file for download (serve).
 *
 * Start: HttpServerStandIn.start(0), then point the app's HTTP setting at getUrl()
 * (HttpHelper.serverUrl; the path of each call is kept).
 */
package ctrip.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HttpServerStandIn {

    static final String ANSWERS = "http-answers.json";
    static final String UPLOADS = "/stand-in/uploads/";

    private final HttpServer server;
    private final JSONObject answers;
    private final List<byte[]> uploads = new ArrayList<byte[]>();
    private final java.util.Map<String, byte[]> files = new java.util.HashMap<String, byte[]>();
    /** Path, then body (or the query when there is no body), of each request, for tests. */
    private final List<String[]> received = new ArrayList<String[]>();

    private HttpServerStandIn(HttpServer server, JSONObject answers) {
        this.server = server;
        this.answers = answers;
    }

    /** Starts the stand-in on loopback; port 0 takes any free port. */
    public static HttpServerStandIn start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final HttpServerStandIn standIn = new HttpServerStandIn(server, new JSONObject(new String(readFile(ANSWERS), "UTF-8")));
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                standIn.handle(exchange);
            }
        });
        server.start();
        return standIn;
    }

    /** The base URL to set as the app's HTTP server, e.g. http://127.0.0.1:40123 */
    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Answers the path with this JSON from now on, in place of the data file's answer (one test's data). */
    public void answer(String path, JSONObject answer) throws org.json.JSONException {
        synchronized (answers) {
            answers.put(path, answer);
        }
    }

    /** Serves the bytes as a file at the path (a download, such as a new version's package). */
    public void serve(String path, byte[] content) {
        synchronized (files) {
            files.put(path, content);
        }
    }

    /** What reached the path so far, in order: each request's body, or its query when it had none. */
    public List<String> received(String path) {
        List<String> result = new ArrayList<String>();
        synchronized (received) {
            for (String[] request : received) {
                if (request[0].equals(path)) {
                    result.add(request[1]);
                }
            }
        }
        return result;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] requestBytes = readAll(exchange.getRequestBody());
        synchronized (received) {
            received.add(new String[]{path, requestBytes.length > 0 ? new String(requestBytes, "UTF-8")
                    : String.valueOf(exchange.getRequestURI().getQuery())});
        }
        try {
            if (path.startsWith(UPLOADS)) {
                int index = Integer.parseInt(path.substring(UPLOADS.length()));
                byte[] upload;
                synchronized (uploads) {
                    upload = index < uploads.size() ? uploads.get(index) : null;
                }
                send(exchange, upload == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, "image/jpeg", upload == null ? new byte[0] : upload);
                return;
            }
            byte[] file;
            synchronized (files) {
                file = files.get(path);
            }
            if (file != null) {
                send(exchange, HttpURLConnection.HTTP_OK, "application/octet-stream", file);
                return;
            }
            JSONObject answer;
            synchronized (answers) {
                answer = answers.optJSONObject(path);
            }
            if (answer == null) {
                JSONObject missing = new JSONObject();
                missing.put("Result", 1);
                missing.put("ResultMessage", "no stand-in answer for " + path);
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "application/json;charset=utf-8", missing.toString().getBytes("UTF-8"));
                return;
            }
            if (answer.has("$file")) {
                send(exchange, HttpURLConnection.HTTP_OK, "image/png", readFile(answer.getString("$file")));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JSONObject request = null;
            String uploadUrl = "";
            if (contentType != null && contentType.startsWith("multipart/")) {
                synchronized (uploads) {
                    uploads.add(requestBytes);
                    uploadUrl = getUrl() + UPLOADS + (uploads.size() - 1);
                }
            } else if (requestBytes.length > 0) {
                request = new JSONObject(new String(requestBytes, "UTF-8"));
            }
            Object filled = fill(new JSONObject(answer.toString()), request, uploadUrl);
            send(exchange, HttpURLConnection.HTTP_OK, "application/json;charset=utf-8", filled.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "text/plain;charset=utf-8", ("bad request: " + e).getBytes("UTF-8"));
        }
    }

    /** Replaces "$request.A.B" with the request's value at A.B and "$upload" with the upload URL. */
    static Object fill(Object value, JSONObject request, String uploadUrl) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<?> keys = object.keys();
            List<String> names = new ArrayList<String>();
            while (keys.hasNext()) {
                names.add((String) keys.next());
            }
            for (String name : names) {
                object.put(name, fill(object.get(name), request, uploadUrl));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                array.put(i, fill(array.get(i), request, uploadUrl));
            }
            return array;
        }
        if ("$upload".equals(value)) {
            return uploadUrl;
        }
        if (value instanceof String && ((String) value).startsWith("$request.")) {
            Object found = request;
            for (String part : ((String) value).substring("$request.".length()).split("\\.")) {
                found = found instanceof JSONObject ? ((JSONObject) found).opt(part) : null;
            }
            return found == null ? "" : found;
        }
        return value;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A data file beside this class, from the classpath or, in a source checkout, from stubs/. */
    private static byte[] readFile(String name) throws IOException {
        InputStream in = HttpServerStandIn.class.getResourceAsStream(name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/ctrip/stub/server/" + name));
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
