// Part of the stand-in for the app's web service (see StubServer): the community endpoints of
// com.dorratec.community.data.api.community (WorksApi, UserApi, MessageApi, ThemeApi and the
// community parts of CommunityApi), on the default host (AppHosts.APP). Works, comments, replies,
// likes, follows, blocks, themes, letters and notifications are kept in memory: a work that a user
// creates and publishes shows in the feeds (personal_recommend, user/myfollows of its followers,
// share/get_user_posts of its author, share/search_post). Users are the account part's
// (AccountRoutes.User): a token belongs to a user that is known here (know(user)).
// The site's layout (Banner's JSON, by slot code): the home's banners and bottom ad and the school's
// banners (page/share_mainpage2), the search screens' hot words (sitelayout, code app_hot_search),
// each banner's and splash ad's clicks counted (incr_sitelayout_click, bannerClicks), and ZyPlayApi's
// splash contents (app/splash_ad, published with addSplashAd); their pictures are plain one-colour
// PNGs served under layout/image/.
// Use: StubServer server = StubServer.start(); AccountRoutes accounts = AccountRoutes.addTo(server);
//      CommunityRoutes community = CommunityRoutes.addTo(server);
//      community.know(accounts.addUser("a@b.c", "pw")); AppHosts.pointAt(server);
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommunityRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "community";

    /** The token of the request belongs to no known user (as AccountRoutes answers it). */
    public static final int TOKEN_INVALID = AccountRoutes.TOKEN_INVALID;
    /** The work, comment, user or theme asked for is not there. */
    public static final int NOT_FOUND = 404;
    /** A publish without media (sourceUrls) or of a work id that was not created by this user. */
    public static final int PUBLISH_REFUSED = 400;

    /** A work as the server keeps it: created empty (share/post/create), filled by share/post/publish. */
    public static final class Work {
        public final int id;
        public final int userId;
        public boolean published;
        public boolean deleted;
        public String type = "";
        public String sourceUrls = "";
        public String des = "";
        public String duration = "";
        public String tags = "";
        public String deviceTags = "";
        public String address = "";
        public int catId;
        public int activityId;
        public int circleId;
        public String createAt;
        public int shareCnt;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new CopyOnWriteArrayList<>();

        Work(int id, int userId, String createAt) {
            this.id = id;
            this.userId = userId;
            this.createAt = createAt;
        }
    }

    /** A comment on a work, or (commentId set) a reply to a comment. */
    public static final class Comment {
        public final int id;
        public final int userId;
        public final int postId;
        public final int commentId;
        public final int target;
        public final String content;
        public final String createAt;
        public final List<Comment> replies = new CopyOnWriteArrayList<>();

        Comment(int id, int userId, int postId, int commentId, int target, String content, String createAt) {
            this.id = id;
            this.userId = userId;
            this.postId = postId;
            this.commentId = commentId;
            this.target = target;
            this.content = content;
            this.createAt = createAt;
        }
    }

    /** A notification or a letter for one user. */
    public static final class Notice {
        public final int id;
        /** comment, like, follow, personal, notice or message (a letter). */
        public final String type;
        public final int to;
        public final int from;
        public final int postId;
        public final String content;
        public final String createAt;
        public boolean read;

        Notice(int id, String type, int to, int from, int postId, String content, String createAt) {
            this.id = id;
            this.type = type;
            this.to = to;
            this.from = from;
            this.postId = postId;
            this.content = content;
            this.createAt = createAt;
        }
    }

    private final StubServer server;
    private final AtomicInteger nextId = new AtomicInteger(5000);
    private final AtomicInteger clock = new AtomicInteger();
    private final List<AccountRoutes.User> users = new CopyOnWriteArrayList<>();
    private final Map<Integer, Work> works = new ConcurrentHashMap<>();
    private final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> blocks = new ConcurrentHashMap<>();
    private final List<Notice> notices = new CopyOnWriteArrayList<>();
    private final Map<Integer, JsonObject> themes = new LinkedHashMap<>();
    /** What was reported with report_spam: "targetType:targetId:reasonType". */
    public final List<String> reports = new CopyOnWriteArrayList<>();
    /** The site's layout: the banners (and hot words) of each slot code, in the order shown. */
    private final Map<String, List<JsonObject>> layout = new LinkedHashMap<>();
    private final List<JsonObject> splashAds = new CopyOnWriteArrayList<>();
    /** The clicks counted of each banner and splash ad (incr_sitelayout_click), by id. */
    public final Map<Integer, Integer> bannerClicks = new ConcurrentHashMap<>();
    /** Appeals filed (POST appeal), by id; each waits for review (status 0). */
    public final Map<Integer, JsonObject> appeals = new ConcurrentHashMap<>();

    private CommunityRoutes(StubServer server) {
        this.server = server;
    }

    /** Adds the community endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized CommunityRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof CommunityRoutes) {
            return (CommunityRoutes) existing;
        }
        CommunityRoutes routes = new CommunityRoutes(server);
        routes.register();
        server.state.put(STATE, routes);
        return routes;
    }

    /** Makes {@code user} (of the account part) known here: its token then signs community requests. */
    public AccountRoutes.User know(AccountRoutes.User user) {
        if (!users.contains(user)) {
            users.add(user);
        }
        return user;
    }

    /** Adds a theme (topic) that works can be published under. */
    public synchronized int addTheme(String name) {
        int id = nextId.incrementAndGet();
        JsonObject theme = new JsonObject();
        theme.addProperty("id", id);
        theme.addProperty("name", name);
        theme.addProperty("title", name);
        themes.put(id, theme);
        return id;
    }

    /** The works in the order the feeds show them (newest first), published and not deleted. */
    public List<Work> feed() {
        List<Work> list = new ArrayList<>();
        for (Work work : works.values()) {
            if (work.published && !work.deleted) {
                list.add(work);
            }
        }
        list.sort((a, b) -> Integer.compare(b.id, a.id));
        return list;
    }

    public Work work(int id) {
        return works.get(id);
    }

    /** The ids of the users whom {@code userId} follows. */
    public Set<Integer> followsBy(int userId) {
        return followsOf(userId);
    }

    /** The notifications and letters sent to {@code userId}. */
    public List<Notice> noticesOf(int userId) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.to == userId) {
                list.add(n);
            }
        }
        return list;
    }

    private AccountRoutes.User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (AccountRoutes.User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        // a user who signed up or in through the app on the same server
        Object accounts = server.state.get(AccountRoutes.STATE);
        AccountRoutes.User user = accounts instanceof AccountRoutes ? ((AccountRoutes) accounts).signedIn(token) : null;
        return user == null ? null : know(user);
    }

    private AccountRoutes.User byId(int id) {
        for (AccountRoutes.User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private String now() {
        // A fixed day with a rising second: the order of creation is the order of the times.
        int t = clock.incrementAndGet();
        return String.format("2026-01-01 %02d:%02d:%02d", (t / 3600) % 24, (t / 60) % 60, t % 60);
    }

    private Set<Integer> followsOf(int userId) {
        return follows.computeIfAbsent(userId, k -> Collections.newSetFromMap(new ConcurrentHashMap<>()));
    }

    private int followersCount(int userId) {
        int n = 0;
        for (Set<Integer> s : follows.values()) {
            if (s.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    private void register() {
        String a = AppHosts.APP;
        // Works and feeds (WorksApi).
        server.add("POST", a + "share/post/create", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            Work work = new Work(nextId.incrementAndGet(), user.id, now());
            works.put(work.id, work);
            JsonObject json = Envelope.ok();
            json.addProperty("id", work.id);
            return json;
        });
        server.add("POST", a + "share/post/publish", this::publish);
        server.add("POST", a + "share/post/del", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            Work work = works.get(r.intParam("id", -1));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            if (work == null || work.userId != user.id) {
                return Envelope.error(NOT_FOUND, "no such work");
            }
            work.deleted = true;
            return Envelope.ok();
        });
        server.add("GET", a + "share/post/detail", r -> {
            Work work = works.get(r.intParam("postId", -1));
            if (work == null || work.deleted || !work.published) {
                return Envelope.error(NOT_FOUND, "no such work");
            }
            return content(work, byToken(r.param("token")));
        });
        server.add("GET", a + "personal_recommend", r -> page(feed(), r));
        server.add("GET", a + "school/random_recommend", r -> page(feed(), r));
        server.add("GET", a + "user/myfollows", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            Set<Integer> followed = followsOf(user.id);
            List<Work> list = new ArrayList<>();
            for (Work work : feed()) {
                if (followed.contains(work.userId)) {
                    list.add(work);
                }
            }
            return page(list, r);
        });
        server.add("GET", a + "share/get_user_posts", r -> {
            int userId = r.intParam("userId", -1);
            List<Work> list = new ArrayList<>();
            for (Work work : feed()) {
                if (work.userId == userId) {
                    list.add(work);
                }
            }
            return page(list, r);
        });
        server.add("GET", a + "share/search_post", r -> {
            String q = String.valueOf(r.param("q")).toLowerCase();
            List<Work> list = new ArrayList<>();
            for (Work work : feed()) {
                if (work.des.toLowerCase().contains(q) || work.tags.toLowerCase().contains(q)) {
                    list.add(work);
                }
            }
            return page(list, r);
        });
        server.add("GET", a + "share/cat/list", r -> page(inTheme(r.intParam("id", -1)), r));
        server.add("GET", a + "share/cat/hottest", r -> {
            List<Work> list = inTheme(r.intParam("id", -1));
            list.sort((x, y) -> Integer.compare(y.likes.size(), x.likes.size()));
            return page(list, r);
        });
        server.add("GET", a + "share/activity/list", r -> {
            int id = r.intParam("id", -1);
            List<Work> list = new ArrayList<>();
            for (Work work : feed()) {
                if (work.activityId == id) {
                    list.add(work);
                }
            }
            return page(list, r);
        });
        server.add("POST", a + "share/post/like", r -> like(r, true));
        server.add("POST", a + "share/post/unlike", r -> like(r, false));
        server.add("POST", a + "share/post/incrshare", r -> {
            Work work = works.get(r.intParam("postId", -1));
            if (work == null) {
                return Envelope.error(NOT_FOUND, "no such work");
            }
            work.shareCnt++;
            return Envelope.ok();
        });
        // Comments and replies.
        server.add("POST", a + "share/comment/add", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            Work work = works.get(r.intParam("postId", -1));
            if (work == null || work.deleted) {
                return Envelope.error(NOT_FOUND, "no such work");
            }
            Comment comment = new Comment(nextId.incrementAndGet(), user.id, work.id, 0, 0, r.param("content"), now());
            comments.put(comment.id, comment);
            work.comments.add(comment);
            notify("comment", work.userId, user.id, work.id, comment.content);
            return Envelope.ok(comment(comment));
        });
        server.add("POST", a + "share/reply/add", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            Comment parent = comments.get(r.intParam("commentId", -1));
            if (parent == null) {
                return Envelope.error(NOT_FOUND, "no such comment");
            }
            int target = r.intParam("target", 0);
            Comment reply = new Comment(nextId.incrementAndGet(), user.id, parent.postId, parent.id, target, r.param("content"), now());
            comments.put(reply.id, reply);
            parent.replies.add(reply);
            notify("comment", target != 0 ? target : parent.userId, user.id, parent.postId, reply.content);
            return Envelope.ok(comment(reply));
        });
        server.add("POST", a + "share/comment/del", r -> deleteComment(r));
        server.add("POST", a + "share/reply/del", r -> deleteComment(r));
        server.add("GET", a + "share/comment/get", r -> {
            Comment comment = comments.get(r.intParam("id", -1));
            return comment == null ? Envelope.error(NOT_FOUND, "no such comment") : Envelope.ok(comment(comment));
        });
        server.add("GET", a + "share/comments", r -> {
            Work work = works.get(r.intParam("postId", -1));
            if (work == null) {
                return Envelope.error(NOT_FOUND, "no such work");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Comment c : work.comments) {
                list.add(comment(c));
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "share/replys", r -> {
            Comment parent = comments.get(r.intParam("commentId", -1));
            if (parent == null) {
                return Envelope.error(NOT_FOUND, "no such comment");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Comment c : parent.replies) {
                list.add(comment(c));
            }
            return pageOf(list, r);
        });
        // Themes (ThemeApi, WorksApi.searchTheme).
        server.add("GET", a + "share/cat/detail", r -> {
            JsonObject theme = themes.get(r.intParam("id", -1));
            return theme == null ? Envelope.error(NOT_FOUND, "no such theme") : Envelope.ok(theme);
        });
        server.add("GET", a + "share/cat/recommend", r -> {
            // Each topic with its count of works and its newest works (at most postLimit) as
            // "posts", in the shape of the model Works (liked is a boolean there).
            AccountRoutes.User me = byToken(r.param("token"));
            int limit = r.intParam("postLimit", 5);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject theme : new ArrayList<>(themes.values())) {
                JsonObject item = theme.deepCopy();
                List<Work> inTheme = inTheme(theme.get("id").getAsInt());
                JsonArray posts = new JsonArray();
                for (Work work : inTheme.subList(0, Math.min(limit, inTheme.size()))) {
                    JsonObject post = content(work, me);
                    post.addProperty("liked", me != null && work.likes.contains(me.id));
                    posts.add(post);
                }
                item.add("posts", posts);
                item.addProperty("postsCnt", inTheme.size());
                list.add(item);
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "share/search_cat", r -> {
            String q = String.valueOf(r.param("q")).toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject theme : themes.values()) {
                if (theme.get("name").getAsString().toLowerCase().contains(q)) {
                    list.add(theme);
                }
            }
            return pageOf(list, r);
        });
        // Users (UserApi).
        server.add("POST", a + "user/follow", r -> follow(r, true));
        server.add("POST", a + "user/unfollow", r -> follow(r, false));
        server.add("POST", a + "user/unfans", r -> {
            AccountRoutes.User user = byToken(r.param("token"));
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int fan = r.intParam("to", -1);
            followsOf(fan).remove(user.id);
            AccountRoutes.User other = byId(fan);
            return other == null ? Envelope.error(NOT_FOUND, "no such user") : Envelope.ok(userJson(other, user));
        });
        server.add("GET", a + "user/get_follows", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            for (int id : followsOf(r.intParam("userId", -1))) {
                AccountRoutes.User u = byId(id);
                if (u != null) {
                    list.add(userJson(u, me));
                }
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "user/get_followers", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            int userId = r.intParam("userId", -1);
            List<JsonObject> list = new ArrayList<>();
            for (AccountRoutes.User u : users) {
                if (followsOf(u.id).contains(userId)) {
                    list.add(userJson(u, me));
                }
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "user/recommend_follows", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            for (AccountRoutes.User u : users) {
                if (me == null || (u.id != me.id && !followsOf(me.id).contains(u.id))) {
                    list.add(userJson(u, me));
                }
            }
            return Envelope.list(list);
        });
        server.add("GET", a + "share/search", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            String q = String.valueOf(r.param("q")).toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (AccountRoutes.User u : users) {
                if (u.nickname != null && u.nickname.toLowerCase().contains(q)) {
                    list.add(userJson(u, me));
                }
            }
            return pageOf(list, r);
        });
        server.add("POST", a + "user/block/add", r -> block(r, true));
        server.add("POST", a + "user/block/del", r -> block(r, false));
        server.add("GET", a + "user/block/query", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int id : blocks.getOrDefault(me.id, Collections.emptySet())) {
                AccountRoutes.User u = byId(id);
                if (u != null) {
                    list.add(userJson(u, me));
                }
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "user/block/query_single", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            JsonObject json = Envelope.ok();
            json.addProperty("blocked", blocks.getOrDefault(me.id, Collections.emptySet()).contains(r.intParam("to", -1)) ? 1 : 0);
            return json;
        });
        // Messages (MessageApi).
        server.add("GET", a + "notify/unread_count", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            JsonObject json = Envelope.ok();
            for (String type : new String[]{"notice", "personal", "like", "follow", "comment", "message"}) {
                JsonObject count = Envelope.ok();
                int n = 0;
                for (Notice notice : noticesOf(me.id)) {
                    if (!notice.read && notice.type.equals(type)) {
                        n++;
                    }
                }
                count.addProperty("count", n);
                json.add(type, count);
            }
            return json;
        });
        server.add("GET", a + "notify/list", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            String type = r.param("type");
            List<JsonObject> list = new ArrayList<>();
            for (Notice n : noticesOf(me.id)) {
                if (n.type.equals(type)) {
                    list.add(noticeJson(n));
                }
            }
            Collections.reverse(list);
            return pageOf(list, r);
        });
        server.add("GET", a + "notify/notice_list", r -> pageOf(new ArrayList<>(), r));
        server.add("POST", a + "notify/set_read", r -> markRead(r, n -> n.id == r.intParam("id", -1)));
        server.add("POST", a + "notify/set_read_by_type", r -> markRead(r, n -> n.type.equals(r.param("type"))));
        server.add("POST", a + "notify/set_read_by_chat", r -> markRead(r, n -> n.type.equals("message") && n.from == r.intParam("to", -1)));
        server.add("POST", a + "notify/del", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int id = r.intParam("id", -1);
            notices.removeIf(n -> n.to == me.id && n.id == id);
            return Envelope.ok();
        });
        server.add("POST", a + "notify/del_by_chat", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int to = r.intParam("to", -1);
            notices.removeIf(n -> n.type.equals("message") && ((n.to == me.id && n.from == to) || (n.to == to && n.from == me.id)));
            return Envelope.ok();
        });
        server.add("POST", a + "notify/sendmessage", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int to = r.intParam("to", -1);
            if (byId(to) == null) {
                return Envelope.error(NOT_FOUND, "no such user");
            }
            Notice letter = notify("message", to, me.id, 0, r.param("content"));
            return Envelope.ok(letterJson(letter, me));
        });
        server.add("GET", a + "notify/message_chat_list", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            // One entry per user that wrote to me: the last letter and the unread count.
            Map<Integer, JsonObject> chats = new LinkedHashMap<>();
            for (Notice n : noticesOf(me.id)) {
                if (!n.type.equals("message")) {
                    continue;
                }
                JsonObject chat = noticeJson(n);
                JsonObject before = chats.get(n.from);
                int unread = (before == null ? 0 : before.get("unread_count").getAsInt()) + (n.read ? 0 : 1);
                chat.addProperty("unread_count", unread);
                chats.put(n.from, chat);
            }
            return pageOf(new ArrayList<>(chats.values()), r);
        });
        server.add("GET", a + "notify/message_list", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int to = r.intParam("to", -1);
            List<JsonObject> list = new ArrayList<>();
            for (Notice n : notices) {
                if (n.type.equals("message") && ((n.to == me.id && n.from == to) || (n.to == to && n.from == me.id))) {
                    list.add(letterJson(n, me));
                }
            }
            return pageOf(list, r);
        });
        server.add("POST", a + "push/add_read_count", r -> Envelope.ok());
        // Reports (CommunityApi).
        server.add("POST", a + "report_spam", r -> {
            reports.add(r.param("targetType") + ":" + r.param("targetId") + ":" + r.param("reasonType"));
            return Envelope.ok();
        });
        // Appeals (CommunityApi): filing one against a punishment (classify 2) or a review's
        // verdict (classify 1), and reading it back with the review it answers.
        server.add("POST", a + "appeal", r -> {
            JsonObject appeal = new JsonObject();
            int id = nextId.incrementAndGet();
            appeal.addProperty("id", id);
            appeal.addProperty("userId", r.param("userId"));
            appeal.addProperty("classify", r.intParam("classify", 0));
            appeal.addProperty("appeal_reason", r.param("appealReason"));
            appeal.addProperty("sourceUrls", r.param("sourceUrls") == null ? "" : r.param("sourceUrls"));
            appeal.addProperty("punish_id", r.param("punishId"));
            appeal.addProperty("approval_id", r.param("approvalId"));
            appeal.addProperty("status", 0);
            appeal.addProperty("createAt", now());
            appeals.put(id, appeal);
            JsonObject json = Envelope.ok();
            json.addProperty("id", id);
            return json;
        });
        server.add("GET", a + "appeal", r -> {
            JsonObject appeal = appeals.get(r.intParam("appealId", -1));
            if (appeal == null) {
                return Envelope.error(NOT_FOUND, "no such appeal");
            }
            JsonObject json = Envelope.ok();
            json.add("appeal", appeal);
            String approvalId = appeal.has("approval_id") && !appeal.get("approval_id").isJsonNull()
                    ? appeal.get("approval_id").getAsString() : null;
            if (approvalId != null && !approvalId.isEmpty()) {
                JsonObject approval = new JsonObject();
                approval.addProperty("id", Integer.parseInt(approvalId));
                json.add("approval", approval);
            }
            return json;
        });
        registerLayout(a);
    }

    /** The banners (or words) of the layout's slot {@code code}, in the order shown (copies). */
    public List<JsonObject> layout(String code) {
        List<JsonObject> slot = new ArrayList<>();
        for (JsonObject banner : layout.getOrDefault(code, Collections.emptyList())) {
            slot.add(banner.deepCopy());
        }
        return slot;
    }

    /**
     * Publishes a splash ad (SplashAd's JSON, of the app's splash contents), as the site's operator does:
     * {@code type} 1 shows once, 2 once a day, 3 at every start; its picture is served here, {@code url}
     * is its link ("" for none); its clicks count in bannerClicks. Gives its id.
     */
    public int addSplashAd(int type, String text, String url) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", nextId.incrementAndGet());
        ad.addProperty("code", "splash_ad");
        ad.addProperty("text", text);
        ad.addProperty("image", server.url(AppHosts.APP + "layout/image/" + ad.get("id").getAsInt() + ".png"));
        ad.addProperty("url", url);
        ad.addProperty("refType", "");
        ad.addProperty("refId", 0);
        ad.addProperty("type", type);
        ad.addProperty("period", 3);
        ad.addProperty("region", "");
        ad.addProperty("startAt", "2026-01-01 00:00:00");
        ad.addProperty("endAt", "2036-01-01 00:00:00");
        splashAds.add(ad);
        return ad.get("id").getAsInt();
    }

    /** Adds a banner (Banner's JSON) to the slot; its picture is served here, its link is a page of the site. */
    private void addBanner(String code, String title, String text, String page) {
        int id = nextId.incrementAndGet();
        JsonObject banner = new JsonObject();
        banner.addProperty("id", id);
        banner.addProperty("code", code);
        banner.addProperty("title", title);
        banner.addProperty("text", text);
        banner.addProperty("image", page == null ? "" : server.url(AppHosts.APP + "layout/image/" + id + ".png"));
        banner.addProperty("url", page == null ? "" : server.url(AppHosts.APP + "page/" + page));
        banner.addProperty("refType", "");
        banner.addProperty("refId", "");
        banner.addProperty("type", "image");
        layout.computeIfAbsent(code, c -> new ArrayList<>()).add(banner);
    }

    private void registerLayout(String a) {
        addBanner("share_banner", "Golden hour", "Shoot the golden hour", "faq");
        addBanner("share_banner", "Time-lapse week", "A week of time-lapses", "about");
        addBanner("share_banner", "Community rules", "How we share", "community");
        addBanner("share_page_bottom_ad", "New accessories", "Accessories for your gimbal", "about");
        addBanner("school_banner", "First steps", "Balance your gimbal", "faq");
        for (String word : new String[]{"sunset", "time-lapse", "vlog", "panorama", "city night"}) {
            addBanner("app_hot_search", word, word, null);
        }
        addSplashAd(3, "Welcome", "");

        server.add("GET", a + "page/share_mainpage2", r -> {
            JsonObject json = Envelope.ok();
            for (String code : new String[]{"share_banner", "share_page_bottom_ad", "school_banner"}) {
                json.add(code, StubServer.GSON.toJsonTree(layout.get(code)));
            }
            return json;
        });
        server.add("GET", a + "sitelayout", r -> {
            List<JsonObject> slot = layout.get(String.valueOf(r.param("code")));
            if (slot == null) {
                return Envelope.error(NOT_FOUND, "no such layout");
            }
            JsonObject json = Envelope.ok();
            json.add(r.param("code"), StubServer.GSON.toJsonTree(slot));
            return json;
        });
        server.add("GET", a + "incr_sitelayout_click", r -> {
            int id = r.intParam("id", -1);
            List<List<JsonObject>> slots = new ArrayList<>(layout.values());
            slots.add(splashAds);
            for (List<JsonObject> slot : slots) {
                for (JsonObject banner : slot) {
                    if (banner.get("id").getAsInt() == id) {
                        bannerClicks.merge(id, 1, Integer::sum);
                        return Envelope.ok();
                    }
                }
            }
            return Envelope.error(NOT_FOUND, "no such banner");
        });
        server.add("GET", a + "app/splash_ad", r -> {
            JsonObject json = Envelope.ok();
            json.add("splash_ad", StubServer.GSON.toJsonTree(splashAds));
            return json;
        });
        server.add("GET", a + "layout/image/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            int id = Integer.parseInt(name.replace(".png", ""));
            return new StubServer.Reply(200, "image/png", picture(id));
        });
    }

    /** A plain picture of one colour (by the banner's id), 750 x 350, as PNG. */
    private static byte[] picture(int id) throws java.io.IOException {
        int[] colours = {0x3F7FBF, 0xBF7F3F, 0x3FBF7F, 0x7F3FBF, 0xBF3F5F};
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(750, 350, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = colours[id % colours.length];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private Object publish(StubRequest r) {
        AccountRoutes.User user = byToken(r.param("token"));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        Work work;
        try {
            work = works.get(Integer.parseInt(String.valueOf(r.param("postId"))));
        } catch (NumberFormatException e) {
            work = null;
        }
        if (work == null || work.userId != user.id) {
            return Envelope.error(PUBLISH_REFUSED, "no such work");
        }
        String sourceUrls = r.param("sourceUrls");
        if (sourceUrls == null || sourceUrls.isEmpty()) {
            return Envelope.error(PUBLISH_REFUSED, "nothing to publish");
        }
        // The app sends its media as a JSON array (cover, then file); the feeds give them back
        // joined as "cover,file", the form the app splits.
        if (sourceUrls.startsWith("[")) {
            List<String> urls = new ArrayList<>();
            for (com.google.gson.JsonElement url : JsonParser.parseString(sourceUrls).getAsJsonArray()) {
                urls.add(url.getAsString());
            }
            sourceUrls = String.join(",", urls);
        }
        work.sourceUrls = sourceUrls;
        work.des = nonNull(r.param("des"));
        work.duration = nonNull(r.param("duration"));
        work.tags = nonNull(r.param("tags"));
        work.deviceTags = nonNull(r.param("deviceTags"));
        work.address = nonNull(r.param("address"));
        work.catId = r.intParam("catId", 0);
        work.activityId = r.intParam("activityId", 0);
        work.circleId = r.intParam("circleId", 0);
        // A work with a duration is a video, else a photo.
        work.type = work.duration.isEmpty() || "0".equals(work.duration) ? "photo" : "video";
        work.createAt = now();
        work.published = true;
        return Envelope.ok();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private List<Work> inTheme(int themeId) {
        List<Work> list = new ArrayList<>();
        for (Work work : feed()) {
            if (work.catId == themeId) {
                list.add(work);
            }
        }
        return list;
    }

    private Object like(StubRequest r, boolean like) {
        AccountRoutes.User user = byToken(r.param("token"));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        Work work = works.get(r.intParam("postId", -1));
        if (work == null || work.deleted) {
            return Envelope.error(NOT_FOUND, "no such work");
        }
        if (like) {
            if (work.likes.add(user.id)) {
                notify("like", work.userId, user.id, work.id, "");
            }
        } else {
            work.likes.remove(user.id);
        }
        JsonObject json = Envelope.ok();
        json.addProperty("count", work.likes.size());
        return json;
    }

    private Object deleteComment(StubRequest r) {
        AccountRoutes.User user = byToken(r.param("token"));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        Comment comment = comments.get(r.intParam("id", -1));
        if (comment == null) {
            return Envelope.error(NOT_FOUND, "no such comment");
        }
        Work work = works.get(comment.postId);
        // The writer of the comment or the author of the work may delete it.
        if (comment.userId != user.id && (work == null || work.userId != user.id)) {
            return Envelope.error(NOT_FOUND, "no such comment");
        }
        comments.remove(comment.id);
        if (work != null) {
            work.comments.remove(comment);
        }
        Comment parent = comments.get(comment.commentId);
        if (parent != null) {
            parent.replies.remove(comment);
        }
        return Envelope.ok();
    }

    private Object follow(StubRequest r, boolean follow) {
        AccountRoutes.User user = byToken(r.param("token"));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        int to = r.intParam("to", -1);
        AccountRoutes.User other = byId(to);
        if (other == null || other.id == user.id) {
            return Envelope.error(NOT_FOUND, "no such user");
        }
        if (follow) {
            if (followsOf(user.id).add(to)) {
                notify("follow", to, user.id, 0, "");
            }
        } else {
            followsOf(user.id).remove(to);
        }
        return Envelope.ok(userJson(other, user));
    }

    private Object block(StubRequest r, boolean block) {
        AccountRoutes.User user = byToken(r.param("token"));
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        Set<Integer> mine = blocks.computeIfAbsent(user.id, k -> Collections.newSetFromMap(new ConcurrentHashMap<>()));
        if (block) {
            mine.add(r.intParam("to", -1));
        } else {
            mine.remove(r.intParam("to", -1));
        }
        return Envelope.ok();
    }

    private interface NoticeFilter {
        boolean matches(Notice notice);
    }

    private Object markRead(StubRequest r, NoticeFilter filter) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        for (Notice n : noticesOf(me.id)) {
            if (filter.matches(n)) {
                n.read = true;
            }
        }
        return Envelope.ok();
    }

    private Notice notify(String type, int to, int from, int postId, String content) {
        Notice notice = new Notice(nextId.incrementAndGet(), type, to, from, postId, nonNull(content), now());
        // No notice to oneself, but a letter is kept for both sides of the chat.
        if (to != from || type.equals("message")) {
            notices.add(notice);
        }
        return notice;
    }

    /** The page (page from 1, pageSize) of {@code all} in the shape of ShareContentList. */
    private JsonObject page(List<Work> all, StubRequest r) {
        AccountRoutes.User me = byToken(r.param("token"));
        List<JsonObject> list = new ArrayList<>();
        for (Work work : all) {
            list.add(content(work, me));
        }
        return pageOf(list, r);
    }

    /** One page of {@code all} as {count, list}: count is the number of all the items. */
    private static JsonObject pageOf(List<JsonObject> all, StubRequest r) {
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject json = Envelope.ok();
        json.addProperty("count", all.size());
        JsonArray list = new JsonArray();
        for (JsonObject item : all.subList(from, to)) {
            list.add(item);
        }
        json.add("list", list);
        return json;
    }

    /** A work in the shape of ShareContentList.Content. */
    private JsonObject content(Work work, AccountRoutes.User me) {
        AccountRoutes.User author = byId(work.userId);
        JsonObject json = Envelope.ok();
        json.addProperty("id", work.id);
        json.addProperty("postId", work.id);
        json.addProperty("type", work.type);
        json.addProperty("sourceUrls", work.sourceUrls);
        json.addProperty("cover", work.sourceUrls.split(",")[0]);
        json.addProperty("des", work.des);
        json.addProperty("content", work.des);
        json.addProperty("duration", work.duration);
        json.addProperty("tags", work.tags);
        json.addProperty("deviceTags", work.deviceTags);
        json.addProperty("address", work.address);
        json.addProperty("likeCnt", work.likes.size());
        json.addProperty("commentCnt", work.comments.size());
        json.addProperty("shareCnt", work.shareCnt);
        json.addProperty("liked", me != null && work.likes.contains(me.id) ? 1 : 0);
        json.addProperty("followed", me != null && followsOf(me.id).contains(work.userId) ? 1 : 0);
        json.addProperty("circleId", work.circleId);
        json.addProperty("createAt", work.createAt);
        json.addProperty("publishAt", work.createAt);
        json.addProperty("updateAt", work.createAt);
        json.addProperty("publisher", work.userId);
        json.addProperty("userId", work.userId);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("country", author == null ? "" : author.country);
        return json;
    }

    /** A comment or reply in the shape of the model Comment. */
    private JsonObject comment(Comment comment) {
        AccountRoutes.User author = byId(comment.userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("type", comment.commentId == 0 ? "comment" : "reply");
        json.addProperty("content", comment.content);
        json.addProperty("createAt", comment.createAt);
        json.addProperty("userId", comment.userId);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("replyCnt", comment.replies.size());
        json.addProperty("replyCount", comment.replies.size());
        if (comment.target != 0) {
            json.addProperty("target", comment.target);
        }
        return json;
    }

    /** A user in the shape of UserInfo, followed as {@code me} sees it. */
    private JsonObject userJson(AccountRoutes.User user, AccountRoutes.User me) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("userId", user.id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("country", user.country);
        json.addProperty("introduction", user.introduction);
        json.addProperty("followed", me != null && followsOf(me.id).contains(user.id) ? 1 : 0);
        json.addProperty("follows_count", followsOf(user.id).size());
        json.addProperty("followers_count", followersCount(user.id));
        int posts = 0;
        for (Work work : feed()) {
            if (work.userId == user.id) {
                posts++;
            }
        }
        json.addProperty("share_post_count", posts);
        return json;
    }

    /** A notification in the shape of the Message* models (who did it, on what, read or not). */
    private JsonObject noticeJson(Notice n) {
        AccountRoutes.User from = byId(n.from);
        JsonObject json = new JsonObject();
        json.addProperty("id", n.id);
        json.addProperty("userId", n.from);
        json.addProperty("nickname", from == null ? "" : from.nickname);
        json.addProperty("avatar", from == null ? "" : from.avatar);
        json.addProperty("postId", n.postId);
        json.addProperty("content", n.content);
        json.addProperty("createAt", n.createAt);
        json.addProperty("isRead", n.read ? 1 : 0);
        Work work = works.get(n.postId);
        if (work != null) {
            json.addProperty("sourceUrls", work.sourceUrls);
        }
        return json;
    }

    /** A letter in the shape of Letter. */
    private JsonObject letterJson(Notice n, AccountRoutes.User me) {
        JsonObject json = noticeJson(n);
        json.addProperty("isMe", n.from == me.id);
        return json;
    }
}
