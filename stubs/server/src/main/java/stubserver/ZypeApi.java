// Stand-in for the Zype video API (categories, consumers and their video favourites, plans, playlists, videos, live
// manifest) under /zype/, the Google Play receipt endpoint under /zype-mkt/v1/googleplay, and the HLS player under
// /player/manifest/[live/]{id}.m3u8 (a small playlist of MPEG-TS null-packet segments).
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.Store.arr;
import static stubserver.Store.flag;
import static stubserver.Store.o;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubserver.Store.Consumer;
import stubserver.Store.ZToken;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/**
 * Serves a Zype-like catalogue from the seed's "zype" section: the constructor indexes seeded
 * videos and playlists by _id, and register binds each route to a handler. Catalogue handlers call
 * auth, which accepts an unexpired Zype access_token or a listed api_key, while consumer handlers
 * call consumer, which also requires the token to belong to the consumer in the path. List
 * endpoints filter and sort the seed objects, turn them into response JSON and wrap them in the
 * page envelope. Favourites live in the shared Store's Consumer objects and receipts are appended
 * to s.receipts, so they persist across requests. Each video's stream_url points at hls, whose
 * playlists list URLs that segment serves.
 */
final class ZypeApi {

    private static final List<String> CATEGORY_KEYS = List.of("instructor", "intensity", "focus", "equipment");

    private final Store s;
    private final Instant published = Instant.now().truncatedTo(ChronoUnit.HOURS);
    private final Map<String, JsonObject> videos = new LinkedHashMap<>(), playlists = new LinkedHashMap<>();

    ZypeApi(Store s) {
        this.s = s;
        JsonObject z = s.seed.getAsJsonObject("zype");
        for (JsonElement v : z.getAsJsonArray("videos")) videos.put(str(v.getAsJsonObject(), "_id"), v.getAsJsonObject());
        for (JsonElement p : z.getAsJsonArray("playlists")) playlists.put(str(p.getAsJsonObject(), "_id"), p.getAsJsonObject());
    }

