/*
 * Stand-in for the Sina Weibo microblog server (api.weibo.com), which is not to be had. A small
 * working replacement for the REST calls the Weibo car app makes through the Weibo SDK stand-in: it
 * keeps users, sign-in tokens, posts, reposts, comments, favourites, followings, friend groups and
 * places (where posts were made from) in memory, and answers with the JSON SinaWeiboDataParser reads,
 * built from what was posted. Point the app at it with the system property
 * weibo.api.server=http://127.0.0.1:<port>.
 *
 * Run: java -cp target/classes standin.weibo.WeiboServer <port> <screen_name[:gender[:location]]>...
 */
package standin.weibo;

import standin.StandinServer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps users, sign-in tokens, posts, friend groups and places only in this process's memory, so
 * all of it is lost when the server exits, unlike the real Weibo service, which stores them.
 */
public class WeiboServer extends StandinServer {

    static class User {
        long id, lastAt;
        String screenName, gender, location;
        Double lat, lng;
        final Set<Long> following = new HashSet<Long>();
    }

    static class Status {
        long id, userId, createdAt;
        String text;
        Status retweeted;
        Double lat, lng;
        int reposts;
        final List<String> comments = new ArrayList<String>();
        final Set<Long> favoritedBy = new HashSet<Long>();
    }

    static class Group {
        long id, ownerId;
        String name;
        final Set<Long> members = new HashSet<Long>();
    }

    private final Map<Long, User> mUsers = new LinkedHashMap<Long, User>();
    private final Map<String, Long> mTokens = new HashMap<String, Long>();
    /** All posts, oldest first. */
    private final List<Status> mStatuses = new ArrayList<Status>();
    private final List<Group> mGroups = new ArrayList<Group>();
    private long mNextId = 3000000001L;

    public synchronized long addUser(String screenName, String gender, String location) {
        User u = new User();
        u.id = 1000001 + mUsers.size();
        u.screenName = screenName;
        u.gender = gender;
        u.location = location;
        mUsers.put(u.id, u);
        return u.id;
    }

