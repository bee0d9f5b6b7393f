// Stand-in for the xpass API (ApiEndpoint URLs with the https://api.example/api/ prefix, served under /api/; the
// aggregated studio list under /content/xpass/aggregated_locations.json). Members, studios, classes and bookings are
// the main API's; xpass adds the credit wallet, xpass packages and purchases, account claims and e-mail codes.
// Ids are JSON strings: the app reads them with optString.
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.Store.arr;
import static stubserver.Store.flag;
import static stubserver.Store.listed;
import static stubserver.Store.num;
import static stubserver.Store.o;
import static stubserver.Store.put;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.Store.Booking;
import stubserver.Store.Entry;
import stubserver.Store.Session;
import stubserver.Store.SessionBooking;
import stubserver.Store.User;
import stubserver.Store.XPurchase;
import stubserver.StubServer.Req;

final class XpassApi {

    private final Store s;
    private final MainApi main;
    private final Map<String, Integer> servicePaid = new HashMap<>(); // service booking id -> credits paid

    XpassApi(Store s) {
        this.s = s;
        this.main = new MainApi(s);
    }

    void register(StubServer srv) {
        String a = "/api/";
        srv.route("POST", a + "xpass/sessions", this::login);
        srv.route("POST", a + "xpass/users", this::create);
        srv.route("GET", a + "xpass/users", r -> o("user", xuser(main.user(r), r.token())));
        srv.route("POST", a + "xpass/password_resets", this::reset);
        srv.route("PUT", a + "api/user_profile", this::edit);
        srv.route("GET", a + "xpass/mobile/user_details", this::profile);
        srv.route("POST", a + "xpass/token_sessions", this::connect);
        srv.route("GET", a + "xpass/dashboard/location_brands", this::visits);
        srv.route("POST", a + "xpass/user_lookups", this::lookup);
        srv.route("POST", a + "xpass/user_claims", this::claim);
        srv.route("GET", a + "xpass/user_claims", this::claimed);
        srv.route("POST", a + "verify", this::sendEmailCode);
        srv.route("GET", a + "verify", this::verifyEmail);
        srv.route("GET", a + "xpass/v2/packages", r -> o("packages", arr(s.xpassPackages.values().stream().map(this::xpackage).toList())));
        srv.route("GET", a + "xpass/packages/{id}", this::presale);
        srv.route("POST", a + "xpass/packages/{id}/purchases", this::purchase);
        srv.route("GET", a + "xpass/purchases", this::purchases);
        srv.route("DELETE", a + "xpass/purchases/{id}", this::cancelPurchase);
        srv.route("GET", "/content/xpass/aggregated_locations.json", this::aggregatedLocations);
        srv.route("GET", a + "xpass/locations", this::studio);
        srv.route("GET", a + "xpass/locations/{id}", this::studio);
        srv.route("GET", a + "xpass/schedule_entries", this::classes);
        srv.route("GET", a + "xpass/schedule_entries/{id}", this::classEntry);
        srv.route("POST", a + "xpass/bookings", this::book);
        srv.route("DELETE", a + "xpass/bookings", this::cancel);
        srv.route("DELETE", a + "xpass/bookings/{id}", this::cancel);
        srv.route("GET", a + "xpass/bookings", r -> bookings(main.user(r)));
        srv.route("GET", a + "xpass/balances", r -> balances(main.user(r)));
        srv.route("GET", a + "xpass/brands", this::brands);
        srv.route("GET", a + "xpass/brands/{id}", r -> o("brand", brandWithMetrics(brandId(r.p("id")), main.optUser(r))));
        srv.route("GET", a + "xpass/instructors", this::instructor);
        srv.route("GET", a + "xpass/instructors/{id}", this::instructor);
        srv.route("GET", a + "xpass/waivers", r -> {
            main.user(r);
            return o("waivers", s.seed.getAsJsonObject("xpass").getAsJsonObject("waivers"));
        });
        srv.route("GET", a + "waiver", r -> MainApi.html("Terms", str(s.seed.getAsJsonObject("xpass").getAsJsonObject("waivers"), "terms")));
        srv.route("POST", a + "xpass/service_bookings", this::serviceBook);
        srv.route("GET", a + "favorite_locations", this::favorites);
        srv.route("GET", a + "xpass/service_entries", this::serviceAvailability);
        srv.route("GET", a + "xpass/service_types", this::serviceTypes);
        srv.route("GET", a + "xpass/service_types/{id}", this::serviceSchedule);
    }

    // ---------------------------------------------------------------- views

    private JsonObject xuser(User u, String token) {
        return o("id", u.id, "email", u.email, "first_name", u.firstName, "last_name", u.lastName, "phone", u.phone,
                "access_token", token, "accessToken", token, "xpass_credits", u.xpassCredits, "free_classes", u.freeClasses,
                "email_verified", u.emailVerified, "member_type", u.memberType, "location_ids", arr(u.locationIds),
                "claimed_location_ids", arr(u.claimedLocations));
    }

