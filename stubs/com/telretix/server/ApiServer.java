// Stand-in for the app's HTTP API (not available): a small working server over server-data.json, bound to 127.0.0.1.
package com.telretix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's HTTP API: answers the calls of CommunicationManager under /api/ from the data in
 * server-data.json, with the given date as today. Keeps what the app sends (scans, quiz answers, coupon
 * reports, registered smart books, issued discount tokens) in memory, per instance.
 */
public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] COUPON_FIELDS = {"txn_id", "amount", "status", "promo_discount", "discount_token", "credit_type"};

    private final HttpServer server;
    private final LocalDate today;
    private final JsonObject data;
    private final Set<String> registeredBooks = new HashSet<>();
    /** Quiz id to user id to {option id, seconds}, in answer order. */
    private final Map<Integer, Map<Integer, int[]>> answers = new HashMap<>();
    private final List<Map<String, String>> scanReports = new ArrayList<>();
    private final List<Map<String, String>> couponReports = new ArrayList<>();
    private final Map<String, String> discountTokens = new LinkedHashMap<>();

    public ApiServer(int port, LocalDate today) {
        this.today = today;
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("server-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject(); // lenient: the leading comment is allowed
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement quiz : data.getAsJsonArray("quizzes")) {
            Map<Integer, int[]> byUser = new LinkedHashMap<>();
            for (JsonElement a : quiz.getAsJsonObject().getAsJsonArray("answers")) {
                JsonObject o = a.getAsJsonObject();
                byUser.put(o.get("user_id").getAsInt(), new int[]{o.get("option_id").getAsInt(), o.get("seconds").getAsInt()});
            }
            answers.put(quiz.getAsJsonObject().get("id").getAsInt(), byUser);
        }
        server.createContext("/api/", this::handle);
    }

    public static void main(String[] args) {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), args.length > 1 ? LocalDate.parse(args[1]) : LocalDate.now());
        server.start();
        System.out.println(server.getBaseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** QR scans reported, in order: maps with "user_id" and "link". */
    public synchronized List<Map<String, String>> getScanReports() {
        return copy(scanReports);
    }

    /** Coupon reports, in order: maps of the form fields sent (txn_id, amount, status, ...). */
    public synchronized List<Map<String, String>> getCouponReports() {
        return copy(couponReports);
    }

    /** Discount tokens issued, in order, each to what it was issued for ("credit_data", "receiver_credit", "promo SAVE20"). */
    public synchronized Map<String, String> getDiscountTokens() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(discountTokens));
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : list) {
            out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        }
        return Collections.unmodifiableList(out);
    }

    /** An answer with a status other than 200; its message becomes the CommonBaseResponse error body. */
    private static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                body = route(exchange, raw);
            }
        } catch (ApiError e) {
            status = e.status;
            body = msg(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = msg("Server error: " + e);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange exchange, String raw) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (auth != null && auth.equals("Bearer " + u.getAsJsonObject().get("token").getAsString())) {
                user = u.getAsJsonObject();
            }
        }
        if (user == null) {
            throw new ApiError(401, "Unauthorized");
        }
        int uid = user.get("id").getAsInt();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String[] p = path.split("/");
        boolean get = exchange.getRequestMethod().equals("GET");
        boolean post = exchange.getRequestMethod().equals("POST");
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> f = post && !path.startsWith("mock-packages") ? form(raw) : Map.of();
        if (get && path.equals("live-classes")) {
            return liveClasses(uid, q.get("course_id"));
        } else if (get && p.length == 2 && p[0].equals("chapter-video")) {
            JsonObject videos = data.getAsJsonObject("chapter_videos");
            if (!videos.has(p[1])) {
                throw new ApiError(404, "Chapter video not found");
            }
            JsonObject v = new JsonObject();
            v.add("video", videos.get(p[1]));
            return wrap(v);
        } else if (post && path.equals("smart-book/register")) {
            String uuid = need(f, "uuid");
            if (!contains(data.getAsJsonArray("smart_books"), uuid)) {
                throw new ApiError(404, "Smart book not found");
            }
            if (!registeredBooks.add(uuid)) {
                throw new ApiError(409, "Smart book already registered");
            }
            return msg("Smart book registered successfully");
        } else if (post && path.equals("qr-scan")) {
            Map<String, String> scan = new LinkedHashMap<>();
            scan.put("user_id", String.valueOf(uid));
            scan.put("link", need(f, "link"));
            scanReports.add(scan);
            return msg("recorded");
        } else if (post && path.equals("live-quiz/answer")) {
            JsonObject quiz = quiz(number(need(f, "quiz_id")));
            int option = number(need(f, "option_id"));
            int seconds = number(need(f, "seconds"));
            if (byId(quiz.getAsJsonArray("options"), option) == null) {
                throw new ApiError(404, "Option not found");
            }
            Map<Integer, int[]> byUser = answers.get(quiz.get("id").getAsInt());
            if (byUser.containsKey(uid)) {
                throw new ApiError(409, "Answer already recorded");
            }
            byUser.put(uid, new int[]{option, seconds});
            return msg("Answer recorded");
        } else if (get && p.length == 3 && p[0].equals("live-quiz") && p[2].equals("result")) {
            return wrap(quizResult(p[1], uid));
        } else if (post && path.equals("mock-packages")) {
            return packagePage(json(raw));
        } else if (post && path.equals("mock-packages/all")) {
            String categoryId = str(json(raw), "category_id");
            JsonObject lists = new JsonObject();
            for (String type : new String[]{"live", "free", "paid"}) {
                JsonArray list = new JsonArray();
                for (JsonObject pkg : packages(categoryId, type, null)) {
                    list.add(packageData(pkg));
                }
                lists.add(type + "_package_list", list);
            }
            return success(lists);
        } else if (get && path.equals("credit-options")) {
            double amount = amount(q.get("amount"));
            JsonObject offers = new JsonObject();
            if (user.get("credit_balance").getAsDouble() > 0) {
                offers.add("credit_data", offer(amount, Math.min(user.get("credit_balance").getAsDouble(), amount),
                        "credit_data", "Credit balance applied"));
            }
            if (user.get("received_credit_balance").getAsDouble() > 0) {
                offers.add("receiver_credit", offer(amount, Math.min(user.get("received_credit_balance").getAsDouble(), amount),
                        "receiver_credit", "Received credit applied"));
            }
            return wrap(offers);
        } else if (post && path.equals("apply-promo")) {
            double amount = amount(f.get("amount"));
            for (JsonElement e : data.getAsJsonArray("promo_codes")) {
                JsonObject promo = e.getAsJsonObject();
                if (promo.get("code").getAsString().equalsIgnoreCase(f.get("code"))
                        && f.get("package_type") != null && contains(promo.getAsJsonArray("package_types"), f.get("package_type"))) {
                    double discount = Math.min(amount * promo.get("percent").getAsDouble() / 100, promo.get("cap").getAsDouble());
                    return wrap(offer(amount, discount, "promo " + promo.get("code").getAsString(), promo.get("message").getAsString()));
                }
            }
            throw new ApiError(404, "Invalid promo code");
        } else if (post && path.equals("coupon-report")) {
            Map<String, String> report = new LinkedHashMap<>();
            for (String key : COUPON_FIELDS) {
                if (f.containsKey(key)) {
                    report.put(key, f.get(key));
                }
            }
            couponReports.add(report);
            return msg("recorded");
        }
        throw new ApiError(404, "Not found");
    }

    /** The user's live courses (taken or taught), each with today's classes by time and earlier ones newest first. */
    private JsonElement liveClasses(int uid, String courseId) {
        JsonArray out = new JsonArray();
        Comparator<JsonObject> byWhen = Comparator.comparing(k -> str(k, "schedule_date") + " " + str(k, "schedule_time"));
        for (JsonElement e : data.getAsJsonArray("live_courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = c.get("user_id").getAsInt() == uid || contains(c.getAsJsonArray("subscribers"), String.valueOf(uid));
            if (!mine || courseId != null && !courseId.trim().equals(c.get("id").getAsString())) {
                continue;
            }
            List<JsonObject> todays = new ArrayList<>();
            List<JsonObject> earlier = new ArrayList<>();
            for (JsonElement k : c.getAsJsonArray("classes")) {
                int cmp = LocalDate.parse(str(k.getAsJsonObject(), "schedule_date")).compareTo(today);
                if (cmp <= 0) {
                    (cmp == 0 ? todays : earlier).add(k.getAsJsonObject().deepCopy());
                }
            }
            todays.sort(byWhen);
            earlier.sort(byWhen.reversed());
            JsonObject course = new JsonObject();
            course.add("id", c.get("id"));
            course.add("title", c.get("title"));
            course.add("video_type", c.get("video_type"));
            course.addProperty("todayclassCount", todays.size());
            course.add("user_id", c.get("user_id"));
            course.add("today_classes", GSON.toJsonTree(todays));
            course.add("existing_classes", GSON.toJsonTree(earlier));
            JsonObject item = new JsonObject();
            item.add("course", course);
            out.add(item);
        }
        return wrap(out);
    }

    /** The quiz with each option's share of the answers and this user's pick, and the leaderboard. */
    private JsonObject quizResult(String id, int uid) {
        int quizId;
        try {
            quizId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Quiz not found");
        }
        JsonObject quiz = quiz(quizId);
        Map<Integer, int[]> byUser = answers.get(quizId);
        JsonArray options = new JsonArray();
        for (JsonElement e : quiz.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int chosen = 0;
            for (int[] a : byUser.values()) {
                chosen += a[0] == o.get("id").getAsInt() ? 1 : 0;
            }
            o.addProperty("percentage", byUser.isEmpty() ? 0 : Math.round(100f * chosen / byUser.size()));
            o.addProperty("selected", byUser.containsKey(uid) && byUser.get(uid)[0] == o.get("id").getAsInt());
            options.add(o);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> a : byUser.entrySet()) {
            JsonObject row = new JsonObject();
            row.add("name", byId(data.getAsJsonArray("users"), a.getKey()).get("name"));
            row.add("correct", byId(quiz.getAsJsonArray("options"), a.getValue()[0]).get("is_correct"));
            row.addProperty("seconds", a.getValue()[1]);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> !r.get("correct").getAsBoolean()).thenComparingInt(r -> r.get("seconds").getAsInt()));
        JsonArray board = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject ranked = new JsonObject();
            ranked.addProperty("rank", board.size() + 1);
            row.entrySet().forEach(m -> ranked.add(m.getKey(), m.getValue()));
            board.add(ranked);
        }
        JsonObject leaderBoard = new JsonObject();
        leaderBoard.add("data", board);
        JsonObject result = new JsonObject();
        result.add("id", quiz.get("id"));
        result.add("title", quiz.get("title"));
        result.add("duration", quiz.get("duration"));
        result.add("options", options);
        result.add("leader_board", leaderBoard);
        return result;
    }

    /** One page of the filtered, sorted packages; 404 when there is none. */
    private JsonElement packagePage(JsonObject request) {
        List<JsonObject> list = packages(str(request, "category_id"), str(request, "type"), str(request, "author"));
        if ("latest".equalsIgnoreCase(str(request, "sort"))) {
            list.sort(Comparator.comparingInt((JsonObject pkg) -> pkg.get("id").getAsInt()).reversed());
        }
        String priceSort = str(request, "price_sort");
        if ("low".equalsIgnoreCase(priceSort) || "high".equalsIgnoreCase(priceSort)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(pkg -> pkg.get("price").getAsDouble());
            list.sort("low".equalsIgnoreCase(priceSort) ? byPrice : byPrice.reversed());
        }
        int page = str(request, "page") == null ? 1 : number(str(request, "page"));
        int perPage = str(request, "perPageCount") == null ? 10 : number(str(request, "perPageCount"));
        if (page < 1 || perPage < 1) {
            throw new ApiError(400, "Invalid page");
        }
        int lastPage = Math.max(1, (list.size() + perPage - 1) / perPage);
        if (list.isEmpty() || page > lastPage) {
            throw new ApiError(404, "No packages found");
        }
        JsonArray packageList = new JsonArray();
        for (JsonObject pkg : list.subList((page - 1) * perPage, Math.min(list.size(), page * perPage))) {
            packageList.add(packageData(pkg));
        }
        JsonObject pageData = new JsonObject();
        pageData.addProperty("last_page", String.valueOf(lastPage));
        pageData.add("package_list", packageList);
        return success(pageData);
    }

    /** Packages by id ascending; a null or empty filter (and type "all") matches every package. */
    private List<JsonObject> packages(String categoryId, String type, String authorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject pkg = e.getAsJsonObject();
            if ((categoryId == null || categoryId.equals(pkg.get("category_id").getAsString()))
                    && (type == null || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(pkg.get("type").getAsString()))
                    && (authorId == null || authorId.equals(pkg.get("author_id").getAsString()))) {
                out.add(pkg);
            }
        }
        out.sort(Comparator.comparingInt(pkg -> pkg.get("id").getAsInt()));
        return out;
    }

    private JsonObject packageData(JsonObject pkg) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "type", "price"}) {
            out.add(key, pkg.get(key));
        }
        out.add("author_name", byId(data.getAsJsonArray("authors"), pkg.get("author_id").getAsInt()).get("name"));
        return out;
    }

    /** A CreditData: the amount left after the discount, the discount and a fresh token. */
    private JsonObject offer(double amount, double discount, String issuedFor, String message) {
        String token = UUID.randomUUID().toString();
        discountTokens.put(token, issuedFor);
        JsonObject o = new JsonObject();
        o.addProperty("final_amount", round2(amount - round2(discount)));
        o.addProperty("discount_max_amount", round2(discount));
        o.addProperty("discount_token", token);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject quiz(int id) {
        JsonObject quiz = byId(data.getAsJsonArray("quizzes"), id);
        if (quiz == null) {
            throw new ApiError(404, "Quiz not found");
        }
        return quiz;
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** A string member, trimmed; null when absent, JSON null or empty. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        String s = e == null || e.isJsonNull() ? null : e.getAsString().trim();
        return s == null || s.isEmpty() ? null : s;
    }

    private static JsonObject json(String raw) {
        try {
            return JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid request body");
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    private static String need(Map<String, String> fields, String key) {
        if (fields.get(key) == null) {
            throw new ApiError(400, "Missing " + key);
        }
        return fields.get(key);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + s);
        }
    }

    private static double amount(String s) {
        try {
            double amount = Double.parseDouble(s.trim());
            if (Double.isFinite(amount) && amount >= 0) {
                return amount;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new ApiError(400, "Invalid amount");
    }

    private static double round2(double x) {
        return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonObject wrap(JsonElement response) {
        JsonObject o = new JsonObject();
        o.add("response", response);
        return o;
    }

    private static JsonObject msg(String message) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", message);
        return wrap(m);
    }

    private static JsonObject success(JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.add("data", payload);
        return o;
    }
}
