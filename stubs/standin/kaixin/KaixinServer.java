/*
 * Stand-in for the Kaixin social network's API server (the host KaixinAPI.API_SERVER names), which
 * is not to be had. A small working replacement for the endpoints the Kaixin car app calls: it keeps
 * accounts, sessions, posts, likes and comments in memory and answers with the JSON that
 * KaixinDataParser and the Kaixin screens read. Point the app at it with the system property
 * kaixin.api.server=http://127.0.0.1:<port>.
 *
 * Run: java -cp target/classes standin.kaixin.KaixinServer <port> <email:password:Real name>...
 */
package standin.kaixin;

import standin.StandinServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps accounts, sessions, posts, likes and comments only in this process's memory, so all of it
 * is lost when the server exits, unlike a real social network service, which stores them.
 */
public class KaixinServer extends StandinServer {

    /** The key the client appends to the password before hashing it (Constants.MD5_SKEY). */
    private static final String MD5_SKEY = System.getProperty("kaixin.md5skey", "YOUR_MD5_SKEY");

    static class Account {
        String uid, email, password, name;
    }

    static class Post {
        long id, ctime;
        String uid, text;
        final List<Post> comments = new ArrayList<Post>();
        final Set<String> likes = new HashSet<String>();
    }

    private final Map<String, Account> mAccountsByEmail = new HashMap<String, Account>();
    private final Map<String, Account> mAccountsByUid = new HashMap<String, Account>();
    private final Map<String, String> mSessions = new HashMap<String, String>();
    /** All posts, oldest first; comments are kept in their post. */
    private final List<Post> mPosts = new ArrayList<Post>();
    private long mNextId = 1;

    public synchronized String addAccount(String email, String password, String name) {
        Account a = new Account();
        a.uid = String.valueOf(10000 + mAccountsByUid.size() + 1);
        a.email = email;
        a.password = password;
        a.name = name;
        mAccountsByEmail.put(email, a);
        mAccountsByUid.put(a.uid, a);
        return a.uid;
    }

    @Override
    protected String answer(String path, Map<String, String> p, String base) {
        if (path.equals("/login/login.php")) {
            Account a = mAccountsByEmail.get(p.get("email"));
            if (a == null || !md5(a.password + MD5_SKEY).equals(p.get("password"))) {
                return "{\"ret\":\"0\",\"msg\":\"wrong e-mail or password\"}";
            }
            String verify = UUID.randomUUID().toString();
            mSessions.put(verify, a.uid);
            return "{\"ret\":\"1\",\"verify\":" + q(verify) + ",\"wapverify\":"
                    + q(UUID.randomUUID().toString()) + ",\"uid\":" + q(a.uid) + "}";
        }
        Account me = mAccountsByUid.get(mSessions.get(p.get("verify")));
        if (me == null) {
            return "{\"ret\":\"0\",\"msg\":\"not logged in\"}";
        }
        StringBuilder sb = new StringBuilder();
        switch (path) {
            case "/home/index.php":
                return "{\"uid\":" + q(me.uid) + ",\"realname\":" + q(me.name) + ",\"logo\":"
                        + q(base + "/avatar/" + me.uid + ".png") + "}";
            case "/record/list.php": {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                int n = count(p.get("n"));
                for (int i = mPosts.size() - 1; i >= 0 && n > 0; i--) {
                    Post post = mPosts.get(i);
                    if (post.uid.equals(me.uid)) {
                        sb.append(sb.length() > 0 ? "," : "").append("{\"rid\":").append(q("" + post.id))
                                .append(",\"content\":").append(q(post.text)).append(",\"ctime\":")
                                .append(q(df.format(new Date(post.ctime * 1000)))).append('}');
                        n--;
                    }
                }
                return "{\"recordlist\":[" + sb + "]}";
            }
            case "/home/get_news2.php": {
                int n = count(p.get("n"));
                long since = p.get("since") == null ? 0 : Long.parseLong(p.get("since"));
                for (int i = mPosts.size() - 1; i >= 0 && n > 0; i--) {
                    Post post = mPosts.get(i);
                    if (!post.uid.equals(me.uid) && post.ctime > since) {
                        sb.append(sb.length() > 0 ? "," : "").append("{\"id\":").append(q("" + post.id))
                                .append(",\"ntype\":\"1\",\"intro\":").append(q(post.text))
                                .append(",\"ctime\":").append(q("" + post.ctime)).append(author(post, base))
                                .append('}');
                        n--;
                    }
                }
                return "{\"news\":[" + sb + "]}";
            }
            case "/comment/app.php": {
                Post post = find(p.get("id"));
                if (post == null) {
                    return "{\"ret\":\"0\",\"msg\":\"no such post\"}";
                }
                for (Post c : post.comments) {
                    sb.append(sb.length() > 0 ? "," : "").append("{\"id\":").append(q("" + c.id))
                            .append(",\"abscont\":").append(q(c.text)).append(",\"ctime\":")
                            .append(q("" + c.ctime)).append(author(c, base)).append('}');
                }
                return "{\"selfup\":" + q(post.likes.contains(me.uid) ? "1" : "0") + ",\"comments\":["
                        + sb + "]}";
            }
            case "/common/up.php": {
                Post post = find(p.get("id"));
                if (post == null) {
                    return "{\"ret\":0}";
                }
                post.likes.add(me.uid);
                return "{\"ret\":1}";
            }
            case "/home/update_status.php":
                return "{\"ret\":1,\"rid\":" + q("" + add(mPosts, me, p.get("state")).id) + "}";
            case "/comment/add.php": {
                Post post = find(p.get("id"));
                if (post == null) {
                    return "{\"ret\":0}";
                }
                return "{\"ret\":1,\"id\":" + q("" + add(post.comments, me, p.get("content")).id) + "}";
            }
            default:
                return "{\"ret\":\"0\",\"msg\":\"unknown call\"}";
        }
    }

    private Post add(List<Post> list, Account author, String text) {
        Post post = new Post();
        post.id = mNextId++;
        post.uid = author.uid;
        post.text = text == null ? "" : text;
        post.ctime = System.currentTimeMillis() / 1000;
        list.add(post);
        return post;
    }

    private Post find(String id) {
        for (Post post : mPosts) {
            if (String.valueOf(post.id).equals(id)) {
                return post;
            }
        }
        return null;
    }

    private String author(Post post, String base) {
        Account a = mAccountsByUid.get(post.uid);
        return ",\"fuid\":" + q(a.uid) + ",\"fname\":" + q(a.name) + ",\"flogo\":"
                + q(base + "/avatar/" + a.uid + ".png");
    }

    private static int count(String n) {
        return n == null ? 20 : Integer.parseInt(n);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        KaixinServer server = new KaixinServer();
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split(":", 3);
            server.addAccount(account[0], account[1], account.length > 2 ? account[2] : account[0]);
        }
        System.out.println("Kaixin stand-in at " + server.start(Integer.parseInt(args[0])));
    }
}