    /** A number the app sent, or null when it sent none (or the text "null"). */
    private static Double dbl(String v) {
        try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { return null; }
    }
    private String slugOf(String brandId) {
        return str(s.brands.get(brandId), "xpass_slug");
    }

    private JsonObject xbrand(String brandId) {
        JsonObject b = s.brands.get(brandId);
        long locs = s.studios.values().stream().filter(st -> str(st, "brand_id").equals(brandId)).count();
        long cats = s.categories.values().stream().filter(c -> s.studios.values().stream()
                .anyMatch(st -> str(st, "brand_id").equals(brandId) && listed(c, "location_ids", str(st, "id")))).count();
        long ins = s.instructors.values().stream().filter(i -> s.studios.values().stream()
                .anyMatch(st -> str(st, "brand_id").equals(brandId) && listed(i, "location_ids", str(st, "id")))).count();
        return o("id", slugOf(brandId), "slug", slugOf(brandId), "name", str(b, "name"), "subtitle", str(b, "subtitle"),
                "meta_description", str(b, "meta_description"), "attributes", str(b, "attributes"), "class_categories_count", cats,
                "instructors_count", ins, "locations_count", locs, "hero_image", str(b, "hero_image"), "hero_video", str(b, "hero_video"));
    }

    private String brandId(String idOrSlug) {
        for (JsonObject b : s.brands.values()) if (str(b, "id").equals(idOrSlug) || idOrSlug.equals(str(b, "xpass_slug"))) return str(b, "id");
        throw error(404, "Brand " + idOrSlug + " not found");
    }

    private JsonObject xinstructor(String id) {
        JsonObject i = s.instructors.get(id);
        return o("id", id, "name", str(i, "name"), "bio", str(i, "bio"), "description", str(i, "description"), "title", str(i, "title"),
                "headshot_url", str(i, "headshot_url"), "hero_url", str(i, "hero_url"), "location_ids", i.get("location_ids"));
    }

    private boolean hasUpcoming(String loc) {
        Instant now = Instant.now();
        return s.entries.values().stream().anyMatch(e -> e.locationId.equals(loc) && e.start.isAfter(now));
    }

    private JsonObject xstudio(String id) {
        JsonObject st = s.studio(id);
        JsonArray ins = new JsonArray();
        for (JsonObject i : s.instructors.values()) if (listed(i, "location_ids", id)) ins.add(xinstructor(str(i, "id")));
        return o("id", id, "slug", id, "name", str(st, "name"), "address", str(st, "address"), "city", str(st, "city"),
                "state", str(st, "state"), "zip", str(st, "zip"), "lat", num(st, "lat"), "lng", num(st, "lng"), "timezone", str(st, "timezone"),
                "phone", str(st, "phone"), "brand_id", str(st, "brand_id"), "brand_slug", slugOf(str(st, "brand_id")),
                "classes_available", hasUpcoming(id), "xpass_opted_in", flag(st, "xpass_opted_in"), "what_to_bring", str(st, "what_to_bring"),
                "parking_info", str(st, "parking_info"), "covid_waiver_enabled", flag(st, "covid_waiver_enabled"),
                "covid_waiver", str(st, "covid_waiver"), "enabled", "open".equals(str(st, "open_status")), "instructors", ins,
                "hours", s.hours(st), "image_url", str(st, "image_url"));
    }

    private String classStatus(Entry e, User u) {
        Booking b = u == null ? null : s.bookingOf(u, e);
        if (b != null && (b.status.equals("booked") || b.status.equals("waitlisted"))) return s.status(b);
        String code = s.bookingCode(e, null, true);
        return code.equals("can_book") ? "unbooked" : code;
    }

    private JsonObject xclass(Entry e, User u) {
        JsonObject cat = s.categories.get(e.categoryId);
        int occ = s.occupied(e);
        return o("id", e.id, "title", str(cat, "name"), "clubready_id", "cr" + e.id, "clubready_name", str(cat, "name"), "piq_id", "piq" + e.id,
                "starts_at", Store.ts(e.start), "ends_at", Store.ts(e.end), "duration", (int) ChronoUnit.MINUTES.between(e.start, e.end),
                "description", str(cat, "description"), "cancellation_policy", "Cancel at least " + s.freeCancelHours
                        + " hours before class to get your credits back.",
                "class_image", str(cat, "card_image_url"), "brand", xbrand(str(s.studios.get(e.locationId), "brand_id")),
                "instructor", xinstructor(e.instructorId), "location", xstudio(e.locationId), "xpass_credits", s.xpassCost(e),
                "is_xpass_free", s.xpassFree(e), "status", classStatus(e, u), "booking_opens_at", Store.ts(s.bookingOpensAt(e)),
                "booking_closes_at", Store.ts(e.start), "check_in_from", Store.ts(e.start.minus(1, ChronoUnit.HOURS)),
                "check_in_until", Store.ts(e.start.plus(15, ChronoUnit.MINUTES)), "free_cancel_until", Store.ts(s.freeCancelUntil(e)),
                "capacity", e.capacity, "free_spots", Math.max(0, e.capacity - occ), "waitlist_size", s.waitlist(e).size(),
                "waitlist_position", s.waitlistPosition(e, u), "location_id", e.locationId);
    }