    @Override
    protected String answer(String path, Map<String, String> p, String base) {
        // A token goes to any request that names an existing screen name, with no password, client
        // id or secret checked, whereas the real Weibo OAuth2 token endpoint requires the app's
        // client_id and client_secret.
        if (path.equals("/oauth2/access_token")) {
            User u = byName(p.get("username"));
            if (u == null) {
                return error("no such account");
            }
            String token = UUID.randomUUID().toString();
            mTokens.put(token, u.id);
            // Every token reports the same fixed expires_in and remind_in values and is never
            // removed from mTokens, so it stays valid until the server exits, unlike real Weibo
            // tokens, which do expire.
            return "{\"access_token\":" + q(token) + ",\"expires_in\":\"157679999\",\"remind_in\":\"157679999\""
                    + ",\"uid\":" + q("" + u.id) + "}";
        }
        User me = mUsers.get(mTokens.get(p.get("access_token")));
        if (me == null) {
            return error("invalid_access_token");
        }
        int count = p.get("count") == null ? 25 : Integer.parseInt(p.get("count"));
        long since = p.get("since_id") == null ? 0 : Long.parseLong(p.get("since_id"));
        List<Status> list = new ArrayList<Status>();
        switch (path) {
            case "/2/users/show.json": {
                User u = mUsers.get(Long.valueOf(p.get("uid")));
                return u == null ? error("User does not exists!") : user(u, me, base, "");
            }
            case "/2/statuses/home_timeline.json":
                for (Status s : mStatuses) {
                    if (s.userId == me.id || me.following.contains(s.userId)) {
                        list.add(s);
                    }
                }
                return statuses(list, since, count, me, base);
            case "/2/statuses/user_timeline.json": {
                User u = p.get("screen_name") != null ? byName(p.get("screen_name"))
                        : mUsers.get(Long.valueOf(p.get("uid")));
                if (u == null) {
                    return error("User does not exists!");
                }
                for (Status s : mStatuses) {
                    if (s.userId == u.id) {
                        list.add(s);
                    }
                }
                return statuses(list, since, count, me, base);
            }
            case "/2/statuses/update.json":
                return status(post(me, p.get("status"), null, p.get("lat"), p.get("long")), me, base);
            case "/2/statuses/repost.json": {
                Status original = find(p.get("id"));
                if (original == null) {
                    return error("target weibo does not exist!");
                }
                String text = p.get("status") == null || p.get("status").isEmpty() ? "Repost" : p.get("status");
                original.reposts++;
                if (!"0".equals(p.get("is_comment")) && p.get("is_comment") != null) {
                    original.comments.add(text);
                }
                return status(post(me, text, original, null, null), me, base);
            }
            case "/2/favorites.json": {
                StringBuilder sb = new StringBuilder();
                for (int i = mStatuses.size() - 1, n = 0; i >= 0 && n < count; i--) {
                    if (mStatuses.get(i).favoritedBy.contains(me.id)) {
                        sb.append(n++ > 0 ? "," : "").append("{\"status\":").append(status(mStatuses.get(i), me, base))
                                .append('}');
                    }
                }
                return "{\"favorites\":[" + sb + "]}";
            }
            case "/2/favorites/create.json":
            case "/2/favorites/destroy.json": {
                Status s = find(p.get("id"));
                if (s == null) {
                    return error("target weibo does not exist!");
                }
                boolean create = path.endsWith("create.json");
                if (create && !s.favoritedBy.add(me.id)) {
                    return error("you have collected this status!");
                } else if (!create && !s.favoritedBy.remove(me.id)) {
                    return error("not your collection!");
                }
                return "{\"status\":" + status(s, me, base) + "}";
            }
            case "/2/friendships/create.json":
            case "/2/friendships/destroy.json": {
                User u = p.get("uid") != null ? mUsers.get(Long.valueOf(p.get("uid"))) : byName(p.get("screen_name"));
                if (u == null) {
                    return error("User does not exists!");
                }
                if (path.endsWith("create.json")) {
                    me.following.add(u.id);
                } else {
                    me.following.remove(u.id);
                }
                return user(u, me, base, "");
            }
            case "/2/place/nearby_timeline.json": {
                final double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("long"));
                long start = Long.parseLong(p.get("starttime")) * 1000, end = Long.parseLong(p.get("endtime")) * 1000;
                for (Status s : mStatuses) {
                    if (s.lat != null && s.createdAt >= start && s.createdAt <= end + 999
                            && distance(lat, lng, s.lat, s.lng) <= Integer.parseInt(p.get("range"))) {
                        list.add(s);
                    }
                }
                Collections.sort(list, new Comparator<Status>() {
                    @Override
                    public int compare(Status a, Status b) {
                        return Double.compare(distance(lat, lng, b.lat, b.lng), distance(lat, lng, a.lat, a.lng));
                    }
                });
                return statuses(list, 0, count, me, base);
            }
            case "/2/place/nearby_users/list.json": {
                double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("long"));
                StringBuilder sb = new StringBuilder();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                int n = 0;
                for (User u : mUsers.values()) {
                    double d = u.lat == null ? Double.MAX_VALUE : distance(lat, lng, u.lat, u.lng);
                    if (u != me && n < count && d <= Integer.parseInt(p.get("range"))) {
                        sb.append(n++ > 0 ? "," : "").append(user(u, me, base, ",\"distance\":" + Math.round(d)
                                + ",\"last_at\":" + q(df.format(new Date(u.lastAt)))));
                    }
                }
                return "{\"users\":[" + sb + "]}";
            }
            case "/2/friendships/groups.json": {
                StringBuilder sb = new StringBuilder();
                for (Group g : mGroups) {
                    if (g.ownerId == me.id) {
                        sb.append(sb.length() > 0 ? "," : "").append(group(g));
                    }
                }
                return "{\"lists\":[" + sb + "]}";
            }
            case "/2/friendships/groups/create.json": {
                Group g = new Group();
                g.id = mNextId++;
                g.ownerId = me.id;
                g.name = p.get("name");
                mGroups.add(g);
                return group(g);
            }
            case "/2/friendships/groups/members/add.json":
            case "/2/friendships/groups/timeline.json": {
                Group g = null;
                for (Group candidate : mGroups) {
                    if (String.valueOf(candidate.id).equals(p.get("list_id")) && candidate.ownerId == me.id) {
                        g = candidate;
                    }
                }
                if (g == null) {
                    return error("list does not exist!");
                }
                if (path.endsWith("add.json")) {
                    g.members.add(Long.valueOf(p.get("uid")));
                    return group(g);
                }
                for (Status s : mStatuses) {
                    if (g.members.contains(s.userId)) {
                        list.add(s);
                    }
                }
                return statuses(list, since, count, me, base);
            }
            case "/2/proxy/statuses/hot/category.json":
                list.addAll(mStatuses);
                Collections.reverse(list);
                Collections.sort(list, new Comparator<Status>() {
                    @Override
                    public int compare(Status a, Status b) {
                        return (b.reposts + b.favoritedBy.size()) - (a.reposts + a.favoritedBy.size());
                    }
                });
                Collections.reverse(list);
                return statuses(list, 0, count, me, base);
            default:
                return error("Request Api not found!");
        }
    }

    private Status post(User author, String text, Status retweeted, String lat, String lng) {
        Status s = new Status();
        s.id = mNextId++;
        s.userId = author.id;
        s.text = text == null ? "" : text;
        s.retweeted = retweeted;
        s.createdAt = System.currentTimeMillis();
        if (lat != null && lng != null && !(Double.parseDouble(lat) == 0 && Double.parseDouble(lng) == 0)) {
            s.lat = author.lat = Double.valueOf(lat);
            s.lng = author.lng = Double.valueOf(lng);
            author.lastAt = s.createdAt;
        }
        mStatuses.add(s);
        return s;
    }

    private User byName(String screenName) {
        for (User u : mUsers.values()) {
            if (u.screenName.equals(screenName)) {
                return u;
            }
        }
        return null;
    }

    private Status find(String id) {
        for (Status s : mStatuses) {
            if (String.valueOf(s.id).equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The list (oldest first) as {"statuses":[...]}, newest first, ids above since, at most count. */
    private String statuses(List<Status> list, long since, int count, User me, String base) {
        StringBuilder sb = new StringBuilder();
        for (int i = list.size() - 1, n = 0; i >= 0 && n < count; i--) {
            if (list.get(i).id > since) {
                sb.append(n++ > 0 ? "," : "").append(status(list.get(i), me, base));
            }
        }
        return "{\"statuses\":[" + sb + "]}";
    }

    private String status(Status s, User me, String base) {
        return "{\"created_at\":" + q(date(s.createdAt)) + ",\"id\":" + s.id + ",\"idstr\":" + q("" + s.id)
                + ",\"text\":" + q(s.text) + ",\"favorited\":" + s.favoritedBy.contains(me.id)
                + ",\"reposts_count\":" + s.reposts + ",\"comments_count\":" + s.comments.size()
                + (s.retweeted == null ? "" : ",\"retweeted_status\":" + status(s.retweeted, me, base))
                + ",\"user\":" + user(mUsers.get(s.userId), me, base, "") + "}";
    }

    private String user(User u, User me, String base, String extra) {
        Status latest = null;
        int count = 0;
        for (Status s : mStatuses) {
            if (s.userId == u.id) {
                latest = s;
                count++;
            }
        }
        return "{\"id\":" + u.id + ",\"idstr\":" + q("" + u.id) + ",\"screen_name\":" + q(u.screenName)
                + ",\"name\":" + q(u.screenName) + ",\"gender\":" + q(u.gender) + ",\"location\":"
                + q(u.location) + ",\"profile_image_url\":" + q(base + "/avatar/" + u.id + ".png")
                + ",\"statuses_count\":" + count + ",\"following\":" + me.following.contains(u.id)
                + (latest == null ? "" : ",\"status\":{\"created_at\":" + q(date(latest.createdAt))
                        + ",\"text\":" + q(latest.text) + "}") + extra + "}";
    }

    private static String group(Group g) {
        return "{\"id\":" + g.id + ",\"idstr\":" + q("" + g.id) + ",\"name\":" + q(g.name)
                + ",\"member_count\":" + g.members.size() + "}";
    }

    /**
     * Every error carries the fixed error_code 20000, whereas the real Weibo API gives each kind
     * of error its own code, so a client that branches on the code only ever sees this one value
     * here.
     */
    private static String error(String message) {
        return "{\"error\":" + q(message) + ",\"error_code\":20000}";
    }

    private static String date(long time) {
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).format(new Date(time));
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void main(String[] args) throws IOException {
        WeiboServer server = new WeiboServer();
        for (int i = 1; i < args.length; i++) {
            String[] user = args[i].split(":", 3);
            server.addUser(user[0], user.length > 1 ? user[1] : "m", user.length > 2 ? user[2] : "");
        }
        System.out.println("Weibo stand-in at " + server.start(Integer.parseInt(args[0])));
    }
}