    static JsonObject plan(Store s, String id) {
        for (JsonElement p : s.seed.getAsJsonObject("zype").getAsJsonArray("plans")) if (str(p.getAsJsonObject(), "_id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    void register(StubServer srv) {
        String z = "/zype/";
        srv.route("GET", z + "categories", r -> page(r, categories(r)));
        srv.route("GET", z + "categories/{id}", this::category);
        srv.route("GET", z + "consumers/{id}", r -> o("response", consumerJson(consumer(r))));
        srv.route("POST", z + "consumers/{id}/video_favorites", this::addFavorite);
        srv.route("GET", z + "consumers/{id}/video_favorites", this::favorites);
        srv.route("DELETE", z + "consumers/{id}/video_favorites/{fav}", this::removeFavorite);
        srv.route("GET", z + "plans", this::plans);
        srv.route("POST", "/zype-mkt/v1/googleplay", this::googlePlayReceipt);
        srv.route("GET", z + "playlists", this::playlists);
        srv.route("GET", z + "playlists/{id}", r -> {
            auth(r);
            return o("response", playlistJson(playlist(r.p("id"))));
        });
        srv.route("GET", z + "playlists/{id}/videos", r -> {
            auth(r);
            return page(r, filterVideos(r, playlist(r.p("id"))));
        });
        srv.route("GET", z + "videos", r -> {
            auth(r);
            String pl = r.arg("playlist_id");
            return page(r, filterVideos(r, pl == null ? null : playlist(pl)));
        });
        srv.route("GET", z + "videos/{id}", r -> {
            auth(r);
            return o("response", videoJson(video(r.p("id"))));
        });
        srv.route("GET", z + "manifest/live/{id}", this::liveManifest);
        srv.route("GET", "/player/manifest/{file}", r -> hls(r, r.p("file"), false));
        srv.route("GET", "/player/manifest/live/{file}", r -> hls(r, r.p("file"), true));
        srv.route("GET", "/player/segments/{id}/{n}", this::segment);
    }

    // ---------------------------------------------------------------- auth

    private ZToken token(Req r) {
        // a main-API session token that the shared auth interceptor may add is not a Zype token: skip it
        boolean unknown = false;
        for (String v : r.queryAll("access_token")) {
            ZToken t = s.zypeTokens.get(v);
            if (t != null && t.createdAt + t.expiresIn >= Instant.now().getEpochSecond()) return t;
            if (!s.sessions.containsKey(v)) unknown = true;
        }
        if (unknown) throw error(401, "Invalid or expired access_token");
        return null;
    }

    private boolean apiKeyOk(Req r) {
        List<String> k = r.queryAll("api_key");
        if (k.isEmpty()) return false;
        for (JsonElement e : s.seed.getAsJsonObject("zype").getAsJsonArray("api_keys")) if (e.getAsString().equals(k.get(0))) return true;
        throw error(401, "Invalid api_key");
    }

    /** Catalogue calls: a consumer access_token or the app's api_key. */
    private void auth(Req r) {
        if (token(r) == null && !apiKeyOk(r)) throw error(401, "api_key or access_token is required");
    }

    /** Consumer calls: only that consumer's access_token. */
    private Consumer consumer(Req r) {
        ZToken t = token(r);
        if (t == null) throw error(401, "access_token is required");
        Consumer c = s.consumers.get(r.p("id"));
        if (c == null) throw error(404, "Consumer not found");
        if (!c.id.equals(t.consumerId)) throw error(403, "This access_token belongs to another consumer");
        return c;
    }

    // ---------------------------------------------------------------- views

    private JsonObject video(String id) {
        JsonObject v = videos.get(id);
        if (v == null) throw error(404, "Video " + id + " not found");
        return v;
    }

    private JsonObject playlist(String id) {
        JsonObject p = playlists.get(id);
        if (p == null) throw error(404, "Playlist " + id + " not found");
        return p;
    }

    private List<String> values(JsonObject v, String key) {
        String raw = str(v, key);
        List<String> out = new ArrayList<>();
        if (raw != null) for (String part : raw.split(",\\s*")) if (!part.isEmpty()) out.add(part);
        return out;
    }

    private JsonArray thumbnails(String id) {
        JsonArray t = new JsonArray();
        // Thumbnails are made up from the id alone, always with the same two sizes and aspect
        // ratio, instead of coming from images uploaded for the video as on the real service; the
        // URLs under img/ are only built here.
        t.add(o("name", "medium", "url", s.base + "img/" + id + "-640.jpg", "height", 360, "width", 640, "aspect_ratio", 1.78));
        t.add(o("name", "large", "url", s.base + "img/" + id + "-1280.jpg", "height", 720, "width", 1280, "aspect_ratio", 1.78));
        return t;
    }

    private JsonObject videoJson(JsonObject v) {
        String id = str(v, "_id");
        JsonArray cats = new JsonArray();
        for (String k : CATEGORY_KEYS) cats.add(o("category_id", "cat-" + k, "title", k, "value", arr(values(v, k))));
        // All timestamps count back from the server's start time, rounded down to the hour, minus
        // days_ago, so a video's published_at moves whenever the server restarts, unlike real Zype
        // data, where it is a fixed stored date; with days_ago 3 and a start at 14:20, it is 14:00
        // three days earlier.
        String at = Store.ts(published.minus(v.get("days_ago").getAsInt(), ChronoUnit.DAYS));
        boolean onAir = flag(v, "on_air");
        return o("_id", id, "id", id, "title", str(v, "title"), "description", str(v, "description"), "duration", v.get("duration").getAsInt(),
                "thumbnails", thumbnails(id), "categories", cats, "published_at", at, "created_at", at, "updated_at", at, "date", at,
                "on_air", onAir, "is_live", onAir, "active", true, "friendly_title", slug(str(v, "title")), "mature_content", false,
                "keywords", arr(List.of(s.brands.keySet().iterator().next())), "site_id", str(s.seed.getAsJsonObject("zype"), "site_id"),
                "stream_url", s.base + "player/manifest/" + (onAir ? "live/" : "") + id + ".m3u8");
    }

    private static String slug(String t) {
        return t.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private List<JsonObject> playlistVideos(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("video_ids")) for (JsonElement id : p.getAsJsonArray("video_ids")) out.add(video(id.getAsString()));
        return out;
    }

    /** A playlist's categories: the values its own and its child playlists' videos carry. */
    private JsonArray playlistCategories(JsonObject p) {
        List<JsonObject> all = new ArrayList<>(), open = new ArrayList<>(List.of(p));
        while (!open.isEmpty()) {
            JsonObject next = open.remove(0);
            all.addAll(playlistVideos(next));
            for (JsonObject c : playlists.values()) if (str(next, "_id").equals(str(c, "parent_id"))) open.add(c);
        }
        JsonArray cats = new JsonArray();
        for (String k : CATEGORY_KEYS) {
            Set<String> vals = new LinkedHashSet<>();
            for (JsonObject v : all) vals.addAll(values(v, k));
            cats.add(o("category_id", "cat-" + k, "title", k, "value", arr(vals)));
        }
        return cats;
    }

    private JsonObject playlistJson(JsonObject p) {
        String id = str(p, "_id");
        long children = playlists.values().stream().filter(c -> id.equals(str(c, "parent_id"))).count();
        return o("_id", id, "id", id, "title", str(p, "title"), "description", str(p, "title"), "thumbnails", thumbnails(id), "images", new JsonArray(),
                "playlist_type", str(p, "playlist_type"), "categories", playlistCategories(p), "parent_id", str(p, "parent_id"), "priority", p.get("priority").getAsInt(),
                "playlist_item_count", playlistVideos(p).size(), "child_count", children, "active", true, "friendly_title", slug(str(p, "title")),
                "created_at", Store.ts(published), "updated_at", Store.ts(published));
    }

    /** Videos (of a playlist, or all) filtered by the ContentQuery keys: id, q, title, on_air, category[k][] and category![k][]. */
    private List<JsonObject> filterVideos(Req r, JsonObject playlist) {
        List<JsonObject> src = playlist == null ? new ArrayList<>(videos.values()) : playlistVideos(playlist);
        String id = r.arg("id"), q = r.arg("q"), title = r.arg("title"), ft = r.arg("friendly_title");
        Boolean onAir = r.bool("on_air");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : src) {
            if (id != null && !id.equals(str(v, "_id"))) continue;
            if (q != null && !(str(v, "title") + " " + str(v, "description")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            if (title != null && !title.equalsIgnoreCase(str(v, "title"))) continue;
            if (ft != null && !ft.equals(slug(str(v, "title")))) continue;
            if (onAir != null && onAir != flag(v, "on_air")) continue;
            if (!categoriesMatch(r, v)) continue;
            out.add(v);
        }
        String sort = r.arg("sort");
        boolean desc = "desc".equalsIgnoreCase(r.arg("order"));
        Comparator<JsonObject> cmp;
        if ("priority".equals(sort) || sort == null && playlist != null) {
            cmp = Comparator.comparingInt(src::indexOf);
        } else if ("title".equals(sort)) {
            cmp = Comparator.comparing(v -> str(v, "title"));
        } else {
            cmp = Comparator.comparingInt(v -> v.get("days_ago").getAsInt());
        }
        out.sort(desc ? cmp.reversed() : cmp);
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject v : out) json.add(videoJson(v));
        return json;
    }

    private boolean categoriesMatch(Req r, JsonObject v) {
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String k = e.getKey();
            boolean exclude = k.startsWith("category![");
            if (!exclude && !k.startsWith("category[")) continue;
            String key = k.substring(k.indexOf('[') + 1, k.indexOf(']')).toLowerCase(Locale.ROOT);
            Set<String> have = new LinkedHashSet<>();
            for (String x : values(v, key)) have.add(x.toLowerCase(Locale.ROOT));
            boolean any = e.getValue().stream().anyMatch(x -> have.contains(x.toLowerCase(Locale.ROOT)));
            if (exclude == any) return false;
        }
        return true;
    }

    /** ZypePage envelope: 1-based page, per_page (default 10). */
    private JsonObject page(Req r, List<JsonObject> all) {
        Integer pg = r.intArg("page"), per = r.intArg("per_page");
        int page = pg == null || pg < 1 ? 1 : pg, perPage = per == null || per < 1 ? 10 : Math.min(per, 500);
        int from = Math.min(all.size(), (page - 1) * perPage), to = Math.min(all.size(), from + perPage);
        int pages = Math.max(1, (all.size() + perPage - 1) / perPage);
        return o("response", arr(all.subList(from, to)), "pagination", o("current", page, "previous", page > 1 ? page - 1 : null,
                "next", page < pages ? page + 1 : null, "per_page", perPage, "pages", pages));
    }

    // ---------------------------------------------------------------- handlers

    private List<JsonObject> categories(Req r) {
        auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (String k : CATEGORY_KEYS) {
            Set<String> vals = new LinkedHashSet<>();
            for (JsonObject v : videos.values()) vals.addAll(values(v, k));
            out.add(o("_id", "cat-" + k, "id", "cat-" + k, "title", k, "values", arr(vals)));
        }
        return out;
    }

    private Object category(Req r) {
        for (JsonObject c : categories(r)) if (str(c, "_id").equals(r.p("id"))) return o("response", c);
        throw error(404, "Category " + r.p("id") + " not found");
    }

    private JsonObject consumerJson(Consumer c) {
        JsonArray subs = new JsonArray();
        for (JsonObject sub : c.subscriptions) subs.add(sub);
        long active = c.subscriptions.stream().filter(x -> "active".equals(str(x, "status"))).count();
        // The consumer's name is taken from the linked user's first name and created_at from the
        // server start time; neither comes from stored consumer data.
        return o("_id", c.id, "id", c.id, "email", c.email, "name", s.users.get(c.userId).firstName, "subscriptions", subs,
                "subscription_count", active, "trial_consumed", !c.subscriptions.isEmpty(), "created_at", Store.ts(published));
    }

    private JsonObject favoriteJson(Consumer c, String favId) {
        return o("_id", favId, "id", favId, "video_id", c.favorites.get(favId), "consumer_id", c.id);
    }

    private Object addFavorite(Req r) {
        Consumer c = consumer(r);
        String videoId = r.arg("video_id");
        if (videoId == null) throw error(400, "video_id is required");
        video(videoId);
        for (Map.Entry<String, String> f : c.favorites.entrySet()) if (f.getValue().equals(videoId)) return o("response", favoriteJson(c, f.getKey()));
        String favId = "fav" + s.newId();
        c.favorites.put(favId, videoId);
        return o("response", favoriteJson(c, favId));
    }

    private Object favorites(Req r) {
        Consumer c = consumer(r);
        List<JsonObject> out = new ArrayList<>();
        for (String favId : c.favorites.keySet()) out.add(favoriteJson(c, favId));
        return page(r, out);
    }

    private Object removeFavorite(Req r) {
        Consumer c = consumer(r);
        if (c.favorites.remove(r.p("fav")) == null) throw error(404, "Favorite not found");
        return null;
    }

    private JsonObject planJson(JsonObject p) {
        String at = Store.ts(published.minus(365, ChronoUnit.DAYS));
        return o("_id", str(p, "_id"), "id", str(p, "_id"), "active", flag(p, "active"), "name", str(p, "name"), "description", str(p, "description"),
                "amount", str(p, "amount"), "currency", str(p, "currency"), "interval", str(p, "interval"), "interval_count", p.get("interval_count").getAsInt(),
                "trial_period_days", p.get("trial_period_days").getAsInt(), "marketplace_ids", o("googleplay", str(p, "googleplay")),
                "created_at", at, "updated_at", at, "_keywords", p.get("_keywords"), "entitlement_type", str(p, "entitlement_type"),
                "position", p.get("position").getAsInt(), "site_id", str(s.seed.getAsJsonObject("zype"), "site_id"));
    }

    private Object plans(Req r) {
        auth(r);
        Boolean active = r.bool("active");
        String q = r.arg("q", "keyword", "_keywords");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("zype").getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (active != null && active != flag(p, "active")) continue;
            if (q != null && !p.get("_keywords").toString().contains(q) && !str(p, "name").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            out.add(planJson(p));
        }
        return page(r, out);
    }

    /** The receipt is checked against the request and our data; with no store to confirm the purchase it is refused. */
    private Object googlePlayReceipt(Req r) {
        String consumerId = r.arg("consumer_id"), planId = r.arg("plan_id"), token = r.arg("purchase_token"), site = r.arg("site_id");
        if (consumerId == null || planId == null || token == null) throw error(400, "consumer_id, plan_id and purchase_token are required");
        if (!s.consumers.containsKey(consumerId)) throw error(404, "Consumer not found");
        if (plan(s, planId) == null) throw error(404, "Plan not found");
        if (site != null && !site.equals(str(s.seed.getAsJsonObject("zype"), "site_id"))) throw error(400, "Unknown site_id");
        // The receipt is stored as unverified before the refusal, so a test can still inspect what
        // was sent even though every call that passes the checks ends in 422 and no subscription
        // is ever created, whereas the real endpoint confirms purchases with Google Play.
        s.receipts.add(o("consumer_id", consumerId, "plan_id", planId, "purchase_token", token, "status", "unverified", "at", Store.ts(Instant.now())));
        throw error(422, "The purchase could not be verified with Google Play");
    }

    private Object playlists(Req r) {
        auth(r);
        String parent = r.arg("parent_id"), q = r.arg("q"), id = r.arg("id");
        List<JsonObject> src = new ArrayList<>();
        for (JsonObject p : playlists.values()) {
            if (parent != null && !parent.equals(str(p, "parent_id"))) continue;
            if (id != null && !id.equals(str(p, "_id"))) continue;
            if (q != null && !str(p, "title").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            src.add(p);
        }
        Comparator<JsonObject> cmp = "title".equals(r.arg("sort")) ? Comparator.comparing(p -> str(p, "title"))
                : Comparator.comparingInt(p -> p.get("priority").getAsInt());
        src.sort("desc".equalsIgnoreCase(r.arg("order")) ? cmp.reversed() : cmp);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : src) out.add(playlistJson(p));
        return page(r, out);
    }

    private Object liveManifest(Req r) {
        auth(r);
        JsonObject v = video(r.p("id"));
        if (!flag(v, "on_air")) throw error(404, "Video " + r.p("id") + " is not live");
        String url = s.base + "player/manifest/live/" + str(v, "_id") + ".m3u8";
        return o("response", o("vmap_data", url, "url", url, "on_air", true), "data", o("vmapData", url, "vmap_data", url));
    }

    private Object hls(Req r, String file, boolean live) {
        if (!file.endsWith(".m3u8")) throw error(404, "Not a manifest: " + file);
        auth(r);
        JsonObject v = video(file.substring(0, file.length() - 5));
        if (live && !flag(v, "on_air")) throw error(404, "Video is not live");
        String id = str(v, "_id");
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        if (live) {
            long seq = Instant.now().getEpochSecond() / 10;
            m.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
            for (long i = seq; i < seq + 3; i++) m.append("#EXTINF:10.0,\n").append(s.base).append("player/segments/").append(id).append('/').append(i).append(".ts\n");
        } else {
            m.append("#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            // Durations round up to whole 10-second segments, so a 95-second video lists 10
            // segments of 10.0 seconds each, the last one too, while real manifests give the true
            // length of a short final segment.
            int segments = (v.get("duration").getAsInt() + 9) / 10;
            for (int i = 0; i < segments; i++) m.append("#EXTINF:10.0,\n").append(s.base).append("player/segments/").append(id).append('/').append(i).append(".ts\n");
            m.append("#EXT-X-ENDLIST\n");
        }
        return Res.text("application/vnd.apple.mpegurl", m.toString());
    }

    /** A segment of MPEG-TS null packets (PID 0x1FFF). */
    private Object segment(Req r) {
        video(r.p("id"));
        // Every segment is the same seven null packets with no audio or video, whatever id and n
        // are; n is never read or range-checked, and only the video id must exist, unlike a real
        // player, which serves the media at that position.
        byte[] ts = new byte[188 * 7];
        for (int p = 0; p < 7; p++) {
            int o = p * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1F;
            ts[o + 2] = (byte) 0xFF;
            ts[o + 3] = 0x10;
            for (int i = 4; i < 188; i++) ts[o + i] = (byte) 0xFF;
        }
        return new Res(200, ts, "video/mp2t");
    }
}