    private JsonObject xbooking(Booking b, User u) {
        Entry e = s.entries.get(b.entryId);
        String st = s.status(b);
        return o("id", b.id, "type", "class", "status", st, "booked_at", Store.ts(b.bookedAt), "seat_id", b.seatId,
                "waitlist_position", st.equals("waitlisted") ? s.waitlistPosition(e, u) : 0, "xpass_credits", b.xpassPaid,
                "free_class", b.freeClass, "schedule_entry", xclass(e, u));
    }

    private JsonObject xserviceEntry(JsonObject st, String loc, String ins, JsonObject dur, Instant start, Instant end, String status, String id) {
        JsonObject i = s.instructors.get(ins);
        return o("id", id, "starts_at", Store.ts(start), "ends_at", Store.ts(end), "booking_opens_at", Store.ts(start.minus(s.bookingWindowDays, ChronoUnit.DAYS)),
                "booking_closes_at", Store.ts(start), "check_in_from", Store.ts(start.minus(1, ChronoUnit.HOURS)),
                "check_in_until", Store.ts(start.plus(15, ChronoUnit.MINUTES)), "free_cancel_until", Store.ts(start.minus(s.freeCancelHours, ChronoUnit.HOURS)),
                "xpass_credits", st.get("xpass_credits").getAsInt(), "location_id", loc, "location_name", str(s.studio(loc), "name"),
                "instructor_id", ins, "instructor_name", str(i, "name"), "status", status, "clubready_instructor_id", str(i, "clubready_id"),
                "service_type_id", str(st, "id"), "title", str(st, "name"), "service_duration", dur,
                "brand", xbrand(str(s.studio(loc), "brand_id")), "instructor", xinstructor(ins), "location", xstudio(loc));
    }

    private JsonObject xserviceBooking(SessionBooking sb) {
        JsonObject st = s.serviceTypes.get(sb.serviceTypeId);
        return o("id", sb.id, "type", "service", "status", s.sessionStatus(sb), "booked_at", Store.ts(sb.bookedAt),
                "schedule_entry", xserviceEntry(st, sb.locationId, sb.instructorId, s.durationOf(st, sb.durationId), sb.start, sb.end,
                        s.sessionStatus(sb), sb.id));
    }

    private JsonObject xpackage(JsonObject p) {
        return o("id", str(p, "id"), "name", str(p, "name"), "description", str(p, "description"), "credits", p.get("credits").getAsInt(),
                "xpass_credits", p.get("credits").getAsInt(), "price", Store.price(num(p, "price")), "is_recurring", flag(p, "is_recurring"),
                "is_default", flag(p, "is_default"), "interval", str(p, "interval"), "can_renew", flag(p, "is_recurring"));
    }

    private JsonObject xplan(JsonObject p, String promo) {
        double base = num(p, "price"), net = Store.round2(base - s.discount(promo, base)), tax = Store.round2(net * s.taxRate);
        return o("today_subtotal", Store.price(net), "today_tax", Store.price(tax), "today_total", Store.price(net + tax));
    }

    private JsonObject xpurchase(XPurchase x) {
        JsonObject p = s.xpassPackages.get(x.packageId);
        boolean expired = !flag(p, "is_recurring") ? false : x.cancelled && (x.renewsAt == null || x.renewsAt.isBefore(Instant.now()));
        return o("id", x.id, "package", xpackage(p), "renews_at", x.cancelled ? null : Store.ts(x.renewsAt), "seems_expired", expired,
                "is_cancelled", x.cancelled, "purchased_at", Store.ts(x.purchasedAt), "promo_code", x.promoCode,
                "plan", o("today_subtotal", Store.price(x.subtotal), "today_tax", Store.price(x.tax), "today_total", Store.price(x.total)));
    }

    private JsonObject balancesJson(User u) {
        Instant now = Instant.now();
        JsonArray free = new JsonArray();
        for (Booking b : s.bookings) {
            if (b.userId.equals(u.id) && b.freeClass && b.status.equals("booked") && s.entries.get(b.entryId).start.isAfter(now)) {
                free.add(o("schedule_entry", xclass(s.entries.get(b.entryId), u)));
            }
        }
        boolean bought = s.xpurchases.values().stream().anyMatch(x -> x.userId.equals(u.id));
        return o("balances", o("xpass_credits", u.xpassCredits, "free_classes", u.freeClasses), "free_class_bookings", free,
                "free_classes_purchased", bought);
    }

    private JsonObject balances(User u) {
        return balancesJson(u);
    }

