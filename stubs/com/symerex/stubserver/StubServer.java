/*
 * Any PUT on any path is stored, and GET and HEAD read it back, with no signature or bucket check,
 * whereas Aliyun OSS answers a request whose signature does not match with 403.
 */
package com.symerex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind ApiService) and for its Aliyun OSS bucket.
 * A small HTTP server on the JDK's own com.sun.net.httpserver that answers the app's routes (the
 * route is the "url" query parameter on the base URL, or the path) with the envelope
 * {"code":200,"msg":"success","data":...}, or {"code":&lt;error&gt;,"msg":"..."} on a wrong input.
 * Data is kept in memory, seeded from seed.json beside this file. A session token is issued at
 * login and read from the form/query fields "token", "session_id", "access-token" or the header
 * "token" / "access-token" / "Authorization: Bearer ...". OSS: with the endpoint
 * http://127.0.0.1:PORT the SDK puts path-style, so bucket "oss" gives PUT /oss/&lt;key&gt;; any PUT is
 * kept under its path (files key "oss/&lt;key&gt;"), answered 200 with an ETag, and GET gives it back.
 */
public class StubServer {

    public static final int OK = 200;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        String method;
        Map<String, String> p = new HashMap<>();
        Map<String, String> h = new HashMap<>();

        String param(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k) {
            String v = param(k);
            if (v == null) throw new Fail(400, "missing " + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(param(k));
            } catch (Exception e) {
                return def;
            }
        }

        /** The logged-in user, or null. */
        JSONObject userOrNull() {
            for (String k : new String[]{"token", "session_id", "access-token"}) {
                JSONObject u = db.session(p.get(k));
                if (u != null) return u;
            }
            for (String k : new String[]{"token", "access-token", "authorization"}) {
                String v = h.get(k);
                JSONObject u = db.session(v == null ? null : v.replaceFirst("(?i)^Bearer\\s+", ""));
                if (u != null) return u;
            }
            return null;
        }

        JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) throw new Fail(401, "please log in");
            return u;
        }
    }

    /** The in-memory data: tables of records, sessions, issued SMS codes and uploaded files. */
    public static class Store {
        final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
        final Map<String, String> sessions = new ConcurrentHashMap<>();
        final Map<String, String> sms = new ConcurrentHashMap<>();
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        public final JSONObject config = new JSONObject();
        private int seq = 1000;
        private final Random random = new Random();

        void seed() throws IOException {
            JSONObject s = JSON.parseObject(readSeed().replace("${today}", Routes.day(0)).replace("${yesterday}", Routes.day(1)));
            for (String k : s.keySet()) {
                if (s.get(k) instanceof JSONArray) {
                    List<JSONObject> l = new ArrayList<>();
                    for (Object o : s.getJSONArray(k)) l.add((JSONObject) o);
                    tables.put(k, java.util.Collections.synchronizedList(l));
                } else {
                    config.put(k, s.get(k));
                }
            }
        }

        private static String readSeed() throws IOException {
            String path = System.getProperty("stubserver.seed");
            if (path != null) return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            InputStream in = StubServer.class.getResourceAsStream("seed.json");
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
            File f = new File("stubs/com/symerex/stubserver/seed.json");
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }

        /** The records of a table (live list: tests may read what the server holds). */
        public List<JSONObject> table(String name) {
            return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        }

        public List<JSONObject> where(String table, String key, Object value) {
            List<JSONObject> out = new ArrayList<>();
            synchronized (table(table)) {
                for (JSONObject o : table(table)) if (String.valueOf(value).equals(o.getString(key))) out.add(o);
            }
            return out;
        }

        public JSONObject find(String table, String key, Object value) {
            List<JSONObject> l = where(table, key, value);
            return l.isEmpty() ? null : l.get(0);
        }

        JSONObject get(String table, String key, Object value) {
            JSONObject o = value == null ? null : find(table, key, value);
            if (o == null) throw new Fail(404, "not found: " + key);
            return o;
        }

        synchronized String nextId() {
            return String.valueOf(++seq);
        }

        JSONObject add(String table, String idKey, JSONObject o) {
            o.put(idKey, nextId());
            table(table).add(o);
            return o;
        }

        String login(JSONObject user) {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, user.getString("id"));
            return token;
        }

        JSONObject session(String token) {
            String id = token == null ? null : sessions.get(token);
            return id == null ? null : find("users", "id", id);
        }

        String issueSms(String phone) {
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone, code);
            return code;
        }

        void checkSms(String phone, String code) {
            if (code == null || !code.equals(sms.get(phone))) throw new Fail(402, "wrong SMS code");
            sms.remove(phone);
        }

        /** The last SMS code issued to a phone (what the SMS gateway would deliver). */
        public String smsCode(String phone) {
            return sms.get(phone);
        }
    }

    static Store db;
    static final Map<String, Handler> routes = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;

    static void on(String route, Handler h) {
        routes.put(route.toLowerCase(), h);
    }

    /** Starts on a free localhost port when port is 0; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        db = new Store();
        db.seed();
        routes.clear();
        Routes.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public static Store store() {
        return db;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub server on http://localhost:" + port + "/  (start the app with -Dbayin.server=http://localhost:" + port + "/)");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/oss/") || "PUT".equals(ex.getRequestMethod())) {
                oss(ex, path, body);
                return;
            }
            if (path.endsWith("/oss_upload_tmp")) {
                // The role server: temporary upload credentials in the form the OSS SDK reads.
                JSONObject sts = new JSONObject(true);
                sts.put("StatusCode", 200);
                sts.put("AccessKeyId", "STS." + UUID.randomUUID());
                sts.put("AccessKeySecret", UUID.randomUUID().toString());
                sts.put("SecurityToken", UUID.randomUUID().toString());
                sts.put("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
                send(ex, 200, sts.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            ex.getRequestHeaders().forEach((k, v) -> r.h.put(k.toLowerCase(), v.get(0)));
            parse(ex.getRequestURI().getRawQuery(), r.p);
            String type = r.h.get("content-type");
            if (type == null || type.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), r.p);
            String route = r.p.containsKey("url") ? r.p.get("url") : path.replaceAll("^/+|/+$", "");
            route = route.toLowerCase();
            Handler h = routes.get(r.method.toLowerCase() + " " + route);
            if (h == null) h = routes.get(route);
            JSONObject env = new JSONObject(true);
            if (h == null) {
                env.put("code", 404);
                env.put("msg", "no such route: " + route);
            } else {
                try {
                    Object data;
                    synchronized (db) {
                        data = h.handle(r);
                    }
                    env.put("code", OK);
                    env.put("msg", "success");
                    env.put("data", data == null ? new JSONObject() : data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                }
            }
            send(ex, 200, JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject env = new JSONObject(true);
            env.put("code", 500);
            env.put("msg", String.valueOf(e));
            send(ex, 200, env.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    /** OSS object store: PUT keeps the object under its path (no leading slash), GET/HEAD gives it back. */
    private static void oss(HttpExchange ex, String path, byte[] body) throws Exception {
        String key = path.substring(1);
        String method = ex.getRequestMethod();
        // A POST body is kept whole as the object, while OSS takes a POST as a multipart form
        // upload and stores only its file field.
        if ("PUT".equals(method) || "POST".equals(method)) {
            db.files.put(key, body);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            StringBuilder etag = new StringBuilder();
            for (byte b : md5) etag.append(String.format("%02X", b));
            ex.getResponseHeaders().add("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, new byte[0], null);
        } else {
            byte[] f = db.files.get(key);
            // This error body holds only its Code, whereas OSS also sends Message, RequestId and
            // the key.
            if (f == null) send(ex, 404, "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8), "application/xml");
            else send(ex, 200, "HEAD".equals(method) ? new byte[0] : f, "application/octet-stream");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().add("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
        ex.close();
    }
}
