// Stand-in for the app's own API server: answers every API request from a small catalogue (catalogue.json)
// and serves media (MP4, HLS, SRT, cover images) with HTTP range requests. JDK only.
// Usage: java stubs/apistub/ApiStubServer.java [port] [catalogue.json]   (port 0 = any free port)
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@SuppressWarnings("unchecked")
public class ApiStubServer {
    private static final int PAGE_SIZE = 12;
    private static final List<String> FILTER_KEYS = Arrays.asList("kind", "genre", "year", "country");

    private final HttpServer server;
    private final Map<String, Object> catalogue;
    private final List<Map<String, Object>> titles = new ArrayList<>();
    private final Map<String, Map<String, Object>> titleById = new HashMap<>();
    private final Map<String, Map<String, Object>> episodeById = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final List<String> eventLog = new ArrayList<>();
    private String contextId;
    // The word last named (the search box asks for suggestions as the user types): requests whose word parameter
    // is hidden, and so dropped, are answered for it, as contextId does for ids.
    private String contextWord;
    private Map<String, Object> contextUser;
    private int nextId = 1000;
    private int mediaLeft = -1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String json = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8) : defaultCatalogue();
        ApiStubServer s = new ApiStubServer(port, json, false);
        System.out.println("API stand-in at " + s.getBaseUrl());
    }

    public ApiStubServer(int port) throws IOException {
        this(port, defaultCatalogue(), true);
    }

    private ApiStubServer(int port, String catalogueJson, boolean daemon) throws IOException {
        catalogue = (Map<String, Object>) new Json(catalogueJson).value();
        for (Object o : list(catalogue.get("titles"))) {
            Map<String, Object> t = (Map<String, Object>) o;
            titles.add(t);
            titleById.put(str(t.get("id")), t);
            for (Map<String, Object> season : seasons(t)) {
                for (Object e : list(season.get("episodes"))) {
                    Map<String, Object> ep = new LinkedHashMap<>((Map<String, Object>) e);
                    ep.put("title_id", str(t.get("id")));
                    episodeById.put(str(ep.get("id")), ep);
                }
            }
        }
        for (Object o : list(catalogue.get("comments"))) {
            Map<String, Object> c = comment((Map<String, Object>) o);
            comments.computeIfAbsent(str(((Map<?, ?>) o).get("title_id")), k -> new ArrayList<>()).add(0, c);
        }
        for (Object o : list(catalogue.get("users"))) {
            users.put(str(((Map<?, ?>) o).get("uid")), new LinkedHashMap<>((Map<String, Object>) o));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(daemon);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    private static String defaultCatalogue() throws IOException {
        InputStream in = ApiStubServer.class.getResourceAsStream("catalogue.json");
        if (in != null) {
            try (InputStream is = in) {
                return new String(readAll(is), StandardCharsets.UTF_8);
            }
        }
        Path file = Paths.get("stubs", "apistub", "catalogue.json");
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL to store as the app's server URL (ends with "/"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        releaseMedia();
        server.stop(0);
    }

    /** Answers the next n media requests, then holds the later ones until releaseMedia() (a transfer stopped midway). */
    public synchronized void holdMediaAfter(int n) {
        mediaLeft = n;
    }

    public synchronized void releaseMedia() {
        mediaLeft = -1;
        notifyAll();
    }

    /** Makes the user with this e-mail the one that requests naming no user stand for: the app's e-mail log-in sends
     *  the e-mail under a hidden name, which doesn't reach the stand-in. */
    public synchronized void setCurrentUser(String email) {
        for (Map<String, Object> u : users.values()) {
            if (email.equalsIgnoreCase(str(u.get("email")))) contextUser = u;
        }
    }

    /** Makes the title with this id the one that requests naming no title stand for: the player is started with its
     *  title id under a hidden extra name, which collides with the others and doesn't reach the request. */
    public synchronized void setCurrentTitle(String id) {
        contextId = titleById.containsKey(id) ? id : str(episodeById.get(id).get("title_id"));
    }

    /** Each analytics event received, in the form of requestLog. */
    public synchronized List<String> eventLog() {
        return new ArrayList<>(eventLog);
    }

    /** Each request received: "path?name=value&..." (named parameters only). */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring(7));
            } else if (path.startsWith("/web/")) {
                String name = path.substring(5);
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + name + "</title></head><body><h1>" + name
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> params = params(ex);
                String answer;
                synchronized (this) {
                    // the app's analytics events (GET to the server's root, their path being hidden) are kept apart
                    ("GET".equals(ex.getRequestMethod()) && path.equals("/") ? eventLog : requestLog).add(path + "?" + query(params));
                    answer = Json.write(answer(path.substring(path.lastIndexOf('/') + 1), params, base));
                }
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- API answers: one envelope, data computed from the catalogue and the request's named values ----

    private Map<String, Object> answer(String endpoint, Map<String, String> p, String base) {
        List<Map<String, Object>> sel = new ArrayList<>(titles);
        if (p.containsKey("keyword")) contextWord = p.get("keyword");
        String word = contextWord;
        if (word != null && !word.isEmpty()) {
            sel.removeIf(t -> !str(t.get("title")).toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT)));
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            String v = e.getValue();
            if (e.getKey().equals("keyword") || e.getKey().equals("content")) continue;
            for (String key : FILTER_KEYS) {
                if (!v.isEmpty() && titles.stream().anyMatch(t -> v.equalsIgnoreCase(str(t.get(key))))) {
                    sel.removeIf(t -> !v.equalsIgnoreCase(str(t.get(key))));
                }
            }
        }
        String order = p.get("order_by");
        if ("1".equals(order) || "2".equals(order)) {
            String key = "1".equals(order) ? "rate" : "year";
            sel.sort((a, b) -> str(b.get(key)).compareTo(str(a.get(key))));
        }
        Map<String, Object> episode = episodeById.get(p.get("id"));
        if (episode != null) {
            contextId = str(episode.get("title_id"));
        } else if (titleById.containsKey(p.get("id"))) {
            contextId = p.get("id");
        }
        Map<String, Object> title = titleById.get(contextId);
        if (title == null) {
            title = sel.isEmpty() ? titles.get(0) : sel.get(0);
        }
        if (episode == null) {
            episode = episodes(title).get(0);
        }
        Map<String, Object> user = user(p, base);
        int size = Math.max(1, num(p.get("page_size"), PAGE_SIZE));
        int page = Math.max(1, num(p.get("page"), 1));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(sel.size(), page * size); i++) {
            items.add(item(sel.get(i), base, i));
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        data.put("total", sel.size());
        data.put("page", page);
        data.put("minfo", items);
        data.put("ainfo", items);
        data.put("filter_ainfo", items);
        data.put("trending", items);
        data.put("movies_info", kind(items, "1"));
        data.put("tvshow_info", kind(items, "2"));
        data.put("stars_info", new ArrayList<>());
        List<Object> words = new ArrayList<>();
        for (Map<String, Object> t : sel) {
            if (words.size() < 5 && t != title) words.add(t.get("title"));
        }
        data.put("rltd_word", words);
        data.put("flex", catalogue.get("tabs"));
        data.put("subpage", catalogue.get("subpages"));
        data.put("filter", filters());
        data.put("gi_lst", items.subList(0, Math.min(3, items.size())));
        detail(data, title, base);
        share(data, base);
        stream(data, episode, base);
        String content = p.get("content");
        List<Map<String, Object>> list = comments.computeIfAbsent(str(title.get("id")), k -> new ArrayList<>());
        if (content != null && !content.isEmpty()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", nextId++);
            c.put("uid", user != null ? user.get("uid") : p.getOrDefault("uid", ""));
            c.put("uname", user != null ? user.get("user_name") : p.getOrDefault("uname", ""));
            c.put("content", content);
            c.put("date", LocalDate.now().toString());
            Map<String, Object> added = comment(c);
            list.add(0, added);
            data.putAll(added);
        }
        data.put("len", String.valueOf(list.size()));
        data.put("word", catalogue.get("words"));
        data.put("listData", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        if (user != null) {
            data.putAll(user);
        }
        data.put("logout", 0);

        Map<String, Object> env = new LinkedHashMap<>();
        env.put("status", 200);
        env.put("msg", "ok");
        Object shaped = p.containsKey("rows") ? sections(sel, p.get("rows"), base, page, size) : listShaped(endpoint, items, p);
        env.put("data", shaped != null ? shaped : data);
        if (shaped == null) {
            env.put("", data); // the home reads the data object by its hidden key, which comes out empty
        }
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> t : sel) {
            results.add(Collections.singletonMap("key", t.get("title")));
        }
        env.put("gossip", Collections.singletonMap("results", results));
        return env;
    }

    /** The requests the app names itself and that expect a list as data. */
    private Object listShaped(String endpoint, List<Map<String, Object>> items, Map<String, String> p) {
        switch (endpoint) {
            case "trendingMovies":
            case "guideList":
            case "dateList":
                return items;
            case "countryCodes":
                return catalogue.get("countryCodes");
            case "notices": {
                // the notices posted after the last one the app holds, newest first
                long since = num(p.get("last_date"), 0);
                List<Object> out = new ArrayList<>();
                for (Object o : list(catalogue.get("notices"))) {
                    if (num(str(((Map<?, ?>) o).get("date")), 0) > since) out.add(0, o);
                }
                return Collections.singletonMap("list", out);
            }
            case "calendar": {
                List<Object> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("date", LocalDate.now().plusDays(i).toString());
                    d.put("select", i == 0);
                    days.add(d);
                }
                return days;
            }
            case "topicList": {
                Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
                for (Map<String, Object> it : items) {
                    Map<String, Object> tp = topics.computeIfAbsent(str(it.get("genre")), g -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", g);
                        m.put("title", g);
                        m.put("top_coll", topics.isEmpty() ? "1" : "0");
                        m.put("cover", it.get("cover"));
                        m.put("list", new ArrayList<>());
                        return m;
                    });
                    ((List<Object>) tp.get("list")).add(it);
                }
                return new ArrayList<>(topics.values());
            }
            default:
                return null;
        }
    }

    /** The options of the list pages' filters: "100" (all) and the catalogue's values; the orders sort by rate or year. */
    private Map<String, Object> filters() {
        Map<String, Object> f = new LinkedHashMap<>();
        for (String field : FILTER_KEYS) {
            List<Object> options = new ArrayList<>(Collections.singletonList(option("100", "All")));
            for (Map<String, Object> t : titles) {
                Map<String, Object> o = option(str(t.get(field)), str(t.get(field)));
                if (!options.contains(o)) options.add(o);
            }
            f.put(field, options);
        }
        f.put("type", f.remove("kind"));
        f.put("genres", f.get("genre"));
        f.put("g2", f.get("genre"));
        f.put("topic", f.get("genre"));
        f.put("pub", f.get("year"));
        f.put("orderby", Arrays.asList(option("1", "Rating"), option("2", "Newest")));
        f.put("order_by", f.get("orderby"));
        f.put("season", new ArrayList<>());
        f.put("lang_type", new ArrayList<>());
        return f;
    }

    private static Map<String, Object> option(String id, String title) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("title", title);
        return o;
    }

    /** A home tab's feed (its params name the field its rows group by): a page of rows, each with its list id. */
    private List<Object> sections(List<Map<String, Object>> sel, String field, String base, int page, int size) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (int i = 0; i < sel.size(); i++) {
            groups.computeIfAbsent(str(sel.get(i).get(field)), g -> new ArrayList<>()).add(item(sel.get(i), base, i));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", e.getKey());
            row.put("secname", e.getKey());
            row.put("data_type", "1");
            row.put("info_type", ""); // the list kinds the app compares with are hidden strings, which come out empty
            row.put("playlist_key", e.getKey());
            row.put("seeall", "1");
            row.put("seeall_value", "See all");
            row.put("moreflag", "0");
            row.put("total", e.getValue().size());
            row.put("data", Collections.singletonList(Collections.singletonMap("a20", e.getValue())));
            rows.add(row);
        }
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
    }

    private Map<String, Object> item(Map<String, Object> t, String base, int order) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : Arrays.asList("id", "title", "genre", "year", "country", "rate", "quality", "age_flag", "dub", "sub", "text")) {
            m.put(k, t.get(k));
        }
        boolean tv = "tv".equals(t.get("kind"));
        int eps = episodes(t).size();
        m.put("cover", base + "media/cover/" + t.get("id") + ".png");
        m.put("vtype", tv ? "2" : "1");
        m.put("data_type", tv ? 2 : 1);
        m.put("sseps", tv ? String.valueOf(seasons(t).size()) : "");
        m.put("ep_state", tv ? String.valueOf(eps) : "");
        m.put("cnts", String.valueOf(eps));
        m.put("finished", "1");
        m.put("new_flag", "0");
        m.put("eps", String.valueOf(eps));
        m.put("update", tv ? "2" : "1"); // a favourite's state: a series shows its newest episode count
        m.put("open_type", "1");
        m.put("date", t.get("year"));
        m.put("order", order);
        return m;
    }

    private static List<Map<String, Object>> kind(List<Map<String, Object>> items, String vtype) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items) {
            if (vtype.equals(it.get("vtype"))) out.add(it);
        }
        return out;
    }

    private void detail(Map<String, Object> data, Map<String, Object> t, String base) {
        for (String k : Arrays.asList("title", "rate", "dub", "text")) {
            data.put(k, t.get(k));
        }
        data.put("cover", base + "media/cover/" + t.get("id") + ".png");
        data.put("pub_date1", t.get("year"));
        data.put("share", base + "web/share/" + t.get("id"));
        data.put("unixt", System.currentTimeMillis() / 1000);
        data.put("free", 0);
        data.put("more", 0);
        data.put("pl", t.containsKey("pl") ? t.get("pl") : "0");
        List<String> names = new ArrayList<>();
        Map<String, Object> dict = new LinkedHashMap<>();
        for (Map<String, Object> s : seasons(t)) {
            String name = str(s.get("name"));
            names.add(name);
            List<Object> eps = new ArrayList<>();
            int n = 1;
            for (Object e : list(s.get("episodes"))) {
                Map<String, Object> ep = new LinkedHashMap<>((Map<String, Object>) e);
                ep.put("eps_num", n++);
                ep.put("free", 0);
                ep.put("lock", 0);
                eps.add(ep);
            }
            dict.put(name, eps);
        }
        data.put("ssn_list", names);
        data.put("eps_dict", dict);
        data.put("ep", String.valueOf(episodes(t).size()));
    }

    /** The share texts and links the server hands out (the app puts the title's name for "xxx" and appends its id). */
    private void share(Map<String, Object> data, String base) {
        Map<String, Object> texts = (Map<String, Object>) catalogue.get("share");
        if (texts == null) return;
        for (Map.Entry<String, Object> e : texts.entrySet()) {
            String k = e.getKey();
            data.put(k, k.contains("link") ? base + "web/share/" + e.getValue() + "?" : e.getValue());
        }
    }

    private void stream(Map<String, Object> data, Map<String, Object> ep, String base) {
        String id = str(ep.get("id"));
        data.put("dub6", base + "media/hls/" + id + "/index.m3u8");
        data.put("ost6", base + "media/video/" + id + ".mp4");
        data.put("source", base + "media/video/" + id + ".mp4");
        data.put("mheader", new LinkedHashMap<>());
        data.put("k5", System.currentTimeMillis() / 1000);
        List<Object> subs = new ArrayList<>();
        for (Object o : list(catalogue.get("subtitles"))) {
            Map<?, ?> s = (Map<?, ?>) o;
            Map<String, Object> m = new LinkedHashMap<>();
            String url = base + "media/sub/" + id + "/" + s.get("l_short") + ".srt";
            m.put("lang", s.get("lang"));
            m.put("l_short", s.get("l_short"));
            m.put("l_display", s.get("lang"));
            m.put("sub", base + "media/subzip/" + id + "/" + s.get("l_short") + ".zip");
            m.put("sub1", url);
            m.put("t_name", ep.get("title") + "." + s.get("l_short"));
            m.put("m123_delay", 0);
            m.put("m123_forward", 0);
            m.put("mflx_delay", 0);
            m.put("mflx_forward", 0);
            subs.add(m);
        }
        data.put("subtitle", subs);
    }

    /** The user a request names (uid, e-mail, phone), created on first sight; otherwise the last one named. */
    private Map<String, Object> user(Map<String, String> p, String base) {
        Map<String, Object> u = users.get(p.get("uid"));
        for (String key : Arrays.asList("email", "phone")) {
            String v = p.get(key);
            if (u == null && v != null && !v.isEmpty()) {
                for (Map<String, Object> c : users.values()) {
                    if (v.equalsIgnoreCase(str(c.get(key)))) u = c;
                }
                if (u == null) {
                    u = new LinkedHashMap<>();
                    u.put("uid", String.valueOf(nextId++));
                    u.put("user_name", v);
                    u.put(key, v);
                    users.put(str(u.get("uid")), u);
                }
            }
        }
        if (u == null) {
            u = contextUser;
        }
        if (u != null) {
            String name = p.containsKey("nick_name") ? p.get("nick_name") : p.get("uname");
            if (name != null && !name.isEmpty()) u.put("user_name", name);
            for (String k : Arrays.asList("gender", "birthday", "avatar")) {
                if (p.get(k) != null && !p.get(k).isEmpty()) u.put(k, p.get(k));
            }
            if (media.containsKey("avatar/" + u.get("uid"))) u.put("avatar", base + "media/avatar/" + u.get("uid"));
            u.put("user_face", u.containsKey("avatar") ? u.get("avatar") : "");
            u.put("user_gender", u.getOrDefault("gender", ""));
            u.put("user_birth", u.getOrDefault("birthday", ""));
            u.put("mail", u.getOrDefault("email", "")); // the account e-mail, as the subscription and family answers name it
            contextUser = u;
        }
        return u;
    }

    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.remove("title_id");
        m.put("id", str(c.get("id")));
        // the app reads a comment's date as epoch seconds
        m.put("date", String.valueOf(LocalDate.parse(str(c.get("date"))).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()));
        m.put("likes", "0");
        m.put("liked", "0");
        m.put("more", "0");
        m.put("reply", new ArrayList<>());
        return m;
    }

    private static List<Map<String, Object>> seasons(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object s : list(t.get("seasons"))) out.add((Map<String, Object>) s);
        if (out.isEmpty()) {
            Map<String, Object> ep = new LinkedHashMap<>();
            ep.put("id", t.get("id"));
            ep.put("title", t.get("title"));
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("name", str(t.get("year")));
            one.put("episodes", new ArrayList<>(Collections.singletonList(ep)));
            out.add(one);
        }
        return out;
    }

    private List<Map<String, Object>> episodes(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : seasons(t)) {
            for (Object e : list(s.get("episodes"))) out.add((Map<String, Object>) e);
        }
        return out;
    }

    // ---- media: placeholders made here, served with range requests ----

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] body;
        String type;
        synchronized (this) {
            while (mediaLeft == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (mediaLeft > 0) mediaLeft--;
            body = media.get(path);
        }
        if (parts[0].equals("avatar") && body != null) {
            type = "image/png";
        } else if (parts[0].equals("cover") && parts.length == 2) {
            body = png(parts[1].hashCode());
            type = "image/png";
        } else if (parts[0].equals("video") && parts.length == 2) {
            body = mp4(parts[1]);
            type = "video/mp4";
        } else if (parts[0].equals("hls") && parts.length == 3 && parts[2].equals("index.m3u8")) {
            int seconds = MEDIA_SECONDS / 3;
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 3; i++) sb.append("#EXTINF:").append(seconds).append(".0,\nseg").append(i).append(".ts\n");
            body = sb.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.apple.mpegurl";
        } else if (parts[0].equals("hls") && parts.length == 3 && parts[2].matches("seg\\d+\\.ts")) {
            body = new byte[188 * 40];
            for (int i = 0; i < body.length; i += 188) {
                body[i] = 0x47;
                body[i + 1] = 0x1F;
                body[i + 2] = (byte) 0xFF;
                body[i + 3] = 0x10;
                Arrays.fill(body, i + 4, i + 188, (byte) 0xFF);
            }
            // a program table (PAT, program 1 -> PMT on PID 0x1000) and an empty program map, so a player can prepare it
            tsSection(body, 0, 0x0000, new byte[]{0x00, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0x00});
            tsSection(body, 188, 0x1000, new byte[]{0x02, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0});
            type = "video/mp2t";
        } else if (parts[0].equals("sub") && parts.length == 3) {
            body = srt(parts[1], parts[2].replace(".srt", ""));
            type = "application/x-subrip";
        } else if (parts[0].equals("subzip") && parts.length == 3 && episodeById.containsKey(parts[1])) {
            // the subtitle as the app downloads it: a zip holding the SRT under the subtitle's t_name
            String lang = parts[2].replace(".zip", "");
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry(episodeById.get(parts[1]).get("title") + "." + lang));
                out.write(srt(parts[1], lang));
            }
            body = zip.toByteArray();
            type = "application/zip";
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).split("-", -1);
            long len = body.length;
            long start = Long.parseLong(se[0]);
            long end = se[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(se[1]));
            if (start >= len || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
            send(ex, 206, type, Arrays.copyOfRange(body, (int) start, (int) end + 1));
        } else {
            send(ex, 200, type, body);
        }
    }

    /** The SRT of an episode (or title) in a language: its name, then the language, two seconds each. */
    private byte[] srt(String id, String lang) {
        Map<String, Object> ep = episodeById.get(id);
        Map<String, Object> t = ep != null ? titleById.get(str(ep.get("title_id"))) : titleById.get(id);
        String name = t == null ? id : str(t.get("title")) + (ep != null && !id.equals(str(t.get("id"))) ? " - " + ep.get("title") : "");
        return ("1\n00:00:00,000 --> 00:00:02,000\n" + name + "\n\n2\n00:00:02,000 --> 00:00:04,000\n[" + lang + "]\n\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Writes a PSI section (with its MPEG-2 CRC) as the payload of the TS packet at offset on the given PID. */
    private static void tsSection(byte[] ts, int offset, int pid, byte[] section) {
        ts[offset + 1] = (byte) (0x40 | (pid >> 8));
        ts[offset + 2] = (byte) pid;
        ts[offset + 4] = 0;
        System.arraycopy(section, 0, ts, offset + 5, section.length);
        int crc = 0xFFFFFFFF;
        for (byte b : section) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        System.arraycopy(int32(crc), 0, ts, offset + 5 + section.length, 4);
    }

    /** A small solid-colour PNG. */
    private static byte[] png(int seed) throws IOException {
        int w = 60, h = 90;
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16);
                raw[row + 2 + x * 3] = (byte) (seed >> 8);
                raw[row + 3 + x * 3] = (byte) (y < h / 4 ? 255 : seed);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int32((int) crc.getValue()));
    }

    /** Length of the stand-in's videos in seconds. */
    private static final int MEDIA_SECONDS = 600;

    /**
     * A minimal valid MP4 of MEDIA_SECONDS: ftyp, moov with one timed-text (tx3g) track of one empty one-second cue
     * per second, mdat with the cues and then filler bytes (so a player can prepare it and play it through).
     */
    private static byte[] mp4(String name) throws IOException {
        byte[] z = new byte[4];
        int n = MEDIA_SECONDS, ms = n * 1000;
        byte[] ftyp = box("ftyp", cat("isom".getBytes(StandardCharsets.US_ASCII), int32(0x200), "isomiso2mp41".getBytes(StandardCharsets.US_ASCII)));
        byte[] matrix = cat(int32(0x10000), new byte[12], int32(0x10000), new byte[12], int32(0x40000000));
        byte[] mvhd = box("mvhd", cat(z, z, z, int32(1000), int32(ms), int32(0x10000), new byte[]{1, 0}, new byte[10], matrix, new byte[24], int32(2)));
        byte[] tkhd = box("tkhd", cat(int32(3), z, z, int32(1), z, int32(ms), new byte[8], new byte[4], new byte[4], matrix, int32(160 << 16), int32(90 << 16)));
        byte[] mdhd = box("mdhd", cat(z, z, z, int32(1000), int32(ms), new byte[]{0x55, (byte) 0xC4, 0, 0}));
        byte[] hdlr = box("hdlr", cat(z, z, "sbtl".getBytes(StandardCharsets.US_ASCII), new byte[12], "text\0".getBytes(StandardCharsets.US_ASCII)));
        byte[] dinf = box("dinf", box("dref", cat(z, int32(1), box("url ", int32(1)))));
        byte[] tx3g = box("tx3g", cat(new byte[6], new byte[]{0, 1}, new byte[30]));
        byte[] moov = null;
        for (int offset = 0, pass = 0; pass < 2; pass++, offset = ftyp.length + moov.length + 8) {
            byte[] stbl = box("stbl", cat(box("stsd", cat(z, int32(1), tx3g)), box("stts", cat(z, int32(1), int32(n), int32(1000))),
                    box("stsc", cat(z, int32(1), int32(1), int32(n), int32(1))), box("stsz", cat(z, int32(2), int32(n))),
                    box("stco", cat(z, int32(1), int32(offset)))));
            byte[] minf = box("minf", cat(box("nmhd", z), dinf, stbl));
            moov = box("moov", cat(mvhd, box("trak", cat(tkhd, box("mdia", cat(mdhd, hdlr, minf))))));
        }
        byte[] payload = new byte[32 * 1024];
        for (int i = 2 * n; i < payload.length; i++) payload[i] = (byte) (i * 31 + name.hashCode());
        return cat(ftyp, moov, box("mdat", payload));
    }

    private static byte[] box(String type, byte[] payload) throws IOException {
        return cat(int32(payload.length + 8), type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    private static byte[] cat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p);
        return out.toByteArray();
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    // ---- HTTP helpers ----

    /** Named parameters of the query string and of url-encoded or multipart bodies; unnamed ones are dropped. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (ct.startsWith("multipart/") && ct.contains("boundary=")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (split < 0 || n < 0 || n > split) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (part.substring(0, split).contains("filename=")) {
                    synchronized (this) {
                        media.put("avatar/" + p.getOrDefault("uid", ""), value.getBytes(StandardCharsets.ISO_8859_1));
                    }
                    p.put(name, "");
                } else {
                    p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        p.remove("");
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static String query(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : Collections.emptyList();
    }

    /** A small JSON reader (objects keep their order; numbers are Long or Double) and writer. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                for (ws(); s.charAt(i) != '}'; ws()) {
                    String k = string();
                    ws();
                    i++;
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                for (ws(); s.charAt(i) != ']'; ws()) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') return string();
            for (String lit : new String[]{"true", "false", "null"}) {
                if (s.startsWith(lit, i)) {
                    i += lit.length();
                    return lit.equals("null") ? null : Boolean.valueOf(lit);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            for (i++; s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\') {
                    c = s.charAt(++i);
                    if (c == 'u') {
                        sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                        i += 4;
                    } else {
                        sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
                    }
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    sb.append(first ? "" : ",");
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    sb.append(k > 0 ? "," : "");
                    write(((List<?>) o).get(k), sb);
                }
                sb.append(']');
            } else if (o instanceof String) {
                sb.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(o);
            }
        }
    }
}