    private JsonObject bookings(User u) {
        Instant now = Instant.now();
        JsonArray list = new JsonArray();
        int completed = 0;
        List<Booking> mine = new ArrayList<>();
        for (Booking b : s.bookings) {
            if (!b.userId.equals(u.id) || !b.xpass) continue;
            String st = s.status(b);
            if (st.equals("completed")) completed++;
            if ((st.equals("booked") || st.equals("waitlisted")) && s.entries.get(b.entryId).start.isAfter(now)) mine.add(b);
        }
        mine.sort(Comparator.comparing(b -> s.entries.get(b.entryId).start));
        for (Booking b : mine) list.add(xbooking(b, u));
        JsonArray services = new JsonArray();
        for (SessionBooking sb : s.sessionBookings.values()) {
            if (sb.userId.equals(u.id) && servicePaid.containsKey(sb.id) && sb.status.equals("booked") && sb.start.isAfter(now)) services.add(xserviceBooking(sb));
        }
        return o("bookings", list, "service_bookings", services, "class_completed_count", completed);
    }

    private JsonObject account(User u, String loc) {
        return o("id", u.id + "-" + loc, "user_id", u.id, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "location_id", loc, "location_name", str(s.studio(loc), "name"), "location", xstudio(loc),
                "brand_slug", slugOf(str(s.studio(loc), "brand_id")), "claimed", u.claimedLocations.contains(loc), "member_type", u.memberType);
    }

    // ---------------------------------------------------------------- account

    private Object login(Req r) {
        String email = r.arg("email", "username"), pw = r.arg("password");
        User u = s.userByEmail(email);
        if (u == null || !u.password.equals(pw)) throw error(401, "Invalid email or password");
        Session ss = s.newSession(u, null);
        JsonObject user = xuser(u, ss.token);
        user.add("locations", arr(u.locationIds.stream().map(this::xstudio).toList()));
        return o("user", user);
    }

    private Object create(Req r) {
        String email = r.arg("email"), pw = r.arg("password"), first = r.arg("first_name", "firstName"), last = r.arg("last_name", "lastName");
        List<String> errs = new ArrayList<>();
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errs.add("Email is invalid");
        if (pw == null || pw.length() < 6) errs.add("Password must be at least 6 characters");
        if (first == null || first.isBlank()) errs.add("First name can't be blank");
        if (last == null || last.isBlank()) errs.add("Last name can't be blank");
        if (errs.isEmpty() && s.userByEmail(email) != null) errs.add("An account with this email already exists");
        if (!errs.isEmpty()) throw error(400, o("status", 400, "message", errs.get(0), "error", errs.get(0), "error_messages", arr(errs)));
        User u = new User();
        u.id = s.newId();
        u.email = email.trim();
        u.password = pw;
        u.firstName = first.trim();
        u.lastName = last.trim();
        u.phone = r.arg("phone", "phone_number", "phone_main");
        u.memberType = "prospect";
        u.clubreadyId = "u" + u.id;
        s.initUser(u);
        Session ss = s.newSession(u, null);
        JsonObject user = xuser(u, ss.token);
        user.add("locations", new JsonArray());
        return o("user", user);
    }

    private Object reset(Req r) {
        User u = s.userByEmail(r.arg("email"));
        if (u == null) throw error(404, "No account found for that email");
        // Only a reset token is stored on the user. No e-mail goes out from here, even though the
        // reply says instructions were sent.
        u.resetToken = s.token();
        return o("message", "We sent password reset instructions to " + u.email);
    }

