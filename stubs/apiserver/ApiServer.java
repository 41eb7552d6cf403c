/*
 * Stand-in for the app's own API server, NOT the real service. The real server cannot be had here,
 * so this small local HTTP server (JDK com.sun.net.httpserver and Gson) answers the endpoints that
 * the app's WebService and network/services declare, at the same relative paths, computing each
 * answer from a plain data folder (stubs/apiserver/data) and the request. What the app posts is
 * kept in memory while it runs. It listens on 127.0.0.1 only. The endpoints are in Endpoints.java.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** Computes the answer of one endpoint; anything but a {@link Reply} is sent as JSON with 200. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error status the real service would give (unknown id 404, missing parameter 400, ...). */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer with its own status, headers or a non-JSON body. */
    static final class Reply {
        int status = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        Object json;
        byte[] raw;
        String type = "application/json; charset=utf-8";

        static Reply of(int status, Object json) {
            Reply r = new Reply();
            r.status = status;
            r.json = json;
            return r;
        }

        static Reply raw(String type, byte[] body) {
            Reply r = new Reply();
            r.type = type;
            r.raw = body;
            return r;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The answer of the endpoints that return nothing (Unit, Void): 200 with an empty body. */
    static final Object EMPTY = Reply.raw("text/plain", new byte[0]);

    /** One request: path variables, query and form values, and the raw body. */
    static final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        byte[] body = new byte[0];

        String opt(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null) throw new ApiError(400, "missing parameter " + name);
            return v;
        }

        int needInt(String name) {
            try {
                return Integer.parseInt(need(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "parameter " + name + " is not a number");
            }
        }

        Integer optInt(String name) {
            return opt(name) == null ? null : needInt(name);
        }

        /** A comma-joined list of ids, as the app sends them (teamIDStr, leagueIDList, ...). */
        List<Integer> ids(String name) {
            List<Integer> ids = new ArrayList<>();
            for (String s : need(name).split(",")) {
                if (s.isBlank()) continue;
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "parameter " + name + " is not a list of numbers");
                }
            }
            return ids;
        }
    }

    private record Route(String method, String[] segs, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;
    private Endpoints endpoints;
    boolean verbose;

    void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template.split("/"), handler));
    }

    /** Starts serving the data folder on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public int start(int port, File dataDir) throws IOException {
        endpoints = new Endpoints(this, dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's base URL settings name, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            Route route = match(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), req);
            parse(ex.getRequestURI().getRawQuery(), req.params);
            req.body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(req.body, StandardCharsets.UTF_8), req.params);
            }
            Object result;
            synchronized (endpoints) {
                result = route.handler().handle(req);
            }
            reply = result instanceof Reply ? (Reply) result : Reply.of(200, result);
        } catch (ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("Message", e.getMessage());
            reply = Reply.of(e.status, o);
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("Message", String.valueOf(e));
            reply = Reply.of(500, o);
        }
        byte[] body = reply.raw != null ? reply.raw
                : reply.json == null ? new byte[0] : gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = reply.status == 204 || body.length == 0;
        ex.sendResponseHeaders(reply.status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Route match(String method, String rawPath, Req req) {
        String p = rawPath.replaceAll("^/+|/+$", "");
        String[] segs = p.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.segs().length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String t = r.segs()[i];
                String s = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (t.startsWith("{")) {
                    vars.put(t.substring(1, t.length() - 1), s);
                    ok = !s.isEmpty();
                } else {
                    ok = t.equals(s);
                }
            }
            if (!ok) continue;
            pathKnown = true;
            if (!r.method().equals(method)) continue;
            req.path.putAll(vars);
            req.params.putAll(vars);
            return r;
        }
        throw new ApiError(pathKnown ? 405 : 404, "no endpoint " + method + " /" + p);
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    /** Args: the data folder, then the port (default 8080). */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer <data folder> [port]");
            System.exit(2);
        }
        ApiServer server = new ApiServer();
        server.verbose = true;
        int port = server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, new File(args[0]));
        System.err.println("API stand-in serving " + args[0] + " at http://127.0.0.1:" + port + "/");
    }
}
