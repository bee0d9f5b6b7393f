// Stand-in for the backends' database: the in-memory state of the stub server (users, sessions, studios, schedule,
// bookings, purchases, payment sources, favourites, Zype consumers, xpass wallets), seeded from stubserver/seed.json,
// plus the booking, credit and pricing rules shared by the main and xpass APIs and the JSON views of the entities.
package stubserver;

import static stubserver.StubServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Loads the seed resource with its local links pointed at this server, indexes its arrays into
 * id-keyed maps, expands each studio's timetable into dated classes around today, and only then
 * builds the seeded users, whose past checked-in classes are matched to those entries. Booking
 * checks window, capacity and payment, then waitlists or takes a seat and spends a credit
 * (unlimited pack first, else the soonest-expiring) or xpass credits. Cancelling refunds only
 * before the free-cancel cutoff, and either way lifts the first waitlisted member who can pay.
 * Completed and no-show are derived from check-in and the clock when read.
 */
final class Store {

    // ---------------------------------------------------------------- records

    static final class User {
        String id, email, password, firstName, lastName, phone, memberType, clubreadyId;
        final List<String> locationIds = new ArrayList<>();
        JsonObject profile = new JsonObject();
        final Set<String> favInstructors = new LinkedHashSet<>(), favCategories = new LinkedHashSet<>(),
                favLocations = new LinkedHashSet<>();
        final Map<String, String> favSeats = new HashMap<>(); // room id -> seat id
        int goalTarget = 3;
        JsonArray notificationSettings = new JsonArray();
        boolean frozen, logbookConnected;
        String covidWaiverAcceptedAt;
        Card card;
        String zypeConsumerId;
        final Set<Integer> challengeOptIns = new LinkedHashSet<>();
        final List<JsonObject> vodSubscriptions = new ArrayList<>();
        int xpassCredits, freeClasses;
        final Set<String> claimedLocations = new LinkedHashSet<>();
        String emailCode, resetToken;
        boolean emailVerified;
    }

    static final class Card {
        String last4, type, expMonth, expYear, zip, countryCode, firstName, lastName, bankType, kind = "card";
    }

    static final class Session {
        String token, userId, locationId;
        long expiresAt;
    }

    static final class Entry {
        String id, locationId, roomId, categoryId, instructorId;
        Instant start, end;
        int capacity;
    }

    static final class Booking {
        String id, userId, entryId, seatId, status, purchaseId;
        Instant bookedAt;
        boolean checkedIn, xpass, freeClass;
        int xpassPaid;
    }

    static final class SessionBooking {
        String id, userId, locationId, serviceTypeId, durationId, instructorId, status;
        Instant start, end, bookedAt;
        boolean checkedIn;
    }

    static final class Purchase {
        String id, userId, locationId, packageId, promoCode;
        Integer creditsTotal;
        int creditsRemaining;
        boolean unlimited, recurring, cancelled, giftCard;
        double paid, total;
        Instant agreedAt, renewsAt, cancelledAt, creditsExpireAt;
    }

    static final class XPurchase {
        String id, userId, packageId, promoCode;
        double subtotal, tax, total;
        Instant purchasedAt, renewsAt;
        boolean cancelled;
    }

    static final class Consumer {
        String id, email, userId;
        final List<JsonObject> subscriptions = new ArrayList<>();
        final Map<String, String> favorites = new LinkedHashMap<>(); // favourite id -> video id
    }

    static final class ZToken {
        String token, refresh, consumerId;
        long createdAt, expiresIn;
    }

    // ---------------------------------------------------------------- state

    final String base; // http://127.0.0.1:PORT/
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    private int nextId = 20001;
    final int freeCancelHours, bookingWindowDays;
    final double taxRate;