    private Object edit(Req r) {
        User u = main.user(r);
        String email = r.arg("email"), first = r.arg("first_name"), last = r.arg("last_name"), phone = r.arg("phone", "phone_main");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "Email is invalid");
            if (s.userByEmail(email) != null) throw error(400, "An account with this email already exists");
            u.email = email.trim();
            u.emailVerified = false;
        }
        if (first != null && !first.isBlank()) u.firstName = first.trim();
        if (last != null && !last.isBlank()) u.lastName = last.trim();
        if (phone != null) u.phone = phone;
        return o("user", xuser(u, r.token()), "message", "Profile updated");
    }

    private Object profile(Req r) {
        User u = main.user(r);
        JsonArray purchases = new JsonArray();
        for (XPurchase x : s.xpurchases.values()) if (x.userId.equals(u.id)) purchases.add(xpurchase(x));
        JsonArray cards = new JsonArray();
        if (u.card != null) cards.add(s.paymentSourceJson(u));
        return o("users", o("user", xuser(u, r.token())), "wallets", o("purchases", o("purchases", purchases), "balances", balancesJson(u),
                "payment_sources", cards), "bookings", bookings(u));
    }

    private Object connect(Req r) {
        User u = main.user(r);
        String loc = r.arg("location_id", "studio_id", "studioId", "location");
        if (loc == null) throw error(400, "location_id is required");
        s.studio(loc);
        String email = r.arg("email", "identifier");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            User other = s.userByEmail(email);
            if (other == null || !other.locationIds.contains(loc)) throw error(404, "No studio account found for " + email);
        }
        if (!u.locationIds.contains(loc)) u.locationIds.add(loc);
        u.claimedLocations.add(loc);
        return o("user", xuser(u, r.token()), "message", "Connected to " + str(s.studio(loc), "name"));
    }

    private JsonObject brandWithMetrics(String brandId, User u) {
        JsonObject b = xbrand(brandId);
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        if (u != null) {
            for (Booking bk : s.bookings) {
                if (!bk.userId.equals(u.id) || !s.status(bk).equals("completed")) continue;
                Entry e = s.entries.get(bk.entryId);
                if (!str(s.studios.get(e.locationId), "brand_id").equals(brandId)) continue;
                counts.merge(str(s.categories.get(e.categoryId), "name"), 1, Integer::sum);
                total++;
            }
        }
        JsonArray metrics = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) metrics.add(o("name", c.getKey(), "percentage", Math.round(c.getValue() * 100f / total)));
        b.add("metrics", metrics);
        return b;
    }

    private Object visits(Req r) {
        User u = main.user(r);
        String id = r.arg("brand_id", "brand", "brand_slug", "id");
        if (id == null) {
            // the brand the member has visited most
            Map<String, Integer> n = new LinkedHashMap<>();
            for (Booking b : s.bookings) {
                if (b.userId.equals(u.id) && s.status(b).equals("completed")) {
                    n.merge(str(s.studios.get(s.entries.get(b.entryId).locationId), "brand_id"), 1, Integer::sum);
                }
            }
            id = n.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(s.brands.keySet().iterator().next());
        }
        return o("brand", brandWithMetrics(brandId(id), u));
    }

    private Object lookup(Req r) {
        User me = main.user(r);
        String email = r.arg("email");
        User u = email == null ? me : s.userByEmail(email);
        JsonArray users = new JsonArray();
        if (u != null) for (String loc : u.locationIds) users.add(account(u, loc));
        return o("user_lookups", o("email", email == null ? me.email : email, "users", users));
    }

    private Object claim(Req r) {
        User u = main.user(r);
        List<String> ids = new ArrayList<>();
        JsonElement e = r.bodyValue("ids", "user_ids", "account_ids", "location_ids", "accounts");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString());
        else if (r.arg("id", "user_id", "location_id") != null) ids.add(r.arg("id", "user_id", "location_id"));
        int n = 0;
        for (String loc : u.locationIds) {
            if (ids.isEmpty() || ids.contains(loc) || ids.contains(u.id + "-" + loc)) {
                if (u.claimedLocations.add(loc)) n++;
            }
        }
        if (!ids.isEmpty() && n == 0 && ids.stream().noneMatch(id -> u.claimedLocations.contains(id.contains("-") ? id.substring(id.indexOf('-') + 1) : id))) {
            throw error(404, "No matching studio accounts to claim");
        }
        return o("message", n + (n == 1 ? " account" : " accounts") + " claimed");
    }

    private Object claimed(Req r) {
        User u = main.user(r);
        JsonArray out = new JsonArray();
        for (String loc : u.claimedLocations) out.add(account(u, loc));
        return o("claimed_users", out);
    }

    private Object sendEmailCode(Req r) {
        User u = main.user(r);
        // The six-digit code is kept on the user and also returned in the reply under "code". No
        // e-mail is sent, so a client reads the code from this response and passes it back to
        // verifyEmail.
        u.emailCode = String.format("%06d", s.random.nextInt(1_000_000));
        return o("message", "We sent a verification code to " + u.email, "code", u.emailCode);
    }

    private Object verifyEmail(Req r) {
        User u = main.user(r);
        String code = r.arg("code", "verification_code", "otp_code", "token");
        if (u.emailCode == null || !u.emailCode.equals(code)) throw error(400, "The verification code is not valid");
        u.emailVerified = true;
        u.emailCode = null;
        return o("message", "Your email is verified");
    }

    // ---------------------------------------------------------------- packages and purchases

    private JsonObject xpkg(String id) {
        JsonObject p = s.xpassPackages.get(id);
        if (p == null) throw error(404, "Package " + id + " not found");
        return p;
    }

    private Object presale(Req r) {
        main.user(r);
        JsonObject p = xpkg(r.p("id"));
        return o("plan", xplan(p, r.arg("promo_code", "promo")), "package", xpackage(p));
    }

    private Object purchase(Req r) {
        User u = main.user(r);
        JsonObject p = xpkg(r.p("id"));
        if (flag(p, "is_default")) throw error(400, "This package cannot be purchased");
        String promo = r.arg("promo_code", "promo");
        JsonObject plan = xplan(p, promo);
        double total = plan.getAsJsonObject("today_total").get("numeric").getAsDouble();
        String quoted = r.arg("total", "price", "purchase_price");
        if (quoted != null) {
            try {
                if (Math.abs(Double.parseDouble(quoted.replaceAll("[^0-9.]", "")) - total) > 0.01) throw error(400, "The price has changed. Please review and try again.");
            } catch (NumberFormatException ignored) {
                // unreadable price: not compared
            }
        }
        // No payment is taken. A stored card only has to exist when the total is above half a
        // cent, and the package's credits are added to the balance at once.
        if (total > 0.005 && u.card == null) throw error(400, "Please add a payment method");
        if (flag(p, "is_recurring")) {
            for (XPurchase x : s.xpurchases.values()) {
                if (x.userId.equals(u.id) && x.packageId.equals(str(p, "id")) && !x.cancelled) throw error(400, "You already have this plan");
            }
        }
        XPurchase x = new XPurchase();
        x.id = s.newId();
        x.userId = u.id;
        x.packageId = str(p, "id");
        x.promoCode = promo == null || promo.isBlank() ? null : promo.trim();
        x.subtotal = plan.getAsJsonObject("today_subtotal").get("numeric").getAsDouble();
        x.tax = plan.getAsJsonObject("today_tax").get("numeric").getAsDouble();
        x.total = total;
        x.purchasedAt = Instant.now();
        if (flag(p, "is_recurring")) x.renewsAt = ZonedDateTime.ofInstant(x.purchasedAt, ZoneOffset.UTC).plusMonths(1).toInstant();
        s.xpurchases.put(x.id, x);
        u.xpassCredits += p.get("credits").getAsInt();
        JsonObject out = xpurchase(x);
        return o("purchase", out, "balances", balancesJson(u).get("balances"), "message", "Purchase complete");
    }

    private Object purchases(Req r) {
        User u = main.user(r);
        JsonArray out = new JsonArray();
        for (XPurchase x : s.xpurchases.values()) if (x.userId.equals(u.id)) out.add(xpurchase(x));
        return o("purchases", out);
    }

    private Object cancelPurchase(Req r) {
        User u = main.user(r);
        XPurchase x = s.xpurchases.get(r.p("id"));
        if (x == null || !x.userId.equals(u.id)) throw error(404, "Purchase not found");
        if (x.cancelled) throw error(400, "This plan is already cancelled");
        if (!flag(s.xpassPackages.get(x.packageId), "is_recurring")) throw error(400, "Only plans that renew can be cancelled");
        x.cancelled = true;
        return o("message", "Your plan will not renew", "purchase", xpurchase(x));
    }

    // ---------------------------------------------------------------- studios, classes, brands, instructors

    private Object aggregatedLocations(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject st : s.studios.values()) {
            String id = str(st, "id");
            out.add(o("id", id, "slug", id, "name", str(st, "name"), "lat", num(st, "lat"), "lng", num(st, "lng"),
                    "brand_slug", slugOf(str(st, "brand_id")), "coming_soon", flag(st, "coming_soon"), "city", str(st, "city"),
                    "state", str(st, "state"), "zip", str(st, "zip"), "image_url", str(st, "image_url"),
                    "classes_available", hasUpcoming(id), "xpass_opted_in", flag(st, "xpass_opted_in")));
        }
        return o("locations", out);
    }

    private List<Entry> upcoming(java.util.function.Predicate<Entry> filter, int limit) {
        Instant now = Instant.now();
        return s.entries.values().stream().filter(e -> e.start.isAfter(now) && filter.test(e))
                .sorted(Comparator.comparing(e -> e.start)).limit(limit).toList();
    }

    private Object studio(Req r) {
        User u = main.optUser(r);
        String id = r.p("id") != null ? r.p("id") : r.arg("id", "location_id", "slug");
        if (id == null) {
            JsonArray all = new JsonArray();
            for (String sid : s.studios.keySet()) all.add(xstudio(sid));
            return o("locations", all);
        }
        JsonObject st = s.studio(id);
        String brand = str(st, "brand_id");
        JsonArray up = arr(upcoming(e -> e.locationId.equals(id), 10).stream().map(e -> xclass(e, u)).toList());
        JsonArray suggested = arr(upcoming(e -> !e.locationId.equals(id) && (u != null && u.favCategories.contains(e.categoryId)
                || str(s.studios.get(e.locationId), "brand_id").equals(brand)), 5).stream().map(e -> xclass(e, u)).toList());
        return o("location", xstudio(id), "details", o("brand_slug", slugOf(brand), "hero_image_url", str(s.brands.get(brand), "hero_image")),
                "upcoming_classes", up, "suggested_classes", suggested);
    }

    private Object classes(Req r) {
        User u = main.optUser(r);
        String loc = r.arg("location_id", "studio_id", "location", "locations"), brand = r.arg("brand", "brand_slug", "brand_id"),
                ins = r.arg("instructor_id"), cat = r.arg("class_category_id", "category_id"), q = r.arg("q", "query");
        String a = r.arg("start_date", "date", "start_start_time"), b = r.arg("end_date", "end_time");
        LocalDate from = Store.date(a), to = Store.date(b);
        // A bound with a time is the app's UTC date-time, compared with each class's start; a bare date bounds the day
        Instant fromAt = a != null && a.contains("T") ? Store.instant(a, ZoneOffset.UTC) : null, toAt = b != null && b.contains("T") ? Store.instant(b, ZoneOffset.UTC) : null;
        if (to == null && from != null && r.arg("date") != null) to = from;
        String brandKey = brand == null ? null : brandId(brand);
        // The search's filter: brand slugs, distance in miles from lat/lng, and a credits range
        List<String> brands = r.arg("brands") == null ? null : List.of(r.arg("brands").toLowerCase(Locale.ROOT).split(","));
        Double lat = dbl(r.arg("lat")), lng = dbl(r.arg("lng")), miles = dbl(r.arg("distance"));
        int minCredits = r.arg("minimum_credits") == null ? 0 : Integer.parseInt(r.arg("minimum_credits"));
        int maxCredits = r.arg("maximum_credits") == null ? Integer.MAX_VALUE : Integer.parseInt(r.arg("maximum_credits"));
        LocalDate f = from, t = to;
        Instant now = Instant.now();
        JsonArray out = new JsonArray();
        s.entries.values().stream().filter(e -> {
            if (!e.start.isAfter(now)) return false;
            if (loc != null && !e.locationId.equals(loc)) return false;
            if (brandKey != null && !str(s.studios.get(e.locationId), "brand_id").equals(brandKey)) return false;
            if (ins != null && !e.instructorId.equals(ins)) return false;
            if (cat != null && !e.categoryId.equals(cat)) return false;
            JsonObject st = s.studios.get(e.locationId);
            if (brands != null && !brands.contains(slugOf(str(st, "brand_id")))) return false;
            if (lat != null && lng != null && miles != null && Store.miles(lat, lng, num(st, "lat"), num(st, "lng")) > miles) return false;
            if (s.xpassCost(e) < minCredits || s.xpassCost(e) > maxCredits) return false;
            if (q != null && !str(s.categories.get(e.categoryId), "name").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) return false;
            ZoneId z = s.zone(e.locationId);
            LocalDate d = LocalDate.ofInstant(e.start, z);
            return (f == null || (fromAt == null ? !d.isBefore(f) : !e.start.isBefore(fromAt))) && (t == null || (toAt == null ? !d.isAfter(t) : !e.start.isAfter(toAt))) && (f != null || t != null || d.isBefore(LocalDate.now(z).plusDays(8)));
        }).sorted(Comparator.comparing(e -> e.start)).forEach(e -> out.add(xclass(e, u)));
        return o("schedule_entries", out);
    }

    private Object classEntry(Req r) {
        User u = main.optUser(r);
        Entry e = s.entry(r.p("id"));
        JsonArray up = arr(upcoming(x -> x.locationId.equals(e.locationId) && x.categoryId.equals(e.categoryId) && !x.id.equals(e.id), 5)
                .stream().map(x -> xclass(x, u)).toList());
        return o("schedule_entry", xclass(e, u), "upcoming_classes", up);
    }

    private Object brands(Req r) {
        JsonArray out = new JsonArray();
        for (String id : s.brands.keySet()) out.add(xbrand(id));
        return o("brands", out);
    }

    private Object instructor(Req r) {
        User u = main.optUser(r);
        String id = r.p("id") != null ? r.p("id") : r.arg("id", "instructor_id");
        if (id == null || !s.instructors.containsKey(id)) throw error(404, "Instructor " + id + " not found");
        JsonObject i = s.instructors.get(id);
        String firstLoc = i.getAsJsonArray("location_ids").get(0).getAsString();
        // The instructor screen heads with the instructor's (first) studio
        JsonObject ins = xinstructor(id);
        put(ins, "location", xstudio(firstLoc));
        return o("instructor", ins, "upcoming_classes", arr(upcoming(e -> e.instructorId.equals(id), 10).stream().map(e -> xclass(e, u)).toList()),
                "details", o("brand_slug", slugOf(str(s.studio(firstLoc), "brand_id"))));
    }

    // ---------------------------------------------------------------- bookings

    private Object book(Req r) {
        User u = main.user(r);
        String id = r.arg("schedule_entry_id", "entry_id", "class_id", "id");
        if (id == null) throw error(400, "schedule_entry_id is required");
        Entry e = s.entry(id);
        Booking b = s.book(u, e, Boolean.TRUE.equals(r.bool("waitlist", "join_waitlist")), r.arg("seat_id", "seatId"), true);
        return o("booking", xbooking(b, u), "balances", balancesJson(u).get("balances"), "message", "Booked");
    }

    private Object cancel(Req r) {
        User u = main.user(r);
        String id = r.p("id") != null ? r.p("id") : r.arg("schedule_entry_id", "entry_id", "class_id", "booking_id", "id");
        if (id == null) throw error(400, "schedule_entry_id is required");
        boolean late = Boolean.TRUE.equals(r.bool("late_cancel"));
        SessionBooking sb = s.sessionBookings.get(id);
        if (sb != null && sb.userId.equals(u.id) && !s.entries.containsKey(id)) {
            s.cancelSession(u, sb, late);
            if (sb.status.equals("cancelled_refund")) u.xpassCredits += servicePaid.getOrDefault(sb.id, 0);
            return o("message", "Booking cancelled", "booking", xserviceBooking(sb));
        }
        Entry e = s.entries.get(id);
        if (e == null) {
            for (Booking b : s.bookings) if (b.id.equals(id) && b.userId.equals(u.id)) e = s.entries.get(b.entryId);
        }
        if (e == null) throw error(404, "Booking " + id + " not found");
        Booking b = s.cancel(u, e, late);
        return o("message", "Booking cancelled", "booking", xbooking(b, u), "balances", balancesJson(u).get("balances"));
    }

    // ---------------------------------------------------------------- services and favourites

    private Object serviceBook(Req r) {
        User u = main.user(r);
        String loc = r.arg("location_id", "studio_id");
        if (loc == null) {
            String st = r.arg("service_type_id", "service_id");
            JsonObject t = st == null ? null : s.serviceTypes.get(st);
            if (t == null) throw error(400, "location_id is required");
            loc = t.getAsJsonArray("location_ids").get(0).getAsString();
        }
        String stId = r.arg("service_type_id", "service_id");
        JsonObject st = stId == null ? null : s.serviceTypes.get(stId);
        int cost = st == null ? 0 : st.get("xpass_credits").getAsInt();
        if (u.xpassCredits < cost) throw error(400, "You don't have enough XPASS credits for this session");
        SessionBooking sb = main.makeSessionBooking(r, loc);
        int paid = s.serviceTypes.get(sb.serviceTypeId).get("xpass_credits").getAsInt();
        u.xpassCredits -= paid;
        servicePaid.put(sb.id, paid);
        return o("booking", xserviceBooking(sb), "balances", balancesJson(u).get("balances"), "message", "Booked");
    }

    private Object favorites(Req r) {
        User u = main.user(r);
        JsonArray out = new JsonArray();
        for (String id : u.favLocations) {
            if (!s.studios.containsKey(id)) continue;
            JsonObject j = xstudio(id);
            put(j, "location_id", id);
            put(j, "location", xstudio(id));
            out.add(j);
        }
        return o("locations", out);
    }

    private Object serviceAvailability(Req r) {
        main.optUser(r);
        JsonArray out = new JsonArray();
        for (JsonObject st : s.serviceTypes.values()) {
            JsonObject dur = st.getAsJsonArray("durations").get(0).getAsJsonObject();
            int minutes = dur.get("duration_minutes").getAsInt();
            for (JsonElement le : st.getAsJsonArray("location_ids")) {
                String loc = le.getAsString();
                JsonObject studio = s.studio(loc);
                Instant earliest = null;
                LocalDate day = LocalDate.now(s.zone(loc));
                for (int d = 0; d < 14 && earliest == null; d++) {
                    for (JsonElement ie : st.getAsJsonArray("instructor_ids")) {
                        List<Instant[]> slots = s.serviceSlots(st, ie.getAsString(), day.plusDays(d), minutes);
                        if (!slots.isEmpty() && (earliest == null || slots.get(0)[0].isBefore(earliest))) earliest = slots.get(0)[0];
                    }
                }
                out.add(o("id", str(st, "id"), "brand_id", slugOf(str(studio, "brand_id")), "title", str(st, "name"), "duration", String.valueOf(minutes),
                        "name", str(studio, "name"), "clubready_id", str(studio, "clubready_id"), "address", str(studio, "address"),
                        "city", str(studio, "city"), "state", str(studio, "state"), "zip", str(studio, "zip"), "lat", num(studio, "lat"),
                        "lng", num(studio, "lng"), "earliest_availability", Store.ts(earliest), "class_image", str(studio, "image_url"),
                        "service_duration", dur, "location_id", loc));
            }
        }
        return o("service_locations", out);
    }

    private Object serviceTypes(Req r) {
        String loc = r.arg("location_id", "studio_id");
        JsonArray out = new JsonArray();
        for (JsonObject st : s.serviceTypes.values()) {
            if (loc != null && !listed(st, "location_ids", loc)) continue;
            out.add(o("id", str(st, "id"), "name", str(st, "name"), "description", str(st, "description"), "durations", st.get("durations"),
                    "xpass_credits", st.get("xpass_credits").getAsInt()));
        }
        return o("service_types", out);
    }

    private Object serviceSchedule(Req r) {
        JsonObject st = s.serviceTypes.get(r.p("id"));
        if (st == null) throw error(404, "Service " + r.p("id") + " not found");
        String loc = r.arg("location_id", "studio_id");
        if (loc == null) loc = st.getAsJsonArray("location_ids").get(0).getAsString();
        if (!listed(st, "location_ids", loc)) throw error(404, "Service not offered at this studio");
        LocalDate day = Store.date(r.arg("date", "start_date"));
        if (day == null) day = LocalDate.now(s.zone(loc));
        String durId = r.arg("duration_id", "service_duration_id");
        JsonObject dur = durId == null ? st.getAsJsonArray("durations").get(0).getAsJsonObject() : s.durationOf(st, durId);
        String only = r.arg("instructor_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ie : st.getAsJsonArray("instructor_ids")) {
            String ins = ie.getAsString();
            if (only != null && !only.equals(ins)) continue;
            for (Instant[] slot : s.serviceSlots(st, ins, day, dur.get("duration_minutes").getAsInt())) {
                out.add(xserviceEntry(st, loc, ins, dur, slot[0], slot[1], "unbooked", str(st, "id") + "-" + ins + "-" + slot[0].getEpochSecond()));
            }
        }
        out.sort(Comparator.comparing(x -> x.get("starts_at").getAsString()));
        return o("schedule_entries", arr(out));
    }
}
