// Part of the stand-in for the app's web service (see StubServer): the endpoints of
// com.dorratec.community.data.api SocialApi (circles, members and applications, articles with their
// comments, topics with their replies, videos published into a circle, the nearby map), CourseApi and
// SchoolApi (the school's courses, their questions and answers) and ActiveApi (activities), on the default
// host (AppHosts.APP). Everything is kept in memory. Join status of a circle as the app reads it: 0 not
// joined, 1 joined, 2 applied (the circle's owner approves or rejects with circleJoinCheck, type 1 or 0).
// Users are the account part's (AccountRoutes.User): a token belongs to a user known here (know(user)).
// Use: StubServer server = StubServer.start(); AccountRoutes accounts = AccountRoutes.addTo(server);
//      SocialRoutes social = SocialRoutes.addTo(server); social.know(accounts.addUser("a@b.c", "pw"));
//      AppHosts.pointAt(server);
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocialRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "social";

    public static final int TOKEN_INVALID = AccountRoutes.TOKEN_INVALID;
    public static final int NOT_FOUND = 404;
    /** Only the circle's owner (or the author of the item) may do this. */
    public static final int NOT_ALLOWED = 403;
    /** A required field (a circle's name, an article's title, a question's text...) is empty. */
    public static final int EMPTY_FIELD = 400;

    public static final int NOT_JOINED = 0;
    public static final int JOINED = 1;
    public static final int APPLIED = 2;

    /** A circle; members and applicants map the user id to the id of the membership (memberId / applicantId). */
    public static final class Circle {
        public final int id;
        public final int publisher;
        public String name;
        public String avatar = "";
        public String des = "";
        public String tags = "";
        public double longitude;
        public double latitude;
        public final Map<Integer, Integer> members = new LinkedHashMap<>();
        public final Map<Integer, Integer> applicants = new LinkedHashMap<>();

        Circle(int id, int publisher, String name) {
            this.id = id;
            this.publisher = publisher;
            this.name = name;
        }
    }

    /** An article, a topic or a video in a circle (type "article", "topic", "video"). */
    public static final class Item {
        public final int id;
        public final String type;
        public final int circleId;
        public final int publisher;
        public final String createAt;
        public String title = "";
        public String content = "";
        public String cover = "";
        public String sourceUrls = "";
        public String tags = "";
        public String deviceTags = "";
        public int postId;
        public int isRecommend;
        public int shareCnt;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> collects = new LinkedHashSet<>();
        public final List<Reply> replies = new CopyOnWriteArrayList<>();

        Item(int id, String type, int circleId, int publisher, String createAt) {
            this.id = id;
            this.type = type;
            this.circleId = circleId;
            this.publisher = publisher;
            this.createAt = createAt;
        }
    }

    /**
     * A comment on an article (parentId 0) or a reply to one, a reply to a topic (up and down votes), a
     * question on a course or an answer to one.
     */
    public static final class Reply {
        public final int id;
        public final int itemId;
        public final int parentId;
        public final int userId;
        public final int target;
        public final String content;
        public final String createAt;
        public final Set<Integer> ups = new LinkedHashSet<>();
        public final Set<Integer> downs = new LinkedHashSet<>();
        public final List<Reply> replies = new CopyOnWriteArrayList<>();

        Reply(int id, int itemId, int parentId, int userId, int target, String content, String createAt) {
            this.id = id;
            this.itemId = itemId;
            this.parentId = parentId;
            this.userId = userId;
            this.target = target;
            this.content = content;
            this.createAt = createAt;
        }
    }

    /** A course of the school. */
    public static final class Course {
        public final int id;
        public final String type;
        public final String title;
        public final String sourceUrls;
        public String des = "";
        public int userId;
        public int shareCnt;
        public int pv;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> favs = new LinkedHashSet<>();
        public final List<Reply> questions = new CopyOnWriteArrayList<>();

        Course(int id, String type, String title, String sourceUrls) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.sourceUrls = sourceUrls;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final AtomicInteger nextId = new AtomicInteger(8000);
    private final AtomicInteger clock = new AtomicInteger();
    private final List<AccountRoutes.User> users = new CopyOnWriteArrayList<>();
    private final Map<Integer, Circle> circles = new ConcurrentHashMap<>();
    private final Map<Integer, Item> items = new ConcurrentHashMap<>();
    private final Map<Integer, Reply> replies = new ConcurrentHashMap<>();
    private final Map<Integer, Course> courses = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> activities = new ConcurrentHashMap<>();
    private final Map<Integer, double[]> locations = new ConcurrentHashMap<>();

    /**
     * The country that "ip" places this machine in; null (the default) answers no region, which the
     * app takes as an unknown country (not China: the nearby map is then the Google one where Play
     * services are there, else the Baidu one).
     */
    public volatile String country;

    private SocialRoutes(StubServer server) {
        this.server = server;
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized SocialRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof SocialRoutes) {
            return (SocialRoutes) existing;
        }
        SocialRoutes routes = new SocialRoutes(server);
        routes.register();
        server.state.put(STATE, routes);
        return routes;
    }

    /** Makes {@code user} (of the account part) known here: its token then signs requests. */
    public AccountRoutes.User know(AccountRoutes.User user) {
        if (!users.contains(user)) {
            users.add(user);
        }
        return user;
    }

    /** Adds a circle owned (and joined) by {@code owner}; returns it. */
    public synchronized Circle addCircle(AccountRoutes.User owner, String name, double longitude, double latitude) {
        Circle circle = new Circle(nextId.incrementAndGet(), owner.id, name);
        circle.longitude = longitude;
        circle.latitude = latitude;
        circle.members.put(owner.id, nextId.incrementAndGet());
        circles.put(circle.id, circle);
        return circle;
    }

    public Circle circle(int id) {
        return circles.get(id);
    }

    public Item item(int id) {
        return items.get(id);
    }

    /** Adds a course of the school of {@code type} (the type that get_posts_by_type asks for). */
    public synchronized Course addCourse(String type, String title, String sourceUrls) {
        Course course = new Course(nextId.incrementAndGet(), type, title, sourceUrls);
        courses.put(course.id, course);
        return course;
    }

    /** Adds an activity running from {@code startAt} to {@code endAt} ("yyyy-MM-dd HH:mm:ss"); returns its id. */
    public synchronized int addActivity(String title, String startAt, String endAt) {
        int id = nextId.incrementAndGet();
        JsonObject active = new JsonObject();
        active.addProperty("id", id);
        active.addProperty("title", title);
        active.addProperty("image", "");
        active.addProperty("appimage", "");
        active.addProperty("startAt", startAt);
        active.addProperty("endAt", endAt);
        active.addProperty("hot", 0);
        active.addProperty("type", 0);
        active.addProperty("userCnt", 0);
        activities.put(id, active);
        return id;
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

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject tokenInvalid() {
        return Envelope.error(TOKEN_INVALID, "token invalid");
    }

    private static JsonObject notFound(String what) {
        return Envelope.error(NOT_FOUND, "no such " + what);
    }

    private int joinStatus(Circle circle, AccountRoutes.User me) {
        if (me == null) {
            return NOT_JOINED;
        }
        if (circle.members.containsKey(me.id)) {
            return JOINED;
        }
        return circle.applicants.containsKey(me.id) ? APPLIED : NOT_JOINED;
    }

    public List<Item> itemsOf(int circleId, String type) {
        List<Item> list = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.circleId == circleId && (type == null || type.equals(item.type))) {
                list.add(item);
            }
        }
        // Stuck items first, then the newest.
        list.sort((a, b) -> a.isRecommend != b.isRecommend ? Integer.compare(b.isRecommend, a.isRecommend)
                : Integer.compare(b.id, a.id));
        return list;
    }

    private void register() {
        String a = AppHosts.APP;
        registerCircles(a);
        registerArticles(a);
        registerTopics(a);
        registerSchool(a);
        registerActivities(a);
    }

    // ---- circles

    private void registerCircles(String a) {
        server.add("GET", a + "circle/circleList", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            String q = r.param("q");
            int searchType = r.intParam("searchType", 0);
            List<JsonObject> list = new ArrayList<>();
            List<Circle> all = new ArrayList<>(circles.values());
            // Recommended (searchType 2): the busiest first; joined (1) and searched: the newest first.
            all.sort((x, y) -> searchType == 2 ? Integer.compare(y.members.size(), x.members.size())
                    : Integer.compare(y.id, x.id));
            for (Circle circle : all) {
                if (q != null) {
                    String text = q.toLowerCase();
                    if (!circle.name.toLowerCase().contains(text) && !circle.tags.toLowerCase().contains(text)) {
                        continue;
                    }
                } else if (searchType == 1 && (me == null || !circle.members.containsKey(me.id))) {
                    continue;
                }
                list.add(circleJson(circle, me));
            }
            if (q == null && searchType == 1 && me == null) {
                return tokenInvalid();
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "circle/circleQuery", r -> {
            Circle circle = circles.get(r.intParam("id", -1));
            return circle == null ? notFound("circle") : circleJson(circle, byToken(r.param("token")));
        });
        server.add("GET", a + "circle/circleMembers", r -> {
            Circle circle = circles.get(r.intParam("id", -1));
            if (circle == null) {
                return notFound("circle");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            JsonArray self = new JsonArray();
            for (Map.Entry<Integer, Integer> e : circle.members.entrySet()) {
                AccountRoutes.User u = byId(e.getKey());
                if (u != null) {
                    JsonObject json = userJson(u);
                    json.addProperty("memberId", e.getValue());
                    list.add(json);
                    if (me != null && me.id == u.id) {
                        self.add(json);
                    }
                }
            }
            JsonObject json = pageOf(list, r);
            json.add("selfMember", self);
            return json;
        });
        server.add("GET", a + "circle/circleJoinList", r -> {
            Circle circle = circles.get(r.intParam("id", -1));
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            if (circle == null) {
                return notFound("circle");
            }
            if (circle.publisher != me.id) {
                return Envelope.error(NOT_ALLOWED, "not the circle's owner");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : circle.applicants.entrySet()) {
                AccountRoutes.User u = byId(e.getKey());
                if (u != null) {
                    JsonObject json = userJson(u);
                    // an application's own id is its "id" (the app keeps it as the applicant id), the user is "userId"
                    json.addProperty("id", e.getValue());
                    json.addProperty("applicantId", e.getValue());
                    list.add(json);
                }
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "circle/circleJoin", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Circle circle = circles.get(r.intParam("id", -1));
            if (circle == null) {
                return notFound("circle");
            }
            synchronized (circle) {
                if (!circle.members.containsKey(me.id) && !circle.applicants.containsKey(me.id)) {
                    circle.applicants.put(me.id, nextId.incrementAndGet());
                }
            }
            return Envelope.ok();
        });
        server.add("GET", a + "circle/circleJoinCheck", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            int applicantId = r.intParam("id", -1);
            for (Circle circle : circles.values()) {
                synchronized (circle) {
                    for (Map.Entry<Integer, Integer> e : circle.applicants.entrySet()) {
                        if (e.getValue() == applicantId) {
                            if (circle.publisher != me.id) {
                                return Envelope.error(NOT_ALLOWED, "not the circle's owner");
                            }
                            int userId = e.getKey();
                            circle.applicants.remove(userId);
                            if (r.intParam("type", 0) == 1) {
                                circle.members.put(userId, nextId.incrementAndGet());
                            }
                            return Envelope.ok();
                        }
                    }
                }
            }
            return notFound("application");
        });
        server.add("GET", a + "circle/quitCircle", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Circle circle = circles.get(r.intParam("circleId", -1));
            if (circle == null || circle.members.remove(me.id) == null) {
                return notFound("membership");
            }
            return Envelope.ok();
        });
        server.add("GET", a + "circle/beQuitedCircle", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            int memberId = r.intParam("circleUserMidId", -1);
            for (Circle circle : circles.values()) {
                for (Map.Entry<Integer, Integer> e : circle.members.entrySet()) {
                    if (e.getValue() == memberId) {
                        if (circle.publisher != me.id) {
                            return Envelope.error(NOT_ALLOWED, "not the circle's owner");
                        }
                        circle.members.remove(e.getKey());
                        return Envelope.ok();
                    }
                }
            }
            return notFound("member");
        });
        server.add("POST", a + "circle/addCircle", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            if (empty(r.param("name"))) {
                return Envelope.error(EMPTY_FIELD, "name is empty");
            }
            Circle circle = addCircle(me, r.param("name"), number(r.param("longitude")), number(r.param("latitude")));
            circle.avatar = String.valueOf(r.param("avatar"));
            circle.des = r.param("des") == null ? "" : r.param("des");
            circle.tags = r.param("tags") == null ? "" : r.param("tags");
            JsonObject json = Envelope.ok();
            json.addProperty("id", circle.id);
            return json;
        });
        server.add("POST", a + "circle/modifyCircleBasicByToken", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Circle circle = circles.get(r.intParam("id", -1));
            if (circle == null) {
                return notFound("circle");
            }
            if (circle.publisher != me.id) {
                return Envelope.error(NOT_ALLOWED, "not the circle's owner");
            }
            if (empty(r.param("name"))) {
                return Envelope.error(EMPTY_FIELD, "name is empty");
            }
            circle.name = r.param("name");
            circle.avatar = String.valueOf(r.param("avatar"));
            circle.des = r.param("des") == null ? "" : r.param("des");
            circle.longitude = number(r.param("longitude"));
            circle.latitude = number(r.param("latitude"));
            return Envelope.ok();
        });
        server.add("GET", a + "circle/dissolveCircle", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Circle circle = circles.get(r.intParam("circleId", -1));
            if (circle == null) {
                return notFound("circle");
            }
            if (circle.publisher != me.id) {
                return Envelope.error(NOT_ALLOWED, "not the circle's owner");
            }
            circles.remove(circle.id);
            items.values().removeIf(item -> item.circleId == circle.id);
            return Envelope.ok();
        });
        server.add("GET", a + "circle/circleQueryDetail", r -> {
            Circle circle = circles.get(r.intParam("id", -1));
            if (circle == null) {
                return notFound("circle");
            }
            return contents(itemsOf(circle.id, null), byToken(r.param("token")), r);
        });
        server.add("GET", a + "circle/circleQueryVideo", r -> {
            Circle circle = circles.get(r.intParam("id", -1));
            if (circle == null) {
                return notFound("circle");
            }
            return contents(itemsOf(circle.id, "video"), null, r);
        });
        server.add("GET", a + "circle/tagList", r -> {
            // The hot tags: every tag that a circle carries, once.
            Set<String> tags = new LinkedHashSet<>();
            for (Circle circle : circles.values()) {
                for (String tag : circle.tags.split(",")) {
                    if (!tag.trim().isEmpty()) {
                        tags.add(tag.trim());
                    }
                }
            }
            JsonArray list = new JsonArray();
            int id = 0;
            for (String tag : tags) {
                JsonObject json = new JsonObject();
                json.addProperty("id", ++id);
                json.addProperty("tagname", tag);
                list.add(json);
            }
            JsonObject json = Envelope.ok();
            json.add("circle_hot_tags", list);
            return json;
        });
        server.add("GET", a + "circle/circleMap", r -> {
            double lng = number(r.param("longitude"));
            double lat = number(r.param("latitude"));
            double radius = number(r.param("radius"));
            JsonArray near = new JsonArray();
            JsonArray posts = new JsonArray();
            for (Circle circle : circles.values()) {
                double d = distance(lng, lat, circle.longitude, circle.latitude);
                if (d <= radius) {
                    JsonObject json = circleJson(circle, null);
                    json.addProperty("distance", d);
                    near.add(json);
                    for (Item item : itemsOf(circle.id, "video")) {
                        posts.add(content(item, null));
                    }
                }
            }
            JsonArray people = new JsonArray();
            for (Map.Entry<Integer, double[]> e : locations.entrySet()) {
                AccountRoutes.User u = byId(e.getKey());
                if (u != null && distance(lng, lat, e.getValue()[0], e.getValue()[1]) <= radius) {
                    JsonObject json = userJson(u);
                    json.addProperty("longitude", e.getValue()[0]);
                    json.addProperty("latitude", e.getValue()[1]);
                    people.add(json);
                }
            }
            JsonObject json = Envelope.ok();
            json.add("commonCircle", near);
            json.add("recommendCircle", new JsonArray());
            json.add("superCircle", new JsonArray());
            json.add("sharePost", posts);
            json.add("user", people);
            return json;
        });
        server.add("GET", a + "ip", r -> {
            JsonObject json = Envelope.ok();
            if (country != null) {
                JsonObject region = new JsonObject();
                region.addProperty("country", country);
                json.add("region", region);
            }
            return json;
        });
        server.add("GET", a + "circle/userLocate", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            locations.put(me.id, new double[]{number(r.param("longitude")), number(r.param("latitude"))});
            return Envelope.ok();
        });
        server.add("POST", a + "circle/publishVideo", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Circle circle = circles.get(r.intParam("circleId", -1));
            if (circle == null) {
                return notFound("circle");
            }
            if (empty(r.param("url"))) {
                return Envelope.error(EMPTY_FIELD, "url is empty");
            }
            Item item = new Item(nextId.incrementAndGet(), "video", circle.id, me.id, now());
            item.sourceUrls = r.param("url");
            item.cover = item.sourceUrls.split(",")[0];
            item.content = r.param("des") == null ? "" : r.param("des");
            item.tags = r.param("tags") == null ? "" : r.param("tags");
            item.deviceTags = r.param("deviceTags") == null ? "" : r.param("deviceTags");
            item.postId = r.intParam("postId", 0);
            items.put(item.id, item);
            return Envelope.ok();
        });
        // The works of a circle, whatever their type.
        server.add("GET", a + "circle/workDel", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Item item = items.get(r.intParam("workId", -1));
            if (item == null) {
                return notFound("work");
            }
            Circle circle = circles.get(item.circleId);
            if (item.publisher != me.id && (circle == null || circle.publisher != me.id)) {
                return Envelope.error(NOT_ALLOWED, "not the author");
            }
            items.remove(item.id);
            return Envelope.ok();
        });
        server.add("GET", a + "circle/workShare", r -> {
            Item item = items.get(r.intParam("workId", -1));
            if (item == null) {
                return notFound("work");
            }
            item.shareCnt++;
            return Envelope.ok();
        });
        server.add("GET", a + "circle/workRecommend", r -> {
            Item item = items.get(r.intParam("id", -1));
            if (item == null) {
                return notFound("work");
            }
            // operateType 2 sticks the work to the top of its circle, 1 takes it down.
            item.isRecommend = r.intParam("operateType", 1) == 2 ? 1 : 0;
            return Envelope.ok();
        });
    }

    // ---- articles and their comments

    private void registerArticles(String a) {
        server.add("POST", a + "circle/publishArticle", r -> publish(r, "article"));
        server.add("GET", a + "circle/articleList", r -> {
            int userId = r.intParam("userId", -1);
            List<JsonObject> list = new ArrayList<>();
            for (Item item : items.values()) {
                if ("article".equals(item.type) && item.publisher == userId) {
                    list.add(articleJson(item, byToken(r.param("token"))));
                }
            }
            list.sort((x, y) -> Integer.compare(y.get("id").getAsInt(), x.get("id").getAsInt()));
            return pageOf(list, r);
        });
        server.add("GET", a + "circle/articleDetail", r -> {
            Item item = items.get(r.intParam("id", -1));
            if (item == null || !"article".equals(item.type)) {
                return notFound("article");
            }
            return articleJson(item, byToken(r.param("token")));
        });
        server.add("GET", a + "circle/articleFav", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Item item = items.get(r.intParam("id", -1));
            if (item == null) {
                return notFound("article");
            }
            // type 1 likes, 2 takes the like back.
            if (r.intParam("type", 1) == 1) {
                item.likes.add(me.id);
            } else {
                item.likes.remove(me.id);
            }
            return Envelope.ok();
        });
        server.add("GET", a + "circle/circleArticleFav", r -> collect(r, true));
        server.add("GET", a + "circle/circleArticleUnfav", r -> collect(r, false));
        server.add("GET", a + "circle/favList", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            List<JsonObject> list = new ArrayList<>();
            for (Item item : items.values()) {
                if (item.collects.contains(me.id)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", item.id);
                    json.addProperty("type", "circle_" + item.type);
                    json.addProperty("title", item.title);
                    json.addProperty("content", item.content);
                    json.addProperty("cover", item.cover);
                    json.addProperty("publishAt", item.createAt);
                    json.addProperty("publisher", item.publisher);
                    json.add("article", articleJson(item, me));
                    list.add(json);
                }
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "circle/getCircleComment", r -> {
            Reply reply = replies.get(r.intParam("commentId", -1));
            return reply == null ? notFound("comment") : commentJson(reply, null);
        });
        server.add("GET", a + "circle/circlePCommentQuery", r -> {
            Item item = items.get(r.intParam("workId", -1));
            if (item == null) {
                return notFound("article");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            for (Reply reply : item.replies) {
                list.add(commentJson(reply, me));
            }
            return pageOf(list, r);
        });
        server.add("GET", a + "circle/circleCCommentQuery", r -> {
            Reply parent = replies.get(r.intParam("commentId", -1));
            if (parent == null) {
                return notFound("comment");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            for (Reply reply : parent.replies) {
                list.add(commentJson(reply, me));
            }
            return pageOf(list, r);
        });
        server.add("POST", a + "circle/circleAddComment", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Item item = items.get(r.intParam("workId", -1));
            if (item == null) {
                return notFound("article");
            }
            if (empty(r.param("commentWords"))) {
                return Envelope.error(EMPTY_FIELD, "comment is empty");
            }
            int parentId = r.intParam("parentId", 0);
            Reply parent = parentId == 0 ? null : replies.get(parentId);
            if (parentId != 0 && parent == null) {
                return notFound("comment");
            }
            Reply reply = new Reply(nextId.incrementAndGet(), item.id, parentId, me.id, 0, r.param("commentWords"), now());
            replies.put(reply.id, reply);
            (parent == null ? item.replies : parent.replies).add(reply);
            return Envelope.ok();
        });
        server.add("GET", a + "circle/circleDelComment", r -> deleteReply(r, "commentId"));
    }

    // ---- topics and their replies

    private void registerTopics(String a) {
        server.add("POST", a + "circle/publishTopic", r -> publish(r, "topic"));
        server.add("GET", a + "circle/topicDetail", r -> {
            Item item = items.get(r.intParam("id", -1));
            if (item == null || !"topic".equals(item.type)) {
                return notFound("topic");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            AccountRoutes.User author = byId(item.publisher);
            JsonObject topic = new JsonObject();
            topic.addProperty("id", item.id);
            topic.addProperty("title", item.title);
            topic.addProperty("des", item.content);
            topic.addProperty("publisher", item.publisher);
            topic.addProperty("createAt", item.createAt);
            topic.addProperty("updateAt", item.createAt);
            topic.addProperty("circleId", item.circleId);
            topic.addProperty("isRecommend", item.isRecommend);
            topic.addProperty("userAvatar", author == null ? "" : author.avatar);
            topic.addProperty("userNickname", author == null ? "" : author.nickname);
            topic.addProperty("status", 1);
            topic.addProperty("replyCnt", item.replies.size());
            List<JsonObject> list = new ArrayList<>();
            for (Reply reply : item.replies) {
                list.add(topicReplyJson(reply, me));
            }
            JsonObject json = Envelope.ok();
            json.add("basicInfo", topic);
            json.add("replyInfo", pageOf(list, r));
            return json;
        });
        server.add("GET", a + "circle/releaseView", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Item item = items.get(r.intParam("id", -1));
            if (item == null || !"topic".equals(item.type)) {
                return notFound("topic");
            }
            if (empty(r.param("view"))) {
                return Envelope.error(EMPTY_FIELD, "view is empty");
            }
            Reply reply = new Reply(nextId.incrementAndGet(), item.id, 0, me.id, 0, r.param("view"), now());
            replies.put(reply.id, reply);
            item.replies.add(reply);
            return Envelope.ok();
        });
        server.add("GET", a + "circle/updownTopicReply", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Reply reply = replies.get(r.intParam("id", -1));
            if (reply == null) {
                return notFound("reply");
            }
            // type 1 votes up, 2 down; a second vote of the same kind takes it back.
            Set<Integer> mine = r.intParam("type", 1) == 1 ? reply.ups : reply.downs;
            Set<Integer> other = mine == reply.ups ? reply.downs : reply.ups;
            if (!mine.remove(me.id)) {
                mine.add(me.id);
                other.remove(me.id);
            }
            return Envelope.ok();
        });
        server.add("GET", a + "circle/delView", r -> deleteReply(r, "id"));
    }

    // ---- school: courses, questions, answers

    private void registerSchool(String a) {
        server.add("GET", a + "school/get_posts_by_type", r -> {
            String type = r.param("type");
            List<Course> list = new ArrayList<>();
            for (Course course : courses.values()) {
                if (type == null || type.isEmpty() || type.equals(course.type)) {
                    list.add(course);
                }
            }
            list.sort((x, y) -> Integer.compare(y.id, x.id));
            return coursePage(list, null, r);
        });
        server.add("GET", a + "school/list_by_userid", r -> {
            int userId = r.intParam("userId", -1);
            AccountRoutes.User me = byToken(r.param("token"));
            List<Course> list = new ArrayList<>();
            for (Course course : courses.values()) {
                if (course.favs.contains(userId)) {
                    list.add(course);
                }
            }
            return coursePage(list, me, r);
        });
        server.add("GET", a + "school/hottest", r -> {
            List<Course> list = new ArrayList<>(courses.values());
            list.sort((x, y) -> x.likes.size() != y.likes.size() ? Integer.compare(y.likes.size(), x.likes.size())
                    : Integer.compare(y.id, x.id));
            return coursePage(list, null, r);
        });
        server.add("GET", a + "share/search_school", r -> {
            String q = String.valueOf(r.param("q")).toLowerCase();
            List<Course> list = new ArrayList<>();
            for (Course course : courses.values()) {
                if (course.title.toLowerCase().contains(q) || course.des.toLowerCase().contains(q)) {
                    list.add(course);
                }
            }
            return coursePage(list, null, r);
        });
        server.add("GET", a + "school/post/detail", r -> {
            Course course = courses.get(r.intParam("postId", -1));
            if (course == null) {
                return notFound("course");
            }
            course.pv++;
            JsonObject json = Envelope.ok();
            for (Map.Entry<String, com.google.gson.JsonElement> e : courseJson(course, byToken(r.param("token"))).entrySet()) {
                json.add(e.getKey(), e.getValue());
            }
            return json;
        });
        server.add("POST", a + "school/post/fav", r -> courseMark(r, true, true));
        server.add("POST", a + "school/post/unfav", r -> courseMark(r, true, false));
        server.add("POST", a + "school/post/like", r -> courseMark(r, false, true));
        server.add("POST", a + "school/post/unlike", r -> courseMark(r, false, false));
        server.add("POST", a + "school/post/incrshare", r -> {
            Course course = courses.get(r.intParam("postId", -1));
            if (course == null) {
                return notFound("course");
            }
            course.shareCnt++;
            return Envelope.ok();
        });
        server.add("GET", a + "school/comments", r -> {
            Course course = courses.get(r.intParam("postId", -1));
            if (course == null) {
                return notFound("course");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = course.questions.size() - 1; i >= 0; i--) {
                list.add(questionJson(course.questions.get(i), me));
            }
            return pageOf(list, r);
        });
        server.add("POST", a + "school/comment/add", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Course course = courses.get(r.intParam("postId", -1));
            if (course == null) {
                return notFound("course");
            }
            if (empty(r.param("content"))) {
                return Envelope.error(EMPTY_FIELD, "content is empty");
            }
            Reply question = new Reply(nextId.incrementAndGet(), course.id, 0, me.id, 0, r.param("content"), now());
            replies.put(question.id, question);
            course.questions.add(question);
            return Envelope.ok(questionJson(question, me));
        });
        server.add("POST", a + "school/comment/del", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Reply question = replies.get(r.intParam("id", -1));
            Course course = question == null ? null : courses.get(question.itemId);
            if (course == null) {
                return notFound("question");
            }
            if (question.userId != me.id) {
                return Envelope.error(NOT_ALLOWED, "not the author");
            }
            course.questions.remove(question);
            replies.remove(question.id);
            return Envelope.ok();
        });
        server.add("GET", a + "school/replys", r -> {
            Reply question = replies.get(r.intParam("commentId", -1));
            if (question == null) {
                return notFound("question");
            }
            AccountRoutes.User me = byToken(r.param("token"));
            AccountRoutes.User author = byId(question.userId);
            List<JsonObject> list = new ArrayList<>();
            for (Reply answer : question.replies) {
                list.add(answerJson(answer, me));
            }
            JsonObject json = pageOf(list, r);
            json.addProperty("id", question.id);
            json.addProperty("des", question.content);
            json.addProperty("avatar", author == null ? "" : author.avatar);
            json.addProperty("sourceUrls", "");
            return json;
        });
        server.add("POST", a + "school/reply/add", r -> {
            AccountRoutes.User me = byToken(r.param("token"));
            if (me == null) {
                return tokenInvalid();
            }
            Reply question = replies.get(r.intParam("commentId", -1));
            if (question == null) {
                return notFound("question");
            }
            if (empty(r.param("content"))) {
                return Envelope.error(EMPTY_FIELD, "content is empty");
            }
            Reply answer = new Reply(nextId.incrementAndGet(), question.itemId, question.id, me.id,
                    r.intParam("target", 0), r.param("content"), now());
            replies.put(answer.id, answer);
            question.replies.add(answer);
            return Envelope.ok(answerJson(answer, me));
        });
        server.add("POST", a + "school/reply/del", r -> deleteReply(r, "id"));
        server.add("POST", a + "school/reply/like", r -> answerLike(r, true));
        server.add("POST", a + "school/reply/unlike", r -> answerLike(r, false));
    }

    // ---- activities

    private void registerActivities(String a) {
        server.add("GET", a + "share/activity/newest", r -> activities(r, 0));
        server.add("GET", a + "share/activity/ongoing", r -> activities(r, 1));
        server.add("GET", a + "share/activity/finished", r -> activities(r, 2));
        server.add("GET", a + "share/activity/detail", r -> {
            JsonObject active = activities.get(r.intParam("id", -1));
            return active == null ? notFound("activity") : Envelope.ok(active);
        });
    }

    /** which: 0 all (newest first), 1 those not ended yet, 2 those ended. */
    private JsonObject activities(StubRequest r, int which) {
        String now = LocalDateTime.now().format(TIME);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject active : activities.values()) {
            boolean ended = active.get("endAt").getAsString().compareTo(now) < 0;
            if (which == 0 || (which == 1) != ended) {
                list.add(active);
            }
        }
        list.sort((x, y) -> Integer.compare(y.get("id").getAsInt(), x.get("id").getAsInt()));
        return pageOf(list, r);
    }

    // ---- shared handlers

    /** publishArticle and publishTopic: only a member of the circle publishes in it. */
    private JsonObject publish(StubRequest r, String type) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return tokenInvalid();
        }
        Circle circle = circles.get(r.intParam("circleId", -1));
        if (circle == null) {
            return notFound("circle");
        }
        if (!circle.members.containsKey(me.id)) {
            return Envelope.error(NOT_ALLOWED, "not a member of the circle");
        }
        if (empty(r.param("title"))) {
            return Envelope.error(EMPTY_FIELD, "title is empty");
        }
        Item item = new Item(nextId.incrementAndGet(), type, circle.id, me.id, now());
        item.title = r.param("title");
        String content = "article".equals(type) ? r.param("content") : r.param("des");
        item.content = content == null ? "" : content;
        item.cover = r.param("cover") == null ? "" : r.param("cover");
        items.put(item.id, item);
        JsonObject json = Envelope.ok();
        json.addProperty("id", item.id);
        return json;
    }

    private JsonObject collect(StubRequest r, boolean on) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return tokenInvalid();
        }
        Item item = items.get(r.intParam("articleId", -1));
        if (item == null) {
            return notFound("article");
        }
        if (on) {
            item.collects.add(me.id);
        } else {
            item.collects.remove(me.id);
        }
        return Envelope.ok();
    }

    /** Deletes an article comment, a topic reply or a course answer: its author, or the circle's owner. */
    private JsonObject deleteReply(StubRequest r, String idName) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return tokenInvalid();
        }
        Reply reply = replies.get(r.intParam(idName, -1));
        if (reply == null) {
            return notFound("comment");
        }
        Item item = items.get(reply.itemId);
        Circle circle = item == null ? null : circles.get(item.circleId);
        if (reply.userId != me.id && (circle == null || circle.publisher != me.id)) {
            return Envelope.error(NOT_ALLOWED, "not the author");
        }
        replies.remove(reply.id);
        if (item != null) {
            item.replies.remove(reply);
        }
        Reply parent = replies.get(reply.parentId);
        if (parent != null) {
            parent.replies.remove(reply);
        }
        return Envelope.ok();
    }

    /** fav/unfav (fav true) or like/unlike of a course; answers the new count. */
    private JsonObject courseMark(StubRequest r, boolean fav, boolean on) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return tokenInvalid();
        }
        Course course = courses.get(r.intParam("postId", -1));
        if (course == null) {
            return notFound("course");
        }
        Set<Integer> set = fav ? course.favs : course.likes;
        if (on) {
            set.add(me.id);
        } else {
            set.remove(me.id);
        }
        JsonObject json = Envelope.ok();
        json.addProperty("count", set.size());
        return json;
    }

    private JsonObject answerLike(StubRequest r, boolean on) {
        AccountRoutes.User me = byToken(r.param("token"));
        if (me == null) {
            return tokenInvalid();
        }
        Reply answer = replies.get(r.intParam("replyId", -1));
        if (answer == null) {
            return notFound("answer");
        }
        if (on) {
            answer.ups.add(me.id);
        } else {
            answer.ups.remove(me.id);
        }
        JsonObject json = Envelope.ok();
        json.addProperty("count", answer.ups.size());
        return json;
    }

    // ---- JSON of the app's models

    private JsonObject circleJson(Circle circle, AccountRoutes.User me) {
        AccountRoutes.User owner = byId(circle.publisher);
        JsonObject json = Envelope.ok();
        json.addProperty("id", circle.id);
        json.addProperty("name", circle.name);
        json.addProperty("avatar", circle.avatar);
        json.addProperty("des", circle.des);
        json.addProperty("pcount", itemsOf(circle.id, null).size());
        json.addProperty("ucount", circle.members.size());
        json.addProperty("activity", itemsOf(circle.id, null).size() + circle.members.size());
        json.addProperty("tagnames", circle.tags);
        json.addProperty("longitude", circle.longitude);
        json.addProperty("latitude", circle.latitude);
        json.addProperty("joinStatus", joinStatus(circle, me));
        json.addProperty("publisher", circle.publisher);
        json.addProperty("userAvatar", owner == null ? "" : owner.avatar);
        json.addProperty("nickname", owner == null ? "" : owner.nickname);
        json.addProperty("dynamicMsgCnt", me != null && me.id == circle.publisher ? circle.applicants.size() : 0);
        return json;
    }

    private JsonObject userJson(AccountRoutes.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("userId", user.id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("country", user.country);
        json.addProperty("introduction", user.introduction);
        return json;
    }

    private JsonObject content(Item item, AccountRoutes.User me) {
        AccountRoutes.User author = byId(item.publisher);
        JsonObject json = new JsonObject();
        json.addProperty("id", item.id);
        // a circle's contents name their kind in the plural ("articles", "topics", "videos"), as the feed reads them
        json.addProperty("type", item.type + "s");
        json.addProperty("title", item.title);
        json.addProperty("content", item.content);
        json.addProperty("des", item.content);
        json.addProperty("cover", item.cover);
        json.addProperty("sourceUrls", item.sourceUrls);
        json.addProperty("tags", item.tags);
        json.addProperty("deviceTags", item.deviceTags);
        json.addProperty("likeCnt", item.likes.size());
        json.addProperty("liked", me != null && item.likes.contains(me.id) ? 1 : 0);
        json.addProperty("faved", me != null && item.collects.contains(me.id) ? 1 : 0);
        json.addProperty("commentCnt", item.replies.size());
        json.addProperty("replyCnt", item.replies.size());
        json.addProperty("shareCnt", item.shareCnt);
        json.addProperty("publishAt", item.createAt);
        json.addProperty("createAt", item.createAt);
        json.addProperty("updateAt", item.createAt);
        json.addProperty("circleId", item.circleId);
        json.addProperty("isRecommend", item.isRecommend);
        json.addProperty("status", 1);
        json.addProperty("publisher", item.publisher);
        json.addProperty("userId", item.publisher);
        json.addProperty("postId", item.postId);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        if ("topic".equals(item.type)) {
            JsonArray reply = new JsonArray();
            for (Reply r : item.replies) {
                reply.add(topicReplyJson(r, me));
            }
            json.add("reply", reply);
        }
        return json;
    }

    private JsonObject contents(List<Item> all, AccountRoutes.User me, StubRequest r) {
        List<JsonObject> list = new ArrayList<>();
        for (Item item : all) {
            list.add(content(item, me));
        }
        return pageOf(list, r);
    }

    private JsonObject articleJson(Item item, AccountRoutes.User me) {
        AccountRoutes.User author = byId(item.publisher);
        JsonObject json = Envelope.ok();
        json.addProperty("id", item.id);
        json.addProperty("title", item.title);
        json.addProperty("cover", item.cover);
        json.addProperty("content", item.content);
        json.addProperty("publisher", item.publisher);
        json.addProperty("createAt", item.createAt);
        json.addProperty("updateAt", item.createAt);
        json.addProperty("circleId", item.circleId);
        json.addProperty("isRecommend", item.isRecommend);
        json.addProperty("userAvatar", author == null ? "" : author.avatar);
        json.addProperty("userNickname", author == null ? "" : author.nickname);
        json.addProperty("favCnt", item.likes.size());
        // 1: not liked yet by the asking user (a like is offered), 0: liked.
        json.addProperty("canFav", me != null && item.likes.contains(me.id) ? 0 : 1);
        json.addProperty("canCollect", me != null && item.collects.contains(me.id) ? 0 : 1);
        json.addProperty("status", 1);
        json.addProperty("commentCnt", item.replies.size());
        return json;
    }

    private JsonObject commentJson(Reply reply, AccountRoutes.User me) {
        AccountRoutes.User author = byId(reply.userId);
        Reply parent = replies.get(reply.parentId);
        AccountRoutes.User parentAuthor = parent == null ? null : byId(parent.userId);
        JsonObject json = Envelope.ok();
        json.addProperty("id", reply.id);
        json.addProperty("commentor", reply.userId);
        json.addProperty("parentId", reply.parentId);
        json.addProperty("commentWords", reply.content);
        json.addProperty("canDel", me != null && me.id == reply.userId);
        json.addProperty("replyCnt", reply.replies.size());
        json.addProperty("createAt", reply.createAt);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("userAvatar", author == null ? "" : author.avatar);
        json.addProperty("cNickname", author == null ? "" : author.nickname);
        json.addProperty("pNickname", parentAuthor == null ? "" : parentAuthor.nickname);
        return json;
    }

    private JsonObject topicReplyJson(Reply reply, AccountRoutes.User me) {
        AccountRoutes.User author = byId(reply.userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", reply.id);
        json.addProperty("topicId", reply.itemId);
        json.addProperty("des", reply.content);
        json.addProperty("publisher", reply.userId);
        json.addProperty("createAt", reply.createAt);
        json.addProperty("updateAt", reply.createAt);
        json.addProperty("upCnt", reply.ups.size());
        json.addProperty("downCnt", reply.downs.size());
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("canDel", me != null && me.id == reply.userId ? 1 : 0);
        json.addProperty("isUp", me != null && reply.ups.contains(me.id) ? 1 : 0);
        json.addProperty("isDown", me != null && reply.downs.contains(me.id) ? 1 : 0);
        return json;
    }

    private JsonObject courseJson(Course course, AccountRoutes.User me) {
        JsonObject json = new JsonObject();
        json.addProperty("id", course.id);
        json.addProperty("sourceUrls", course.sourceUrls);
        json.addProperty("title", course.title);
        json.addProperty("des", course.des);
        json.addProperty("commentCnt", course.questions.size());
        json.addProperty("likeCnt", course.likes.size());
        json.addProperty("favCnt", course.favs.size());
        json.addProperty("shareCnt", course.shareCnt);
        json.addProperty("pv", course.pv);
        json.addProperty("userId", course.userId);
        json.addProperty("liked", me != null && course.likes.contains(me.id) ? 1 : 0);
        json.addProperty("faved", me != null && course.favs.contains(me.id) ? 1 : 0);
        json.addProperty("publishAt", "2026-01-01 00:00:00");
        return json;
    }

    private JsonObject coursePage(List<Course> all, AccountRoutes.User me, StubRequest r) {
        List<JsonObject> list = new ArrayList<>();
        for (Course course : all) {
            list.add(courseJson(course, me));
        }
        return pageOf(list, r);
    }

    private JsonObject questionJson(Reply question, AccountRoutes.User me) {
        AccountRoutes.User author = byId(question.userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", question.id);
        json.addProperty("parentId", question.itemId);
        json.addProperty("content", question.content);
        json.addProperty("createAt", question.createAt);
        json.addProperty("userId", question.userId);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("likeCnt", question.ups.size());
        json.addProperty("liked", me != null && question.ups.contains(me.id) ? 1 : 0);
        json.addProperty("replyCnt", question.replies.size());
        JsonArray list = new JsonArray();
        for (Reply answer : question.replies) {
            list.add(answerJson(answer, me));
        }
        json.add("replys", list);
        return json;
    }

    private JsonObject answerJson(Reply answer, AccountRoutes.User me) {
        AccountRoutes.User author = byId(answer.userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", answer.id);
        json.addProperty("parentId", answer.parentId);
        json.addProperty("content", answer.content);
        json.addProperty("createAt", answer.createAt);
        json.addProperty("userId", answer.userId);
        json.addProperty("avatar", author == null ? "" : author.avatar);
        json.addProperty("nickname", author == null ? "" : author.nickname);
        json.addProperty("likeCnt", answer.ups.size());
        json.addProperty("liked", me != null && answer.ups.contains(me.id) ? 1 : 0);
        return json;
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

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The distance in metres between two points (longitude, latitude in degrees). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
