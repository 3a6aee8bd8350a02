/*
 * Stands in for the app's server (its API and its file host), which can't be had here. A small
 * HTTP server on the JDK's own com.sun.net.httpserver, keeping its accounts and devices in memory:
 *
 *   /api/...            the calls of com.selnera.core.api.AppWebservice (see handleApi)
 *   /files/<dir>/<name> the content files, read from <data>/files/<dir>/<name>
 *
 * The content list, the book and the challenge's solution are data files in stubs/server/data
 * (or the folder named by the system property "selnera.server.data"). Signed calls are checked
 * with com.example.igistnetworkhelper.Helpers, under the same secret. The start-up check always
 * asks for a beta key, and no beta key is ever issued, so every key is refused.
 *
 * Run on its own: java com.selnera.server.AppServer [port]
 */
package com.selnera.server;

import com.example.igistnetworkhelper.Helpers;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class AppServer {

    /** What the app reads from a message answer: com.selnera.core.model.ResultMessage's values. */
    static final String SUCCESS = "success", ALREADY_EXISTS = "already_exists", FAILED = "failed";

    private static final class Account {
        String uuid, givenName, familyName, email, username, password;
        int soft, hard, invites, highestChapter = 1;
        String badgeList = "";
        /** Coins and zurcon taken by currency checkpoints and not yet spent on a purchase. */
        int paidSoft, paidHard;
        final List<Map<String, String>> content = new ArrayList<>();
        final Set<String> devices = ConcurrentHashMap.newKeySet();
    }

    private final Gson gson = new Gson();
    private final Helpers helpers = new Helpers();
    private final File dataDir;
    private final HttpServer http;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> anonDevices = new ConcurrentHashMap<>();
    /** Beta keys the server has issued: none. */
    private final Set<String> issuedBetaKeys = Collections.emptySet();

    public AppServer(int port) throws IOException {
        this(port, new File(System.getProperty("selnera.server.data", "stubs/server/data")));
    }

    public AppServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/files/", this::handleFile);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String filesUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API at " + server.apiUrl() + ", files at " + server.filesUrl());
    }

    /** An answer other than 200: its text is what the app shows. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> p = params(exchange);
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Object answer;
            synchronized (this) {
                answer = answer(path, p);
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Refused e) {
            send(exchange, e.code, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", ("Bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            send(exchange, 500, "text/plain", ("Server error: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> p) throws Refused, IOException {
        switch (path) {
            case "status": {
                JsonObject status = new JsonObject();
                status.addProperty("live", readJson("content_list.json").get("live").getAsInt() != 0);
                status.addProperty("beta_key_required", true);
                return status;
            }
            case "beta-key":
                if (!issuedBetaKeys.contains(require(p, "key")))
                    return message(FAILED, null);
                return message(SUCCESS, UUID.randomUUID().toString());
            case "content-list":
                return readJson("content_list.json");
            case "book":
                return readJson("book_" + Long.parseLong(require(p, "id")) + ".json");
            case "user/register": {
                String username = require(p, "uname");
                if (accounts.containsKey(username))
                    return tracking(null, null, ALREADY_EXISTS);
                Account account = new Account();
                account.uuid = UUID.randomUUID().toString();
                account.givenName = require(p, "fname");
                account.familyName = require(p, "lname");
                account.email = require(p, "email");
                account.username = username;
                account.password = require(p, "pass");
                accounts.put(username, account);
                return tracking(null, account.uuid, SUCCESS);
            }
            case "user/login": {
                Account account = accounts.get(require(p, "uname"));
                if (account == null || !account.password.equals(require(p, "pass")))
                    throw new Refused(401, "Wrong username or password");
                return user(account);
            }
            case "user/refresh": {
                Account account = account(p);
                String device = p.get("d_uuid");
                if (device != null && !device.isEmpty())
                    account.devices.add(device);
                return user(account);
            }
            case "track/anon": {
                String device = p.getOrDefault("d_uuid", "");
                int chapter = Integer.parseInt(require(p, "chapter"));
                checkSignature(p, helpers.sigForUpdateChapter("", device, String.valueOf(chapter)));
                if (device.isEmpty() || !anonDevices.containsKey(device))
                    device = UUID.randomUUID().toString();
                anonDevices.merge(device, chapter, Math::max);
                return tracking(device, null, SUCCESS);
            }
            case "checkpoint/chapter": {
                Account account = account(p);
                String chapter = require(p, "chapter");
                checkSignature(p, helpers.sigForUpdateChapter(account.username, account.uuid, chapter));
                account.highestChapter = Math.max(account.highestChapter, Integer.parseInt(chapter));
                return tracking(null, account.uuid, SUCCESS);
            }
            case "checkpoint/badge": {
                Account account = account(p);
                String badges = require(p, "badges");
                checkSignature(p, helpers.sigForUpdateBadge(account.username, account.uuid, badges));
                account.badgeList = badges;
                return tracking(null, account.uuid, SUCCESS);
            }
            case "checkpoint/invites": {
                Account account = account(p);
                String invites = require(p, "invites");
                checkSignature(p, helpers.sigForUpdateInvites(account.username, account.uuid, invites));
                account.invites = Integer.parseInt(invites);
                return tracking(null, account.uuid, SUCCESS);
            }
            case "checkpoint/currency": {
                Account account = account(p);
                String soft = require(p, "soft"), hard = require(p, "hard");
                checkSignature(p, helpers.sigForUpdateCurrency(account.username, account.uuid, hard, soft));
                int newSoft = Integer.parseInt(soft), newHard = Integer.parseInt(hard);
                if (newSoft < 0 || newHard < 0)
                    throw new Refused(400, "A balance can't go below zero");
                account.paidSoft += Math.max(account.soft - newSoft, 0);
                account.paidHard += Math.max(account.hard - newHard, 0);
                account.soft = newSoft;
                account.hard = newHard;
                JsonObject currency = new JsonObject();
                currency.addProperty("uuid", account.uuid);
                currency.addProperty("soft", account.soft);
                currency.addProperty("hard", account.hard);
                return currency;
            }
            case "purchase": {
                Account account = account(p);
                String contentId = require(p, "content_id");
                checkSignature(p, helpers.sigForUpdateContent(account.username, account.uuid, contentId, require(p, "timestamp")));
                JsonObject item = storeItem(contentId);
                if (item == null)
                    throw new Refused(404, "No such item: " + contentId);
                boolean owned = account.content.stream().anyMatch(c -> contentId.equals(c.get("content_id")));
                if (!owned) {
                    int price = (int) item.get("price").getAsFloat();
                    boolean soft = item.get("isSoft").getAsInt() != 0;
                    int paid = soft ? account.paidSoft : account.paidHard;
                    if (paid < price)
                        throw new Refused(402, "Not paid: " + contentId + " costs " + price);
                    if (soft) account.paidSoft -= price; else account.paidHard -= price;
                    Map<String, String> content = new HashMap<>();
                    content.put("content_id", contentId);
                    content.put("content_name", item.get("title").getAsString());
                    content.put("content_type", item.get("type").getAsString());
                    account.content.add(content);
                }
                return message(SUCCESS, account.uuid);
            }
            case "challenge": {
                String answer = require(p, "zc").toLowerCase().replaceAll("\\s", "");
                String solution = readJson("challenge.json").get("solution").getAsString();
                Account account = accounts.get(p.getOrDefault("uname", ""));
                String uuid = account != null && account.uuid.equals(p.get("uuid")) ? account.uuid : null;
                return message(answer.equals(solution) ? SUCCESS : FAILED, uuid);
            }
            default:
                throw new Refused(404, "No such call: " + path);
        }
    }

    private Account account(Map<String, String> p) throws Refused {
        Account account = accounts.get(p.getOrDefault("uname", ""));
        if (account == null || !account.uuid.equals(p.get("uuid")))
            throw new Refused(403, "Unknown user");
        return account;
    }

    private static void checkSignature(Map<String, String> p, String expected) throws Refused {
        if (!expected.equals(p.get("sig")))
            throw new Refused(403, "Bad signature");
    }

    private static String require(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null)
            throw new IllegalArgumentException("missing " + name);
        return value;
    }

    private JsonObject storeItem(String contentId) throws IOException, Refused {
        JsonArray groups = readJson("content_list.json").getAsJsonObject("store_data").getAsJsonArray("characters");
        for (JsonElement group : groups)
            for (Map.Entry<String, JsonElement> entry : group.getAsJsonObject().entrySet())
                for (JsonElement item : entry.getValue().getAsJsonArray())
                    if (contentId.equals(item.getAsJsonObject().get("content_id").getAsString()))
                        return item.getAsJsonObject();
        return null;
    }

    private JsonObject user(Account a) {
        JsonObject progress = new JsonObject();
        progress.addProperty("uuid", a.uuid);
        progress.addProperty("soft", a.soft);
        progress.addProperty("hard", a.hard);
        progress.addProperty("high_chap", a.highestChapter);
        progress.addProperty("badge_list", a.badgeList);
        JsonObject user = new JsonObject();
        user.addProperty("uuid", a.uuid);
        user.addProperty("fname", a.givenName);
        user.addProperty("lname", a.familyName);
        user.addProperty("email", a.email);
        user.addProperty("uname", a.username);
        user.add("prog", progress);
        user.add("content", gson.toJsonTree(a.content));
        user.addProperty("message", SUCCESS);
        return user;
    }

    private static JsonObject tracking(String deviceUuid, String uuid, String message) {
        JsonObject tracking = new JsonObject();
        tracking.addProperty("d_uuid", deviceUuid);
        tracking.addProperty("uuid", uuid);
        tracking.addProperty("message", message);
        return tracking;
    }

    private static JsonObject message(String message, String uuid) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("uuid", uuid);
        return answer;
    }

    private JsonObject readJson(String name) throws IOException, Refused {
        File file = new File(dataDir, name);
        if (!file.isFile())
            throw new Refused(404, "Not found: " + name);
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        File root = new File(dataDir, "files").getCanonicalFile();
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/files/".length()), "UTF-8");
        File file = new File(root, name).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile())
            send(exchange, 404, "text/plain", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
        else
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /** The query's parameters, then the form body's. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        parseForm(new String(body, StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
