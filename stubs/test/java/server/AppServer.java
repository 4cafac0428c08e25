package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (test scope), on this machine at the port of the app's base_url:
 * accounts, tokens, reset codes (printed in place of a mail), heart balances, orders and pack
 * credits, kept in memory. Each request is answered with HTTP 200 and a JSON body whose code tells
 * the outcome: 200, or another code with a message; 401 for a token it does not know.
 */
public class AppServer {
    private static AppServer running;

    public static class Account {
        final String userName;
        final String email;
        String password;
        public int heart = 10;
        boolean freeOrder;
        /** Newest first. */
        public final List<Map<String, Object>> orders = new ArrayList<>();

        Account(String userName, String email, String password) {
            this.userName = userName;
            this.email = email;
            this.password = password;
        }
    }

    public final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** Email to its reset code. */
    public final Map<String, String> resetCodes = new HashMap<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /** Starts the server once, on the port of the base URL. */
    public static synchronized AppServer start(String baseUrl) throws IOException {
        if (running == null) {
            AppServer server = new AppServer();
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", URI.create(baseUrl).getPort()), 0);
            http.createContext("/", server::handle);
            http.start();
            running = server;
        }
        return running;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")) {
            in.putAll(gson.fromJson(body, new TypeToken<Map<String, String>>() { }.getType()));
        } else {
            parseForm(body, in);
        }
        parseForm(exchange.getRequestURI().getRawQuery(), in);
        Map<String, Object> out;
        try {
            out = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), in,
                    tokens.get(exchange.getRequestHeaders().getFirst("Authorization")));
        } catch (RuntimeException e) {
            out = reply(400, "Bad request");
        }
        byte[] json = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            into.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
    }

    private Map<String, Object> answer(String request, Map<String, String> in, Account account) {
        switch (request) {
            case "POST /sign-up":
                return signUp(in.get("userName"), in.get("email"), in.get("password"), in.get("confirmPassword"));
            case "POST /sign-in":
                return signIn(find(in.get("email")), in.get("password"));
            case "POST /forgot-password":
                return forgotPassword(find(in.get("email")), in.get("email"));
            case "POST /reset-password":
                return resetPassword(find(in.get("email")), in.get("code"), in.get("password"), in.get("confirmPassword"));
        }
        if (account == null) {
            return reply(401, "Please sign in again");
        }
        switch (request) {
            case "GET /heart":
                return reply(200, "OK", "heart", account.heart, "freeOrder", account.freeOrder);
            case "POST /heart":
                return credit(account, Integer.parseInt(in.get("heart")));
            case "POST /order":
                return order(account, Integer.parseInt(in.get("quantity")), in.get("type"), in.get("instagramId"));
            case "GET /history":
                int size = account.orders.size();
                int offset = Math.min(Integer.parseInt(in.get("offset")), size);
                return reply(200, "OK", "data", map("count", size, "orders", new ArrayList<>(account.orders
                        .subList(offset, Math.min(offset + Integer.parseInt(in.get("limit")), size)))));
            default:
                return reply(404, "Not found");
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> reply(int code, String message, Object... more) {
        Map<String, Object> out = map(more);
        out.put("code", code);
        out.put("message", message);
        return out;
    }

    /** The account with this user name or email. */
    private Account find(String name) {
        for (Account account : accounts) {
            if (account.userName.equalsIgnoreCase(name) || account.email.equalsIgnoreCase(name)) {
                return account;
            }
        }
        return null;
    }

    public Map<String, Object> signUp(String userName, String email, String password, String confirmPassword) {
        if (userName.isEmpty() || email.isEmpty() || !password.equals(confirmPassword)) {
            return reply(400, "Check the fields and the password confirmation");
        } else if (find(userName) != null || find(email) != null) {
            return reply(409, "That user name or email is taken");
        }
        accounts.add(new Account(userName, email, password));
        return reply(200, "Your account was created");
    }

    private Map<String, Object> signIn(Account account, String password) {
        if (account == null || !account.password.equals(password)) {
            return reply(400, "Wrong user name or password");
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put("Bearer " + accessToken, account);
        return reply(200, "Signed in", "data", map("tokenType", "Bearer", "accessToken", accessToken));
    }

    private Map<String, Object> forgotPassword(Account account, String email) {
        if (account == null || !account.email.equalsIgnoreCase(email)) {
            return reply(404, "No account has that email");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(account.email, code);
        System.out.println("Mail to " + account.email + ": your password reset code is " + code);
        return reply(200, "A reset code was sent to your email");
    }

    private Map<String, Object> resetPassword(Account account, String code, String password, String confirmPassword) {
        if (account == null || code == null || !code.equals(resetCodes.get(account.email))) {
            return reply(400, "Wrong reset code");
        } else if (password.isEmpty() || !password.equals(confirmPassword)) {
            return reply(400, "The passwords do not match");
        }
        account.password = password;
        resetCodes.remove(account.email);
        return reply(200, "Your password was reset");
    }

    private Map<String, Object> credit(Account account, int heart) {
        if (heart != 100 && heart != 200 && heart != 500 && heart != 1000) {
            return reply(400, "No pack has " + heart + " hearts");
        }
        account.heart += heart;
        return reply(200, heart + " hearts were added");
    }

    private Map<String, Object> order(Account account, int quantity, String type, String instagramId) {
        if (instagramId.isEmpty() || quantity <= 0) {
            return reply(400, "Please give an instagram id and a quantity");
        } else if (quantity > account.heart) {
            return reply(402, "Not enough heart");
        }
        account.heart -= quantity;
        account.orders.add(0, map("type", type, "instagramId", instagramId, "quantity", quantity,
                "createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return reply(200, "Your order was placed");
    }
}
