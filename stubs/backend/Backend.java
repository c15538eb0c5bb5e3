// A stand-in for the game's backend server, which can't be had here. It answers the app's
// ApiService calls (the retrofit package) from the JDK's HTTP server on this machine,
// computing each answer from what the app sends and keeping all state in memory. OTPs are printed
// on its output in place of the e-mail or voice message. Settings (system properties, read at
// request time): backend.latestVersion (default 1), backend.startCoins (default 1000). Tests can
// set it down, to answer as a gateway does for a server behind it that is down.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Backend {
    private static final int[] ROUND_SECONDS = {30, 60, 180, 300};
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String detail) { super(detail); this.code = code; }
    }

    private static class User {
        int id, coins; long created, lastSeen;
        String name = "", phone = "", email = "", password, uid, code;
        boolean complete;
    }

    private static class Round {
        int id, type; long start, end; Integer result;
        final List<Bid> bids = new ArrayList<>();
    }

    private static class Bid {
        User user; Round round; Integer number, win; String color, size; int amount; long created;
    }

    private static class Tx {
        int id, amount; User user; boolean added; long created;
        String medium, txId, screenshot, receiver;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Integer> otps = new HashMap<>();
    private final Map<String, Round> roundsBySlot = new HashMap<>();
    private final TreeMap<Integer, Round> rounds = new TreeMap<>();
    private final List<Bid> bids = new ArrayList<>();
    private final List<Tx> transactions = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long offset;
    private volatile boolean down;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        routes.put("GET /app/get_version_info", r -> {
            int latest = Integer.getInteger("backend.latestVersion", 1);
            return envelope("data", map("latest_version", latest, "min_supported_version", 1,
                    "version_str", latest + ".0"));
        });
        routes.put("POST /send_otp", r -> issueOtp(r, false));
        routes.put("POST /forgot_password", r -> issueOtp(r, true));
        routes.put("POST /verify_otp", this::verifyOtp);
        routes.put("POST /reset_password", this::resetPassword);
        routes.put("POST /login", this::login);
        routes.put("POST /get_token", this::getToken);
        routes.put("POST /users/", this::createUser);
        routes.put("GET /users/", r -> {
            User u = r.user();
            return map("id", u.id, "name", u.name, "phone_no", u.phone, "email", u.email,
                    "created_at", time(u.created), "refferal", u.code == null ? "" : u.code,
                    "is_refferal_enabled", u.code != null);
        });
        routes.put("POST /users/submit_feedback", r -> {
            JsonObject f = r.json();
            f.addProperty("user_id", r.user().id);
            feedback.add(f);
            return ok("Feedback submitted successfully");
        });
        routes.put("GET /coin/", r -> map("coin_type", 1, "num_of_coins", r.user().coins));
        routes.put("GET /game/get_game_info", r -> {
            Round g = currentRound(r.gameType());
            return map("game_id", g.id, "time_remaining", (g.end - now()) / 1000f, "players_online", online());
        });
        routes.put("GET /game/get_player_stats", r -> envelope("data", online()));
        routes.put("POST /game/bid", this::bid);
        routes.put("GET /game/get_result", this::result);
        routes.put("GET /game/get_game_history", r -> page(rounds.descendingMap().values().stream()
                .filter(g -> g.type == r.gameType() && g.result != null).map(this::game)
                .collect(Collectors.toList()), r.intParam("page")));
        routes.put("GET /game/get_my_game_history", this::myGames);
        routes.put("GET /game/get_my_game_bids_history", this::myBids);
        routes.put("GET /transaction/my_transactions", this::myTransactions);
        routes.put("POST /transaction/deposit_request", r -> {
            JsonObject b = r.json();
            record(r.user(), b.get("amount").getAsInt(), true, str(b, "transaction_medium"),
                    str(b, "transction_id"), str(b, "screenshot_url"), "");
            return ok("Deposit request submitted successfully");
        });
        routes.put("POST /transaction/withdraw_request", this::withdraw);
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The OTP last issued for that user name and not yet used, or null. */
    public synchronized String lastOtp(String user) {
        Integer otp = otps.get(user);
        return otp == null ? null : otp.toString();
    }

    /**
     * While set, every request is answered as a gateway answers for a server behind it that is down:
     * 502 with a plain-text body.
     */
    public void down(boolean down) { this.down = down; }

    /** Moves the stand-in's clock forward, so tests need not wait for a round to end. */
    public synchronized void advance(long millis) { offset += millis; }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Backend stand-in running at " + b.url());
    }

    private class Request {
        final HttpExchange ex;
        final String body;
        final Map<String, String> query;

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query = form(ex.getRequestURI().getRawQuery());
        }

        JsonObject json() { return JsonParser.parseString(body).getAsJsonObject(); }

        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7) : "";
        }

        User user() {
            User u = tokens.get(token());
            if (u == null) throw new Fail(401, "Could not validate credentials");
            u.lastSeen = now();
            return u;
        }

        int intParam(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? 1 : Integer.parseInt(v);
        }

        int gameType() {
            int type = intParam("game_type");
            if (type < 1 || type > ROUND_SECONDS.length) throw new Fail(400, "Invalid game type");
            return type;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            byte[] out = "Bad Gateway".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
            return;
        }
        int code = 200;
        Object answer;
        try {
            synchronized (this) {
                Function<Request, Object> route = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                if (route == null) throw new Fail(404, "Not Found");
                settle();
                answer = route.apply(new Request(ex));
            }
        } catch (Fail f) {
            code = f.code;
            answer = map("detail", f.getMessage());
        } catch (RuntimeException e) {
            code = 422;
            answer = map("detail", "Invalid request: " + e);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // Accounts and sign-in

    private Object issueOtp(Request r, boolean existingOnly) {
        String name = str(r.json(), "user_name").trim();
        if (name.isEmpty()) throw new Fail(400, "user_name is required");
        if (existingOnly && !isAccount(find(name))) throw new Fail(400, "User not found");
        int otp = 1000 + random.nextInt(9000);
        otps.put(name, otp);
        System.out.println("OTP for " + name + ": " + otp);
        return ok("OTP sent successfully");
    }

    private void useOtp(String name, JsonElement otp) {
        Integer issued = otps.get(name);
        if (issued == null || otp == null || otp.isJsonNull() || otp.getAsInt() != issued)
            throw new Fail(400, "Invalid OTP");
        otps.remove(name);
    }

    private Object verifyOtp(Request r) {
        JsonObject b = r.json();
        String name = str(b, "username").trim();
        useOtp(name, b.get("otp"));
        User u = find(name);
        if (u == null) {
            u = newUser();
            if (name.contains("@")) u.email = name; else u.phone = name;
        }
        return session(u, newToken(u), u.complete);
    }

    private Object resetPassword(Request r) {
        JsonObject b = r.json();
        String name = str(b, "phone_number").trim();
        User u = find(name);
        if (!isAccount(u)) throw new Fail(400, "User not found");
        useOtp(name, b.get("otp"));
        u.password = str(b, "new_password");
        return session(u, newToken(u), true);
    }

    private Object login(Request r) {
        Map<String, String> f = form(r.body);
        User u = find(f.getOrDefault("username", "").trim());
        if (!isAccount(u) || !Objects.equals(u.password, f.get("password")))
            throw new Fail(400, "Incorrect username or password");
        return session(u, newToken(u), true);
    }

    private Object getToken(Request r) {
        String uid = str(r.json(), "uid");
        if (uid.isEmpty()) throw new Fail(400, "uid is required");
        User u = users.stream().filter(x -> uid.equals(x.uid)).findFirst().orElse(null);
        boolean existing = u != null;
        if (u == null) {
            u = newUser();
            u.uid = uid;
            openAccount(u);
        }
        return session(u, newToken(u), existing);
    }

    private Object createUser(Request r) {
        User u = r.user();
        JsonObject b = r.json();
        String email = str(b, "email").trim(), phone = str(b, "phone_no").trim();
        for (User other : users)
            if (other != u && other.complete && (!email.isEmpty() && email.equalsIgnoreCase(other.email)
                    || !phone.isEmpty() && phone.equals(other.phone)))
                throw new Fail(400, "User already exists");
        u.name = str(b, "name");
        u.email = email;
        u.phone = phone;
        u.password = str(b, "password");
        openAccount(u);
        return session(u, r.token(), true);
    }

    private User newUser() {
        User u = new User();
        u.id = users.size() + 1;
        u.created = now();
        users.add(u);
        return u;
    }

    private void openAccount(User u) {
        if (u.complete) return;
        u.complete = true;
        u.coins = Integer.getInteger("backend.startCoins", 1000);
        u.code = Integer.toString(u.id * 46656 + random.nextInt(46656), 36).toUpperCase();
    }

    private String newToken(User u) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, u);
        return token;
    }

    private User find(String name) {
        for (User u : users)
            if (!name.isEmpty() && (name.equalsIgnoreCase(u.email) || name.equals(u.phone))) return u;
        return null;
    }

    private static boolean isAccount(User u) { return u != null && u.complete && u.password != null; }

    private Object session(User u, String token, boolean existing) {
        return map("token", token, "existing_user", existing, "login_flow_completed", u.complete);
    }

    // Game rounds

    private long now() { return System.currentTimeMillis() + offset; }

    private Round currentRound(int type) {
        long length = ROUND_SECONDS[type - 1] * 1000L, slot = now() / length;
        return roundsBySlot.computeIfAbsent(type + ":" + slot, k -> {
            Round g = new Round();
            g.id = rounds.size() + 1;
            g.type = type;
            g.start = slot * length;
            g.end = g.start + length;
            rounds.put(g.id, g);
            return g;
        });
    }

    /** Draws the result of every round that is over and pays its bids, once. */
    private void settle() {
        for (Round g : rounds.values()) {
            if (g.result != null || now() < g.end) continue;
            g.result = random.nextInt(10);
            for (Bid b : g.bids) {
                b.win = payout(b, g.result);
                b.user.coins += b.win;
            }
        }
    }

    private static int payout(Bid b, int n) {
        if (b.number != null) return b.number == n ? b.amount * 9 : 0;
        if ("violet".equals(b.color)) return n == 0 || n == 5 ? b.amount * 9 / 2 : 0;
        if (b.color != null) return b.color.equals(n % 2 == 0 ? "red" : "green") ? b.amount * 2 : 0;
        if (b.size != null) return b.size.equals(size(n)) ? b.amount * 2 : 0;
        return 0;
    }

    private static String color(Integer n) {
        return n == null ? null : n == 0 || n == 5 ? "violet" : n % 2 == 0 ? "red" : "green";
    }

    private static String size(Integer n) { return n == null ? null : n >= 5 ? "big" : "small"; }

    private int online() {
        long since = now() - 60_000;
        return (int) users.stream().filter(u -> u.lastSeen >= since).count();
    }

    private Object bid(Request r) {
        User u = r.user();
        JsonObject b = r.json();
        Round g = rounds.get(b.get("game_id").getAsInt());
        if (g == null || now() >= g.end) throw new Fail(400, "This game is over");
        if (now() >= g.end - 10_000) throw new Fail(400, "Bidding is closed for the last 10 seconds");
        Bid bid = new Bid();
        bid.amount = b.get("bid_amount").getAsInt();
        if (bid.amount > u.coins) throw new Fail(400, "Insufficient coins");
        u.coins -= bid.amount;
        bid.user = u;
        bid.round = g;
        String number = str(b, "bid_number"), color = str(b, "bid_color"), size = str(b, "bid_size");
        bid.number = number.isEmpty() ? null : Integer.valueOf(number);
        bid.color = color.isEmpty() ? null : color;
        bid.size = size.isEmpty() ? null : size;
        bid.created = now();
        g.bids.add(bid);
        bids.add(bid);
        return ok("Bid placed successfully");
    }

    private Object result(Request r) {
        User u = r.user();
        Round g = rounds.get(r.intParam("game_id"));
        if (g == null) throw new Fail(404, "Game not found");
        List<Bid> mine = g.bids.stream().filter(b -> b.user == u).collect(Collectors.toList());
        return map("result_number", g.result, "result_color", color(g.result), "result_size", size(g.result),
                "total_bid", mine.stream().mapToInt(b -> b.amount).sum(),
                "win_coins", mine.stream().mapToInt(b -> b.win == null ? 0 : b.win).sum(), "game_id", g.id);
    }

    private Map<String, Object> game(Round g) {
        return map("created_at", time(g.start), "id", g.id, "result_color", color(g.result),
                "result_number", g.result, "result_size", size(g.result));
    }

    private Object myGames(Request r) {
        User u = r.user();
        int type = r.gameType();
        List<Object> list = new ArrayList<>();
        for (Round g : rounds.descendingMap().values()) {
            if (g.type != type || g.bids.stream().noneMatch(b -> b.user == u)) continue;
            Integer won = g.result == null ? null
                    : g.bids.stream().filter(b -> b.user == u).mapToInt(b -> b.win).sum();
            list.add(map("created_at", time(g.start), "game", game(g), "game_id", g.id, "win_coin_value", won));
        }
        return page(list, r.intParam("page"));
    }

    private Object myBids(Request r) {
        User u = r.user();
        int type = r.gameType();
        List<Object> list = new ArrayList<>();
        for (int i = bids.size() - 1; i >= 0; i--) {
            Bid b = bids.get(i);
            if (b.user == u && b.round.type == type)
                list.add(map("bid_color", b.color, "bid_number", b.number, "bid_size", b.size,
                        "created_at", time(b.created), "game_coin_price", b.amount,
                        "game_id", b.round.id, "win_amount", b.win));
        }
        return page(list, r.intParam("page"));
    }

    // Transactions

    private Object withdraw(Request r) {
        User u = r.user();
        JsonObject b = r.json();
        String upi = str(b, "upi_id"), amount = str(b, "withdraw_coins");
        int coins = amount.isEmpty() ? 0 : Integer.parseInt(amount);
        if (coins > u.coins) throw new Fail(400, "Insufficient coins");
        u.coins -= coins;
        String receiver = !upi.isEmpty() ? upi : str(b, "bank_account_holder_name")
                + ", " + str(b, "bank_account_number") + ", " + str(b, "bank_ifsc_code");
        record(u, coins, false, upi.isEmpty() ? "Bank" : "UPI", "W" + (transactions.size() + 1), "", receiver);
        return ok("Withdraw request submitted successfully");
    }

    private void record(User u, int amount, boolean added, String medium, String txId, String screenshot, String receiver) {
        Tx t = new Tx();
        t.id = transactions.size() + 1;
        t.user = u;
        t.amount = amount;
        t.added = added;
        t.medium = medium;
        t.txId = txId;
        t.screenshot = screenshot;
        t.receiver = receiver;
        t.created = now();
        transactions.add(t);
    }

    private Object myTransactions(Request r) {
        User u = r.user();
        String search = r.query.getOrDefault("search_transaction_id", "");
        List<Object> list = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Tx t = transactions.get(i);
            if (t.user != u || !t.txId.contains(search)) continue;
            list.add(map("amount", t.amount, "created_at", time(t.created), "id", t.id, "is_added", t.added,
                    "is_rejected", false, "is_verified", false, "receiver_details", t.receiver,
                    "screenshot_url", t.screenshot, "transaction_medium", t.medium, "transction_id", t.txId,
                    "user", map("created_at", time(u.created), "email", u.email, "id", u.id,
                            "name", u.name, "phone_no", u.phone), "user_id", u.id));
        }
        return page(list, r.intParam("page_no"));
    }

    // Helpers

    private static Map<String, Object> page(List<?> all, int pageNo) {
        int page = Math.max(pageNo, 1), total = (all.size() + 9) / 10, from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> m = envelope("data", all.subList(from, Math.min(all.size(), from + 10)));
        m.put("current_page", page);
        m.put("next_page", page < total ? page + 1 : null);
        m.put("prev_page", page > 1 ? page - 1 : null);
        m.put("total_count", all.size());
        m.put("total_page", total);
        return m;
    }

    private static Map<String, Object> envelope(String key, Object data) {
        Map<String, Object> m = ok("Success");
        m.put(key, data);
        return m;
    }

    private static Map<String, Object> ok(String message) {
        return map("message", message, "status", "success", "statusCode", 200);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The first of the keys that the object holds as a value, as a string; "" when none. */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String time(long millis) { return TIME.format(Instant.ofEpochMilli(millis)); }
}
