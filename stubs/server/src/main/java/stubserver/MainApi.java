// Stand-in for the main studio API (AuthApi, BookingApi, BrandApi, PackagesApi, ReferApi, StudiosApi, UserApi) under
// /api/, plus the web pages and images the data links to (/static/..., /img/...).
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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import stubserver.Store.Booking;
import stubserver.Store.Card;
import stubserver.Store.Consumer;
import stubserver.Store.Entry;
import stubserver.Store.Purchase;
import stubserver.Store.Session;
import stubserver.Store.SessionBooking;
import stubserver.Store.User;
import stubserver.Store.ZToken;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class MainApi {

    private static final List<String> PROFILE_FIELDS = List.of("address", "address2", "city", "state", "zip", "phone_main",
            "phone_home", "phone_work", "country_code", "timezone", "weight", "height", "birth_date", "gender", "emergency_name",
            "emergency_phone", "need_shoes", "shoe_size", "screen_name", "hide_metrics", "booked_off_waitlist_notifications");

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Store s;

    MainApi(Store s) {
        this.s = s;
    }

    void register(StubServer srv) {
        String a = "/api/";
        // AuthApi
        srv.route("POST", a + "user_profiles", this::register);
        srv.route("POST", a + "sessions", this::login);
        srv.route("GET", a + "sessions", r -> o("user", s.userSessionJson(sess(r))));
        srv.route("POST", a + "password_resets", this::resetPassword);
        srv.route("POST", a + "device_tokens", this::deviceToken);
        srv.route("GET", a + "zype_token", this::zypeToken);
        srv.route("GET", a + "logbook_user", r -> logbook(user(r), null));
        srv.route("DELETE", a + "logbook_oauth", r -> logbook(user(r), false));
        srv.route("GET", a + "v2/payment_sources", this::paymentSources);
        srv.route("PUT", a + "v2/payment_sources", this::updatePaymentSource);
        // BookingApi
        srv.route("GET", a + "locations/{loc}/service_bookings/instructors/{ins}/durations/{dur}/start_times/{starts}", this::checkSession);
        srv.route("POST", a + "locations/{loc}/service_bookings", r -> sessionBookingResponse(makeSessionBooking(r, r.p("loc")), user(r)));
        srv.route("DELETE", a + "v2/locations/{loc}/bookings/{id}", this::cancelBooking);
        srv.route("POST", a + "v2/locations/{loc}/bookings/{id}/checkins", this::checkIn);
        srv.route("POST", a + "v2/locations/{loc}/bookings/{id}", this::makeBooking);
        srv.route("PUT", a + "v2/locations/{loc}/bookings/{id}", this::changeSeat);
        srv.route("GET", a + "v2/locations/{loc}/bookings/{id}", this::getBooking);
        srv.route("GET", a + "v2/bookings", this::userBookings);
        // BrandApi
        srv.route("GET", a + "brands/{brand}/class_types", this::classTypes);
        srv.route("PUT", a + "favorite_instructors/{id}", r -> favorite(user(r).favInstructors, r.p("id"), s.instructors.containsKey(r.p("id")), true));
        srv.route("DELETE", a + "favorite_instructors/{id}", r -> favorite(user(r).favInstructors, r.p("id"), s.instructors.containsKey(r.p("id")), false));
        srv.route("GET", a + "locations/{loc}/instructors", this::instructors);
        srv.route("GET", a + "instructors/{id}", this::instructor);
        srv.route("GET", a + "locations/{loc}/service_types", this::serviceTypes);
        srv.route("GET", a + "locations/{loc}/service_types/{st}", this::serviceSchedule);
        srv.route("GET", a + "v2/locations/{loc}/schedule_entries", this::schedule);
        srv.route("PUT", a + "favorite_class_categories/{id}", r -> favorite(user(r).favCategories, r.p("id"), s.categories.containsKey(r.p("id")), true));
        srv.route("DELETE", a + "favorite_class_categories/{id}", r -> favorite(user(r).favCategories, r.p("id"), s.categories.containsKey(r.p("id")), false));
        // PackagesApi
        srv.route("GET", a + "locations/{loc}/gift_cards/{number}", this::giftCard);
        srv.route("GET", a + "locations/{loc}/offers", this::offers);
        srv.route("GET", a + "locations/{loc}/purchases", this::purchases);
        srv.route("GET", a + "locations/{loc}/packages", this::packages);
        srv.route("GET", a + "locations/{loc}/packages/{id}", this::packageDetails);
        srv.route("GET", a + "locations/{loc}/contracts/{id}", this::contract);
        srv.route("POST", a + "locations/{loc}/packages/{id}/purchases", this::purchase);
        // ReferApi (the xpass phone-verification URLs land on the same routes)
        srv.route("POST", a + "mobile_referrals/prospects", this::createProspect);
        srv.route("POST", a + "v2/mobile_referrals/phone_verifications", this::requestOtp);
        srv.route("POST", a + "mobile_referrals/phone_verifications", this::requestOtp);
        srv.route("GET", a + "v2/mobile_referrals/phone_verifications", this::verifyPhone);
        srv.route("GET", a + "mobile_referrals/phone_verifications", this::verifyPhone);
        srv.route("PUT", a + "mobile_referrals/user_profiles", this::claimReferral);
        // StudiosApi (favorite_locations is shared with xpass FAVORITE / UNFAVORITE)
        srv.route("PUT", a + "favorite_locations/{id}", r -> favorite(user(r).favLocations, r.p("id"), s.studios.containsKey(r.p("id")), true));
        srv.route("DELETE", a + "favorite_locations/{id}", r -> favorite(user(r).favLocations, r.p("id"), s.studios.containsKey(r.p("id")), false));
        srv.route("GET", a + "brands/{brand}/locations", this::brandLocations);
        srv.route("GET", a + "locations/{id}", this::studioDetails);
        srv.route("GET", a + "locations/{id}/waiver", r -> o("contract", o("body", waiverText(r.p("id")), "category", "waiver",
                "state", str(s.studio(r.p("id")), "state"))));
        srv.route("GET", a + "v2/locations/{loc}/challenges", this::challenges);
        srv.route("GET", a + "class_categories", this::classCategories);
        srv.route("PUT", a + "locations/{loc}/favorite_seats/{room}", this::favoriteSeat);
        // UserApi
        srv.route("GET", a + "user_profiles", r -> profileResponse(user(r)));
        srv.route("PUT", a + "user_profiles", this::updateProfile);
        srv.route("GET", a + "goals/{id}", r -> o("goal", s.goalJson(goalOwner(r))));
        srv.route("PUT", a + "goals/{id}", this::updateGoal);
        srv.route("POST", a + "covid_waiver_agreements", this::acceptWaiver);
        srv.route("GET", a + "v2/home_promo_cards/mobile", this::homePromoCards);
        srv.route("GET", a + "mobile_offers", this::mobileOffers);
        srv.route("GET", a + "v2/locations/{loc}/dashboard", this::dashboard);
        srv.route("GET", a + "v2/locations/{loc}/vod_subscriptions", this::vodSubscriptions);
        srv.route("POST", a + "v2/user_opt_ins", this::optInAll);
        srv.route("POST", a + "v3/challenges/{id}/user_opt_ins", this::optIn);
        srv.route("GET", a + "performance_stats/rowing", r -> stats(user(r), "rowing"));
        srv.route("GET", a + "performance_stats/cycling", r -> stats(user(r), "cycling"));
        srv.route("GET", a + "performance_stats/heart_rate", r -> stats(user(r), "heart_rate"));
        // pages and images the data links to
        srv.route("GET", "/static/locations/{id}/waiver", r -> html("Waiver", waiverText(r.p("id"))));
        srv.route("GET", "/static/contracts/{id}", r -> html("Contract", contractText(pkg(r.p("id")))));
        srv.route("GET", "/static/offers/{id}", r -> html(str(offer(r.p("id")), "name"), str(offer(r.p("id")), "description")));
        srv.route("GET", "/static/challenges/{id}/terms", r -> html("Challenge terms", str(challenge(r.p("id")), "description")));
        srv.route("GET", "/static/classes/{id}", r -> html(str(s.categories.get(s.entry(r.p("id")).categoryId), "name"),
                "Class on " + Store.ts(s.entry(r.p("id")).start)));
        srv.route("GET", "/img/{name}", r -> new Res(200, PNG, "image/png"));
        srv.route("GET", "/static/img/{name}", r -> new Res(200, PNG, "image/png"));
    }

    // ---------------------------------------------------------------- helpers

    private Session sess(Req r) {
        return s.session(r.token());
    }

    User user(Req r) {
        return s.users.get(sess(r).userId);
    }

    User optUser(Req r) {
        String t = r.token();
        Session x = t == null ? null : s.sessions.get(t);
        return x == null ? null : s.users.get(x.userId);
    }

    static Res html(String title, String body) {
        return Res.text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>");
    }

    private static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static StubServer.HttpError errors(List<String> messages) {
        return StubServer.error(400, o("status", 400, "error", messages.get(0), "message", messages.get(0), "error_messages", arr(messages)));
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    private Object favorite(Set<String> set, String id, boolean exists, boolean add) {
        if (!exists) throw error(404, "Not found: " + id);
        if (add) set.add(id);
        else set.remove(id);
        return null;
    }

    private String waiverText(String loc) {
        JsonObject st = s.studio(loc);
        return "Release of liability for classes at " + str(st, "name") + ". "
                + (flag(st, "covid_waiver_enabled") ? str(st, "covid_waiver") : "Exercise at your own pace.");
    }

    private String contractText(JsonObject p) {
        return "Agreement for " + str(p, "name") + ": " + Store.price(num(p, "price")).get("formatted").getAsString()
                + (flag(p, "is_recurring") ? " billed every " + str(p, "interval") + " until cancelled." : ".");
    }

    private JsonObject pkg(String id) {
        JsonObject p = s.packages.get(id);
        if (p == null) throw error(404, "Package " + id + " not found");
        return p;
    }

    private JsonObject offer(String id) {
        JsonObject p = s.offers.get(id);
        if (p == null) throw error(404, "Offer " + id + " not found");
        return p;
    }

    private JsonObject challenge(String id) {
        JsonObject c;
        try {
            c = s.challenges.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) throw error(404, "Challenge " + id + " not found");
        return c;
    }

    private Entry entryAt(String loc, String id) {
        Entry e = s.entry(id);
        if (!e.locationId.equals(loc)) throw error(404, "Class " + id + " is not at location " + loc);
        return e;
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    // ---------------------------------------------------------------- AuthApi

    private Object register(Req r) {
        String email = r.arg("email"), pw = r.arg("password"), first = r.arg("first_name", "firstName"),
                last = r.arg("last_name", "lastName"), loc = r.arg("location_id", "locationId"), phone = r.arg("phone_main", "phone", "phoneMain");
        List<String> errs = new ArrayList<>();
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errs.add("Email is invalid");
        if (pw == null || pw.length() < 6) errs.add("Password must be at least 6 characters");
        if (blank(first)) errs.add("First name can't be blank");
        if (blank(last)) errs.add("Last name can't be blank");
        if (loc == null || !s.studios.containsKey(loc)) errs.add("Please choose a studio");
        if (!errs.isEmpty()) throw errors(errs);
        User u = s.userByEmail(email);
        if (u != null) {
            if (u.locationIds.contains(loc)) throw error(400, "An account with this email already exists at this studio");
            if (!u.password.equals(pw)) throw error(400, "An account with this email already exists; sign in with its password to join this studio");
            u.locationIds.add(loc);
        } else {
            u = new User();
            u.id = s.newId();
            u.email = email.trim();
            u.password = pw;
            u.firstName = first.trim();
            u.lastName = last.trim();
            u.phone = phone;
            u.memberType = "prospect";
            u.clubreadyId = "u" + u.id;
            u.locationIds.add(loc);
            s.initUser(u);
        }
        return o("user", s.userSessionJson(s.newSession(u, loc)));
    }

    private Object login(Req r) {
        String email = r.arg("email", "username"), pw = r.arg("password"), loc = r.arg("location_id", "locationId");
        User u = s.userByEmail(email);
        if (u == null || !u.password.equals(pw)) throw error(401, "Invalid email or password");
        if (loc != null && !s.studios.containsKey(loc)) throw error(400, "Unknown studio " + loc);
        if (loc != null && !u.locationIds.contains(loc)) throw error(400, "You don't have an account at this studio");
        return o("user", s.userSessionJson(s.newSession(u, loc)));
    }

    private Object resetPassword(Req r) {
        User u = s.userByEmail(r.arg("email"));
        if (u == null) throw error(404, "No account found for that email");
        u.resetToken = s.token();
        return null;
    }

    private Object deviceToken(Req r) {
        User u = user(r);
        String token = r.arg("token", "device_token", "channel_id", "push_user_id", "user_id", "pushNotificationUserId");
        if (blank(token)) throw error(400, "token is required");
        String platform = r.arg("platform");
        s.deviceTokens.removeIf(d -> d.get("token").getAsString().equals(token));
        JsonObject d = o("token", token, "platform", platform == null ? "android" : platform, "user_id", Integer.parseInt(u.id));
        s.deviceTokens.add(d);
        return d;
    }

    private Object zypeToken(Req r) {
        User u = user(r);
        Consumer c = s.consumerFor(u);
        ZToken t = new ZToken();
        t.token = s.token();
        t.refresh = s.token();
        t.consumerId = c.id;
        t.createdAt = Instant.now().getEpochSecond();
        t.expiresIn = 7200;
        s.zypeTokens.put(t.token, t);
        return o("access_token", t.token, "created_at", t.createdAt, "expires_in", t.expiresIn, "refresh_token", t.refresh,
                "scope", "consumer", "token_type", "bearer", "zype_user_id", c.id);
    }

    private Object logbook(User u, Boolean connect) {
        if (connect != null) u.logbookConnected = connect;
        return o("user", o("email", u.email, "access_token", "lb" + u.id, "logbook",
                o("is_connected", u.logbookConnected, "has_error", false, "recently_connected", false)));
    }

    private Object paymentSources(Req r) {
        User u = user(r);
        if (u.card == null) throw error(404, "No payment source on file");
        return o("payment_sources", arr(List.of(s.paymentSourceJson(u))));
    }

    private Object updatePaymentSource(Req r) {
        User u = user(r);
        String account = r.arg("bank_account_number");
        String first = r.arg("first_name"), last = r.arg("last_name");
        Card c;
        if (!blank(account)) {
            String routing = r.arg("bank_routing_number");
            if (routing == null || !routing.replaceAll("\\D", "").matches("\\d{9}")) throw error(400, "Routing number is invalid");
            String acc = account.replaceAll("\\D", "");
            if (acc.length() < 4 || acc.length() > 17) throw error(400, "Account number is invalid");
            String type = r.arg("bank_account_type");
            c = new Card();
            c.kind = "ach";
            c.last4 = acc.substring(acc.length() - 4);
            c.bankType = type == null ? "pc" : type;
            c.firstName = first == null ? u.firstName : first;
            c.lastName = last == null ? u.lastName : last;
            c.zip = r.arg("zip");
            c.countryCode = r.arg("country_code") == null ? "US" : r.arg("country_code");
        } else {
            String cvv = r.arg("cc_security_code", "cvv");
            if (cvv != null && !cvv.matches("\\d{3,4}")) throw error(400, "Security code is invalid");
            c = Store.card(r.arg("cc_number"), String.valueOf(r.arg("cc_exp_month")), String.valueOf(r.arg("cc_exp_year")),
                    r.arg("zip"), r.arg("country_code"), first == null ? u.firstName : first, last == null ? u.lastName : last);
        }
        u.card = c;
        return o("payment_sources", arr(List.of(s.paymentSourceJson(u))));
    }

    // ---------------------------------------------------------------- BookingApi

    private JsonObject serviceWithDuration(String loc, String durationId) {
        for (JsonObject st : s.serviceTypes.values()) {
            if (!listed(st, "location_ids", loc)) continue;
            for (JsonElement d : st.getAsJsonArray("durations")) if (str(d.getAsJsonObject(), "id").equals(durationId)) return st;
        }
        throw error(404, "Service duration " + durationId + " not found at this studio");
    }

    private Object checkSession(Req r) {
        String loc = r.p("loc"), ins = r.p("ins"), dur = r.p("dur");
        User u = user(r);
        s.studio(loc);
        JsonObject st = serviceWithDuration(loc, dur);
        if (!listed(st, "instructor_ids", ins)) throw error(404, "Instructor " + ins + " does not offer this service");
        JsonObject duration = s.durationOf(st, dur);
        int minutes = duration.get("duration_minutes").getAsInt();
        ZoneId z = s.zone(loc);
        Instant start = Store.instant(r.p("starts"), z);
        LocalDate day = start != null ? LocalDate.ofInstant(start, z) : Store.date(r.p("starts"));
        List<Instant[]> slots = s.serviceSlots(st, ins, day, minutes);
        boolean available = start == null ? !slots.isEmpty() : slots.stream().anyMatch(x -> x[0].equals(start));
        SessionBooking mine = null;
        for (SessionBooking sb : s.sessionBookings.values()) {
            if (sb.userId.equals(u.id) && sb.instructorId.equals(ins) && sb.status.equals("booked")
                    && (start != null ? sb.start.equals(start) : LocalDate.ofInstant(sb.start, z).equals(day))) mine = sb;
        }
        JsonArray errs = new JsonArray();
        if (mine == null && !available) errs.add(o("reason", "That time is no longer available"));
        JsonObject status = o("status", mine == null ? "unbooked" : "booked", "booking_id", mine == null ? null : mine.id,
                "can_book", mine == null && available, "errors", errs, "starts_at", start == null ? null : Store.ts(start),
                "available_start_times", arr(slots.stream().map(x -> Store.ts(x[0])).toList()));
        return o("location", s.studioJson(loc), "service_booking_status", status, "service_duration", duration,
                "service_type", s.serviceTypeJson(st, loc), "instructor", s.instructorItem(ins, loc, false));
    }

    /** Service booking from a SessionBookingRequest (names accepted in several spellings). */
    SessionBooking makeSessionBooking(Req r, String loc) {
        User u = user(r);
        s.studio(loc);
        String dur = r.arg("duration_id", "service_duration_id", "durationId", "session_size_id", "service_duration");
        String st = r.arg("service_type_id", "serviceTypeId", "service_id", "service_type");
        if (st == null && dur != null) st = str(serviceWithDuration(loc, dur), "id");
        if (st == null) throw error(400, "service_type_id is required");
        if (dur == null) dur = str(s.serviceTypes.containsKey(st) ? s.serviceTypes.get(st).getAsJsonArray("durations").get(0).getAsJsonObject() : new JsonObject(), "id");
        String ins = r.arg("instructor_id", "staff_id", "instructorId", "trainer_id");
        if (ins == null) throw error(400, "instructor_id is required");
        Instant start = Store.instant(r.arg("starts_at", "startsAt", "start_time", "start"), s.zone(loc));
        return s.bookSession(u, loc, st, dur, ins, start);
    }

    JsonObject sessionBookingResponse(SessionBooking sb, User u) {
        JsonObject loc = s.studioJson(sb.locationId);
        return o("booking", s.sessionBookingJson(sb, u), "location", loc, "studio", loc);
    }

    private SessionBooking ownSession(User u, String id) {
        SessionBooking sb = s.sessionBookings.get(id);
        return sb != null && sb.userId.equals(u.id) ? sb : null;
    }

    private Object cancelBooking(Req r) {
        User u = user(r);
        boolean late = Boolean.TRUE.equals(r.bool("late_cancel"));
        SessionBooking sb = ownSession(u, r.p("id"));
        if (sb != null && !s.entries.containsKey(r.p("id"))) {
            return sessionBookingResponse(s.cancelSession(u, sb, late), u);
        }
        Entry e = entryAt(r.p("loc"), r.p("id"));
        Booking b = s.cancel(u, e, late);
        return s.bookingResponse(e, u, b);
    }

    private Object checkIn(Req r) {
        User u = user(r);
        SessionBooking sb = ownSession(u, r.p("id"));
        if (sb != null && !s.entries.containsKey(r.p("id"))) {
            Instant now = Instant.now();
            if (!sb.status.equals("booked")) throw error(400, "This session is not booked");
            if (now.isBefore(sb.start.minus(1, ChronoUnit.HOURS)) || now.isAfter(sb.start.plus(15, ChronoUnit.MINUTES))) {
                throw error(400, "Check-in opens 1 hour before the session and closes 15 minutes after it starts");
            }
            sb.checkedIn = true;
            return sessionBookingResponse(sb, u);
        }
        Entry e = entryAt(r.p("loc"), r.p("id"));
        s.checkIn(u, e);
        return s.bookingResponse(e, u, s.bookingOf(u, e));
    }

    private Object makeBooking(Req r) {
        User u = user(r);
        Entry e = entryAt(r.p("loc"), r.p("id"));
        Boolean wl = r.bool("waitlist", "is_waitlist", "join_waitlist", "waitlisted", "standingBookingRequest", "standing_booking_request");
        Booking b = s.book(u, e, Boolean.TRUE.equals(wl), r.arg("seat_id", "seatId"), false);
        return s.bookingResponse(e, u, b);
    }

    private Object changeSeat(Req r) {
        User u = user(r);
        Entry e = entryAt(r.p("loc"), r.p("id"));
        Booking b = s.bookingOf(u, e);
        if (b == null || !b.status.equals("booked")) throw error(400, "You are not booked for this class");
        if (e.roomId == null) throw error(400, "This class has no spot selection");
        String seat = r.arg("seat_id", "seatId");
        if (seat == null || !s.seatIds(e.roomId).contains(seat)) throw error(400, "Seat " + seat + " does not exist in this room");
        if (!seat.equals(b.seatId) && s.reservedSeats(e).contains(seat)) {
            JsonObject bj = s.bookingJson(b, u);
            throw error(400, s.errorWithBooking(400, "That spot is no longer available", null, bj));
        }
        b.seatId = seat;
        return s.bookingResponse(e, u, b);
    }

    private Object getBooking(Req r) {
        User u = user(r);
        SessionBooking sb = ownSession(u, r.p("id"));
        if (sb != null && !s.entries.containsKey(r.p("id"))) return sessionBookingResponse(sb, u);
        Entry e = entryAt(r.p("loc"), r.p("id"));
        Booking b = s.bookingOf(u, e);
        boolean active = b != null && !s.status(b).startsWith("cancelled") && !s.status(b).equals("unbooked");
        return s.bookingResponse(e, u, active ? b : null);
    }

    private Object userBookings(Req r) {
        User u = user(r);
        LocalDate from = Store.date(r.arg("start_date")), to = Store.date(r.arg("end_date"));
        boolean withWaitlist = !Boolean.FALSE.equals(r.bool("include_waitlist"));
        List<Booking> list = new ArrayList<>();
        for (Booking b : s.bookings) {
            if (!b.userId.equals(u.id)) continue;
            Entry e = s.entries.get(b.entryId);
            LocalDate d = LocalDate.ofInstant(e.start, s.zone(e.locationId));
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            String st = s.status(b);
            if (st.equals("unbooked") || st.equals("cancelled_refund")) continue;
            if (st.equals("cancelled_no_refund") && from != null) continue;
            if (st.equals("waitlisted") && !withWaitlist) continue;
            list.add(b);
        }
        list.sort(Comparator.comparing(b -> s.entries.get(b.entryId).start));
        Set<String> locs = new LinkedHashSet<>(u.locationIds);
        JsonArray bookings = new JsonArray();
        for (Booking b : list) {
            bookings.add(s.bookingJson(b, u));
            locs.add(s.entries.get(b.entryId).locationId);
        }
        JsonArray services = new JsonArray();
        s.sessionBookings.values().stream().filter(sb -> sb.userId.equals(u.id)).sorted(Comparator.comparing(sb -> sb.start)).forEach(sb -> {
            LocalDate d = LocalDate.ofInstant(sb.start, s.zone(sb.locationId));
            String st = s.sessionStatus(sb);
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to)) || st.equals("cancelled_refund")) return;
            if (st.equals("cancelled_no_refund") && from != null) return;
            services.add(s.sessionBookingJson(sb, u));
            locs.add(sb.locationId);
        });
        JsonArray studios = new JsonArray();
        for (String l : locs) studios.add(s.studioJson(l));
        return o("bookings", bookings, "locations", studios, "studios", studios, "service_bookings", services, "session_bookings", services);
    }

    // ---------------------------------------------------------------- BrandApi

    private List<String> brandStudios(String brand) {
        List<String> ids = new ArrayList<>();
        for (JsonObject st : s.studios.values()) if (str(st, "brand_id").equals(brand)) ids.add(str(st, "id"));
        if (ids.isEmpty()) ids.addAll(s.studios.keySet()); // an unknown brand id (the app's brand enum) sees every studio
        return ids;
    }

    private Object classTypes(Req r) {
        Set<String> locs = new LinkedHashSet<>(brandStudios(r.p("brand")));
        JsonArray out = new JsonArray();
        for (JsonObject c : s.categories.values()) {
            for (String l : locs) {
                if (listed(c, "location_ids", l)) {
                    out.add(o("id", str(c, "id"), "name", str(c, "name"), "description", str(c, "description"), "card_image_url", str(c, "card_image_url")));
                    break;
                }
            }
        }
        return o("class_types", out);
    }

    private Object instructors(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        JsonArray out = new JsonArray();
        s.instructors.values().stream().filter(i -> listed(i, "location_ids", loc))
                .sorted(Comparator.comparingInt(i -> i.get("seq").getAsInt()))
                .forEach(i -> out.add(s.instructorItem(str(i, "id"), loc, true)));
        return o("instructors", out);
    }

    private Object instructor(Req r) {
        JsonObject i = s.instructors.get(r.p("id"));
        if (i == null) throw error(404, "Instructor " + r.p("id") + " not found");
        User u = optUser(r);
        Integer days = r.intArg("duration");
        Instant now = Instant.now(), until = now.plus(days == null || days <= 0 ? 7 : days, ChronoUnit.DAYS);
        JsonArray upcoming = new JsonArray();
        for (Entry e : s.entries.values()) {
            if (e.instructorId.equals(str(i, "id")) && e.start.isAfter(now) && e.start.isBefore(until)) upcoming.add(s.entryJson(e, u, "schedule"));
        }
        JsonObject d = Store.copy(i, "location_ids");
        put(d, "same_as", s.sameAs(i, null));
        put(d, "schedule_entries", upcoming);
        return o("instructor", d);
    }

    private Object serviceTypes(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        JsonArray out = new JsonArray();
        for (JsonObject st : s.serviceTypes.values()) if (listed(st, "location_ids", loc)) out.add(s.serviceTypeJson(st, loc));
        return o("service_types", out);
    }

    private Object serviceSchedule(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        JsonObject st = s.serviceTypes.get(r.p("st"));
        if (st == null || !listed(st, "location_ids", loc)) throw error(404, "Service " + r.p("st") + " not found at this studio");
        LocalDate day = Store.date(r.arg("date"));
        if (day == null) day = LocalDate.now(s.zone(loc));
        String only = r.arg("instructor_id");
        JsonObject dur = st.getAsJsonArray("durations").get(0).getAsJsonObject();
        int minutes = dur.get("duration_minutes").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ie : st.getAsJsonArray("instructor_ids")) {
            String ins = ie.getAsString();
            if (only != null && !only.isEmpty() && !only.equals(ins)) continue;
            for (Instant[] slot : s.serviceSlots(st, ins, day, minutes)) {
                out.add(o("id", str(st, "id") + "-" + ins + "-" + slot[0].getEpochSecond(), "starts_at", Store.ts(slot[0]),
                        "ends_at", Store.ts(slot[1]), "instructor", s.instructorItem(ins, loc, false), "instructor_id", ins,
                        "duration_id", str(dur, "id"), "duration_minutes", minutes, "service_duration", dur, "durations", st.get("durations"),
                        "service_type_id", str(st, "id"), "location_id", loc, "status", "unbooked"));
            }
        }
        out.sort(Comparator.comparing(x -> x.get("starts_at").getAsString()));
        return o("location", s.studioJson(loc), "service_type", s.serviceTypeJson(st, loc), "schedule_entries", arr(out));
    }

    private Object schedule(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        User u = optUser(r);
        ZoneId z = s.zone(loc);
        LocalDate from = Store.date(r.arg("start_date")), to = Store.date(r.arg("end_date"));
        if (from == null) from = LocalDate.now(z);
        if (to == null) to = from.plusDays(7);
        if (to.isBefore(from)) throw error(400, "end_date must not be before start_date");
        JsonArray out = new JsonArray();
        for (Entry e : s.entries.values()) {
            if (!e.locationId.equals(loc)) continue;
            LocalDate d = LocalDate.ofInstant(e.start, z);
            if (d.isBefore(from) || d.isAfter(to)) continue;
            Booking b = u == null ? null : s.bookingOf(u, e);
            String type = b == null ? "schedule" : b.status.equals("booked") ? "booking" : b.status.equals("waitlisted") ? "waitlist" : "schedule";
            out.add(s.entryJson(e, u, type));
        }
        return o("schedule_entries", out, "locations", arr(List.of(s.studioJson(loc))));
    }

    // ---------------------------------------------------------------- PackagesApi

    private JsonObject packageAt(String loc, String id) {
        s.studio(loc);
        JsonObject p = pkg(id);
        if (!listed(p, "location_ids", loc)) throw error(404, "Package " + id + " is not sold at this studio");
        return p;
    }

    private Object giftCard(Req r) {
        s.studio(r.p("loc"));
        JsonObject g = s.giftCards.get(r.p("number").trim().toUpperCase());
        if (g == null) throw error(404, "Gift card not found");
        return o("gift_card", o("acct_token", str(g, "acct_token"), "balance", Store.price(num(g, "balance")).get("formatted").getAsString()));
    }

    private Object offers(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        JsonArray out = new JsonArray();
        for (JsonObject of : s.offers.values()) {
            if (!listed(of, "location_ids", loc)) continue;
            JsonObject j = Store.copy(of, "location_ids");
            put(j, "location_id", loc);
            put(j, "offer_url", s.base + "static/offers/" + str(of, "id"));
            out.add(j);
        }
        return o("offers", out);
    }

    private Object purchases(Req r) {
        User u = user(r);
        String loc = r.p("loc");
        s.studio(loc);
        JsonArray out = new JsonArray();
        for (Purchase p : s.purchases.values()) if (p.userId.equals(u.id) && p.locationId.equals(loc)) out.add(s.purchaseJson(p));
        return o("purchases", out, "total_credits", s.totalCredits(u, loc));
    }

    private Object packages(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        JsonArray out = new JsonArray();
        for (JsonObject p : s.packages.values()) if (listed(p, "location_ids", loc)) out.add(s.packageJson(p));
        return o("packages", out);
    }

    private Object packageDetails(Req r) {
        JsonObject p = packageAt(r.p("loc"), r.p("id"));
        return o("package", s.packageJson(p), "plan", s.plan(p, r.arg("promo_code")));
    }

    private Object contract(Req r) {
        JsonObject p = packageAt(r.p("loc"), r.p("id"));
        return o("contract", o("body", contractText(p), "category", "package", "state", str(s.studio(r.p("loc")), "state"),
                "package_type", str(p, "package_type")));
    }

    private Object purchase(Req r) {
        User u = user(r);
        String loc = r.p("loc");
        JsonObject p = packageAt(loc, r.p("id"));
        if (!u.locationIds.contains(loc)) throw error(400, "You don't have an account at this studio");
        String promo = r.arg("promo_code", "promoCode");
        double total = s.plan(p, promo).getAsJsonObject("today_total").get("numeric").getAsDouble();
        String quoted = r.arg("purchase_price", "purchasePrice", "price", "total");
        if (quoted != null) {
            try {
                double q = Double.parseDouble(quoted.replaceAll("[^0-9.]", ""));
                if (Math.abs(q - total) > 0.01) throw error(400, "The price of this package has changed. Please review and try again.");
            } catch (NumberFormatException ignored) {
                // a price the server cannot read is not compared
            }
        }
        if (flag(p, "is_recurring")) {
            for (Purchase x : s.purchases.values()) {
                if (x.userId.equals(u.id) && x.locationId.equals(loc) && x.packageId.equals(str(p, "id")) && !x.cancelled) {
                    throw error(400, "You already have this membership at this studio");
                }
            }
        }
        String cvv = r.arg("cc_security_code", "cvv");
        if (cvv != null && !cvv.isEmpty() && !cvv.matches("\\d{3,4}")) throw error(400, "Security code is invalid");
        String gcNumber = r.arg("gift_card_number", "giftCardNumber");
        JsonObject gc = null;
        double fromGift = 0;
        if (!blank(gcNumber)) {
            gc = s.giftCards.get(gcNumber.trim().toUpperCase());
            if (gc == null) throw error(400, "Gift card not found");
            fromGift = Math.min(num(gc, "balance"), total);
        }
        if (total - fromGift > 0.005 && u.card == null) throw error(400, "Please add a payment method");
        if (gc != null) gc.addProperty("balance", Store.round2(num(gc, "balance") - fromGift));
        Purchase pur = s.createPurchase(u, loc, p, blank(promo) ? null : promo.trim(), gc != null, Instant.now());
        return o("purchase", o("id", pur.id, "payment_amount", Store.price(total), "package_id", str(p, "id"),
                "promo_code", pur.promoCode, "gift_card", gc != null));
    }

    // ---------------------------------------------------------------- ReferApi

    private Object requestOtp(Req r) {
        String phone = digits(r.arg("phone", "phone_number", "phoneNumber", "mobile_phone"));
        if (phone.length() < 10) {
            return o("success", false, "error", "Phone number is invalid", "message", "Phone number is invalid",
                    "error_messages", arr(List.of("Phone number is invalid")));
        }
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        s.otpByPhone.put(phone, code);
        return o("success", true, "error", "", "code", code);
    }

    private String phoneForCode(String code) {
        if (code == null) return null;
        for (var e : s.otpByPhone.entrySet()) if (e.getValue().equals(code.trim())) return e.getKey();
        return null;
    }

    private Object verifyPhone(Req r) {
        String code = r.arg("otp_code", "code");
        String phone = phoneForCode(code);
        if (phone == null) {
            return o("success", false, "otp_code", code == null ? "" : code, "error", "The code is not valid",
                    "message", "The code is not valid", "first_name", "", "second_name", "", "error_messages", arr(List.of("The code is not valid")));
        }
        JsonArray refs = new JsonArray();
        String first = "", last = "";
        for (JsonObject ref : s.referrals.values()) {
            if (!digits(str(ref, "phone")).equals(phone) || flag(ref, "claimed")) continue;
            refs.add(o("referral_id", ref.get("referral_id").getAsInt(), "first_name", str(ref, "first_name"), "last_name", str(ref, "last_name"),
                    "location", s.studioJson(str(ref, "location_id"))));
            first = str(ref, "first_name");
            last = str(ref, "last_name");
        }
        return o("success", true, "otp_code", code, "error", "", "mobile_referrals", refs, "first_name", first, "second_name", last);
    }

    private Object createProspect(Req r) {
        String phone = digits(r.arg("phone_number", "phone", "phoneNumber"));
        String code = r.arg("otp_code", "otpCode", "code");
        // A signed-in member inviting a contact sends no code: the prospect is recorded as referred by them.
        User referrer = code == null ? optUser(r) : null;
        if (phone.isEmpty() || (referrer == null && (code == null || !code.equals(s.otpByPhone.get(phone))))) {
            throw error(400, o("success", false, "error", "The code is not valid", "message", "The code is not valid",
                    "error_messages", arr(List.of("The code is not valid"))));
        }
        String first = r.arg("first_name", "firstName"), last = r.arg("last_name", "lastName");
        if (blank(first) || (referrer == null && blank(last))) throw error(400, o("success", false, "error", "Name is required", "message", "Name is required"));
        s.prospects.removeIf(p -> p.get("phone").getAsString().equals(phone));
        s.prospects.add(o("phone", phone, "first_name", first, "last_name", last, "created_at", Store.ts(Instant.now()),
                "referred_by", referrer == null ? null : referrer.id));
        return o("success", true, "error", "");
    }

    private Object claimReferral(Req r) {
        String code = r.arg("otp_code"), refId = r.arg("referral_id");
        String phone = phoneForCode(code);
        if (phone == null) throw error(400, "The code is not valid");
        JsonObject ref = refId == null ? null : s.referrals.get(refId);
        if (ref == null || !digits(str(ref, "phone")).equals(phone)) throw error(404, "Referral not found");
        if (flag(ref, "claimed")) throw error(400, "This referral has already been claimed");
        String email = r.arg("email"), pw = r.arg("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "Email is invalid");
        if (pw == null || pw.length() < 6) throw error(400, "Password must be at least 6 characters");
        String loc = str(ref, "location_id");
        User u = s.userByEmail(email);
        if (u != null) {
            if (!u.password.equals(pw)) throw error(400, "An account with this email already exists; use its password");
            if (!u.locationIds.contains(loc)) u.locationIds.add(loc);
        } else {
            u = new User();
            u.id = s.newId();
            u.email = email.trim();
            u.password = pw;
            String first = r.arg("first_name"), last = r.arg("last_name");
            u.firstName = blank(first) ? str(ref, "first_name") : first;
            u.lastName = blank(last) ? str(ref, "last_name") : last;
            u.phone = phone;
            u.memberType = "prospect";
            u.clubreadyId = "u" + u.id;
            u.locationIds.add(loc);
            s.initUser(u);
        }
        if (!Boolean.FALSE.equals(r.bool("set_claimed"))) ref.addProperty("claimed", true);
        s.otpByPhone.remove(phone);
        JsonObject session = s.userSessionJson(s.newSession(u, loc));
        return o("user", session, "user_session", session);
    }

    // ---------------------------------------------------------------- StudiosApi

    private Object brandLocations(Req r) {
        String email = r.arg("user_email");
        String open = r.arg("open_status");
        Double lat = r.arg("lat") == null ? null : Double.valueOf(r.arg("lat")), lng = r.arg("lng") == null ? null : Double.valueOf(r.arg("lng"));
        List<String> ids = brandStudios(r.p("brand"));
        if (email != null) {
            User u = s.userByEmail(email);
            ids.removeIf(id -> u == null || !u.locationIds.contains(id));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject st = s.studioJsonWithDistance(id, lat, lng);
            if (open != null && !open.equals("all") && !open.equals(str(st, "open_status"))) continue;
            out.add(st);
        }
        if (lat != null && lng != null) out.sort(Comparator.comparingDouble(x -> num(x, "distance")));
        return o("locations", arr(out));
    }

    private Object studioDetails(Req r) {
        String id = r.p("id");
        JsonObject st = s.studioJson(id);
        User u = optUser(r);
        JsonArray ch = new JsonArray();
        for (JsonObject c : s.challenges.values()) if (listed(c, "location_ids", id)) ch.add(s.challengeJson(c, u));
        st.add("challenges", ch);
        return o("location", st, "studio", st);
    }

    private Object challenges(Req r) {
        String loc = r.p("loc");
        s.studio(loc);
        User u = user(r);
        boolean completed = Boolean.TRUE.equals(r.bool("completed"));
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonObject c : s.challenges.values()) {
            if (!listed(c, "location_ids", loc)) continue;
            boolean ended = today.plusDays(c.get("end_offset_days").getAsInt()).isBefore(today);
            if (ended == completed) out.add(s.challengeJson(c, u));
        }
        return o("challenges", out);
    }

    private Object classCategories(Req r) {
        String loc = r.arg("location_id");
        JsonArray out = new JsonArray();
        for (JsonObject c : s.categories.values()) if (loc == null || listed(c, "location_ids", loc)) out.add(s.categoryJson(str(c, "id")));
        return o("class_categories", out);
    }

    private Object favoriteSeat(Req r) {
        User u = user(r);
        JsonObject room = s.rooms.get(r.p("room"));
        if (room == null || !str(room, "location_id").equals(r.p("loc"))) throw error(404, "Room " + r.p("room") + " not found at this studio");
        String seat = r.arg("seat_id", "seatId");
        if (seat == null || !s.seatIds(r.p("room")).contains(seat)) throw error(400, "Seat " + seat + " does not exist in this room");
        u.favSeats.put(r.p("room"), seat);
        return null;
    }

    // ---------------------------------------------------------------- UserApi

    private JsonObject profileResponse(User u) {
        return o("user_profile", s.profileJson(u), "notification_settings", u.notificationSettings);
    }

    private Object updateProfile(Req r) {
        User u = user(r);
        JsonObject in = r.body.has("user_profile") && r.body.get("user_profile").isJsonObject() ? r.body.getAsJsonObject("user_profile")
                : r.body.has("user") && r.body.get("user").isJsonObject() ? r.body.getAsJsonObject("user") : r.body;
        String first = str(in, "first_name"), last = str(in, "last_name");
        if (in.has("first_name") && blank(first)) throw error(400, "First name can't be blank");
        if (in.has("last_name") && blank(last)) throw error(400, "Last name can't be blank");
        if (in.has("birth_date") && !in.get("birth_date").isJsonNull()) Store.date(str(in, "birth_date"));
        if (in.has("gender") && !in.get("gender").isJsonNull() && !List.of("m", "f").contains(str(in, "gender"))) throw error(400, "Gender is invalid");
        if (first != null) u.firstName = first.trim();
        if (last != null) u.lastName = last.trim();
        for (String k : PROFILE_FIELDS) if (in.has(k)) u.profile.add(k, in.get(k));
        if (in.has("phone_main") && !in.get("phone_main").isJsonNull()) u.phone = str(in, "phone_main");
        JsonElement ns = r.bodyValue("notification_settings");
        if (ns != null && ns.isJsonArray()) {
            for (JsonElement n : ns.getAsJsonArray()) {
                JsonObject upd = n.getAsJsonObject();
                for (JsonElement cur : u.notificationSettings) {
                    if (str(cur.getAsJsonObject(), "id").equals(str(upd, "id")) && upd.has("via")) cur.getAsJsonObject().add("via", upd.get("via"));
                }
            }
        }
        return profileResponse(u);
    }

    private User goalOwner(Req r) {
        if (!r.p("id").equals("attendance")) throw error(404, "Goal " + r.p("id") + " not found");
        return user(r);
    }

    private Object updateGoal(Req r) {
        User u = goalOwner(r);
        Integer target = r.intArg("target", "goal");
        if (target == null) throw error(400, "target is required");
        if (target < 1 || target > 60) throw error(400, "Goal must be between 1 and 60 classes a week");
        u.goalTarget = target;
        return o("goal", s.goalJson(u));
    }

    private Object acceptWaiver(Req r) {
        User u = user(r);
        u.covidWaiverAcceptedAt = Store.ts(Instant.now());
        return o("user", s.profileJson(u));
    }

    private Object homePromoCards(Req r) {
        Session ss = sess(r);
        String brand = ss.locationId == null ? null : str(s.studios.get(ss.locationId), "brand_id");
        JsonArray out = new JsonArray();
        for (JsonElement c : s.seed.getAsJsonArray("home_promo_cards")) {
            JsonObject j = c.getAsJsonObject().deepCopy();
            if (brand != null) j.add("brand", Store.copy(s.brands.get(brand), "subtitle", "meta_description", "attributes", "hero_image", "hero_video", "xpass_slug", "stats"));
            out.add(j);
        }
        return o("home_promo_cards", out);
    }

    private Object mobileOffers(Req r) {
        // Asked at start, before anyone signs in: a guest sees the offer too.
        User u = optUser(r);
        JsonObject m = s.seed.getAsJsonObject("mobile_offers");
        boolean hasPurchase = u != null && s.purchases.values().stream().anyMatch(p -> p.userId.equals(u.id));
        return o("offer_enabled", flag(m, "offer_enabled"), "promo", m.get("promo"), "offer", hasPurchase ? null : m.get("offer"));
    }

    private Object dashboard(Req r) {
        User u = user(r);
        String loc = r.p("loc");
        s.studio(loc);
        long upcoming = s.bookings.stream().filter(b -> b.userId.equals(u.id) && b.status.equals("booked")
                && s.entries.get(b.entryId).start.isAfter(Instant.now())).count();
        return o("location", s.studioJson(loc), "total_credits", s.totalCredits(u, loc), "upcoming_bookings_count", upcoming,
                "attendance_count", s.completedCount(u, null, null), "goal", s.goalJson(u));
    }

    private Object vodSubscriptions(Req r) {
        User u = user(r);
        String loc = r.p("loc");
        JsonObject st = s.studio(loc);
        JsonArray out = new JsonArray();
        if (u.zypeConsumerId != null) {
            for (JsonObject sub : s.consumers.get(u.zypeConsumerId).subscriptions) {
                if (!"active".equals(str(sub, "status"))) continue;
                JsonObject plan = ZypeApi.plan(s, str(sub, "plan_id"));
                out.add(o("subscription_id", str(sub, "_id"), "subscription_type", "multiple", "subscription_brand", str(st, "brand_id"),
                        "subscription_source", str(sub, "third_party_id"), "subscription_plan_name", plan == null ? "" : str(plan, "name"),
                        "subscription_amount", plan == null ? "" : str(plan, "amount")));
            }
        }
        return o("subscriptions", out, "response", out);
    }

    private Object optInAll(Req r) {
        Session ss = sess(r);
        User u = s.users.get(ss.userId);
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject c : s.challenges.values()) {
            boolean active = !today.plusDays(c.get("end_offset_days").getAsInt()).isBefore(today);
            if (active && (ss.locationId == null || listed(c, "location_ids", ss.locationId))) {
                u.challengeOptIns.add(c.get("id").getAsInt());
                out.add(s.challengeJson(c, u));
            }
        }
        return o("challenges", out);
    }

    private Object optIn(Req r) {
        User u = user(r);
        JsonObject c = challenge(r.p("id"));
        LocalDate today = LocalDate.now();
        if (today.plusDays(c.get("end_offset_days").getAsInt()).isBefore(today)) throw error(400, "This challenge has ended");
        u.challengeOptIns.add(c.get("id").getAsInt());
        return o("challenges", arr(List.of(s.challengeJson(c, u))));
    }

    /** Performance stats computed per completed class (values derived from the class and member ids). */
    private Object stats(User u, String kind) {
        JsonArray items = new JsonArray();
        long sumA = 0, sumB = 0, sumC = 0, sumD = 0;
        int[] zones = new int[5];
        for (Booking b : s.bookings) {
            if (!b.userId.equals(u.id) || !s.status(b).equals("completed")) continue;
            Entry e = s.entries.get(b.entryId);
            String brandStats = str(s.brands.get(str(s.studios.get(e.locationId), "brand_id")), "stats");
            if (!kind.equals("heart_rate") && !kind.equals(brandStats)) continue;
            int h = Math.abs((e.id + ":" + u.id).hashCode());
            int minutes = (int) ChronoUnit.MINUTES.between(e.start, e.end);
            JsonObject entry = s.entryJson(e, u, "booking");
            switch (kind) {
                case "cycling" -> {
                    int avgPower = 120 + h % 80, avgRpm = 75 + h % 20, distance = minutes * (300 + h % 100), energy = avgPower * minutes * 60 / 1000;
                    items.add(o("high_rpm", avgRpm + 25, "total_energy", energy, "avg_rpm", avgRpm, "ftp", 180 + h % 60, "distance", distance,
                            "schedule_entry", entry, "rank", 1 + h % 20, "high_power", avgPower + 150, "avg_power", avgPower,
                            "power_iq", 100 + h % 200, "calories", minutes * 10));
                    sumA += energy;
                    sumB += avgRpm;
                    sumC += distance;
                    sumD += avgPower;
                }
                case "rowing" -> {
                    int avgPower = 100 + h % 80, pace = 120 + h % 40, distance = minutes * (150 + h % 50);
                    items.add(o("high_rpm", 34, "total_energy", avgPower * minutes * 60 / 1000, "high_pace", pace - 15, "avg_rpm", 26,
                            "avg_pace", pace, "distance", distance, "schedule_entry", entry, "high_power", avgPower + 120, "avg_power", avgPower,
                            "power_iq", 100 + h % 200, "calories", minutes * 9));
                    sumA += pace - 15;
                    sumB += pace;
                    sumC += distance;
                    sumD += avgPower;
                }
                default -> {
                    int avg = 120 + h % 30, max = 190;
                    int[] times = {h % 5, 5 + h % 10, 10 + h % 15, 8 + h % 10, h % 6};
                    JsonArray z = new JsonArray(), zt = new JsonArray();
                    for (int i = 0; i < 5; i++) {
                        z.add(100 + i * 20);
                        zt.add(times[i] * 60);
                        zones[i] += times[i] * 60;
                    }
                    items.add(o("avg_hr", avg, "avg_hr_percent", avg * 100 / max, "high_hr", avg + 35, "high_hr_percent", (avg + 35) * 100 / max,
                            "max_hr", max, "calories", minutes * 9, "iq_points", 40 + h % 60, "zones", z, "zone_times", zt, "schedule_entry", entry));
                    sumA += avg;
                    sumB += minutes * 9L;
                    sumC += 40 + h % 60;
                }
            }
        }
        int n = Math.max(1, items.size());
        JsonObject summary = switch (kind) {
            case "cycling" -> o("total_energy", sumA, "avg_rpm", sumB / n, "distance", sumC, "avg_power", sumD / n);
            case "rowing" -> o("high_pace", sumA / n, "avg_pace", sumB / n, "distance", sumC, "avg_power", sumD / n);
            default -> o("avg_hr", sumA / n, "calories", sumB, "iq_points", sumC, "zones", arr(List.of(zones[0], zones[1], zones[2], zones[3], zones[4])));
        };
        return o("summary_stats", summary, "class_stats", items);
    }
}
