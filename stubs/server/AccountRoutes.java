// Part of the stand-in for the app's web service (see StubServer): the account host, the endpoints
// of com.dorratec.accountcore.data.api.AccountApi (base_url:account, so under AppHosts.ACCOUNT; the
// cancellation's revocation has no base_url header and is under AppHosts.APP). Users are kept in
// memory: register, then log in with the same password; a wrong password gets errcode 210, an
// unknown account 211, a registered one 202, a wrong verification code 603 (the codes that
// app.net.ApiCallback turns into the app's messages). Verification codes are "sent" to a mailbox
// that tests read with codeSentTo(account). Accounts are named as the app sends them: the mail, or
// the mobile with its area code ("86-13800000000").
// Use: StubServer server = StubServer.start(); AccountRoutes accounts = AccountRoutes.addTo(server);
//      AppHosts.pointAt(server);
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "account";

    public static final int ACCOUNT_OR_PASSWORD_WRONG = 210;
    public static final int ACCOUNT_NOT_REGISTERED = 211;
    public static final int ACCOUNT_REGISTERED = 202;
    public static final int MAIL_BOUND = 203;
    public static final int PHONE_BOUND = 204;
    public static final int CODE_WRONG = 603;
    /** The account is being cancelled (deleted): login answers it with the ticket that revokes it. */
    public static final int ACCOUNT_FROZEN = 222;
    /** The token of the request belongs to no logged-in user. */
    public static final int TOKEN_INVALID = 206;
    /** The news opt-in of a user that was never asked (the app then asks, ReceiveInfoActivity). */
    public static final int NEWS_NOT_ASKED = 2;

    /** One user as the server keeps it. */
    public static final class User {
        public final int id;
        public String password;
        public String mobile = "";
        public String mail = "";
        public String nickname;
        public String avatar = "";
        public String country = "";
        public String introduction = "";
        public String sex = "0";
        public int adnotification = NEWS_NOT_ASKED;
        public String token;
        public String status = "";
        /** Set while the account's cancellation is pending: what login answers with, and what revokes it. */
        public String ticket;
        public final List<JsonObject> thirdBinds = new ArrayList<>();

        User(int id) {
            this.id = id;
            this.nickname = "user" + id;
        }
    }

    private final StubServer server;
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final AtomicInteger nextBindId = new AtomicInteger(1);
    private final Map<String, User> byAccount = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> byOpenId = new ConcurrentHashMap<>();
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    private final Map<String, String> vtokens = new ConcurrentHashMap<>();
    private int codeCounter = 123456;

    private AccountRoutes(StubServer server) {
        this.server = server;
    }

    /** Adds the account endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized AccountRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof AccountRoutes) {
            return (AccountRoutes) existing;
        }
        AccountRoutes routes = new AccountRoutes(server);
        routes.register();
        server.state.put(STATE, routes);
        return routes;
    }

    /** The last verification code sent to {@code account} (as the app sends it), or null. */
    public String codeSentTo(String account) {
        return mailbox.get(account);
    }

    /** The registered user of {@code account}, or null. */
    public User user(String account) {
        return byAccount.get(account);
    }

    /** The user whose token this is (signed in through the app), or null. */
    public User signedIn(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Ends the user's session on the server (as a sign-in elsewhere would): its token is no longer valid. */
    public synchronized void endSession(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
    }

    /** Registers a user directly, as if it had signed up before. */
    public synchronized User addUser(String account, String password) {
        User user = new User(nextId.incrementAndGet());
        user.password = password;
        setAccount(user, account);
        return user;
    }

    private void register() {
        String a = AppHosts.ACCOUNT;
        server.add("POST", a + "sendvcode", r -> sendCode(r.param("to"), "Y".equals(r.param("checkExist"))));
        server.add("POST", a + "requestPasswordReset", r -> sendCode(r.param("to"), true));
        server.add("POST", a + "verifyvcode_inner", this::verifyCode);
        server.add("GET", a + "gt/register", r -> {
            // No captcha service here: the answer says there is none to pass (success 0).
            JsonObject json = new JsonObject();
            json.addProperty("success", 0);
            return json;
        });
        server.add("POST", a + "register", this::registerUser);
        server.add("POST", a + "login", this::login);
        server.add("POST", a + "quick/login", this::quickLogin);
        server.add("POST", a + "login_by_imei", r -> loggedIn(visitor(r.param("imei"))));
        server.add("POST", a + "create/visitor", r -> {
            User user = visitor(r.param("imei"));
            newToken(user);
            JsonObject json = Envelope.ok();
            json.addProperty("token", user.token);
            json.add("userInfo", toJson(user, true));
            return json;
        });
        server.add("POST", a + "resetpassword", this::resetPassword);
        server.add("POST", a + "initpassword", r -> {
            User user = byToken.get(String.valueOf(r.param("token")));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            user.password = r.param("password");
            return Envelope.ok();
        });
        server.add("POST", a + "logout", r -> {
            User user = byToken.remove(String.valueOf(r.param("token")));
            if (user != null) {
                user.token = null;
            }
            return Envelope.ok();
        });
        server.add("GET", a + "profile", r -> {
            User user = findById(r.intParam("userId", -1));
            return user == null ? Envelope.error(ACCOUNT_NOT_REGISTERED, "no such user") : toJson(user, false);
        });
        server.add("POST", a + "profile/update", this::updateProfile);
        server.add("POST", a + "bind", this::bind);
        server.add("POST", a + "unbind_sendvcode", r -> {
            User user = byToken.get(String.valueOf(r.param("token")));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            String to = "2".equals(r.param("unbindType")) ? user.mobile : user.mail;
            return sendCode(to, false);
        });
        server.add("POST", a + "unbind_verifyvcode", r -> codeMatches(r.param("to"), r.param("vcode"))
                ? Envelope.ok() : Envelope.error(CODE_WRONG, "wrong code"));
        server.add("POST", a + "unbind_email_or_mobile", this::unbind);
        server.add("POST", a + "site/smlogin", r -> byToken.containsKey(String.valueOf(r.param("token")))
                ? Envelope.ok() : Envelope.error(TOKEN_INVALID, "token invalid"));
        server.add("POST", a + "sforeignlogin", this::thirdLogin);
        server.add("POST", a + "bind/oauth", this::bindThird);
        server.add("GET", a + "bind/oauth/list", r -> {
            User user = byToken.get(String.valueOf(r.param("token")));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            return Envelope.list(user.thirdBinds);
        });
        server.add("POST", a + "unbind/oauth", r -> {
            User user = byToken.get(String.valueOf(r.param("token")));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int bindId = r.intParam("bindId", -1);
            user.thirdBinds.removeIf(b -> b.get("id").getAsInt() == bindId);
            byOpenId.values().removeIf(u -> u == user);
            return Envelope.ok();
        });
        server.add("POST", a + "user/deletion/req", r -> {
            User user = byToken.get(String.valueOf(r.param("token")));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            // The cancellation is pending from now on: a login answers 222 with the ticket that
            // revokes it.
            user.ticket = UUID.randomUUID().toString();
            user.status = "cancelling";
            JsonObject json = Envelope.ok();
            json.addProperty("confirmUrl", server.url(a + "user/deletion/confirm?lang=" + r.param("lang")));
            return json;
        });
        server.add("POST", AppHosts.APP + "user/deletion/concel", r -> {
            String ticket = r.param("ticket");
            for (User user : byAccount.values()) {
                if (ticket != null && ticket.equals(user.ticket)) {
                    user.ticket = null;
                    user.status = "";
                    return Envelope.ok();
                }
            }
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "no such cancellation");
        });
    }

    private synchronized Object sendCode(String to, boolean mustExist) {
        if (to == null || to.isEmpty()) {
            return Envelope.error(ACCOUNT_OR_PASSWORD_WRONG, "no account");
        }
        if (mustExist && !byAccount.containsKey(to)) {
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        mailbox.put(to, String.valueOf(codeCounter++));
        return Envelope.ok();
    }

    private boolean codeMatches(String to, String code) {
        return to != null && code != null && code.equals(mailbox.get(to));
    }

    private Object verifyCode(StubRequest r) {
        String to = r.param("to");
        if ("Y".equals(r.param("checkExist")) && !byAccount.containsKey(to)) {
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        if (!codeMatches(to, r.param("vcode"))) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        String vtoken = UUID.randomUUID().toString();
        vtokens.put(vtoken, to);
        JsonObject json = Envelope.ok();
        json.addProperty("vtoken", vtoken);
        return json;
    }

    /** A vtoken issued for {@code to}, or the code sent to it (the app sends either). */
    private boolean proves(String to, String vtoken) {
        return vtoken != null && (to.equals(vtokens.get(vtoken)) || codeMatches(to, vtoken));
    }

    private synchronized Object registerUser(StubRequest r) {
        String account = r.param("username");
        String password = r.param("password");
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return Envelope.error(ACCOUNT_OR_PASSWORD_WRONG, "account and password required");
        }
        if (byAccount.containsKey(account)) {
            return Envelope.error(ACCOUNT_REGISTERED, "account registered");
        }
        String proof = r.param("vtoken") != null ? r.param("vtoken") : r.param("vcode");
        // A mobile number is proven by the code sent to it; a mail address registers without one.
        if (!isMail(account) && !proves(account, proof)) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        User user = addUser(account, password);
        user.adnotification = r.intParam("adnotification", NEWS_NOT_ASKED);
        return Envelope.ok();
    }

    private Object login(StubRequest r) {
        String account = r.param("username");
        String password = r.param("password");
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return Envelope.error(ACCOUNT_OR_PASSWORD_WRONG, "account or password empty");
        }
        User user = byAccount.get(account);
        if (user == null) {
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        if (!password.equals(user.password)) {
            return Envelope.error(ACCOUNT_OR_PASSWORD_WRONG, "account or password wrong");
        }
        return loggedIn(user);
    }

    private Object quickLogin(StubRequest r) {
        String account = r.param("phone");
        User user = byAccount.get(String.valueOf(account));
        if (user == null) {
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        if (!codeMatches(account, r.param("vcode"))) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        return loggedIn(user);
    }

    /** The visitor account of a device (by its imei), made on first use. */
    private synchronized User visitor(String imei) {
        String account = "visitor-" + imei;
        User user = byAccount.get(account);
        if (user == null) {
            user = new User(nextId.incrementAndGet());
            byAccount.put(account, user);
        }
        return user;
    }

    /** A login's answer: the user with a new token, or 222 with the ticket while it is being cancelled. */
    private Object loggedIn(User user) {
        if (user.ticket != null) {
            JsonObject json = Envelope.error(ACCOUNT_FROZEN, "account being cancelled");
            json.addProperty("ticket", user.ticket);
            json.addProperty("id", user.id);
            return json;
        }
        newToken(user);
        return toJson(user, true);
    }

    private void newToken(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
    }

    private synchronized Object resetPassword(StubRequest r) {
        String account = r.param("username");
        User user = byAccount.get(String.valueOf(account));
        if (user == null) {
            return Envelope.error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        String proof = r.param("vtoken") != null ? r.param("vtoken") : r.param("vcode");
        if (!proves(account, proof)) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        user.password = r.param("password");
        return Envelope.ok();
    }

    private Object updateProfile(StubRequest r) {
        User user = byToken.get(String.valueOf(r.param("token")));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        if (r.param("nickname") != null) {
            user.nickname = r.param("nickname");
        }
        if (r.param("avatar") != null) {
            user.avatar = r.param("avatar");
        }
        if (r.param("country") != null) {
            user.country = r.param("country");
        }
        if (r.param("introduction") != null) {
            user.introduction = r.param("introduction");
        }
        if (r.param("sex") != null) {
            user.sex = r.param("sex");
        }
        if (r.param("adnotification") != null) {
            user.adnotification = r.intParam("adnotification", user.adnotification);
        }
        return Envelope.ok();
    }

    private synchronized Object bind(StubRequest r) {
        User user = byToken.get(String.valueOf(r.param("token")));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        String to = r.param("to");
        if (to == null || !codeMatches(to, r.param("vcode"))) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        User owner = byAccount.get(to);
        if (owner != null && owner != user) {
            return Envelope.error(isMail(to) ? MAIL_BOUND : PHONE_BOUND, "already bound");
        }
        setAccount(user, to);
        return Envelope.ok();
    }

    private synchronized Object unbind(StubRequest r) {
        User user = byToken.get(String.valueOf(r.param("token")));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        boolean phone = "2".equals(r.param("unbindType"));
        String account = phone ? user.mobile : user.mail;
        if (r.param("vcode") != null && !codeMatches(account, r.param("vcode"))) {
            return Envelope.error(CODE_WRONG, "wrong code");
        }
        byAccount.remove(account);
        if (phone) {
            user.mobile = "";
        } else {
            user.mail = "";
        }
        return Envelope.ok();
    }

    private synchronized Object thirdLogin(StubRequest r) {
        String platform = r.param("platform");
        JsonObject auth = JsonParser.parseString(String.valueOf(r.param("authData"))).getAsJsonObject();
        String key = platform + ":" + auth.get("openid").getAsString();
        User user = byOpenId.get(key);
        if (user == null) {
            // A first sign-in through a platform creates the account, with neither mobile nor mail.
            user = new User(nextId.incrementAndGet());
            if (auth.has("nickname")) {
                user.nickname = auth.get("nickname").getAsString();
            }
            byAccount.put(key, user);
            byOpenId.put(key, user);
            addThirdBind(user, platform, user.nickname);
        }
        return loggedIn(user);
    }

    private synchronized Object bindThird(StubRequest r) {
        JsonObject body = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        User user = byToken.get(body.has("token") ? body.get("token").getAsString() : "");
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        String platform = body.get("platform").getAsString();
        JsonObject auth = body.getAsJsonObject("authData");
        String key = platform + ":" + auth.get("openid").getAsString();
        if (byOpenId.containsKey(key)) {
            return Envelope.error(ACCOUNT_REGISTERED, "already bound");
        }
        byOpenId.put(key, user);
        addThirdBind(user, platform, auth.has("nickname") ? auth.get("nickname").getAsString() : "");
        return Envelope.ok();
    }

    private void addThirdBind(User user, String platform, String nickname) {
        JsonObject bind = new JsonObject();
        bind.addProperty("id", nextBindId.getAndIncrement());
        bind.addProperty("platform", platform);
        bind.addProperty("nickname", nickname);
        user.thirdBinds.add(bind);
    }

    private void setAccount(User user, String account) {
        if (isMail(account)) {
            user.mail = account;
        } else {
            user.mobile = account;
        }
        byAccount.put(account, user);
    }

    private User findById(int id) {
        for (User user : byAccount.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private static boolean isMail(String account) {
        return account.contains("@");
    }

    /** The user as the app's UserInfo reads it, in the success envelope (its token: a login's answer). */
    private static JsonObject toJson(User user, boolean withToken) {
        JsonObject json = Envelope.ok();
        json.addProperty("id", user.id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("country", user.country);
        json.addProperty("introduction", user.introduction);
        json.addProperty("sex", user.sex.matches("\\d+") ? Integer.parseInt(user.sex) : 0);
        if (withToken) {
            json.addProperty("token", user.token);
        }
        json.addProperty("mobile", user.mobile);
        json.addProperty("mail", user.mail);
        json.addProperty("adnotification", user.adnotification);
        json.addProperty("status", user.status);
        return json;
    }
}
