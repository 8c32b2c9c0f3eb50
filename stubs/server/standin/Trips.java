package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.*;

/**
 * Stand-in backend (see StandInServer): countries, airports, cities, jet charter searches with
 * recent/favourite searches, and the bookings made from search results.
 */
final class Trips {
    static final Map<Integer, JSONObject> BOOKINGS = new LinkedHashMap<>();
    private static final Map<Integer, JSONObject> SEARCHES = new HashMap<>();
    private static final List<JSONObject> RECENT = new ArrayList<>();
    private static final Map<String, Double> RATES = Map.of("USD", 1.0, "CNY", 7.2, "HKD", 7.8, "EUR", 0.92, "GBP", 0.79, "JPY", 150.0);
    private static final String[] STATUS = {"", "requested|已提交", "being processed|处理中", "confirmed, final prices are ready|已确认，最终价格已出",
            "waiting for payment|等待付款", "payment confirmed|已确认付款", "completed|已完成", "", "", "canceled|已取消"};

    static void routes() {
        route("GET /Countries/list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject k : Seed.COUNTRIES.values()) {
                out.add(o("id", k.get("id"), "code", k.getString("code"), "name_en", k.get("en"), "name_zh", k.get("zh"), "iso2", k.get("iso2"),
                        "iso3", k.get("iso3"), "fullCode", "+" + k.get("code"), "cleanCode", k.getString("code")));
            }
            return out;
        });
        route("GET /Airports/quick", Trips::airports);
        route("GET /Airports/search", Trips::airports);
        route("GET /Cities/search", r -> {
            String text = String.valueOf(r.q.getOrDefault("text", "")).trim().toLowerCase();
            JSONArray out = new JSONArray();
            for (JSONObject c : Seed.CITIES.values()) {
                JSONObject k = Seed.COUNTRIES.get(c.getIntValue("countryId"));
                if (text.isEmpty() || (c.getString("en") + " " + c.getString("zh") + " " + k.getString("en") + " " + k.getString("zh")).toLowerCase().contains(text))
                    out.add(o("cityId", c.getString("id"), "id", c.get("id"), "name", r.name(c), "province", r.name(o("en", c.get("provEn"), "zh", c.get("provZh"))),
                            "country", o("id", k.get("id"), "name", r.name(k))));
            }
            return o("cities", out);
        });
        route("POST /JetCharters/search", Trips::search);
        route("GET /JetCharters/recent", r -> {
            int me = r.me().getIntValue("userId");
            boolean favorite = "true".equals(r.q.get("favorite"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : RECENT) if (s.getIntValue("userId") == me && (!favorite || s.getBooleanValue("favorite"))) list.add(s);
            JSONArray out = new JSONArray();
            for (JSONObject s : page(list, r)) {
                JSONArray flights = new JSONArray();
                for (Object l : s.getJSONArray("legs")) {
                    JSONObject leg = (JSONObject) l;
                    flights.add(o("departure", place(leg.getIntValue("dep"), r), "arrival", place(leg.getIntValue("arr"), r),
                            "passengers", leg.get("passengers"), "date", leg.get("date"), "time", leg.get("time")));
                }
                out.add(o("id", s.get("id"), "category", s.get("category"), "currency", s.get("currency"), "noFuelStop", s.get("noFuelStop"),
                        "favorite", s.get("favorite"), "flights", flights));
            }
            return o("items", out);
        });

        route("POST /Bookings/request", Trips::request);
        route("GET /Bookings/list", r -> {
            int me = r.me().getIntValue("userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : BOOKINGS.values()) if (b.getIntValue("userId") == me) list.add(0, b);
            JSONArray out = new JSONArray();
            for (JSONObject b : page(list, r)) {
                out.add(o("id", b.get("id"), "number", b.get("number"), "status", b.get("status"), "modifiedOn", b.get("modifiedOn"),
                        "lastMessage", o("text", Users.lastText(b.getIntValue("conversationId"))), "thumbnail", o("url", img(firstJet(b).getString("name") + " 1"))));
            }
            return o("booking", out);
        });
        route("GET /Bookings/get", r -> result(booking(r, r.qi("bookingId", 0)), r));
        route("POST /Bookings/confirm", r -> {
            JSONObject b = booking(r, r.number());
            if (b.getIntValue("status") != 1) throw fail(400, "Only a requested booking can be confirmed|只有已提交的订单可以确认");
            return o("booking", setStatus(b, 2, r));
        });
        route("POST /Bookings/cancel", r -> {
            JSONObject b = booking(r, r.number());
            if (b.getIntValue("status") == 6 || b.getIntValue("status") == 9) throw fail(400, "This booking can no longer be canceled|该订单无法取消");
            return o("booking", setStatus(b, 9, r));
        });
        route("POST /Bookings/removeAircraft", r -> {
            Map<String, String> f = r.form();
            JSONObject b = booking(r, Integer.parseInt(String.valueOf(f.get("bookingId")).trim()));
            if (b.getIntValue("status") > 3) throw fail(400, "Aircraft can no longer be removed from this booking|该订单无法再移除飞机");
            JSONArray list = b.getJSONArray("aircrafts");
            JSONObject a = item(list, Integer.parseInt(String.valueOf(f.get("aircraftId")).trim()), "Aircraft not found|未找到该飞机");
            if (list.size() == 1) throw fail(400, "A booking keeps at least one aircraft|订单至少保留一架飞机");
            list.remove(a);
            touch(b);
            return result(b, r);
        });
        route("POST /Bookings/selectAircrafts", r -> {
            JSONObject b = booking(r, Integer.parseInt(String.valueOf(r.form().get("bookingId")).trim()));
            if (b.getIntValue("status") != 3) throw fail(400, "Aircraft can be selected once the booking is confirmed|订单确认后才能选择飞机");
            return setStatus(b, 4, r);
        });
        route("GET /Bookings/*/passengers", r -> o("passengers", booking(r, r.argInt(0)).getJSONArray("passengers")));
        route("POST /Bookings/*/passengers", Trips::passengers);
        route("POST /Bookings/*/removePassenger", r -> {
            JSONObject b = booking(r, r.argInt(0));
            JSONObject p = item(b.getJSONArray("passengers"), r.number(), "Passenger not found|未找到该乘客");
            b.getJSONArray("passengers").remove(p);
            return p;
        });
        route("POST /Bookings/*/flights", r -> {
            JSONObject b = booking(r, r.argInt(0)), body = r.json();
            JSONObject leg = item(b.getJSONArray("legs"), body.getIntValue("id"), "Flight not found|未找到该航段");
            leg.put("mealRequirements", body.getString("mealRequirements"));
            leg.put("otherRequirements", body.getString("otherRequirements"));
            touch(b);
            return o("flight", flight(leg, firstJet(b), r));
        });
        route("POST /Bookings/*/feedback", r -> {
            JSONObject b = booking(r, r.argInt(0)), body = r.json();
            if (b.getIntValue("status") != 6) throw fail(400, "Feedback can be given once the trip is completed|行程完成后才能评价");
            if (b.getIntValue("feedbackId") > 0) throw fail(400, "Feedback was already given|已评价");
            JSONObject fb = o("id", id(), "bookingId", b.get("id"));
            for (String k : new String[]{"customerService", "inflightService", "takeOffPrecision", "groundService", "bookingSpeed"}) {
                int stars = body.getIntValue(k);
                if (stars < 1 || stars > 5) throw fail(400, "Please rate every item with 1 to 5 stars|请为每一项评1至5星");
                fb.put(k, stars);
            }
            fb.put("recommend", body.getBooleanValue("recommend"));
            fb.put("notes", body.getString("notes"));
            b.put("feedback", fb);
            b.put("feedbackId", fb.get("id"));
            return fb;
        });
        route("GET /Bookings/*/feedback", r -> {
            JSONObject fb = booking(r, r.argInt(0)).getJSONObject("feedback");
            if (fb == null) throw fail(404, "No feedback yet|尚未评价");
            return fb;
        });
        route("POST /Bookings/*/invoice", r -> {
            JSONObject b = booking(r, r.argInt(0)), body = r.json();
            if (b.getIntValue("status") != 6) throw fail(400, "An invoice can be requested once the trip is completed|行程完成后才能申请发票");
            int type = body.getIntValue("type");
            if (type != 1 && type != 2) throw fail(400, "Unknown invoice type|发票类型错误");
            for (String k : new String[]{"title", "receiver", "contact"})
                if (blank(body.getString(k))) throw fail(400, "Please fill in the title, receiver and contact|请填写抬头、收件人和联系方式");
            JSONObject inv = o("id", id(), "bookingId", b.get("id"), "userId", b.get("userId"), "type", type, "title", body.get("title"),
                    "project", body.get("project"), "mailingAddress", body.get("mailingAddress"), "receiver", body.get("receiver"),
                    "contact", body.get("contact"), "createdOn", now());
            b.put("invoice", inv);
            return inv;
        });
        route("GET /users/*/invoices", r -> {
            if (r.argInt(0) != r.me().getIntValue("userId")) throw fail(403, "Not your invoices|无权查看");
            JSONArray out = new JSONArray();
            for (JSONObject b : BOOKINGS.values()) if (b.getIntValue("userId") == r.argInt(0) && b.get("invoice") != null) out.add(b.get("invoice"));
            return out;
        });
        route("GET /Bookings/*/purchaseOrder.pdf", r -> {
            JSONObject b = booking(r, r.argInt(0)), u = r.me();
            if (b.get("purchaseOrder") == null) throw fail(404, "No purchase order yet|尚无采购单");
            List<String> lines = new ArrayList<>(List.of("PURCHASE ORDER " + b.getString("number"), "", "Date: " + now().substring(0, 10),
                    "Customer: " + u.getString("name") + " <" + u.getString("email") + ">", "Booking: " + b.getString("number"), ""));
            for (Object l : b.getJSONArray("legs")) {
                JSONObject leg = (JSONObject) l;
                lines.add("Flight " + leg.get("number") + ": " + code(Seed.AIRPORTS.get(leg.getIntValue("dep"))) + " - "
                        + code(Seed.AIRPORTS.get(leg.getIntValue("arr"))) + ", " + leg.get("date") + " " + leg.get("time") + ", " + leg.get("passengers") + " passengers");
            }
            lines.add("");
            for (Object x : b.getJSONArray("aircrafts")) {
                JSONObject a = (JSONObject) x;
                if (a.get("finalPrice") != null)
                    lines.add(Seed.JETS.get(a.getIntValue("jet")).getString("name") + ": " + b.get("currency") + " " + String.format("%,d", a.getLongValue("finalPrice")));
            }
            lines.addAll(List.of("", "Please pay within three days of this purchase order.", "Stand-in server document"));
            return new Raw("application/pdf", pdf(lines));
        });
    }

    private static Object airports(Req r) {
        String text = String.valueOf(r.q.getOrDefault("text", "")).trim().toLowerCase();
        JSONArray out = new JSONArray();
        if (text.isEmpty()) return o("airports", out);
        for (JSONObject a : Seed.AIRPORTS.values()) {
            JSONObject c = Seed.CITIES.get(a.getIntValue("cityId")), k = Seed.COUNTRIES.get(c.getIntValue("countryId"));
            String codes = (" " + a.get("iata") + " " + a.get("icao") + " " + a.get("faa")).toLowerCase();
            String names = (a.getString("en") + " " + a.getString("zh") + " " + c.getString("en") + " " + c.getString("zh") + " "
                    + k.getString("en") + " " + k.getString("zh")).toLowerCase();
            if (codes.contains(" " + text) || names.contains(text)) out.add(airport(a, r));
        }
        return o("airports", out);
    }

    /** AirportBean: the airport, its city and country, each with en and zh translations. */
    static JSONObject airport(JSONObject a, Req r) {
        JSONObject c = Seed.CITIES.get(a.getIntValue("cityId")), k = Seed.COUNTRIES.get(c.getIntValue("countryId"));
        return o("id", a.get("id"), "icao", a.get("icao"), "iata", a.get("iata"), "faa", a.get("faa"), "cityId", c.get("id"),
                "countryId", k.get("id"), "translations", translations(a, "airportId"),
                "city", o("id", c.get("id"), "name", r.name(c), "province", c.get("provEn"), "countryId", k.get("id"), "translations", translations(c, "cityId")),
                "country", o("id", k.get("id"), "translations", translations(k, "countryId")));
    }

    private static JSONArray translations(JSONObject row, String idKey) {
        return a(o("name", row.get("en"), "language", "en", idKey, row.get("id")), o("name", row.get("zh"), "language", "zh", idKey, row.get("id")));
    }

    static String code(JSONObject a) {
        return a.getString(a.containsKey("iata") ? "iata" : a.containsKey("icao") ? "icao" : "faa");
    }

    /** A flight's departure or arrival (JSCR_Departure) in the request's language. */
    static JSONObject place(int airportId, Req r) {
        JSONObject a = Seed.AIRPORTS.get(airportId), c = Seed.CITIES.get(a.getIntValue("cityId"));
        return o("airportId", airportId, "id", airportId, "icao", a.get("icao"), "iata", a.get("iata"), "faa", a.get("faa"), "airportCode", code(a),
                "name", r.name(a), "city", r.name(c), "country", r.name(Seed.COUNTRIES.get(c.getIntValue("countryId"))));
    }

    /** Great-circle distance in nautical miles. */
    static double nm(JSONObject a, JSONObject b) {
        double la1 = Math.toRadians(a.getDoubleValue("lat")), la2 = Math.toRadians(b.getDoubleValue("lat"));
        double dl = Math.toRadians(b.getDoubleValue("lng") - a.getDoubleValue("lng"));
        return 3440.1 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
    }

    static int fuelStops(double nm, JSONObject jet) {
        return Math.max(0, (int) Math.ceil(nm / jet.getIntValue("range")) - 1);
    }

    static int flightMinutes(double nm, JSONObject jet) {
        return (int) Math.round(nm / jet.getIntValue("speed") * 60) + 15;
    }

    static String category(String value, Req r) {
        JSONObject c = Seed.CATEGORIES.get(value);
        return c == null ? value : r.name(c);
    }

    private static JSONObject findAirport(JSONObject a) {
        if (a == null) return null;
        JSONObject found = Seed.AIRPORTS.get(a.getIntValue(a.getIntValue("id") > 0 ? "id" : "airportId"));
        for (JSONObject x : Seed.AIRPORTS.values()) {
            if (found == null && !blank(a.getString("iata")) && a.getString("iata").equals(x.getString("iata"))) found = x;
            if (found == null && !blank(a.getString("icao")) && a.getString("icao").equals(x.getString("icao"))) found = x;
        }
        return found;
    }

    /** Searches the seed jets for the legs asked for and estimates each one's price. */
    private static Object search(Req r) {
        JSONObject body = r.json(), user = r.user();
        JSONArray flights = body.getJSONArray("flights");
        if (flights == null || flights.isEmpty()) throw fail(400, "Please add a flight|请添加航程");
        if (flights.size() > 5) throw fail(400, "At most five flights|最多五段航程");
        String currency = blank(body.getString("currency")) ? "USD" : body.getString("currency");
        if (!RATES.containsKey(currency)) throw fail(400, "Unsupported currency|不支持的币种");
        Set<String> categories = new LinkedHashSet<>();
        if (body.getJSONArray("categories") != null)
            for (Object c : body.getJSONArray("categories")) if (c != null && !c.toString().isBlank()) categories.add(c.toString());
        boolean noFuelStop = body.getBooleanValue("noFuelStop");
        JSONArray legs = new JSONArray();
        int passengers = 0;
        for (int i = 0; i < flights.size(); i++) {
            JSONObject f = flights.getJSONObject(i), dep = findAirport(f.getJSONObject("departure")), arr = findAirport(f.getJSONObject("arrival"));
            if (dep == null || arr == null) throw fail(400, "Please choose the departure and arrival airports|请选择出发和到达机场");
            if (dep == arr) throw fail(400, "Departure and arrival must differ|出发和到达机场不能相同");
            if (f.getIntValue("passengers") < 1) throw fail(400, "At least one passenger|至少一名乘客");
            String time = blank(f.getString("time")) ? "12:00" : f.getString("time");
            ZonedDateTime at = ZonedDateTime.of(LocalDate.parse(f.getString("date")), LocalTime.parse(time), zone(dep));
            if (at.isBefore(ZonedDateTime.now())) throw fail(400, "The departure time has passed|出发时间已过");
            passengers = Math.max(passengers, f.getIntValue("passengers"));
            legs.add(o("id", id(), "number", i + 1, "dep", dep.get("id"), "arr", arr.get("id"), "passengers", f.getIntValue("passengers"),
                    "date", f.getString("date"), "time", time, "at", at.toInstant().toEpochMilli(), "nm", nm(dep, arr)));
        }
        int jc = id();
        JSONObject search = o("id", jc, "userId", user == null ? 0 : user.get("userId"), "currency", currency, "legs", legs, "results", new JSONObject());
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject jet : Seed.JETS.values()) {
            if (jet.getIntValue("maximumPassengers") < passengers || !categories.isEmpty() && !categories.contains(jet.getString("category"))) continue;
            double hours = 0;
            boolean stops = false;
            for (Object l : legs) {
                double nm = ((JSONObject) l).getDoubleValue("nm");
                stops |= fuelStops(nm, jet) > 0;
                hours += (flightMinutes(nm, jet) + fuelStops(nm, jet) * 45) / 60.0;
            }
            if (noFuelStop && stops) continue;
            long price = Math.round(hours * jet.getIntValue("hourly") * RATES.get(currency) / 100) * 100;
            JSONObject res = o("id", id(), "resultId", jc + "-" + jet.get("id"), "jet", jet.get("id"), "price", price);
            search.getJSONObject("results").put(res.getString("resultId"), res);
            groups.computeIfAbsent(jet.getString("category"), k -> new JSONArray()).add(resultItem(search, res, r));
        }
        SEARCHES.put(jc, search);
        if (user != null) remember(user, body, legs, currency, categories, noFuelStop);
        JSONArray out = new JSONArray();
        groups.forEach((value, items) -> out.add(o("category", category(value, r), "value", value, "aircrafts", items)));
        return o("jetCharterId", jc, "categories", out);
    }

    /** JCSR_Item: one aircraft found for a search. */
    private static JSONObject resultItem(JSONObject search, JSONObject res, Req r) {
        JSONObject jet = Seed.JETS.get(res.getIntValue("jet"));
        String name = jet.getString("name");
        JSONArray flights = new JSONArray();
        for (Object l : search.getJSONArray("legs")) flights.add(flight((JSONObject) l, jet, r));
        for (Object f : flights) ((JSONObject) f).put("jetCharterId", search.get("id"));
        return o("id", res.get("id"), "jetCharterId", search.get("id"), "resultId", res.get("resultId"), "aircraft", name,
                "category", category(jet.getString("category"), r), "yearOfMake", jet.get("yearOfMake"), "maximumPassengers", jet.get("maximumPassengers"),
                "interiorRefurbished", jet.get("interiorRefurbished"), "amenities", amenities(jet), "aircraftPerformance", performance(jet),
                "estimatedPrice", o("price", res.get("price"), "currency", search.get("currency")),
                "photoUrls", a(o("photoUrl", img(name + " 1")), o("photoUrl", img(name + " 2"))),
                "aircraftPhotos", photoCopies(name + " 1", name + " 2"), "tailPhotos", photoCopies(name + " tail"), "flights", flights);
    }

    private static JSONArray amenities(JSONObject jet) {
        return jet.get("amenities") == null ? new JSONArray() : a((Object[]) jet.getString("amenities").split(","));
    }

    private static JSONObject performance(JSONObject jet) {
        return o("maxRangeNM", jet.getString("range"), "cruiseSpeedKnots", jet.getString("speed"));
    }

    /** Flight: one leg flown by the given jet, with local and UTC times. */
    private static JSONObject flight(JSONObject leg, JSONObject jet, Req r) {
        JSONObject dep = Seed.AIRPORTS.get(leg.getIntValue("dep")), arr = Seed.AIRPORTS.get(leg.getIntValue("arr"));
        double nm = leg.getDoubleValue("nm");
        int minutes = flightMinutes(nm, jet), stops = fuelStops(nm, jet);
        Instant at = Instant.ofEpochMilli(leg.getLongValue("at")), lands = at.plusSeconds(60L * (minutes + stops * 45));
        return o("id", leg.get("id"), "number", leg.get("number"), "passengers", leg.get("passengers"), "date", leg.get("date"), "time", leg.get("time"),
                "departure", place(dep.getIntValue("id"), r), "arrival", place(arr.getIntValue("id"), r),
                "departureDateTime", o("utc", UTC.format(at), "local", LOCAL.format(at.atZone(zone(dep))), "calculated", false),
                "arrivalDateTime", o("utc", UTC.format(lands), "local", LOCAL.format(lands.atZone(zone(arr))), "calculated", true),
                "flightMinutes", minutes, "fuelMinutes", stops * 45, "fuelStopCount", stops, "blockMinutes", minutes + stops * 45 + 10,
                "distanceNM", (int) Math.round(nm), "terminalGeopoint", o("lat", dep.get("lat"), "lng", dep.get("lng")),
                "mealRequirements", leg.get("mealRequirements"), "otherRequirements", leg.get("otherRequirements"));
    }

    /** Keeps a signed-in user's search for the recent and favourite lists (newest first). */
    private static void remember(JSONObject user, JSONObject body, JSONArray legs, String currency, Set<String> categories, boolean noFuelStop) {
        JSONArray simple = new JSONArray();
        for (Object l : legs) {
            JSONObject leg = (JSONObject) l;
            simple.add(o("dep", leg.get("dep"), "arr", leg.get("arr"), "passengers", leg.get("passengers"), "date", leg.get("date"), "time", leg.get("time")));
        }
        String category = categories.isEmpty() ? "" : categories.iterator().next();
        String key = simple.toJSONString() + currency + category + noFuelStop;
        boolean favorite = body.getBooleanValue("favorite");
        for (JSONObject s : new ArrayList<>(RECENT)) {
            if (s.getIntValue("userId") == user.getIntValue("userId") && s.getString("key").equals(key)) {
                favorite |= s.getBooleanValue("favorite");
                RECENT.remove(s);
            }
        }
        RECENT.add(0, o("id", id(), "userId", user.get("userId"), "key", key, "favorite", favorite, "currency", currency,
                "category", category, "noFuelStop", noFuelStop, "legs", simple));
    }

    /** A booking from up to three aircraft of one of the user's searches. */
    private static Object request(Req r) {
        JSONObject user = r.me(), body = r.json();
        JSONObject search = SEARCHES.get(body.getIntValue("jetCharterId"));
        if (search == null || search.getIntValue("userId") != 0 && search.getIntValue("userId") != user.getIntValue("userId"))
            throw fail(404, "Search not found, please search again|未找到该搜索，请重新搜索");
        JSONArray chosen = body.getJSONArray("aircrafts");
        if (chosen == null || chosen.isEmpty() || chosen.size() > 3) throw fail(400, "Please select one to three aircraft|请选择1至3架飞机");
        int id = id();
        JSONArray legs = new JSONArray(), aircrafts = new JSONArray();
        for (Object l : search.getJSONArray("legs")) {
            JSONObject leg = (JSONObject) ((JSONObject) l).clone();
            leg.put("id", id());
            legs.add(leg);
        }
        StringBuilder text = new StringBuilder(r.t("Booking request|订单申请") + " " + String.format("BK%06d", id));
        for (Object l : legs) {
            JSONObject leg = (JSONObject) l;
            text.append("\n").append(code(Seed.AIRPORTS.get(leg.getIntValue("dep")))).append(" → ").append(code(Seed.AIRPORTS.get(leg.getIntValue("arr"))))
                    .append(" ").append(leg.get("date")).append(" ").append(leg.get("time")).append(", ").append(leg.get("passengers")).append(r.t(" passengers| 位乘客"));
        }
        for (Object c : chosen) {
            JSONObject res = search.getJSONObject("results").getJSONObject(String.valueOf(c));
            if (res == null) throw fail(400, "This aircraft is not in the search results|该飞机不在搜索结果中");
            aircrafts.add(o("id", id(), "jet", res.get("jet"), "price", res.get("price"), "status", 1));
            text.append("\n").append(Seed.JETS.get(res.getIntValue("jet")).getString("name")).append(": ").append(search.get("currency"))
                    .append(" ").append(String.format("%,d", res.getLongValue("price")));
        }
        JSONObject b = o("id", id, "number", String.format("BK%06d", id), "userId", user.get("userId"), "status", 1, "currency", search.get("currency"),
                "legs", legs, "aircrafts", aircrafts, "passengers", new JSONArray(), "feedbackId", 0, "createdOn", now(), "modifiedOn", now());
        BOOKINGS.put(id, b);
        JSONObject c = Users.open(r, user, r.t("Booking|订单") + " " + b.get("number"), "booking", id, firstJet(b).getString("name") + " 1", text.toString());
        b.put("conversationId", c.get("id"));
        return o("booking", result(b, r));
    }

    /** BookingResultBean. */
    private static JSONObject result(JSONObject b, Req r) {
        JSONArray flights = new JSONArray(), aircrafts = new JSONArray();
        for (Object l : b.getJSONArray("legs")) flights.add(flight((JSONObject) l, firstJet(b), r));
        for (Object x : b.getJSONArray("aircrafts")) {
            JSONObject a = (JSONObject) x, jet = Seed.JETS.get(a.getIntValue("jet"));
            String name = jet.getString("name");
            JSONArray legs = new JSONArray();
            for (Object l : b.getJSONArray("legs")) legs.add(flight((JSONObject) l, jet, r));
            int status = a.getIntValue("status");
            aircrafts.add(o("id", a.get("id"), "bookingId", b.get("id"), "aircraft", name, "category", category(jet.getString("category"), r),
                    "yearOfMake", jet.get("yearOfMake"), "maximumPassengers", jet.get("maximumPassengers"), "interiorRefurbished", jet.get("interiorRefurbished"),
                    "status", status, "available", status >= 1 && status <= 3,
                    "estimatedPrice", b.get("currency") + " " + String.format("%,d", a.getLongValue("price")),
                    "finalPrice", a.get("finalPrice") == null ? null : b.get("currency") + " " + String.format("%,d", a.getLongValue("finalPrice")),
                    "aircraftPerformance", performance(jet), "amenities", amenities(jet), "flights", legs,
                    "photos", a(photoSizes(name + " 1"), photoSizes(name + " 2"))));
        }
        return o("id", b.get("id"), "number", b.get("number"), "status", b.get("status"), "createdOn", b.get("createdOn"), "modifiedOn", b.get("modifiedOn"),
                "conversationId", b.get("conversationId"), "flights", flights, "aircrafts", aircrafts, "purchaseOrder", b.get("purchaseOrder"),
                "feedback", b.get("feedback"), "feedbackId", b.get("feedbackId"), "invoice", b.get("invoice"));
    }

    /**
     * Moves a booking to a status, as the backend's own flow does (confirm, select, cancel) and as
     * tests do through POST /standin/bookings/{id}/status: 3 sets the final prices, 4 to 6 make the
     * purchase order; the change is told in the booking's conversation.
     */
    static JSONObject setStatus(JSONObject b, int status, Req r) {
        if (b == null) throw fail(404, "Booking not found|未找到该订单");
        if (status < 1 || status >= STATUS.length || STATUS[status].isEmpty()) throw fail(400, "Unknown status|未知状态");
        for (Object x : b.getJSONArray("aircrafts")) {
            JSONObject a = (JSONObject) x;
            if (status <= 3 && a.getIntValue("status") <= 3) a.put("status", status);
            if (status >= 3 && status <= 6 && a.get("finalPrice") == null && a.getIntValue("status") <= 3)
                a.put("finalPrice", Math.round(a.getLongValue("price") * 0.95 / 100) * 100);
        }
        if (status >= 4 && status <= 6 && b.get("purchaseOrder") == null)
            b.put("purchaseOrder", o("id", b.get("id"), "documentUrl", base + "/api/Bookings/" + b.get("id") + "/purchaseOrder.pdf"));
        b.put("status", status);
        touch(b);
        Users.post(Users.CONVERSATIONS.get(b.getIntValue("conversationId")), 0, r.t("Booking|订单") + " " + b.get("number") + ": " + r.t(STATUS[status]));
        return result(b, r);
    }

    private static Object passengers(Req r) {
        JSONObject b = booking(r, r.argInt(0));
        if (b.getIntValue("status") == 6 || b.getIntValue("status") == 9) throw fail(400, "Passengers can no longer be changed|乘客信息已无法修改");
        if (!(r.value() instanceof JSONArray list) || list.isEmpty()) throw fail(400, "A list of passengers was expected|请提供乘客信息");
        JSONArray saved = new JSONArray(), all = b.getJSONArray("passengers");
        for (int i = 0; i < list.size(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (blank(p.getString("name")) || blank(p.getString("documentNumber"))) throw fail(400, "Please enter the name and document number|请输入姓名和证件号码");
            int type = p.getIntValue("documentType");
            if (type < 1 || type > 4) throw fail(400, "Unknown document type|证件类型错误");
            String gender = "F".equals(p.getString("gender")) ? "F" : "M";
            JSONObject leg = item(b.getJSONArray("legs"), p.getIntValue("flightId"), "Flight not found|未找到该航段");
            if (p.getIntValue("aircraftId") != 0) item(b.getJSONArray("aircrafts"), p.getIntValue("aircraftId"), "Aircraft not found|未找到该飞机");
            String birth = UTC.format(LocalDate.parse(p.getString("birthDate")).atStartOfDay(java.time.ZoneOffset.UTC));
            JSONObject old = p.getIntValue("id") > 0 ? item(all, p.getIntValue("id"), "Passenger not found|未找到该乘客") : null;
            long onFlight = all.stream().filter(x -> ((JSONObject) x).getIntValue("flightId") == leg.getIntValue("id") && x != old).count();
            if (onFlight >= leg.getIntValue("passengers")) throw fail(400, "This flight already has all its passengers|该航段乘客已满");
            JSONObject np = o("id", old != null ? old.get("id") : id(), "name", p.getString("name").trim(), "documentType", type,
                    "documentNumber", p.getString("documentNumber").trim(), "gender", gender, "birthDate", birth, "flightId", leg.get("id"),
                    "aircraftId", p.getIntValue("aircraftId"), "bookingId", b.get("id"));
            if (old != null) all.set(all.indexOf(old), np);
            else all.add(np);
            saved.add(np);
        }
        touch(b);
        return o("passengers", saved);
    }

    private static JSONObject booking(Req r, int id) {
        JSONObject b = BOOKINGS.get(id);
        if (b == null || b.getIntValue("userId") != r.me().getIntValue("userId")) throw fail(404, "Booking not found|未找到该订单");
        return b;
    }

    private static JSONObject item(JSONArray list, int id, String error) {
        for (Object x : list) if (((JSONObject) x).getIntValue("id") == id) return (JSONObject) x;
        throw fail(404, error);
    }

    private static JSONObject firstJet(JSONObject b) {
        return Seed.JETS.get(b.getJSONArray("aircrafts").getJSONObject(0).getIntValue("jet"));
    }

    private static void touch(JSONObject b) {
        b.put("modifiedOn", now());
    }

    private Trips() {
    }
}
