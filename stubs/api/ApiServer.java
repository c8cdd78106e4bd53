/*
 * A replacement of the app's HTTP API for this host. The real server behind app.api.WolApiClient
 * cannot be had, so this is a small working one: the JDK's HttpServer on a free loopback port, with
 * its state in memory, seeded from stubs/api/data.json (an organisation, its locations, staff users
 * with six-character login codes, questionnaires, schedules, desks, visitors, notices, profiles).
 *
 * It speaks what WolApiClient sends: GET query parameters, POST form parameters, multipart uploads
 * (parameters in the query string, JSON strings as form fields, file parts) and the one JSON body of
 * /forgot/wolmobile (served outside the base path too). The caller is the user whose login code is in
 * the Authorization header (/sendCode: the code parameter); every answer for a known user carries that
 * user, as WolApiClient's UserModel JSON, in the X-User-Info header. Errors are a non-2xx status with a
 * plain-text message, which WolApiClient turns into ErrorModel(message).
 *
 * Times are "yyyy-MM-dd'T'HH:mm:ssZ" in the seed's time zone; seed times written "today+N HH:mm" are
 * placed relative to the day the server starts.
 */
package stubs.api;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final String BASE = "/wolmobilev1";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Set<String> SOS_OFF = Set.of("0", "off", "false", "cancel", "cancelled", "inactive", "stop");

    /** An uploaded file. */
    public record Part(String filename, String contentType, byte[] bytes) {}

    private final HttpServer server;
    private final ZoneId zone;
    private final Map<String, Object> data;
    private final List<Map<String, Object>> users, locations, workspaces = new ArrayList<>(), schedules, visitors, notices;
    private final Map<String, Map<String, Object>> signedIn = new LinkedHashMap<>();
    private final List<Map<String, Object>> signOuts = new ArrayList<>(), supportRequests = new ArrayList<>(),
            sosAlerts = new ArrayList<>(), forgotRequests = new ArrayList<>();
    private int lastId = 10_000;

    public static ApiServer start() throws IOException {
        Path file = Path.of("stubs/api/data.json");
        if (Files.exists(file)) return new ApiServer(Files.readString(file));
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            return new ApiServer(new String(Objects.requireNonNull(in, "stubs/api/data.json not found").readAllBytes(), UTF_8));
        }
    }

    private ApiServer(String seed) throws IOException {
        zone = ZoneId.of((String) map(parse(seed)).get("timezone"));
        Matcher m = Pattern.compile("\"today([+-]\\d+)? (\\d\\d:\\d\\d)\"").matcher(seed);
        data = map(parse(m.replaceAll(t -> "\"" + LocalDate.now(zone).plusDays(t.group(1) == null ? 0 : Integer.parseInt(t.group(1)))
                .atTime(LocalTime.parse(t.group(2))).atZone(zone).format(TIME) + "\"")));
        users = maps(data.get("users"));
        locations = maps(data.get("locations"));
        schedules = maps(data.get("schedules"));
        visitors = maps(data.get("visitors"));
        notices = maps(data.get("notices"));
        for (Map<String, Object> g : maps(data.get("zone_groups")))
            for (Map<String, Object> z : maps(g.get("zones")))
                for (Map<String, Object> w : maps(z.get("workspaces"))) {
                    w.putAll(obj("zone", pick(z, "id", "name"), "floor_plan", z.get("floor_plan"),
                            "zonegroup_name", g.get("name"), "location_id", g.get("location_id")));
                    workspaces.add(w);
                }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + BASE; }

    public void stop() { server.stop(0); }

    // State, for reading: records are the seed's maps, changed in place by the requests.
    /** Login code -> who is signed in where: location_id, questionnaire, custom_questionnaire, files, schedule_ids, ... */
    public synchronized Map<String, Map<String, Object>> signedIn() { return signedIn; }
    public synchronized List<Map<String, Object>> signOuts() { return signOuts; }
    /** Locations with prefs (auto_sign_in/out, multi_geofence, beacons, ...). */
    public synchronized List<Map<String, Object>> locations() { return locations; }
    /** Includes bookings: workspace_id (desk), adhoc, used. */
    public synchronized List<Map<String, Object>> schedules() { return schedules; }
    public synchronized List<Map<String, Object>> visitors() { return visitors; }
    public synchronized List<Map<String, Object>> notices() { return notices; }
    /** Users with prefs, favourite_location_ids, profile, staff_profile, photo, sos_status, last_geolocation. */
    public synchronized List<Map<String, Object>> users() { return users; }
    public synchronized Map<String, Object> user(String code) { return byCode(code); }
    public synchronized List<Map<String, Object>> supportRequests() { return supportRequests; }
    public synchronized List<Map<String, Object>> sosAlerts() { return sosAlerts; }
    public synchronized List<Map<String, Object>> forgotRequests() { return forgotRequests; }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, Object> user = null;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            String path = r.path.startsWith(BASE + "/") ? r.path.substring(BASE.length()) : r.path;
            user = byCode(path.equals("/sendCode") ? r.get("code") : ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null && !Set.of("/sendCode", "/forgot/wolmobile", "/countrycodelist").contains(path) && !path.startsWith("/staffphoto/"))
                throw new Fail(401, "Unknown user. Please enter your code again.");
            if (user != null) {
                user.put("push_token", ex.getRequestHeaders().getFirst("X-Push-Token"));
                user.put("device_info", ex.getRequestHeaders().getFirst("X-Device-Info"));
            }
            Object body = route(path, r, user);
            if (body instanceof Part p) {
                out = p.bytes();
                type = p.contentType();
            } else {
                out = JSON.toJson(body).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            status = e instanceof Fail fail ? fail.status : 500;
            out = (e instanceof Fail ? e.getMessage() : "Server error: " + e).getBytes(UTF_8);
            type = "text/plain; charset=UTF-8";
        }
        if (user != null) ex.getResponseHeaders().set("X-User-Info", JSON.toJson(userModel(user)));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private Object route(String path, Req r, Map<String, Object> u) {
        if (path.startsWith("/staffphoto/")) return photo(path.substring("/staffphoto/".length()));
        boolean get = r.method.equals("GET");
        return switch (path) {
            case "/sendCode" -> sendCode(r, u);
            case "/home" -> home(u);
            case "/locationList" -> locationList(u, r.integer("id"), r.get("filter"));
            case "/signinquestionnaire" -> basicForm(location(signLocation(r)).get("id"), audience(r));
            case "/customQuestionnaire" -> obj("questionnaires", customForms(location(signLocation(r)).get("id"), audience(r)));
            case "/signin" -> r.get("audience_id") != null ? visitorSignIn(r, u) : signIn(r, u);
            case "/signout" -> r.get("audience_id") != null ? visitorSignOut(r) : signOut(r, u);
            case "/updateanswer" -> updateAnswer(r, u);
            case "/updateGPS" -> put(u, "last_geolocation", r.geo);
            case "/sosAlert" -> sos(r, u);
            case "/notice" -> get ? obj("notices", noticesOf(u)) : updateNotice(r, u);
            case "/schedulelist" -> scheduleList(r, u);
            case "/updateschedule" -> scheduleModel(saveSchedule(map(r.needJson("schedule")), u));
            case "/updateschedules" -> obj("schedules", maps(r.needJson("schedules")).stream().map(s -> scheduleModel(saveSchedule(s, u))).toList());
            case "/cancelschedule" -> cancelSchedules(r, u);
            case "/scheduleteamlist" -> teamList(r, u);
            case "/workspacelist" -> workspaceList(r, u);
            case "/workspacezone" -> workspaceZone(r, u);
            case "/workspaceinfo" -> workspaceInfo(r);
            case "/workspacebooking" -> bookWorkspace(r, u);
            case "/workspaceadhocbooking" -> obj("schedule", scheduleModel(adHoc(u, r.need("workspace_id"))));
            case "/updateworkspace" -> updateWorkspace(r, u);
            case "/reportfilters" -> reportFilters(r, u);
            case "/reportpeoplepresence" -> peoplePresence(r, u);
            case "/userprofile" -> userProfile(r, u);
            case "/staffprofile" -> obj("profile", u.get("staff_profile"));
            case "/updateprofile" -> updateProfile(r, u);
            case "/updatestaffprofilephoto" -> updatePhoto(r, u);
            case "/customFieldPersonSearch" -> personSearch(r);
            case "/userprefs" -> get ? u.get("prefs") : updatePrefs(r, u);
            case "/countrycodelist" -> obj("country_codes", data.get("countries"));
            case "/support" -> support(r, u);
            case "/forgot/wolmobile" -> forgot(r);
            case "/visitorpreregisterlist" -> preRegistered(u);
            case "/visitorinvite" -> invite(r, u);
            case "/visitorcancel" -> cancelVisitor(r);
            case "/visitorinfo" -> visitorModel(visitor(r.needInt("vid")));
            case "/visitorsearch" -> visitorSearch(r);
            default -> throw new Fail(404, "Unknown endpoint " + path);
        };
    }

    // ---- users, locations, home ----

    private Map<String, Object> byCode(String code) {
        for (Map<String, Object> u : users) if (code != null && code.trim().equalsIgnoreCase((String) u.get("code"))) return u;
        return null;
    }

    private Map<String, Object> userById(Object id) {
        for (Map<String, Object> u : users) if (u.get("id").equals(id)) return u;
        throw new Fail("Unknown user " + id);
    }

    private Object sendCode(Req r, Map<String, Object> u) {
        if (u == null) throw new Fail("The code " + r.need("code") + " is not valid.");
        return obj("user", userModel(u), "welcoming", data.get("welcoming"));
    }

    private Map<String, Object> userModel(Map<String, Object> u) {
        Map<String, Object> m = pick(u, "id", "type", "code", "name", "title", "email", "mobile", "phone", "photo_url", "qrcode",
                "schedule_addon_enabled", "workspace_addon_enabled", "salesforce_api_enabled", "menu_access", "onsite_reporting");
        Map<String, Object> in = signedIn.get(u.get("code"));
        m.put("organisation", data.get("organisation"));
        m.put("home_location", locationModel(location(u.get("home_location_id")), u));
        m.put("onsite_status", in != null);
        m.put("sos_status", Boolean.TRUE.equals(u.get("sos_status")));
        m.put("remote", in != null && Objects.equals(in.get("is_remote_sign"), 1) ? 1 : 0);
        if (in != null) {
            Map<String, Object> at = location(in.get("location_id"));
            m.put("current_location", locationModel(at, u));
            String zoneId = answer(map(in.get("questionnaire")), "zone_id_input");
            for (Map<String, Object> fence : maps(map(at.get("prefs")).get("multi_geofence")))
                if (String.valueOf(map(fence.get("zone")).get("id")).equals(zoneId)) m.put("current_zone", fence.get("zone"));
        }
        return m;
    }

    private Map<String, Object> location(Object id) {
        for (Map<String, Object> l : locations) if (l.get("id").equals(id)) return l;
        throw new Fail("Unknown location " + id);
    }

    private Map<String, Object> locationModel(Map<String, Object> l, Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>(l);
        m.put("organisation", data.get("organisation"));
        m.put("is_favourite", list(u.get("favourite_location_ids")).contains(l.get("id")));
        return m;
    }

    private Map<String, Object> locationList(Map<String, Object> u, Integer organisationId, String filter) {
        Map<String, Object> org = map(data.get("organisation"));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> l : locations)
            if (filter == null || ((String) l.get("name")).toLowerCase().contains(filter.toLowerCase())) found.add(locationModel(l, u));
        boolean ours = organisationId == null || organisationId == -1 || organisationId.equals(org.get("id"));
        return obj("organisations", ours ? List.of(obj("id", org.get("id"), "name", org.get("name"), "locations", found)) : List.of());
    }

    private Object home(Map<String, Object> u) {
        Map<String, Object> in = signedIn.get(u.get("code"));
        return obj("welcoming", data.get("welcoming"), "notices", noticesOf(u), "location_list", locationList(u, null, null),
                "signed_in", in == null ? null : signedInModel(u, in));
    }

    // ---- questionnaires, sign in and out ----

    private static String audience(Req r) { return r.get("audience_type") == null ? "staff" : "visitor"; }

    private static int signLocation(Req r) {
        return r.get("audience_location_id") != null ? r.needInt("audience_location_id") : r.needInt("location_id");
    }

    private List<Map<String, Object>> forms(String kind, Object locationId, String audience) {
        return maps(data.get(kind)).stream()
                .filter(f -> audience.equals(f.get("audience")) && list(f.get("location_ids")).contains(locationId)).toList();
    }

    private Map<String, Object> basicForm(Object locationId, String audience) {
        List<Map<String, Object>> found = forms("sign_in_questionnaires", locationId, audience);
        // A notice the user has not answered yet carries acknowledged -1, as the app reads it.
        return found.isEmpty() ? obj("questions", List.of(), "acknowledgement_notices", List.of())
                : obj("questions", found.get(0).get("questions"), "acknowledgement_notices",
                        maps(found.get(0).get("acknowledgement_notices")).stream().map(n -> with(n, "acknowledged", -1)).toList());
    }

    private List<Map<String, Object>> customForms(Object locationId, String audience) {
        return forms("custom_questionnaires", locationId, audience).stream().map(f -> pick(f, "id", "questions")).toList();
    }

    /** The answer given to a basic question, or null. */
    private static String answer(Map<String, Object> answers, String identifier) {
        for (Map<String, Object> a : maps(answers == null ? null : answers.get("questions")))
            if (identifier.equals(a.get("identifier")) && !blank(a.get("answer"))) return String.valueOf(a.get("answer"));
        return null;
    }

    private static void checkAnswers(Map<String, Object> form, Map<String, Object> answers) {
        for (Map<String, Object> q : maps(form.get("questions")))
            if (Boolean.TRUE.equals(q.get("required")) && answer(answers, (String) q.get("identifier")) == null)
                throw new Fail("Please answer: " + q.get("page_title"));
    }

    private static Map<String, Object> customAnswer(Map<String, Object> answers, Object questionnaireId, Object questionId) {
        for (Map<String, Object> qn : maps(answers == null ? null : answers.get("questionnaires")))
            if (Objects.equals(qn.get("id"), questionnaireId))
                for (Map<String, Object> a : maps(qn.get("answers")))
                    if (String.valueOf(questionId).equals(String.valueOf(a.get("question_id")))) return a;
        return null;
    }

    private static void checkCustom(List<Map<String, Object>> forms, Map<String, Object> answers) {
        for (Map<String, Object> form : forms)
            for (Map<String, Object> q : maps(form.get("questions"))) {
                Map<String, Object> a = customAnswer(answers, form.get("id"), q.get("id"));
                if (Boolean.TRUE.equals(q.get("compulsory")) && (a == null || blank(a.get("answer")) && list(a.get("options")).isEmpty()
                        && a.get("certification") == null && blank(a.get("signature"))))
                    throw new Fail("Please answer: " + q.get("question"));
            }
    }

    private Object signIn(Req r, Map<String, Object> u) {
        Map<String, Object> loc = location(r.needInt("location_id"));
        Map<String, Object> answers = map(r.json("questionnaire")), custom = map(r.json("custom_questionnaire"));
        boolean auto = "1".equals(r.get("is_auto_sign"));
        if (Objects.equals(r.integer("is_remote_sign"), 1) && !Objects.equals(loc.get("allow_remote"), 1))
            throw new Fail(loc.get("name") + " does not allow remote sign in.");
        checkAnswers(basicForm(loc.get("id"), "staff"), answers);
        if (!auto) checkCustom(customForms(loc.get("id"), "staff"), custom);
        List<Map<String, Object>> chosen = scheduleIds(r).stream().map(id -> schedule(id, u)).toList();
        String desk = answer(answers, "workspace_id_input");
        if (desk != null && chosen.isEmpty()) adHoc(u, desk).put("used", 1);
        for (Map<String, Object> s : chosen) {
            if (desk != null) book(s, desk);
            s.put("used", 1);
        }
        Map<String, Object> in = obj("location_id", loc.get("id"), "time", now(), "questionnaire", answers, "custom_questionnaire", custom,
                "files", r.files, "schedule_ids", scheduleIds(r), "is_auto_sign", auto ? 1 : 0, "is_remote_sign", r.integer("is_remote_sign"),
                "onsite_sp_org_id", r.integer("onsite_sp_org_id"), "geolocation", r.geo);
        Map<String, Object> previous = signedIn.put((String) u.get("code"), in);
        if (previous != null) signOuts.add(obj("code", u.get("code"), "location_id", previous.get("location_id"), "time", now(), "signed_in", previous));
        return obj("signed_in", signedInModel(u, in), "dialogs", List.of(dialog("Signed in", "You are signed in at " + loc.get("name") + ".")));
    }

    private Map<String, Object> signedInModel(Map<String, Object> u, Map<String, Object> in) {
        Map<String, Object> form = basicForm(in.get("location_id"), "staff"), answers = map(in.get("questionnaire"));
        List<Object> questions = new ArrayList<>(), acks = new ArrayList<>();
        for (Map<String, Object> q : maps(form.get("questions")))
            questions.add(with(q, "answer", answer(answers, (String) q.get("identifier"))));
        for (Map<String, Object> n : maps(form.get("acknowledgement_notices"))) {
            // The sign tab lists the notices left to read: those the sign-in has no answer for.
            if (maps(answers == null ? null : answers.get("acknowledgement_notices")).stream().noneMatch(a -> n.get("id").equals(a.get("acknowledge_id"))))
                acks.add(n);
        }
        long used = schedules.stream().filter(s -> s.get("user_id").equals(u.get("id")) && Objects.equals(s.get("used"), 1)
                && LocalDate.ofInstant(at(s.get("start")), zone).equals(LocalDate.now(zone))).count();
        return obj("location", locationModel(location(in.get("location_id")), u), "signed_in_items", List.of(
                obj("data_provider", obj("type", "Questions", "data", questions)),
                obj("data_provider", obj("type", "AcknowledgementNotices", "data", acks)),
                obj("data_provider", obj("type", "Schedules", "data", List.of(obj("total", used))))));
    }

    private Object signOut(Req r, Map<String, Object> u) {
        Map<String, Object> in = signedIn.remove((String) u.get("code"));
        if (in == null) throw new Fail("You are not signed in.");
        signOuts.add(obj("code", u.get("code"), "location_id", in.get("location_id"), "time", now(), "signed_in", in,
                "custom_questionnaire", map(r.json("custom_questionnaire")), "files", r.files, "is_auto_sign", r.integer("is_auto_sign"),
                "distance_from_geofence", r.integer("distance_from_geofence"), "geolocation", r.geo));
        return obj("dialogs", List.of(dialog("Signed out", "You have signed out of " + location(in.get("location_id")).get("name") + ".")));
    }

    private Object updateAnswer(Req r, Map<String, Object> u) {
        Map<String, Object> answers = map(r.json("questionnaire"));
        if (r.get("audience_id") != null) {
            Map<String, Object> v = movement(r.needInt("audience_id"));
            return put(v, "questionnaire", merge(map(v.get("questionnaire")), answers));
        }
        Map<String, Object> in = signedIn.get(u.get("code"));
        if (in == null) throw new Fail("You are not signed in.");
        Object loc = location(r.needInt("location_id")).get("id");
        answers = merge(map(in.get("questionnaire")), answers);
        checkAnswers(basicForm(loc, "staff"), answers);
        in.putAll(obj("location_id", loc, "questionnaire", answers, "onsite_sp_org_id", r.integer("onsite_sp_org_id"), "geolocation", r.geo));
        return Map.of();
    }

    /** The earlier answers, with those given now in place of the ones to the same questions and notices. */
    private static Map<String, Object> merge(Map<String, Object> earlier, Map<String, Object> now) {
        if (earlier == null || now == null) return now == null ? earlier : now;
        Map<String, Object> merged = new LinkedHashMap<>();
        for (String[] kind : new String[][] {{"questions", "identifier"}, {"acknowledgement_notices", "acknowledge_id"}}) {
            List<Map<String, Object>> items = new ArrayList<>(maps(now.get(kind[0])));
            for (Map<String, Object> old : maps(earlier.get(kind[0])))
                if (items.stream().noneMatch(a -> Objects.equals(a.get(kind[1]), old.get(kind[1])))) items.add(old);
            merged.put(kind[0], items);
        }
        return merged;
    }

    private Object sos(Req r, Map<String, Object> u) {
        String status = r.need("alert_status");
        u.put("sos_status", !SOS_OFF.contains(status.toLowerCase()));
        sosAlerts.add(obj("code", u.get("code"), "alert_status", status, "time", now(), "geolocation", r.geo));
        return Map.of();
    }

    // ---- notices ----

    private List<Map<String, Object>> noticesOf(Map<String, Object> u) {
        return notices.stream().filter(n -> n.get("user_id").equals(u.get("id")) && !Boolean.TRUE.equals(n.get("deleted"))).toList();
    }

    private Object updateNotice(Req r, Map<String, Object> u) {
        int id = r.needInt("notice_id");
        Map<String, Object> n = noticesOf(u).stream().filter(x -> x.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail("Unknown notice " + id));
        if (r.integer("read") != null) n.put("is_read", r.integer("read") == 1);
        if (Objects.equals(r.integer("delete"), 1)) n.put("deleted", true);
        return Map.of();
    }

    // ---- schedules and desks ----

    private Map<String, Object> schedule(Object id, Map<String, Object> u) {
        for (Map<String, Object> s : schedules) if (s.get("id").equals(id) && s.get("user_id").equals(u.get("id"))) return s;
        throw new Fail("Unknown schedule " + id);
    }

    private List<Object> scheduleIds(Req r) {
        List<Object> ids = new ArrayList<>();
        if (r.integer("schedule_id") != null) ids.add(r.integer("schedule_id"));
        for (Map<String, Object> s : maps(r.json("schedule_ids"))) if (!ids.contains(s.get("id"))) ids.add(s.get("id"));
        return ids;
    }

    private Map<String, Object> scheduleModel(Map<String, Object> s) {
        Object desk = s.get("workspace_id");
        return obj("id", s.get("id"), "all_day", s.getOrDefault("all_day", 0), "location_basic", pick(location(s.get("location_id")), "id", "name"),
                "start", s.get("start"), "end", s.get("end"), "mode", s.get("mode"), "timezone", zone.getId(),
                "used", s.getOrDefault("used", 0), "adhoc", s.getOrDefault("adhoc", 0),
                "available", !Objects.equals(s.get("used"), 1) && at(s.get("end")).isAfter(Instant.now()),
                "workspace_booking", desk == null ? null : with(pick(workspace(desk), "id", "name", "zone", "floor_plan"), "available", true));
    }

    private Object scheduleList(Req r, Map<String, Object> u) {
        String filter = r.get("filter");
        Integer loc = r.integer("location_id");
        Instant now = Instant.now();
        return obj("schedules", schedules.stream()
                .filter(s -> s.get("user_id").equals(u.get("id")) && (loc == null || loc.equals(s.get("location_id"))))
                .filter(s -> switch (String.valueOf(filter)) {
                    case "active" -> at(s.get("end")).isAfter(now);
                    case "signin" -> at(s.get("end")).isAfter(now) && !Objects.equals(s.get("used"), 1)
                            && LocalDate.ofInstant(at(s.get("start")), zone).equals(LocalDate.now(zone));
                    default -> true;
                })
                .sorted(Comparator.comparing(s -> at(s.get("start")))).map(this::scheduleModel).toList());
    }

    private Map<String, Object> saveSchedule(Map<String, Object> in, Map<String, Object> u) {
        Map<String, Object> s = in.get("id") == null ? obj("id", ++lastId, "user_id", u.get("id"), "used", 0, "adhoc", 0) : schedule(in.get("id"), u);
        if (Objects.equals(s.get("used"), 1)) throw new Fail("This schedule has been used to sign in and can no longer change.");
        Map<String, Object> changed = with(s, "location_id", location(need(in, "location_id")).get("id"));
        changed.putAll(obj("start", need(in, "start"), "end", need(in, "end"), "all_day", in.getOrDefault("all_day", 0),
                "mode", String.valueOf(in.getOrDefault("mode", 1)), "workspace_id", null));
        if (!at(changed.get("end")).isAfter(at(changed.get("start")))) throw new Fail("The end must be after the start.");
        for (Map<String, Object> other : schedules)
            if (other != s && other.get("user_id").equals(u.get("id")) && overlaps(other, at(changed.get("start")), at(changed.get("end"))))
                throw new Fail("You already have a schedule at that time.");
        if (in.get("workspace_id") != null) book(changed, (String) in.get("workspace_id"));
        s.putAll(changed);
        if (in.get("id") == null) schedules.add(s);
        return s;
    }

    private Object cancelSchedules(Req r, Map<String, Object> u) {
        List<Object> ids = scheduleIds(r);
        if (ids.isEmpty()) throw new Fail("Missing schedule_id");
        r.need("action");
        schedules.removeAll(ids.stream().map(id -> schedule(id, u)).toList());
        return Map.of();
    }

    private boolean overlaps(Map<String, Object> s, Instant from, Instant to) {
        return at(s.get("start")).isBefore(to) && from.isBefore(at(s.get("end")));
    }

    private Object teamList(Req r, Map<String, Object> u) {
        Object loc = location(r.needInt("location_id")).get("id");
        Map<String, Object> fromTo = map(r.json("from_to_times"));
        Instant from, to;
        if (fromTo != null) {
            from = at(need(fromTo, "from"));
            to = at(need(fromTo, "to"));
        } else if (r.integer("schedule_id") != null) {
            Map<String, Object> s = schedule(r.integer("schedule_id"), u);
            from = at(s.get("start"));
            to = at(s.get("end"));
        } else {
            String date = r.get("date");
            LocalDate day;
            try {
                day = date == null ? LocalDate.now(zone) : LocalDate.parse(date.substring(0, Math.min(10, date.length())));
            } catch (DateTimeParseException e) {
                throw new Fail("Invalid date " + date);
            }
            from = day.atStartOfDay(zone).toInstant();
            to = day.plusDays(1).atStartOfDay(zone).toInstant();
        }
        List<Object> members = new ArrayList<>();
        for (Map<String, Object> other : users) {
            List<Map<String, Object>> theirs = schedules.stream().filter(s -> s.get("user_id").equals(other.get("id"))
                    && s.get("location_id").equals(loc) && overlaps(s, from, to)).toList();
            if (other != u && !theirs.isEmpty())
                members.add(obj("id", other.get("id"), "type", other.get("type"), "photo_url", other.get("photo_url"), "name", other.get("name"),
                        "schedule_number", theirs.size(), "primary_schedule", scheduleModel(theirs.get(0))));
        }
        return obj("members", members);
    }

    private Map<String, Object> workspace(Object idOrQr) {
        for (Map<String, Object> w : workspaces) if (w.get("id").equals(idOrQr) || w.get("qr").equals(idOrQr)) return w;
        throw new Fail("Unknown workspace " + idOrQr);
    }

    /** True when no schedule, other than the ignored ones, holds the desk during any of the ranges. */
    private boolean free(Object desk, List<Instant[]> ranges, Collection<Object> ignored) {
        for (Map<String, Object> s : schedules)
            for (Instant[] range : ranges)
                if (desk.equals(s.get("workspace_id")) && !ignored.contains(s.get("id")) && overlaps(s, range[0], range[1])) return false;
        return true;
    }

    private List<Instant[]> ranges(Req r, Map<String, Object> u, List<Object> scheduleIds) {
        List<Instant[]> ranges = new ArrayList<>();
        for (Object id : scheduleIds) {
            Map<String, Object> s = schedule(id, u);
            ranges.add(new Instant[] {at(s.get("start")), at(s.get("end"))});
        }
        for (Map<String, Object> t : maps(r.json("times"))) ranges.add(new Instant[] {at(need(t, "start")), at(need(t, "end"))});
        if (ranges.isEmpty()) ranges.add(new Instant[] {Instant.now(), endOfToday()});
        return ranges;
    }

    private Map<String, Object> zoneModel(Map<String, Object> z, List<Instant[]> ranges, List<Object> ignored) {
        List<Object> desks = new ArrayList<>();
        int available = 0;
        for (Map<String, Object> w : maps(z.get("workspaces"))) {
            boolean free = free(w.get("id"), ranges, ignored);
            available += free ? 1 : 0;
            desks.add(with(pick(w, "id", "name", "zone", "floor_plan"), "available", free));
        }
        return obj("id", z.get("id"), "name", z.get("name"), "workspace_total", desks.size(), "workspace_available", available,
                "floor_plan", z.get("floor_plan"), "workspaces", desks);
    }

    private Object workspaceList(Req r, Map<String, Object> u) {
        Object loc = location(r.needInt("location_id")).get("id");
        List<Object> ids = scheduleIds(r);
        List<Instant[]> ranges = ranges(r, u, ids);
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : maps(data.get("zone_groups")))
            if (g.get("location_id").equals(loc)) {
                List<Map<String, Object>> zones = maps(g.get("zones")).stream().map(z -> zoneModel(z, ranges, ids)).toList();
                groups.add(obj("name", g.get("name"), "zones", zones,
                        "workspace_available", zones.stream().mapToInt(z -> (int) z.get("workspace_available")).sum(),
                        "workspace_total", zones.stream().mapToInt(z -> (int) z.get("workspace_total")).sum()));
            }
        return obj("zone_groups", groups);
    }

    private Object workspaceZone(Req r, Map<String, Object> u) {
        Object loc = location(r.needInt("location_id")).get("id");
        int zoneId = r.needInt("zone_id");
        for (Map<String, Object> g : maps(data.get("zone_groups")))
            for (Map<String, Object> z : maps(g.get("zones")))
                if (g.get("location_id").equals(loc) && z.get("id").equals(zoneId)) return zoneModel(z, ranges(r, u, scheduleIds(r)), scheduleIds(r));
        throw new Fail("Unknown zone " + zoneId);
    }

    private Object workspaceInfo(Req r) {
        String id = r.get("workspace_id") != null ? r.get("workspace_id") : r.need("workspace_qr");
        Map<String, Object> w = workspace(id);
        Instant now = Instant.now();
        return obj("id", w.get("id"), "name", w.get("name"), "zone", w.get("zone"), "zonegroup_name", w.get("zonegroup_name"),
                "location_basic", pick(location(w.get("location_id")), "id", "name"),
                "availability", free(w.get("id"), List.<Instant[]>of(new Instant[] {now, now.plusSeconds(60)}), List.of()),
                "booked_times", schedules.stream().filter(s -> w.get("id").equals(s.get("workspace_id")) && at(s.get("end")).isAfter(now))
                        .map(s -> obj("schedule_id", s.get("id"), "start", s.get("start"), "end", s.get("end"))).toList());
    }

    /** Books the desk for the schedule's time, if it is at the schedule's location and free then. */
    private void book(Map<String, Object> s, String desk) {
        Map<String, Object> w = workspace(desk);
        if (!w.get("location_id").equals(s.get("location_id"))) throw new Fail(w.get("name") + " is not at " + location(s.get("location_id")).get("name") + ".");
        if (!free(w.get("id"), List.<Instant[]>of(new Instant[] {at(s.get("start")), at(s.get("end"))}), List.of(s.get("id"))))
            throw new Fail(w.get("name") + " is already booked at that time.");
        s.put("workspace_id", w.get("id"));
    }

    private Map<String, Object> adHoc(Map<String, Object> u, String desk) {
        Map<String, Object> w = workspace(desk);
        Map<String, Object> s = obj("id", ++lastId, "user_id", u.get("id"), "location_id", w.get("location_id"), "start", now(),
                "end", format(endOfToday()), "all_day", 0, "mode", "1", "used", 0, "adhoc", 1);
        book(s, desk);
        schedules.add(s);
        return s;
    }

    private Object bookWorkspace(Req r, Map<String, Object> u) {
        Map<String, Object> booking = map(r.needJson("booking"));
        List<Object> booked = new ArrayList<>();
        for (Object id : list(need(booking, "schedule_id"))) {
            Map<String, Object> s = schedule(id, u);
            book(s, (String) need(booking, "workspace_id"));
            booked.add(scheduleModel(s));
        }
        return obj("schedule", booked);
    }

    private Object updateWorkspace(Req r, Map<String, Object> u) {
        switch (r.need("action")) {
            case "cancel" -> schedule(r.needInt("schedule_id"), u).put("workspace_id", null);
            case "cancel_all" -> schedules.stream().filter(s -> s.get("user_id").equals(u.get("id")) && at(s.get("end")).isAfter(Instant.now()))
                    .forEach(s -> s.put("workspace_id", null));
            default -> book(schedule(r.needInt("schedule_id"), u), r.need("workspace_id"));
        }
        return Map.of();
    }

    // ---- reports ----

    private static void reporter(Map<String, Object> u) {
        if (!Boolean.TRUE.equals(u.get("onsite_reporting"))) throw new Fail(403, "You do not have access to reports.");
    }

    /** Who is on site at the location (null: anywhere), of the type ("all", "staff" or "visitor"). */
    private List<Map<String, Object>> onSite(Object locationId, String type) {
        List<Map<String, Object>> people = new ArrayList<>();
        String org = (String) map(data.get("organisation")).get("name");
        signedIn.forEach((code, in) -> {
            Map<String, Object> p = byCode(code);
            if (locationId == null || locationId.equals(in.get("location_id")))
                people.add(obj("name", p.get("name"), "id", p.get("id"), "user_type", "staff", "signed_in", millis(in.get("time")), "title", p.get("title"),
                        "department_name", p.get("department"), "org_name", org, "photo", p.get("photo_url")));
        });
        for (Map<String, Object> v : visitors)
            if (v.get("movement_id") != null && (locationId == null || locationId.equals(v.get("signed_in_location_id"))))
                people.add(obj("name", v.get("name"), "id", v.get("id"), "user_type", "visitor", "signed_in", millis(v.get("signed_in_at")),
                        "title", "Visitor", "org_name", v.get("organization")));
        return people.stream().filter(p -> "all".equals(type) || p.get("user_type").equals(type)).toList();
    }

    /** The app reads a report row's signed_in as epoch milliseconds in a string. */
    private static String millis(Object time) { return String.valueOf(at(time).toEpochMilli()); }

    private Object reportFilters(Req r, Map<String, Object> u) {
        reporter(u);
        Integer loc = r.integer("location_id");
        if (loc != null) location(loc);
        long staff = users.stream().filter(x -> loc == null || loc.equals(x.get("home_location_id"))).count();
        long guests = visitors.stream().filter(v -> !Boolean.TRUE.equals(v.get("cancelled")) && (loc == null || loc.equals(v.get("location_id")))).count();
        return obj("locations", locations.stream().map(l -> pick(l, "id", "name")).toList(), "people_types", List.of(
                obj("name", "Everyone", "value", "all", "type", "all", "total", staff + guests, "total_on_site", onSite(loc, "all").size()),
                obj("name", "Staff", "value", "staff", "type", "staff", "total", staff, "total_on_site", onSite(loc, "staff").size()),
                obj("name", "Visitors", "value", "visitor", "type", "visitor", "total", guests, "total_on_site", onSite(loc, "visitor").size())));
    }

    private Object peoplePresence(Req r, Map<String, Object> u) {
        reporter(u);
        Map<String, Object> filters = map(r.needJson("filters"));
        Object loc = map(need(filters, "location")).get("id");
        Map<String, Object> type = map(need(filters, "people_type"));
        List<Map<String, Object>> people = onSite(loc, (String) (type.get("type") != null ? type.get("type") : type.getOrDefault("value", "all")));
        return obj("report_people", people, "total_on_site", people.size());
    }

    // ---- profile, prefs, support, forgotten code ----

    private Object userProfile(Req r, Map<String, Object> u) {
        Integer id = r.integer("user_id");
        if (id == null || id.equals(u.get("id"))) return profileOf(u);
        reporter(u);
        if (!"visitor".equals(r.get("user_type"))) return profileOf(userById(id));
        Map<String, Object> v = visitor(id);
        return obj("profile_fields", List.of(obj("key", "Name", "value", v.get("name")), obj("key", "Organisation", "value", v.get("organization")),
                obj("key", "Email", "value", v.get("email")), obj("key", "Visiting", "value", nameOf(v.get("visiting_staff_id")))),
                "inductions", List.of(), "qualifications", List.of(), "tokens", List.of());
    }

    private Map<String, Object> profileOf(Map<String, Object> u) {
        Map<String, Object> org = map(data.get("organisation"));
        List<Object> access = locations.stream().map(l -> (Object) obj("location_id", l.get("id"), "location_name", l.get("name"), "access", 1)).toList();
        // The fields the app reads by key (name, org_name) come first, then the seed's own.
        List<Object> fields = new ArrayList<>(List.of(obj("key", "name", "value", u.get("name")), obj("key", "org_name", "value", org.get("name"))));
        fields.addAll(list(map(u.get("profile")).get("profile_fields")));
        return with(with(map(u.get("profile")), "profile_fields", fields), "location_access",
                obj("organisations", List.of(obj("id", org.get("id"), "name", org.get("name"), "default", 1, "locations", access))));
    }

    private Object updateProfile(Req r, Map<String, Object> u) {
        for (Map<String, Object> sent : maps(r.needJson("staff_profile_form"))) {
            Map<String, Object> element = null;
            for (Map<String, Object> tab : maps(map(u.get("staff_profile")).get("tabs")))
                for (Map<String, Object> e : maps(tab.get("elements"))) if (e.get("id").equals(sent.get("id"))) element = e;
            if (element == null) throw new Fail("Unknown profile field " + sent.get("id"));
            Map<String, Object> value = new LinkedHashMap<>(element.get("value") == null ? Map.of() : map(element.get("value")));
            if (sent.get("value") != null) map(sent.get("value")).forEach((k, v) -> { if (!k.equals("options")) value.put(k, v); });
            value.values().removeIf(Objects::isNull);
            if (Objects.equals(element.get("is_readonly"), 1) && !value.equals(element.get("value")))
                throw new Fail(element.get("title") + " cannot be changed.");
            if (Objects.equals(element.get("is_mandatory"), 1) && blank(value.get("value")) && list(value.get("selected")).isEmpty()
                    && list(value.get("list")).isEmpty() && blank(value.get("start")))
                throw new Fail(element.get("title") + " is required.");
            element.put("value", value);
        }
        return Map.of();
    }

    private Object updatePhoto(Req r, Map<String, Object> u) {
        if ("1".equals(r.get("delete"))) {
            u.remove("photo");
            return put(u, "photo_url", null);
        }
        Part photo = r.files.get("photo");
        if (photo == null) throw new Fail("Missing photo");
        u.put("photo", photo);
        return put(u, "photo_url", baseUrl() + "/staffphoto/" + u.get("id") + "?v=" + ++lastId);
    }

    private Part photo(String id) {
        for (Map<String, Object> u : users) if (String.valueOf(u.get("id")).equals(id) && u.get("photo") != null) return (Part) u.get("photo");
        throw new Fail(404, "No photo");
    }

    private Object personSearch(Req r) {
        r.needInt("element_id");
        String keyword = r.need("keyword").toLowerCase();
        return obj("items", users.stream().filter(x -> ((String) x.get("name")).toLowerCase().contains(keyword))
                .map(x -> obj("id", x.get("id"), "text", x.get("name"))).toList());
    }

    private Object updatePrefs(Req r, Map<String, Object> u) {
        Integer favourite = r.integer("favorite_location_id");
        Map<String, Object> prefs = map(r.json("user_prefs"));
        if (favourite == null && prefs == null) throw new Fail("Missing favorite_location_id or user_prefs");
        if (favourite != null) {  // the app flips is_favourite itself after this call: it is a toggle
            List<Object> favourites = new ArrayList<>(list(u.get("favourite_location_ids")));
            Object id = location(favourite).get("id");
            if (!favourites.remove(id)) favourites.add(id);
            u.put("favourite_location_ids", favourites);
        }
        if (prefs != null) map(u.get("prefs")).putAll(prefs);
        return Map.of();
    }

    private Object support(Req r, Map<String, Object> u) {
        // Only organisations that take support requests through the API (else the app uses Zendesk).
        if (!Boolean.TRUE.equals(u.get("salesforce_api_enabled"))) throw new Fail(403, "Support requests are not taken here for " + u.get("name") + ".");
        supportRequests.add(obj("code", u.get("code"), "name", r.get("name"), "email", r.get("email"), "subject", r.get("subject"),
                "content", r.need("content"), "type", r.get("type"), "files", r.files, "time", now()));
        return Map.of();
    }

    private Object forgot(Req r) {
        String type = r.need("type"), value = r.need("value").trim();
        List<String> fields = switch (type) {
            case "email" -> List.of("email");
            case "mobile", "phone" -> List.of("mobile", "phone");
            default -> throw new Fail("Unknown type " + type);
        };
        for (Map<String, Object> u : users)
            for (String field : fields)
                if (value.replaceAll("[\\s()-]", "").equalsIgnoreCase(String.valueOf(u.get(field)).replaceAll("[\\s()-]", ""))) {
                    forgotRequests.add(obj("type", type, "value", value, "code", u.get("code"), "time", now()));
                    return obj("request_result", "Your code has been sent to " + value + ".");
                }
        throw new Fail("No account has the " + type + " " + value + ".");
    }

    // ---- visitors ----

    private Map<String, Object> visitor(Object id) {
        for (Map<String, Object> v : visitors) if (v.get("id").equals(id) && !Boolean.TRUE.equals(v.get("cancelled"))) return v;
        throw new Fail("Unknown visitor " + id);
    }

    private Map<String, Object> movement(int movementId) {
        for (Map<String, Object> v : visitors) if (Objects.equals(v.get("movement_id"), movementId)) return v;
        throw new Fail("This visitor is not signed in.");
    }

    private Object nameOf(Object userId) { return userId == null ? null : userById(userId).get("name"); }

    private Map<String, Object> visitorModel(Map<String, Object> v) {
        Map<String, Object> m = pick(v, "id", "name", "organization", "event_start", "event_end", "signed_in", "signed_out", "type", "email", "movement_id");
        m.putAll(obj("visiting_staff_name", nameOf(v.get("visiting_staff_id")), "pre_registered_by", nameOf(v.get("pre_registered_by")),
                "vprcq_cq_completed", v.get("custom_questionnaire") == null ? 0 : 1));
        Map<String, Object> form = basicForm(v.get("location_id"), "visitor"), answers = map(v.get("questionnaire"));
        m.put("basic_questions", maps(form.get("questions")).stream().filter(q -> answer(answers, (String) q.get("identifier")) != null)
                .map(q -> obj("id", q.get("identifier"), "name", q.get("page_title"), "answer", answer(answers, (String) q.get("identifier")))).toList());
        List<Object> questionnaires = new ArrayList<>();
        Map<String, Object> custom = map(v.get("custom_questionnaire"));
        for (Map<String, Object> f : forms("custom_questionnaires", v.get("location_id"), "visitor")) {
            List<Object> questions = new ArrayList<>();
            for (Map<String, Object> q : maps(f.get("questions"))) {
                Map<String, Object> a = customAnswer(custom, f.get("id"), q.get("id"));
                if (a != null) questions.add(obj("id", Integer.valueOf((String) q.get("id")), "name", q.get("question"), "type", q.get("type"),
                        "answer", blank(a.get("answer")) ? String.join(", ", maps(a.get("options")).stream().map(o -> String.valueOf(o.get("option"))).toList()) : a.get("answer")));
            }
            if (!questions.isEmpty()) questionnaires.add(obj("id", f.get("id"), "name", f.get("name"), "questions", questions));
        }
        m.put("questionnaires", questionnaires);
        return m;
    }

    private Object visitorSignIn(Req r, Map<String, Object> u) {
        Map<String, Object> v = visitor(r.needInt("audience_id"));
        Object loc = location(r.needInt("audience_location_id")).get("id");
        Map<String, Object> answers = map(r.json("questionnaire")), custom = map(r.json("custom_questionnaire"));
        if (v.get("movement_id") != null) throw new Fail(v.get("name") + " is already signed in.");
        checkAnswers(basicForm(loc, "visitor"), answers);
        checkCustom(customForms(loc, "visitor"), custom != null ? custom : map(v.get("custom_questionnaire")));
        v.putAll(obj("signed_in", 1, "signed_out", 0, "movement_id", ++lastId, "signed_in_location_id", loc, "signed_in_at", now(),
                "signed_in_by", u.get("id"), "questionnaire", answers, "files", r.files, "geolocation", r.geo));
        if (custom != null) v.put("custom_questionnaire", custom);
        return visitorModel(v);
    }

    private Object visitorSignOut(Req r) {
        Map<String, Object> v = movement(r.needInt("audience_id"));
        v.putAll(obj("signed_out", 1, "movement_id", null, "signed_out_at", now(), "sign_out_questionnaire", map(r.json("custom_questionnaire")),
                "sign_out_files", r.files));
        return obj("dialogs", List.of(dialog("Signed out", v.get("name") + " has signed out.")));
    }

    private Object preRegistered(Map<String, Object> u) {
        List<Object> byLocation = new ArrayList<>();
        for (Map<String, Object> l : locations) {
            List<Map<String, Object>> mine = visitors.stream().filter(v -> u.get("id").equals(v.get("pre_registered_by"))
                    && l.get("id").equals(v.get("location_id")) && !Boolean.TRUE.equals(v.get("cancelled"))).toList();
            if (!mine.isEmpty())
                byLocation.add(obj("location_id", l.get("id"), "location_name", l.get("name"), "vprcq_enabled", map(l.get("prefs")).get("vprcq_enabled"),
                        "visitors", mine.stream().map(v -> pick(visitorModel(v), "id", "name", "organization", "event_start", "event_end",
                                "signed_in", "signed_out", "type", "vprcq_cq_completed")).toList()));
        }
        return obj("visitor_locations", byLocation);
    }

    private Object invite(Req r, Map<String, Object> u) {
        Object loc = location(r.needInt("location_id")).get("id");
        Map<String, Object> in = map(r.needJson("visitor"));
        Map<String, Object> v = in.get("id") == null ? obj("id", ++lastId, "type", "registered", "pre_registered_by", u.get("id"),
                "visiting_staff_id", u.get("id"), "signed_in", 0, "signed_out", 0) : visitor(in.get("id"));
        Map<String, Object> changed = obj("location_id", loc, "name", need(in, "name"), "email", need(in, "email"), "organization", in.get("from"),
                "event_start", need(in, "event_start"), "event_end", need(in, "event_end"));
        if (!at(changed.get("event_end")).isAfter(at(changed.get("event_start")))) throw new Fail("The end must be after the start.");
        v.putAll(changed);
        if (in.get("id") == null) visitors.add(v);
        return visitorModel(v);
    }

    private Object cancelVisitor(Req r) {
        location(r.needInt("location_id"));
        Map<String, Object> v = visitor(r.needInt("vid"));
        if (v.get("movement_id") != null) throw new Fail(v.get("name") + " is signed in and cannot be cancelled.");
        return put(v, "cancelled", true);
    }

    private Object visitorSearch(Req r) {
        Object loc = location(r.needInt("location_id")).get("id");
        String keyword = r.need("keyword").toLowerCase();
        return obj("visitors", visitors.stream().filter(v -> loc.equals(v.get("location_id")) && !Boolean.TRUE.equals(v.get("cancelled"))
                        && (v.get("name") + " " + v.get("email") + " " + v.get("organization")).toLowerCase().contains(keyword))
                .map(v -> pick(visitorModel(v), "id", "name", "email", "visiting_staff_name", "organization", "event_start", "event_end",
                        "signed_in", "signed_out", "type", "vprcq_cq_completed")).toList());
    }

    // ---- small helpers ----

    private String now() { return format(Instant.now()); }

    private String format(Instant instant) { return ZonedDateTime.ofInstant(instant, zone).withNano(0).format(TIME); }

    private Instant endOfToday() { return LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant(); }

    private static Instant at(Object time) {
        try {
            return ZonedDateTime.parse(String.valueOf(time), TIME).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(String.valueOf(time)).toInstant();
            } catch (DateTimeParseException again) {
                throw new Fail("Invalid time " + time);
            }
        }
    }

    private static Map<String, Object> dialog(String title, String message) {
        return obj("colour", "#2E7D32", "title", title, "message", message, "style", "info");
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, from.get(k));
        return m;
    }

    private static Map<String, Object> with(Map<String, Object> from, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>(from);
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> put(Map<String, Object> target, String key, Object value) {
        target.put(key, value);
        return Map.of();
    }

    private static Object need(Map<String, Object> json, String key) {
        if (blank(json.get(key))) throw new Fail("Missing " + key);
        return json.get(key);
    }

    private static boolean blank(Object o) { return o == null || String.valueOf(o).isBlank(); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    /** Parses JSON into LinkedHashMaps, ArrayLists, Strings, Booleans, and Integers for whole numbers (Doubles otherwise). */
    private static Object parse(String json) throws IOException { return normalise(JSON.fromJson(json)); }

    private static Object normalise(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return d.intValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> copy = new LinkedHashMap<>();
            m.forEach((k, v) -> copy.put((String) k, normalise(v)));
            return copy;
        }
        if (o instanceof List<?> l) return new ArrayList<>(l.stream().map(ApiServer::normalise).toList());
        return o;
    }

    /** An error answer: the status and a plain-text message. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(String message) { this(400, message); }

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query, form, multipart or JSON-body parameters in one map, and the uploaded files. */
    private static final class Req {
        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?"), NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""),
                FILENAME = Pattern.compile("filename=\"([^\"]*)\""), TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
        final String method, path, geo;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            geo = ex.getRequestHeaders().getFirst("X-Geolocation");
            form(ex.getRequestURI().getRawQuery());
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/form-data")) multipart(body, type);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8));
            else if (type.contains("json") && body.length > 0 && parseBody(body) instanceof Map<?, ?> json)
                json.forEach((k, v) -> { if (v != null) params.put((String) k, v instanceof String s ? s : JSON.toJson(v)); });
        }

        private static Object parseBody(byte[] body) {
            try {
                return parse(new String(body, UTF_8));
            } catch (IOException | RuntimeException e) {
                throw new Fail("Invalid JSON body");
            }
        }

        private void form(String encoded) {
            if (encoded != null && !encoded.isEmpty())
                for (String pair : encoded.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private void multipart(byte[] body, String type) {
            Matcher boundary = BOUNDARY.matcher(type);
            if (!boundary.find()) throw new Fail("Multipart request without a boundary");
            // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
            for (String chunk : ("\r\n" + new String(body, ISO_8859_1)).split(Pattern.quote("\r\n--" + boundary.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : chunk.substring(0, split);
                Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head), contentType = TYPE.matcher(head);
                if (!name.find()) continue;
                byte[] content = chunk.substring(split + 4).getBytes(ISO_8859_1);
                boolean hasFilename = filename.find(), hasType = contentType.find();
                // Fuel sends text fields as "text/plain; charset=..." and files with their own type and no filename.
                if (!hasFilename && (!hasType || contentType.group(1).contains("charset"))) params.put(name.group(1), new String(content, UTF_8));
                else files.put(name.group(1), new Part(hasFilename ? filename.group(1) : name.group(1),
                        hasType ? contentType.group(1).trim() : "application/octet-stream", content));
            }
        }

        String get(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String name) {
            if (get(name) == null) throw new Fail("Missing " + name);
            return get(name);
        }

        Integer integer(String name) {
            try {
                return get(name) == null ? null : Integer.valueOf(get(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail("Invalid " + name + ": " + get(name));
            }
        }

        int needInt(String name) {
            need(name);
            return integer(name);
        }

        Object needJson(String name) {
            need(name);
            return json(name);
        }

        Object json(String name) {
            try {
                return get(name) == null ? null : parse(get(name));
            } catch (IOException | RuntimeException e) {
                throw new Fail("Invalid JSON in " + name);
            }
        }
    }
}