    final Map<String, JsonObject> brands = new LinkedHashMap<>(), studios = new LinkedHashMap<>(),
            rooms = new LinkedHashMap<>(), instructors = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            serviceTypes = new LinkedHashMap<>(), packages = new LinkedHashMap<>(), offers = new LinkedHashMap<>(),
            promoCodes = new LinkedHashMap<>(), giftCards = new LinkedHashMap<>(), referrals = new LinkedHashMap<>(),
            xpassPackages = new LinkedHashMap<>();
    final Map<Integer, JsonObject> challenges = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Entry> entries = new LinkedHashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final Map<String, SessionBooking> sessionBookings = new LinkedHashMap<>();
    final Map<String, Purchase> purchases = new LinkedHashMap<>();
    final Map<String, XPurchase> xpurchases = new LinkedHashMap<>();
    final Map<String, Consumer> consumers = new LinkedHashMap<>();
    final Map<String, ZToken> zypeTokens = new HashMap<>();
    final Map<String, String> otpByPhone = new HashMap<>();
    final List<JsonObject> prospects = new ArrayList<>(), deviceTokens = new ArrayList<>(), receipts = new ArrayList<>();

    Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            // links in the seed written as http://127.0.0.1/... point at this server
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("http://127.0.0.1/", base);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubserver/seed.json", e);
        }
        freeCancelHours = seed.get("free_cancel_hours").getAsInt();
        bookingWindowDays = seed.get("booking_window_days").getAsInt();
        taxRate = seed.get("tax_rate").getAsDouble();
        index(seed, "brands", brands, "id");
        index(seed, "studios", studios, "id");
        index(seed, "rooms", rooms, "id");
        index(seed, "instructors", instructors, "id");
        index(seed, "class_categories", categories, "id");
        index(seed, "service_types", serviceTypes, "id");
        index(seed, "packages", packages, "id");
        index(seed, "offers", offers, "id");
        index(seed, "promo_codes", promoCodes, "code");
        index(seed, "gift_cards", giftCards, "number");
        index(seed, "referrals", referrals, "referral_id");
        index(seed.getAsJsonObject("xpass"), "packages", xpassPackages, "id");
        for (JsonElement c : seed.getAsJsonArray("challenges")) challenges.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        generateSchedule();
        for (JsonElement el : seed.getAsJsonArray("users")) seedUser(el.getAsJsonObject());
    }

    private static void index(JsonObject root, String key, Map<String, JsonObject> into, String idKey) {
        for (JsonElement e : root.getAsJsonArray(key)) into.put(e.getAsJsonObject().get(idKey).getAsString(), e.getAsJsonObject());
    }

    private void generateSchedule() {
        int id = 10001;
        int back = seed.get("schedule_days_back").getAsInt(), ahead = seed.get("schedule_days_ahead").getAsInt();
        for (JsonObject s : studios.values()) {
            ZoneId zone = ZoneId.of(s.get("timezone").getAsString());
            LocalDate today = LocalDate.now(zone);
            String roomId = str(s, "room_id");
            for (int d = -back; d <= ahead; d++) {
                for (JsonElement te : s.getAsJsonArray("timetable")) {
                    JsonObject t = te.getAsJsonObject();
                    Entry e = new Entry();
                    e.id = String.valueOf(id++);
                    e.locationId = s.get("id").getAsString();
                    e.roomId = roomId;
                    e.categoryId = t.get("category").getAsString();
                    e.instructorId = t.get("instructor").getAsString();
                    e.start = today.plusDays(d).atTime(LocalTime.parse(t.get("time").getAsString())).atZone(zone).toInstant();
                    e.end = e.start.plus(t.get("minutes").getAsInt(), ChronoUnit.MINUTES);
                    e.capacity = roomId != null ? seatIds(roomId).size() : t.has("capacity") ? t.get("capacity").getAsInt() : 10;
                    entries.put(e.id, e);
                    // Spots already taken by members outside the seeded users, so a class can start full.
                    for (int k = 0; t.has("reserved") && k < t.get("reserved").getAsInt(); k++) {
                        Booking b = new Booking();
                        b.id = "w" + e.id + "-" + k;
                        b.userId = "walk-in";
                        b.entryId = e.id;
                        b.status = "booked";
                        b.bookedAt = e.start.minus(3, ChronoUnit.DAYS);
                        bookings.add(b);
                    }
                }
            }
        }
    }

    private void seedUser(JsonObject j) {
        User u = new User();
        u.id = j.get("id").getAsString();
        u.email = j.get("email").getAsString();
        u.password = j.get("password").getAsString();
        u.firstName = str(j, "first_name");
        u.lastName = str(j, "last_name");
        u.phone = str(j, "phone");
        u.memberType = str(j, "member_type");
        u.clubreadyId = str(j, "clubready_id");
        for (JsonElement l : j.getAsJsonArray("location_ids")) u.locationIds.add(l.getAsString());
        u.goalTarget = j.get("goal_target").getAsInt();
        addAll(u.favInstructors, j, "favorite_instructors");
        addAll(u.favCategories, j, "favorite_class_categories");
        addAll(u.favLocations, j, "favorite_locations");
        u.xpassCredits = j.get("xpass_credits").getAsInt();
        u.freeClasses = j.get("free_classes").getAsInt();
        initUser(u);
        if (j.has("card")) {
            JsonObject c = j.getAsJsonObject("card");
            u.card = card(c.get("cc_number").getAsString(), str(c, "cc_exp_month"), str(c, "cc_exp_year"), str(c, "zip"),
                    str(c, "country_code"), u.firstName, u.lastName);
        }
        if (j.has("purchases")) {
            for (JsonElement pe : j.getAsJsonArray("purchases")) {
                JsonObject p = pe.getAsJsonObject();
                Purchase pur = createPurchase(u, p.get("location_id").getAsString(), packages.get(p.get("package_id").getAsString()),
                        null, false, Instant.now().minus(10, ChronoUnit.DAYS));
                pur.creditsRemaining = p.get("credits_remaining").getAsInt();
            }
        }
        if (j.has("completed_classes")) {
            for (JsonElement ce : j.getAsJsonArray("completed_classes")) {
                JsonObject c = ce.getAsJsonObject();
                String loc = c.get("location_id").getAsString();
                LocalDate day = LocalDate.now(zone(loc)).minusDays(c.get("days_ago").getAsInt());
                entries.values().stream()
                        .filter(e -> e.locationId.equals(loc) && LocalDate.ofInstant(e.start, zone(loc)).equals(day))
                        .findFirst().ifPresent(e -> {
                            Booking b = newBooking(u, e);
                            b.status = "booked";
                            b.checkedIn = true;
                            b.bookedAt = e.start.minus(2, ChronoUnit.DAYS);
                            if (e.roomId != null) b.seatId = seatIds(e.roomId).get(0);
                        });
            }
        }
        if (j.has("zype_subscription")) {
            Consumer c = consumerFor(u);
            JsonObject s = j.getAsJsonObject("zype_subscription");
            c.subscriptions.add(o("_id", "zs" + newId(), "id", "zs" + u.id, "plan_id", str(s, "plan_id"), "status", "active",
                    "consumer_id", c.id, "third_party_id", str(s, "source"), "created_at", ts(Instant.now().minus(30, ChronoUnit.DAYS))));
        }
    }

    private static void addAll(Set<String> into, JsonObject j, String key) {
        if (j.has(key)) for (JsonElement e : j.getAsJsonArray(key)) into.add(e.getAsString());
    }

    void initUser(User u) {
        u.profile = o("first_name", u.firstName, "last_name", u.lastName, "phone_main", u.phone, "country_code", "US",
                "barcode", "M" + u.id + "0000", "hide_metrics", false, "booked_off_waitlist_notifications", true);
        u.notificationSettings = new JsonArray();
        u.notificationSettings.add(o("id", "class_reminders", "name", "Class reminders", "description", "Before each booked class",
                "via", o("sms", true, "email", true, "push", true)));
        u.notificationSettings.add(o("id", "waitlist", "name", "Waitlist updates", "description", "When you get a spot",
                "via", o("sms", true, "email", true, "push", true)));
        u.notificationSettings.add(o("id", "promotions", "name", "News and offers", "via", o("sms", false, "email", true, "push", false)));
        users.put(u.id, u);
    }

    // ---------------------------------------------------------------- helpers

    String newId() {
        return String.valueOf(nextId++);
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(r, (String) kv[i], kv[i + 1]);
        return r;
    }

    static void put(JsonObject r, String k, Object v) {
        if (v == null) return;
        r.add(k, v instanceof JsonElement e ? e : StubServer.GSON.toJsonTree(v));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement e ? e : StubServer.GSON.toJsonTree(i));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean listed(JsonObject o, String key, String value) {
        if (!o.has(key)) return false;
        for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Copy of a seed object without the listed keys. */
    static JsonObject copy(JsonObject src, String... drop) {
        JsonObject c = src.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String ts(Instant i) {
        return i == null ? null : TS.format(i);
    }

    /** Lenient date: yyyy-MM-dd, anything after a 'T' dropped. */
    static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return LocalDate.parse(s.contains("T") ? s.substring(0, s.indexOf('T')) : s.trim().split(" ")[0]);
        } catch (RuntimeException e) {
            throw error(400, "Invalid date: " + s);
        }
    }

    /** Lenient instant: ISO with offset or Z, or a local date-time in the given zone. */
    static Instant instant(String s, ZoneId zone) {
        if (s == null) return null;
        String t = s.trim().replace(' ', 'T');
        try {
            return java.time.OffsetDateTime.parse(t).toInstant();
        } catch (RuntimeException ignored) {
        }
        try {
            return java.time.OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")).toInstant();
        } catch (RuntimeException ignored) {
        }
        try {
            return java.time.LocalDateTime.parse(t).atZone(zone).toInstant();
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    static JsonObject price(double amount) {
        double v = round2(amount);
        return o("formatted", String.format(Locale.US, "$%.2f", v), "numeric", v, "currency_code", "USD");
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    ZoneId zone(String locationId) {
        JsonObject s = studios.get(locationId);
        return ZoneId.of(s == null ? "UTC" : s.get("timezone").getAsString());
    }

    JsonObject studio(String id) {
        JsonObject s = studios.get(id);
        if (s == null) throw error(404, "Location " + id + " not found");
        return s;
    }

    Entry entry(String id) {
        Entry e = entries.get(id);
        if (e == null) throw error(404, "Class " + id + " not found");
        return e;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    Session newSession(User u, String locationId) {
        Session s = new Session();
        s.token = token();
        s.userId = u.id;
        s.locationId = locationId != null ? locationId : u.locationIds.isEmpty() ? null : u.locationIds.get(0);
        s.expiresAt = Instant.now().plus(365, ChronoUnit.DAYS).getEpochSecond();
        sessions.put(s.token, s);
        return s;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < Instant.now().getEpochSecond()) {
            throw error(401, o("status", 401, "error", "Unauthorized", "message", "Please sign in again",
                    "error_messages", arr(List.of("Please sign in again"))));
        }
        return s;
    }

    static Card card(String number, String month, String year, String zip, String country, String first, String last) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() < 13 || digits.length() > 19 || !luhn(digits)) throw error(400, "Card number is invalid");
        int m, y;
        try {
            m = Integer.parseInt(month.trim());
            y = Integer.parseInt(year.trim());
        } catch (RuntimeException e) {
            throw error(400, "Expiration date is invalid");
        }
        if (y < 100) y += 2000;
        LocalDate now = LocalDate.now();
        if (m < 1 || m > 12 || y < now.getYear() || (y == now.getYear() && m < now.getMonthValue())) throw error(400, "Card has expired");
        Card c = new Card();
        c.last4 = digits.substring(digits.length() - 4);
        c.type = digits.startsWith("4") ? "visa" : digits.matches("^(5[1-5]|2[2-7]).*") ? "mastercard"
                : digits.matches("^3[47].*") ? "amex" : digits.matches("^6(011|5).*") ? "discover"
                : digits.matches("^35.*") ? "jcb" : digits.matches("^3[068].*") ? "diners" : "unionpay";
        c.expMonth = String.format("%02d", m);
        c.expYear = String.valueOf(y);
        c.zip = zip;
        c.countryCode = country == null || country.isEmpty() ? "US" : country;
        c.firstName = first;
        c.lastName = last;
        return c;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---------------------------------------------------------------- rooms and seats

    List<String> seatIds(String roomId) {
        List<String> ids = new ArrayList<>();
        int n = 0;
        for (JsonElement row : rooms.get(roomId).getAsJsonArray("layout")) {
            for (char c : row.getAsString().toCharArray()) if (c == 'S') ids.add(roomId + "-" + (++n));
        }
        return ids;
    }

    Set<String> reservedSeats(Entry e) {
        Set<String> r = new LinkedHashSet<>();
        for (Booking b : bookingsFor(e)) if (occupies(b) && b.seatId != null) r.add(b.seatId);
        return r;
    }

    JsonObject roomJson(Entry e, User u) {
        if (e.roomId == null) return null;
        JsonObject room = rooms.get(e.roomId);
        Set<String> reserved = reservedSeats(e);
        JsonArray cells = new JsonArray();
        int n = 0, width = 0;
        JsonArray layout = room.getAsJsonArray("layout");
        for (JsonElement row : layout) {
            JsonArray r = new JsonArray();
            width = Math.max(width, row.getAsString().length());
            for (char c : row.getAsString().toCharArray()) {
                switch (c) {
                    case 'S' -> {
                        String id = e.roomId + "-" + (++n);
                        r.add(o("type", "seat", "seat_id", id, "reserved", reserved.contains(id), "seat_label", String.valueOf(n)));
                    }
                    case 'I' -> r.add(o("type", "instructor", "seat", "Instructor"));
                    case 'F' -> r.add(o("type", "feature", "feature", "Fan"));
                    default -> r.add(o("type", "empty"));
                }
            }
            cells.add(r);
        }
        return o("id", e.roomId, "name", str(room, "name"), "width", width, "height", layout.size(), "cells", cells,
                "favorite_seat_id", u == null ? null : u.favSeats.get(e.roomId));
    }

    String seatLabel(String seatId) {
        return seatId == null ? null : seatId.substring(seatId.lastIndexOf('-') + 1);
    }

    // ---------------------------------------------------------------- bookings

    List<Booking> bookingsFor(Entry e) {
        List<Booking> r = new ArrayList<>();
        for (Booking b : bookings) if (b.entryId.equals(e.id)) r.add(b);
        return r;
    }

    Booking bookingOf(User u, Entry e) {
        for (Booking b : bookings) if (b.entryId.equals(e.id) && b.userId.equals(u.id)) return b;
        return null;
    }

    /** booked / waitlisted / cancelled_* as stored; a booked class reads completed once checked in, noshow if it ended without. */
    String status(Booking b) {
        Entry e = entries.get(b.entryId);
        if (b.status.equals("booked") && (b.checkedIn || e.end.isBefore(Instant.now()))) return b.checkedIn ? "completed" : "noshow";
        if (b.status.equals("waitlisted") && e.start.isBefore(Instant.now())) return "unbooked";
        return b.status;
    }

    static boolean occupies(Booking b) {
        return b.status.equals("booked");
    }

    List<Booking> waitlist(Entry e) {
        List<Booking> w = new ArrayList<>();
        for (Booking b : bookingsFor(e)) if (b.status.equals("waitlisted")) w.add(b);
        w.sort(Comparator.comparing(b -> b.bookedAt));
        return w;
    }

    int occupied(Entry e) {
        int n = 0;
        for (Booking b : bookingsFor(e)) if (occupies(b)) n++;
        return n;
    }

    int waitlistPosition(Entry e, User u) {
        List<Booking> w = waitlist(e);
        for (int i = 0; i < w.size(); i++) if (u != null && w.get(i).userId.equals(u.id)) return i + 1;
        return 0;
    }

    Instant freeCancelUntil(Entry e) {
        return e.start.minus(freeCancelHours, ChronoUnit.HOURS);
    }

    Instant bookingOpensAt(Entry e) {
        return e.start.minus(bookingWindowDays, ChronoUnit.DAYS);
    }

    private Booking newBooking(User u, Entry e) {
        Booking b = bookingOf(u, e);
        if (b == null) {
            b = new Booking();
            b.id = newId();
            b.userId = u.id;
            b.entryId = e.id;
            bookings.add(b);
        }
        b.bookedAt = Instant.now();
        b.checkedIn = false;
        b.seatId = null;
        b.purchaseId = null;
        b.xpassPaid = 0;
        b.freeClass = false;
        return b;
    }

    /** An active purchase at the location that can pay for a class: unlimited first, then the credit pack expiring soonest. */
    Purchase creditSource(User u, String locationId) {
        Instant now = Instant.now();
        Purchase best = null;
        for (Purchase p : purchases.values()) {
            if (!p.userId.equals(u.id) || !p.locationId.equals(locationId) || p.cancelled) continue;
            if (p.creditsExpireAt != null && p.creditsExpireAt.isBefore(now)) continue;
            if (p.unlimited) return p;
            if (p.creditsRemaining > 0 && (best == null || expiry(p).isBefore(expiry(best)))) best = p;
        }
        return best;
    }

    private static Instant expiry(Purchase p) {
        return p.creditsExpireAt == null ? Instant.MAX : p.creditsExpireAt;
    }

    int totalCredits(User u, String locationId) {
        int n = 0;
        Instant now = Instant.now();
        for (Purchase p : purchases.values()) {
            if (p.userId.equals(u.id) && p.locationId.equals(locationId) && !p.cancelled && !p.unlimited
                    && (p.creditsExpireAt == null || p.creditsExpireAt.isAfter(now))) n += p.creditsRemaining;
        }
        return n;
    }

    int xpassCost(Entry e) {
        JsonObject c = categories.get(e.categoryId);
        return c != null && c.has("xpass_credits") ? c.get("xpass_credits").getAsInt() : 3;
    }

    boolean xpassFree(Entry e) {
        JsonObject c = categories.get(e.categoryId);
        return c != null && flag(c, "xpass_free");
    }

    /** Whether the user could pay for the class now (main: a credit or membership; xpass: credits or a free class). */
    boolean canPay(User u, Entry e, boolean xpass) {
        if (xpass) return (xpassFree(e) && u.freeClasses > 0) || u.xpassCredits >= xpassCost(e);
        return creditSource(u, e.locationId) != null;
    }

    private void pay(User u, Entry e, Booking b) {
        if (b.xpass) {
            if (xpassFree(e) && u.freeClasses > 0) {
                u.freeClasses--;
                b.freeClass = true;
            } else {
                u.xpassCredits -= xpassCost(e);
                b.xpassPaid = xpassCost(e);
            }
        } else {
            Purchase p = creditSource(u, e.locationId);
            b.purchaseId = p.id;
            if (!p.unlimited) p.creditsRemaining--;
        }
    }

    private void refund(User u, Booking b) {
        if (b.xpass) {
            u.xpassCredits += b.xpassPaid;
            if (b.freeClass) u.freeClasses++;
        } else if (b.purchaseId != null) {
            Purchase p = purchases.get(b.purchaseId);
            if (p != null && !p.unlimited) p.creditsRemaining++;
        }
        b.xpassPaid = 0;
        b.freeClass = false;
        b.purchaseId = null;
    }

    /** ClassBookingInfoCode for the user and class, from the booking window, capacity and credits. */
    String bookingCode(Entry e, User u, boolean xpass) {
        Instant now = Instant.now();
        if (!now.isBefore(e.start)) return "late";
        if (now.isBefore(bookingOpensAt(e))) return "early";
        if (occupied(e) >= e.capacity) return "full";
        if (u != null && !canPay(u, e, xpass)) return "credits";
        return "can_book";
    }

    JsonObject errorWithBooking(int status, String message, String errorCode, JsonObject booking) {
        return o("status", status, "message", message, "error", message, "error_messages", arr(List.of(message)),
                "error_code", errorCode, "booking", booking);
    }

    /** Books a class (or joins its waitlist) for the user; the rules of BookingApi.makeBooking and xpass BOOK. */
    Booking book(User u, Entry e, boolean waitlist, String seatId, boolean xpass) {
        if (!xpass && !u.locationIds.contains(e.locationId)) throw error(400, "You don't have an account at this studio");
        if (u.frozen) throw error(400, "Your membership is frozen");
        Booking existing = bookingOf(u, e);
        if (existing != null && (existing.status.equals("booked") || existing.status.equals("waitlisted"))) {
            throw error(400, "You are already " + (existing.status.equals("booked") ? "booked" : "on the waitlist") + " for this class");
        }
        String code = bookingCode(e, u, xpass);
        if (code.equals("late")) throw error(400, "Booking for this class has closed");
        if (code.equals("early")) throw error(400, "Booking for this class opens on " + LocalDate.ofInstant(bookingOpensAt(e), zone(e.locationId)));
        boolean full = code.equals("full");
        if (full && !waitlist) throw error(400, errorWithBooking(400, "This class is full", null, null));
        if (full) {
            if (!Instant.now().isBefore(e.start.minus(1, ChronoUnit.HOURS))) throw error(400, "The waitlist for this class has closed");
            Booking b = newBooking(u, e);
            b.status = "waitlisted";
            b.xpass = xpass;
            return b;
        }
        if (!canPay(u, e, xpass)) {
            throw error(400, xpass ? "You don't have enough XPASS credits for this class"
                    : "You need a package with class credits to book this class");
        }
        String seat = null;
        if (e.roomId != null) {
            Set<String> reserved = reservedSeats(e);
            List<String> all = seatIds(e.roomId);
            if (seatId != null && !seatId.isEmpty()) {
                if (!all.contains(seatId)) throw error(400, "Seat " + seatId + " does not exist in this room");
                if (reserved.contains(seatId)) {
                    JsonObject bj = o("seat_id", seatId, "seat_label", seatLabel(seatId), "status", "unbooked",
                            "schedule_entry", entryJson(e, u, "schedule"), "room", roomJson(e, u));
                    throw error(400, errorWithBooking(400, "That spot is no longer available", null, bj));
                }
                seat = seatId;
            } else {
                String fav = u.favSeats.get(e.roomId);
                seat = fav != null && !reserved.contains(fav) ? fav : all.stream().filter(s -> !reserved.contains(s)).findFirst().orElse(null);
            }
        }
        Booking b = newBooking(u, e);
        b.status = "booked";
        b.seatId = seat;
        b.xpass = xpass;
        pay(u, e, b);
        return b;
    }

    /** Cancels a class booking or leaves its waitlist; inside the late window the first try answers late_cancel. */
    Booking cancel(User u, Entry e, boolean lateCancel) {
        Booking b = bookingOf(u, e);
        if (b == null || !(b.status.equals("booked") || b.status.equals("waitlisted"))) throw error(404, "You are not booked for this class");
        Instant now = Instant.now();
        if (!now.isBefore(e.start)) throw error(400, "This class has already started");
        if (b.status.equals("waitlisted")) {
            b.status = "cancelled_refund";
            return b;
        }
        if (now.isAfter(freeCancelUntil(e))) {
            if (!lateCancel) {
                throw error(400, errorWithBooking(400, "Cancelling now is a late cancel: the class credit will not be refunded.",
                        "late_cancel", bookingJson(b, u)));
            }
            b.status = "cancelled_no_refund";
            b.purchaseId = null;
            b.xpassPaid = 0;
            b.freeClass = false;
        } else {
            refund(u, b);
            b.status = "cancelled_refund";
        }
        b.seatId = null;
        promoteWaitlist(e);
        return b;
    }

    /** Moves the first waitlisted member who can pay into the freed spot. */
    void promoteWaitlist(Entry e) {
        if (occupied(e) >= e.capacity) return;
        for (Booking w : waitlist(e)) {
            User wu = users.get(w.userId);
            if (!canPay(wu, e, w.xpass)) continue;
            w.status = "booked";
            pay(wu, e, w);
            if (e.roomId != null) {
                Set<String> reserved = reservedSeats(e);
                String fav = wu.favSeats.get(e.roomId);
                w.seatId = fav != null && !reserved.contains(fav) ? fav
                        : seatIds(e.roomId).stream().filter(s -> !reserved.contains(s)).findFirst().orElse(null);
            }
            return;
        }
    }

    void checkIn(User u, Entry e) {
        Booking b = bookingOf(u, e);
        if (b == null || !b.status.equals("booked")) throw error(400, "You are not booked for this class");
        JsonObject s = studios.get(e.locationId);
        if (flag(s, "disable_checkins")) throw error(400, "Check-in is done at the front desk for this studio");
        Instant now = Instant.now();
        if (now.isBefore(e.start.minus(1, ChronoUnit.HOURS)) || now.isAfter(e.start.plus(15, ChronoUnit.MINUTES))) {
            throw error(400, "Check-in opens 1 hour before class and closes 15 minutes after it starts");
        }
        if (b.checkedIn) throw error(400, "You are already checked in");
        b.checkedIn = true;
    }

    int completedCount(User u, Instant from, Instant to) {
        int n = 0;
        for (Booking b : bookings) {
            if (!b.userId.equals(u.id) || !status(b).equals("completed")) continue;
            Instant s = entries.get(b.entryId).start;
            if ((from == null || !s.isBefore(from)) && (to == null || s.isBefore(to))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- purchases

    Purchase createPurchase(User u, String locationId, JsonObject pkg, String promo, boolean giftCard, Instant at) {
        Purchase p = new Purchase();
        p.id = newId();
        p.userId = u.id;
        p.locationId = locationId;
        p.packageId = pkg.get("id").getAsString();
        p.promoCode = promo;
        p.giftCard = giftCard;
        p.unlimited = flag(pkg, "is_unlimited");
        p.recurring = flag(pkg, "is_recurring");
        int credits = (int) num(pkg, "credit_count");
        p.creditsTotal = p.unlimited ? null : credits;
        p.creditsRemaining = p.unlimited ? 0 : credits;
        p.agreedAt = at;
        if (p.recurring) p.renewsAt = ZonedDateTime.ofInstant(at, ZoneOffset.UTC).plusMonths(1).toInstant();
        if (pkg.has("expires_days")) p.creditsExpireAt = at.plus(pkg.get("expires_days").getAsInt(), ChronoUnit.DAYS);
        JsonObject plan = plan(pkg, promo);
        p.total = plan.getAsJsonObject("today_total").get("numeric").getAsDouble();
        p.paid = p.total;
        purchases.put(p.id, p);
        if ("prospect".equals(u.memberType)) u.memberType = "member";
        return p;
    }

    /** Discount of a promo code on an amount; unknown codes are a 400. */
    double discount(String promo, double amount) {
        if (promo == null || promo.isBlank()) return 0;
        JsonObject pc = null;
        for (JsonObject c : promoCodes.values()) if (c.get("code").getAsString().equalsIgnoreCase(promo.trim())) pc = c;
        if (pc == null) throw error(400, "Promo code " + promo.trim() + " is not valid");
        double d = pc.has("percent") ? amount * pc.get("percent").getAsDouble() / 100.0 : num(pc, "amount");
        return round2(Math.min(d, amount));
    }

    /** PackagePlan: today's price (package price less promo, plus enrolment fee, plus tax) and the payment schedule. */
    JsonObject plan(JsonObject pkg, String promo) {
        double base = num(pkg, "price");
        double net = round2(base - discount(promo, base));
        double fee = num(pkg, "fee");
        double tax = round2(net * taxRate);
        double feeTax = round2(fee * taxRate);
        LocalDate today = LocalDate.now();
        JsonArray payments = new JsonArray();
        payments.add(payment("installment", net, tax, today, true, str(pkg, "name")));
        if (flag(pkg, "is_recurring")) payments.add(payment("installment", base, round2(base * taxRate), today.plusMonths(1), false, str(pkg, "name")));
        JsonArray fees = new JsonArray();
        if (fee > 0) fees.add(payment("fee", fee, feeTax, today, true, "Enrollment fee"));
        double todaySub = net + fee, todayTax = tax + feeTax;
        return o("today_subtotal", price(todaySub), "today_tax", price(todayTax), "today_total", price(todaySub + todayTax),
                "lifetime_package_price", price(todaySub + todayTax), "payments", payments, "fees", fees);
    }

    private JsonObject payment(String type, double sub, double tax, LocalDate due, boolean today, String name) {
        return o("payment_type", type, "subtotal", price(sub), "tax", price(tax), "total", price(sub + tax), "due_date", due.toString(),
                "is_due_today", today, "tax_rate", taxRate, "is_taxed", tax > 0, "name", name);
    }

    // ---------------------------------------------------------------- Zype consumer

    Consumer consumerFor(User u) {
        if (u.zypeConsumerId == null) {
            Consumer c = new Consumer();
            c.id = String.format("5f%022d", Long.parseLong(u.id));
            c.email = u.email;
            c.userId = u.id;
            consumers.put(c.id, c);
            u.zypeConsumerId = c.id;
        }
        return consumers.get(u.zypeConsumerId);
    }

    // ---------------------------------------------------------------- JSON views (main API entities)

    JsonObject hours(JsonObject s) {
        JsonObject h = s.has("hours") ? s.getAsJsonObject("hours").deepCopy() : new JsonObject();
        JsonArray timings = new JsonArray();
        for (DayOfWeek d : DayOfWeek.values()) {
            String full = d.getDisplayName(TextStyle.FULL, Locale.US);
            if (h.has(full)) timings.add(o("day", d.getDisplayName(TextStyle.SHORT, Locale.US), "hours", h.get(full)));
        }
        h.add("timings", timings);
        return h;
    }

    /** Studio (location) as the app's Studio entity. */
    JsonObject studioJson(String id) {
        JsonObject s = studio(id);
        JsonObject r = copy(s, "timetable", "room_id", "hours", "what_to_bring", "parking_info", "xpass_opted_in", "image_url");
        put(r, "waiver_url", base + "static/locations/" + id + "/waiver");
        put(r, "hours", hours(s));
        put(r, "emails", arr(List.of(str(s, "email"))));
        put(r, "website_storefront_photo_url_mobile", str(s, "image_url"));
        for (String k : List.of("disable_checkins", "checkins_require_geolocation", "in_grand_opening", "la_fitness")) {
            if (!r.has(k)) r.addProperty(k, false);
        }
        put(r, "challenges", new JsonArray());
        put(r, "location_type", "physical");
        return r;
    }

    JsonObject studioJsonWithDistance(String id, Double lat, Double lng) {
        JsonObject r = studioJson(id);
        if (lat != null && lng != null) put(r, "distance", round2(miles(lat, lng, num(r, "lat"), num(r, "lng"))));
        return r;
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject categoryJson(String id) {
        JsonObject c = categories.get(id);
        return c == null ? null : o("id", id, "name", str(c, "name"), "card_image_url", str(c, "card_image_url"));
    }

    /** InstructorsItem; same_as lists the instructor at each other studio where they teach. */
    JsonObject instructorItem(String id, String atLocation, boolean withSameAs) {
        JsonObject i = instructors.get(id);
        if (i == null) return null;
        JsonObject r = o("id", id, "name", str(i, "name"), "description", str(i, "description"), "clubready_id", str(i, "clubready_id"),
                "show_bio", flag(i, "show_bio"), "hero_url", str(i, "hero_url"), "headshot_url", str(i, "headshot_url"),
                "title", str(i, "title"));
        if (withSameAs) r.add("same_as", sameAs(i, atLocation));
        return r;
    }

    JsonArray sameAs(JsonObject i, String atLocation) {
        JsonArray same = new JsonArray();
        for (JsonElement l : i.getAsJsonArray("location_ids")) {
            if (!l.getAsString().equals(atLocation)) same.add(o("instructor_id", str(i, "id"), "location", studioJson(l.getAsString())));
        }
        return same;
    }

    /** ScheduleEntry with capacity and the user's waitlist position; type is schedule / booking / waitlist. */
    JsonObject entryJson(Entry e, User u, String type) {
        JsonObject cat = categories.get(e.categoryId);
        int occ = occupied(e);
        Instant waitlistUntil = e.start.minus(1, ChronoUnit.HOURS);
        return o("id", e.id, "type", type, "room_id", e.roomId, "clubready_id", "cr" + e.id, "clubready_class_type_id", "ct" + e.categoryId,
                "clubready_name", str(cat, "name"), "starts_at", ts(e.start), "ends_at", ts(e.end),
                "booking_url", base + "static/classes/" + e.id, "description", str(cat, "description"), "title", str(cat, "name"),
                "subtitle", instructors.get(e.instructorId).get("name").getAsString(),
                "free_spots", Math.max(0, e.capacity - occ), "is_full", occ >= e.capacity, "capacity", e.capacity,
                "class_category", categoryJson(e.categoryId), "instructor", instructorItem(e.instructorId, e.locationId, false),
                "has_waitlist", true, "waitlist_size", waitlist(e).size(), "waitlist_position", waitlistPosition(e, u),
                "location_id", e.locationId, "location", studioJson(e.locationId), "free_cancel_until", ts(freeCancelUntil(e)),
                "waitlist_until", ts(waitlistUntil), "check_in_from", ts(e.start.minus(1, ChronoUnit.HOURS)),
                "check_in_until", ts(e.start.plus(15, ChronoUnit.MINUTES)), "location_type", "physical");
    }

    JsonObject bookingJson(Booking b, User u) {
        Entry e = entries.get(b.entryId);
        String st = status(b);
        return o("id", b.id, "seat_id", b.seatId, "seat_label", seatLabel(b.seatId), "status", st,
                "schedule_entry", entryJson(e, u, st.equals("waitlisted") ? "waitlist" : "booking"), "room", roomJson(e, u),
                "waitlist_position", st.equals("waitlisted") ? waitlistPosition(e, u) : null, "booked_at", ts(b.bookedAt),
                "checked_in", b.checkedIn);
    }

    JsonObject bookingInfo(Entry e, User u, boolean xpass) {
        Booking b = u == null ? null : bookingOf(u, e);
        String code = bookingCode(e, u, xpass);
        return o("status", b == null ? "unbooked" : status(b), "schedule_entry", entryJson(e, u, "schedule"), "code", code,
                "can_book", code.equals("can_book") && (b == null || !(b.status.equals("booked") || b.status.equals("waitlisted"))),
                "is_in_booking_group", u != null && u.locationIds.contains(e.locationId));
    }

    /** BookingResponse: booking (null when not booked), booking_status, location, room. */
    JsonObject bookingResponse(Entry e, User u, Booking b) {
        return o("booking", b == null ? null : bookingJson(b, u), "booking_status", bookingInfo(e, u, false),
                "location", studioJson(e.locationId), "room", roomJson(e, u));
    }

    JsonObject packageJson(JsonObject p) {
        double credits = num(p, "credit_count");
        JsonArray credList = new JsonArray();
        if (credits > 0) credList.add(o("id", "cred" + str(p, "id"), "count", (int) credits, "name", "Class", "credit_type", "class"));
        String type = str(p, "package_type");
        return o("id", str(p, "id"), "clubready_id", str(p, "clubready_id"), "clubready_plan_id", str(p, "clubready_plan_id"),
                "name", str(p, "name"), "package_type", type, "price", price(num(p, "price")), "is_recurring", flag(p, "is_recurring"),
                "is_membership", "membership".equals(type), "is_service", false, "is_addon", false, "is_free", flag(p, "is_free"),
                "has_contract", flag(p, "has_contract"), "is_unlimited", flag(p, "is_unlimited"), "credits", credList,
                "credit_type", "class", "credit_count", credits, "interval", str(p, "interval"),
                "interval_count", p.has("interval_count") ? p.get("interval_count").getAsInt() : null,
                "contract_url", flag(p, "has_contract") ? base + "static/contracts/" + str(p, "id") : null,
                "description", str(p, "description"));
    }

    JsonObject purchaseJson(Purchase p) {
        Instant now = Instant.now();
        JsonObject pkg = packages.get(p.packageId);
        boolean expired = p.creditsExpireAt != null && p.creditsExpireAt.isBefore(now);
        boolean usedUp = !p.unlimited && p.creditsRemaining == 0;
        return o("id", p.id, "package", packageJson(pkg), "is_recurring", p.recurring, "is_cancelled", p.cancelled,
                "paid_upfront", price(p.paid), "total_price", price(p.total), "credit_count_total", p.creditsTotal,
                "credit_count_remaining", p.creditsRemaining, "seems_expired", expired || usedUp || (p.cancelled && !p.unlimited),
                "can_purchase_again", !p.recurring, "renews_at", p.cancelled ? null : ts(p.renewsAt), "agreed_at", ts(p.agreedAt),
                "cancelled_at", ts(p.cancelledAt), "credits_expire_at", ts(p.creditsExpireAt),
                "recurring_price", p.recurring ? price(num(pkg, "price")) : null, "location_id", p.locationId);
    }

    JsonObject paymentSourceJson(User u) {
        Card c = u.card;
        boolean bank = c.kind.equals("ach");
        return o("cc_last4", c.last4, "cc_type", bank ? null : c.type, "cc_exp_month", bank ? "" : c.expMonth,
                "cc_exp_year", bank ? "" : c.expYear, "first_name", c.firstName, "last_name", c.lastName, "zip", c.zip,
                "country_code", c.countryCode, "email", u.email, "phone", u.phone, "type", c.kind, "is_default", true,
                "bank_account_type", bank ? c.bankType : null, "bank_account_number_last4", bank ? c.last4 : null);
    }

    /** Challenge with the user's opt-in, attendance inside the challenge dates and achieved milestones. */
    JsonObject challengeJson(JsonObject c, User u) {
        LocalDate today = LocalDate.now();
        LocalDate start = today.plusDays(c.get("start_offset_days").getAsInt()), end = today.plusDays(c.get("end_offset_days").getAsInt());
        int id = c.get("id").getAsInt();
        boolean opted = u != null && u.challengeOptIns.contains(id);
        int attended = u == null ? 0 : completedCount(u, start.atStartOfDay(ZoneOffset.UTC).toInstant(),
                end.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant());
        JsonArray ms = new JsonArray();
        int reached = 0, maxGoal = 0;
        for (JsonElement me : c.getAsJsonArray("milestones")) {
            JsonObject m = me.getAsJsonObject();
            int goal = m.get("goal").getAsInt();
            maxGoal = Math.max(maxGoal, goal);
            if (attended >= goal) reached++;
            ms.add(o("title", str(m, "title"), "description", str(m, "description"), "goal", goal,
                    "completed_within_days", (int) ChronoUnit.DAYS.between(start, end), "prize", str(m, "prize"),
                    "prize_image", base + "static/img/prize.png", "unachieved_milestone_image", base + "static/img/milestone.png"));
        }
        return o("id", id, "challenge_type", str(c, "challenge_type"), "name", str(c, "name"), "title", str(c, "title"),
                "description", str(c, "description"), "start_date", start.toString(), "end_date", end.toString(),
                "milestone_unit", str(c, "milestone_unit"), "cta", str(c, "cta"), "learn_more_url", str(c, "learn_more_url"),
                "opted_in", opted, "active", !today.isBefore(start) && !today.isAfter(end), "achieved", opted && attended >= maxGoal,
                "attendance_count", attended, "hide_end_date", false, "milestones", ms, "current_segment", reached,
                "total_segments", ms.size(), "challenge_milestone_default_image", base + "static/img/milestone.png",
                "terms_url_text", "Terms", "terms_url", base + "static/challenges/" + id + "/terms");
    }

    /** UserSession: the token plus the member's studios (login studio first), favourites and attendance. */
    JsonObject userSessionJson(Session s) {
        User u = users.get(s.userId);
        List<String> locs = new ArrayList<>(u.locationIds);
        if (s.locationId != null && locs.remove(s.locationId)) locs.add(0, s.locationId);
        JsonArray studiosJson = new JsonArray();
        for (String l : locs) studiosJson.add(studioJson(l));
        JsonArray favI = new JsonArray();
        for (String i : u.favInstructors) {
            JsonObject in = instructors.get(i);
            if (in != null) favI.add(o("id", i, "name", str(in, "name"), "global_id", str(in, "global_id")));
        }
        JsonArray favC = new JsonArray();
        for (String c : u.favCategories) if (categories.containsKey(c)) favC.add(categoryJson(c));
        String brand = s.locationId != null ? str(studios.get(s.locationId), "brand_id") : brands.keySet().iterator().next();
        return o("email", u.email, "access_token", s.token, "access_token_expires_at", s.expiresAt, "brand_id", brand,
                "attendance_count", completedCount(u, null, null), "is_frozen", u.frozen, "member_type", u.memberType,
                "locations", studiosJson, "first_name", u.firstName, "last_name", u.lastName, "instructors", favI,
                "class_categories", favC, "clubready_id", u.clubreadyId);
    }

    JsonObject profileJson(User u) {
        JsonObject p = u.profile.deepCopy();
        p.addProperty("first_name", u.firstName);
        p.addProperty("last_name", u.lastName);
        put(p, "covid_waiver_accepted_at", u.covidWaiverAcceptedAt);
        put(p, "email", u.email);
        return p;
    }

    JsonObject goalJson(User u) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int progress = completedCount(u, monday.atStartOfDay(ZoneId.systemDefault()).toInstant(),
                monday.plusWeeks(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        return o("id", "attendance", "target", u.goalTarget, "progress", progress, "unit", "classes", "period", "week",
                "user_configurable", true, "target_min", 1, "target_max", 14, "start_date", monday.toString());
    }

    // ---------------------------------------------------------------- service (1:1) bookings

    List<Instant[]> serviceSlots(JsonObject st, String instructorId, LocalDate day, int minutes) {
        String loc = st.getAsJsonArray("location_ids").get(0).getAsString();
        ZoneId z = zone(loc);
        LocalTime open = LocalTime.parse(str(st, "open")), close = LocalTime.parse(str(st, "close"));
        List<Instant[]> slots = new ArrayList<>();
        for (LocalTime t = open; !t.plusMinutes(minutes).isAfter(close); t = t.plusMinutes(30)) {
            Instant s = day.atTime(t).atZone(z).toInstant(), e = s.plus(minutes, ChronoUnit.MINUTES);
            if (s.isBefore(Instant.now())) continue;
            if (instructorBusy(instructorId, s, e, null)) continue;
            slots.add(new Instant[] {s, e});
        }
        return slots;
    }

    boolean instructorBusy(String instructorId, Instant s, Instant e, String exceptId) {
        for (SessionBooking sb : sessionBookings.values()) {
            if (sb.id.equals(exceptId) || !sb.instructorId.equals(instructorId) || !sb.status.equals("booked")) continue;
            if (sb.start.isBefore(e) && s.isBefore(sb.end)) return true;
        }
        for (Entry en : entries.values()) {
            if (en.instructorId.equals(instructorId) && en.start.isBefore(e) && s.isBefore(en.end)) return true;
        }
        return false;
    }

    JsonObject durationOf(JsonObject st, String durationId) {
        for (JsonElement d : st.getAsJsonArray("durations")) if (str(d.getAsJsonObject(), "id").equals(durationId)) return d.getAsJsonObject();
        throw error(404, "Duration " + durationId + " not found");
    }

    JsonObject serviceTypeJson(JsonObject st, String atLocation) {
        JsonArray ins = new JsonArray();
        for (JsonElement i : st.getAsJsonArray("instructor_ids")) ins.add(instructorItem(i.getAsString(), atLocation, false));
        return o("id", str(st, "id"), "name", str(st, "name"), "description", str(st, "description"), "valid_offsets", st.get("valid_offsets"),
                "durations", st.get("durations"), "instructors", ins, "allow_cross_club_booking", flag(st, "allow_cross_club_booking"));
    }

    SessionBooking bookSession(User u, String loc, String serviceTypeId, String durationId, String instructorId, Instant start) {
        JsonObject st = serviceTypes.get(serviceTypeId);
        if (st == null || !listed(st, "location_ids", loc)) throw error(404, "Service " + serviceTypeId + " not found at this studio");
        if (!listed(st, "instructor_ids", instructorId)) throw error(400, "This instructor does not offer this service");
        if (start == null) throw error(400, "starts_at is required");
        int minutes = durationOf(st, durationId).get("duration_minutes").getAsInt();
        Instant end = start.plus(minutes, ChronoUnit.MINUTES);
        LocalDate day = LocalDate.ofInstant(start, zone(loc));
        boolean offered = serviceSlots(st, instructorId, day, minutes).stream().anyMatch(s -> s[0].equals(start));
        if (!offered) throw error(400, "That time is no longer available");
        SessionBooking sb = new SessionBooking();
        sb.id = newId();
        sb.userId = u.id;
        sb.locationId = loc;
        sb.serviceTypeId = serviceTypeId;
        sb.durationId = durationId;
        sb.instructorId = instructorId;
        sb.start = start;
        sb.end = end;
        sb.bookedAt = Instant.now();
        sb.status = "booked";
        sessionBookings.put(sb.id, sb);
        return sb;
    }

    String sessionStatus(SessionBooking sb) {
        if (sb.status.equals("booked") && (sb.checkedIn || sb.end.isBefore(Instant.now()))) return sb.checkedIn ? "completed" : "noshow";
        return sb.status;
    }

    JsonObject sessionBookingJson(SessionBooking sb, User u) {
        JsonObject st = serviceTypes.get(sb.serviceTypeId);
        JsonObject dur = durationOf(st, sb.durationId);
        String status = sessionStatus(sb);
        JsonObject entry = o("id", sb.id, "type", "booking", "clubready_id", "sb" + sb.id, "clubready_class_type_id", "st" + sb.serviceTypeId,
                "clubready_name", str(st, "name"), "starts_at", ts(sb.start), "ends_at", ts(sb.end), "booking_url", base + "static/services/" + sb.id,
                "title", str(st, "name"), "free_spots", 0, "is_full", true, "capacity", 1, "instructor", instructorItem(sb.instructorId, sb.locationId, false),
                "has_waitlist", false, "waitlist_size", 0, "waitlist_position", 0, "location_id", sb.locationId,
                "location", studioJson(sb.locationId), "free_cancel_until", ts(sb.start.minus(freeCancelHours, ChronoUnit.HOURS)),
                "check_in_from", ts(sb.start.minus(1, ChronoUnit.HOURS)), "check_in_until", ts(sb.start.plus(15, ChronoUnit.MINUTES)));
        return o("id", sb.id, "type", "service", "status", status, "clubready_id", "sb" + sb.id, "service_name", str(st, "name"),
                "location_id", sb.locationId, "clubready_service_id", "st" + sb.serviceTypeId, "clubready_session_size_id", "sz" + sb.durationId,
                "booked_at", ts(sb.bookedAt), "duration_minutes", dur.get("duration_minutes").getAsInt(), "starts_at", ts(sb.start),
                "ends_at", ts(sb.end), "free_cancel_until", ts(sb.start.minus(freeCancelHours, ChronoUnit.HOURS)),
                "service_type", serviceTypeJson(st, sb.locationId), "instructor", instructorItem(sb.instructorId, sb.locationId, false),
                "check_in_from", ts(sb.start.minus(1, ChronoUnit.HOURS)), "check_in_until", ts(sb.start.plus(15, ChronoUnit.MINUTES)),
                "schedule_entry", entry, "location", studioJson(sb.locationId), "service_duration", dur);
    }

    SessionBooking cancelSession(User u, SessionBooking sb, boolean lateCancel) {
        if (!sb.status.equals("booked")) throw error(400, "This session is not booked");
        Instant now = Instant.now();
        if (!now.isBefore(sb.start)) throw error(400, "This session has already started");
        if (now.isAfter(sb.start.minus(freeCancelHours, ChronoUnit.HOURS))) {
            if (!lateCancel) {
                throw error(400, errorWithBooking(400, "Cancelling now is a late cancel and a fee may apply.", "late_cancel", null));
            }
            sb.status = "cancelled_no_refund";
        } else {
            sb.status = "cancelled_refund";
        }
        return sb;
    }
}
