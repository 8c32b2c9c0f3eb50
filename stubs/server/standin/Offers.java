package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.*;

/**
 * Stand-in backend (see StandInServer): empty legs, helicopter charters, the aircraft fleet, the
 * aircraft market with purchase interests, and professionals.
 */
final class Offers {
    private static final Map<Integer, JSONObject> LISTINGS = new LinkedHashMap<>();
    private static final List<JSONObject> INTERESTS = new ArrayList<>();
    private static final String STARTED = now();

    static void routes() {
        for (JSONObject m : Seed.MARKET.values()) {
            JSONObject l = (JSONObject) m.clone();
            l.put("ownerId", 0);
            l.put("public", true);
            l.put("photos", photoCopies(m.getString("model") + " 1", m.getString("model") + " 2"));
            l.put("createdOn", STARTED);
            LISTINGS.put(l.getIntValue("id"), l);
        }

        route("GET /EmptyLegs/list", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : Seed.EMPTY_LEGS.values()) {
                JSONObject dep = Seed.AIRPORTS.get(e.getIntValue("dep"));
                if ("true".equals(r.q.get("recommended")) && !e.getBooleanValue("recommended")) continue;
                if (!blank(r.q.get("departureCityId")) && !r.q.get("departureCityId").equals(dep.getString("cityId"))) continue;
                list.add(e);
            }
            list.sort((x, y) -> x.getIntValue("days") - y.getIntValue("days"));
            JSONArray out = new JSONArray();
            for (JSONObject e : page(list, r)) out.add(emptyLeg(e, r));
            return o("emptyleg", out);
        });
        route("GET /EmptyLegs/*", r -> emptyLeg(row(Seed.EMPTY_LEGS, r.argInt(0), "Empty leg not found|未找到该空港航班"), r));
        route("POST /EmptyLegs/request", r -> {
            JSONObject user = r.me(), body = r.json();
            JSONObject e = row(Seed.EMPTY_LEGS, body.getIntValue("id"), "Empty leg not found|未找到该空港航班"), bean = emptyLeg(e, r);
            int type = body.getIntValue("type"), passengers = body.getIntValue("passengers");
            if (type != 1 && type != 2) throw fail(400, "Please choose seats or the whole jet|请选择按座位或包机");
            if (type == 1 && e.getIntValue("seat") <= 0) throw fail(400, "Seats on this flight are not sold separately|该航班不单独出售座位");
            if (passengers < 1 || passengers > bean.getIntValue("maximumPassengers")) throw fail(400, "Too many passengers for this aircraft|乘客人数超过该飞机的座位数");
            ZonedDateTime date = ZonedDateTime.parse(String.valueOf(body.getString("date")), LOCAL);
            JSONObject flight = bean.getJSONObject("flight");
            String text = r.t("Empty leg request|空港航班申请") + " " + bean.get("number") + "\n" + flight.getJSONObject("departure").get("name") + " → "
                    + flight.getJSONObject("arrival").get("name") + "\n" + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(date) + ", "
                    + passengers + r.t(" passengers| 位乘客") + ", " + r.t(type == 1 ? "individual seats|按座位" : "whole jet|包机");
            JSONObject c = Users.open(r, user, r.t("Empty leg|空港航班") + " " + bean.get("number"), "emptyleg", e.getIntValue("id"),
                    bean.getString("aircraft") + " 1", text);
            bean.put("userId", user.get("userId"));
            bean.put("conversationId", c.get("id"));
            return o("emptyleg", bean);
        });

        route("GET /HelicopterCharters/regions", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject k : places(0, 0)) {
                JSONArray provinces = new JSONArray();
                for (JSONObject p : places(1, k.getIntValue("id"))) {
                    JSONArray regions = new JSONArray();
                    for (JSONObject g : places(2, p.getIntValue("id")))
                        regions.add(o("id", g.get("id"), "region", g.get("en"), "countryId", g.get("countryId"), "translations", pair(g, r)));
                    provinces.add(o("id", p.get("id"), "province", p.get("en"), "countryId", p.get("countryId"), "translations", pair(p, r), "regions", regions));
                }
                out.add(o("id", k.get("id"), "country", k.get("en"), "translations", pair(k, r), "provinces", provinces));
            }
            return out;
        });
        route("GET /HelicopterCharters/list", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : Seed.CHARTERS.values()) {
                if (r.qi("country", c.getIntValue("country")) == c.getIntValue("country") && r.qi("province", c.getIntValue("province")) == c.getIntValue("province")
                        && r.qi("region", c.getIntValue("region")) == c.getIntValue("region")) list.add(c);
            }
            JSONArray out = new JSONArray();
            for (JSONObject c : page(list, r)) {
                JSONArray helis = helicopters(c, r);
                JSONObject cheapest = helis.getJSONObject(0);
                int max = 0;
                for (Object h : helis) {
                    cheapest = ((JSONObject) h).getIntValue("priceValue") < cheapest.getIntValue("priceValue") ? (JSONObject) h : cheapest;
                    max = Math.max(max, ((JSONObject) h).getIntValue("maximumPassengers"));
                }
                out.add(o("id", c.get("id"), "title", r.name(c), "days", days(c, r), "maximumPassengers", max, "estimatedTime", c.get("minutes"),
                        "priceValue", cheapest.get("priceValue"), "priceCurrency", "USD", "priceUnity", "flight", "priceUnityDisplay", r.t("/flight|/架次"),
                        "priceCurrencySymbol", "$", "photos", photoCopies(c.getString("en"))));
            }
            return o("charters", out);
        });
        route("GET /HelicopterCharters/details", Offers::charter);
        route("GET /HelicopterCharters/get", Offers::charter);
        route("POST /HelicopterCharters/request", r -> {
            JSONObject user = r.me(), body = r.json();
            JSONObject c = row(Seed.CHARTERS, body.getIntValue("helicopterCharterId"), "Helicopter charter not found|未找到该直升机航线");
            JSONObject heli = null;
            for (Object h : helicopters(c, r)) if (((JSONObject) h).getIntValue("id") == body.getIntValue("helicopterId")) heli = (JSONObject) h;
            if (heli == null) throw fail(400, "This helicopter does not fly this route|该直升机不执飞此航线");
            int passengers = body.getIntValue("passengers");
            if (passengers < 1 || passengers > heli.getIntValue("maximumPassengers")) throw fail(400, "Too many passengers for this helicopter|乘客人数超过该直升机的座位数");
            ZonedDateTime date = ZonedDateTime.parse(String.valueOf(body.getString("date")), LOCAL);
            String text = r.t("Helicopter request|直升机申请") + ": " + r.name(c) + "\n" + heli.get("name") + ", " + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(date)
                    + ", " + passengers + r.t(" passengers| 位乘客") + "\n$" + heli.get("priceValue") + " " + r.t("per flight|每架次");
            JSONObject conv = Users.open(r, user, r.t("Helicopter|直升机") + ": " + r.name(c), "helicopter", c.getIntValue("id"), c.getString("en"), text);
            return o("id", id(), "conversationId", conv.get("id"), "helicopterCharterId", c.get("id"), "helicopterId", heli.get("id"),
                    "date", body.get("date"), "passengers", passengers, "priceValue", heli.get("priceValue"));
        });
        route("POST /HelicopterCharters/custom", r -> {
            JSONObject user = r.me(), body = r.json();
            String from = body.getString("departure"), to = body.getString("arrival"), details = body.getString("details");
            if (blank(from) || blank(to)) throw fail(400, "Please enter where from and where to|请输入出发地和目的地");
            int passengers = body.getIntValue("passengers");
            if (passengers < 1 || passengers > 12) throw fail(400, "One to twelve passengers|乘客人数为1至12人");
            ZonedDateTime date = ZonedDateTime.parse(String.valueOf(body.getString("datetime")), LOCAL);
            String text = r.t("Custom helicopter flight|定制直升机航线") + "\n" + from + " → " + to + "\n" + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(date)
                    + ", " + passengers + r.t(" passengers| 位乘客") + (blank(details) || details.equals("null") ? "" : "\n" + details);
            JSONObject conv = Users.open(r, user, r.t("Helicopter|直升机") + ": " + from + " → " + to, "helicopter", 0, from + " " + to, text);
            return o("id", id(), "conversationId", conv.get("id"), "departure", from, "arrival", to, "datetime", body.get("datetime"), "passengers", passengers);
        });

        route("GET /AircraftFleets/list", r -> {
            int parent = r.qi("parent", 0);
            if (parent != 0) row(Seed.FLEET, parent, "Not found|未找到");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : Seed.FLEET.values()) if (f.getIntValue("parent") == parent) list.add(f);
            JSONArray out = new JSONArray();
            for (JSONObject f : page(list, r)) {
                int children = (int) Seed.FLEET.values().stream().filter(x -> x.getIntValue("parent") == f.getIntValue("id")).count();
                out.add(o("id", f.get("id"), "model", f.get("model"), "parent", parent, "count", children, "hasChildren", children > 0,
                        "aircraftType", f.get("type"), "photos", photoCopies(f.getString("model")), "thumbnail", o("url", img(f.getString("model")))));
            }
            return o("fleet", out);
        });
        route("GET /AircraftFleets/details", r -> {
            JSONObject f = row(Seed.FLEET, r.qi("id", 0), "Not found|未找到");
            if (f.get("type") == null) throw fail(404, "No details for this entry|该条目没有详情");
            String model = f.getString("model"), type = Trips.category(f.getString("type"), r);
            JSONObject d = o("id", f.get("id"), "model", model, "introduction", String.format(r.t("The %s is a %s by %s, seating up to %d passengers with a range of %d NM."
                    + "|%s是%s出品的%s，最多可载%d名乘客，航程%d海里。"), model, r.lang.equals("zh") ? f.get("manufacturer") : type, r.lang.equals("zh") ? type : f.get("manufacturer"),
                    f.getIntValue("seats"), f.getIntValue("maximumRange")), "photos", photoCopies(model + " 1", model + " 2", model + " 3"));
            for (String k : new String[]{"manufacturer", "engine", "seats", "maximumRange", "maximumCruiseAltitude", "cruiseSpeed", "cabinHeight",
                    "cabinLength", "cabinWidth", "cabinVolume", "externalHeight", "externalLength", "externalWingspan"}) d.put(k, f.get(k));
            d.put("aircraftType", f.get("type"));
            return d;
        });

        route("GET /MarketAircrafts/list", r -> {
            boolean own = "true".equals(r.q.get("own"));
            JSONObject user = own ? r.me() : r.user();
            int me = user == null ? -1 : user.getIntValue("userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : LISTINGS.values())
                if (own ? l.getIntValue("ownerId") == me : l.getBooleanValue("public") && l.getIntValue("ownerId") != me) list.add(0, l);
            JSONArray out = new JSONArray();
            for (JSONObject l : page(list, r)) out.add(listing(l, r));
            return o("aircrafts", out);
        });
        route("POST /MarketAircrafts/submit", r -> {
            JSONObject user = r.me(), body = r.json();
            try {
                for (String k : new String[]{"category", "manufacturer", "model"})
                    if (blank(body.getString(k))) throw fail(200, "Please fill in the category, manufacturer and model|请填写类别、制造商和型号");
                int year = body.getIntValue("yearOfMake");
                if (year < 1900 || year > LocalDate.now().getYear()) throw fail(200, "Please enter a valid year of make|请输入有效的出厂年份");
                if (body.getIntValue("maximumPassengers") < 1) throw fail(200, "Please enter the number of seats|请输入座位数");
                if (body.getLongValue("askingPrice") <= 0) throw fail(200, "Please enter the asking price|请输入售价");
                JSONArray photos = new JSONArray();
                for (Object p : body.getJSONArray("photos") == null ? new JSONArray() : body.getJSONArray("photos")) {
                    String url = Users.fileUrl(Integer.parseInt(p.toString()), user);
                    if (url == null) throw fail(200, "Unknown photo|照片不存在");
                    photos.add(o("copies", a(o("size", "LARGE", "url", url), o("size", "MEDIUM", "url", url), o("size", "SMALL", "url", url))));
                }
                int id = id();
                LISTINGS.put(id, o("id", id, "ownerId", user.get("userId"), "category", body.get("category"), "manufacturer", body.get("manufacturer"),
                        "model", body.get("model"), "yearOfMake", year, "maximumPassengers", body.getIntValue("maximumPassengers"),
                        "totalFlightTime", body.getLongValue("totalFlightTime"), "askingPrice", body.getLongValue("askingPrice"),
                        "public", body.getBooleanValue("public"), "photos", photos, "createdOn", now()));
                return listing(LISTINGS.get(id), r);
            } catch (Fail f) {
                throw new Fail(f.status, f.getMessage(), true);
            }
        });
        route("POST /MarketAircrafts/removeOwn", r -> {
            JSONObject l = LISTINGS.get(r.number());
            if (l == null || l.getIntValue("ownerId") != r.me().getIntValue("userId")) throw fail(404, "Listing not found|未找到该出售信息");
            LISTINGS.remove(l.getIntValue("id"));
            return o("id", l.get("id"), "removed", true);
        });
        route("POST /PurchaseInterests/publish", r -> {
            JSONObject user = r.me(), body = r.json();
            if (blank(body.getString("category")) || blank(body.getString("manufacturer"))) throw fail(400, "Please choose the category and manufacturer|请选择类别和制造商");
            int from = body.getIntValue("makeFrom"), to = body.getIntValue("makeTo");
            if (from > to) throw fail(400, "The first year must not be after the last|起始年份不能晚于结束年份");
            JSONObject i = o("id", id(), "userId", user.get("userId"), "category", body.get("category"), "manufacturer", body.get("manufacturer"),
                    "model", body.get("model"), "makeFrom", from, "makeTo", to, "details", body.get("details"), "createdOn", now());
            INTERESTS.add(i);
            return i;
        });
        route("POST /PurchaseInterests/request", r -> {
            JSONObject user = r.me();
            Object v = r.value();
            JSONObject l = LISTINGS.get(Integer.parseInt((v instanceof JSONObject o ? o.get("aircraftId") : v).toString().trim()));
            if (l == null || !l.getBooleanValue("public")) throw fail(404, "Listing not found|未找到该出售信息");
            if (l.getIntValue("ownerId") == user.getIntValue("userId")) throw fail(400, "This is your own aircraft|这是您自己的飞机");
            JSONObject i = o("id", id(), "userId", user.get("userId"), "aircraftId", l.get("id"), "createdOn", now());
            INTERESTS.add(i);
            return i;
        });

        route("GET /ProfessionalCategories/list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : Seed.PRO_CATEGORIES.values()) out.add(o("id", c.get("id"), "name", r.name(c), "category", c.get("category")));
            return o("categories", out);
        });
        route("GET /Professionals/list", r -> {
            String p = r.q.get("categories");
            JSONArray cats = blank(p) ? new JSONArray() : JSON.parseArray(p);
            JSONArray out = new JSONArray();
            for (JSONObject x : Seed.PROFESSIONALS.values()) if (cats.isEmpty() || cats.contains(x.getString("category"))) out.add(professional(x));
            return o("professionals", out);
        });
        route("GET /Professionals/listById", r -> {
            String p = r.q.containsKey("ids") ? r.q.get("ids") : "[" + r.q.getOrDefault("id", "") + "]";
            JSONArray out = new JSONArray();
            for (Object id : JSON.parseArray(p)) out.add(professional(row(Seed.PROFESSIONALS, Integer.parseInt(id.toString()), "Professional not found|未找到该人员")));
            return o("professionals", out);
        });
        route("POST /Professionals/request", r -> {
            JSONObject user = r.me(), body = r.json();
            JSONArray ids = body.getJSONArray("professionals"), cats = body.getJSONArray("categories");
            if ((ids == null || ids.isEmpty()) && (cats == null || cats.isEmpty())) throw fail(400, "Please choose a professional or a category|请选择人员或类别");
            StringBuilder text = new StringBuilder(r.t("Professionals request|专业人员申请"));
            for (Object c : cats == null ? new JSONArray() : cats) {
                JSONObject cat = null;
                for (JSONObject x : Seed.PRO_CATEGORIES.values()) if (x.getString("category").equals(String.valueOf(c))) cat = x;
                if (cat == null) throw fail(400, "Unknown category|未知类别");
                text.append("\n").append(r.name(cat));
            }
            for (Object id : ids == null ? new JSONArray() : ids)
                text.append("\n").append(row(Seed.PROFESSIONALS, Integer.parseInt(id.toString()), "Professional not found|未找到该人员").getString("name"));
            JSONObject conv = Users.open(r, user, r.t("Professionals|专业人员"), "professionals", 0, "professionals", text.toString());
            return o("id", id(), "conversationId", conv.get("id"), "professionals", ids, "categories", cats);
        });
    }

    /** EmptyLegBean; its date is the given number of days from today. */
    private static JSONObject emptyLeg(JSONObject e, Req r) {
        JSONObject jet = Seed.JETS.get(e.getIntValue("jet")), dep = Seed.AIRPORTS.get(e.getIntValue("dep")), arr = Seed.AIRPORTS.get(e.getIntValue("arr"));
        double nm = Trips.nm(dep, arr);
        LocalDate date = LocalDate.now(zone(dep)).plusDays(e.getIntValue("days"));
        String time = e.getString("time") == null ? "" : e.getString("time");
        boolean agreed = blank(e.getString("days"));
        String display = agreed ? r.t("Date to be agreed|日期待定")
                : date.format(DateTimeFormatter.ofPattern(r.t("EEE, MMM d|M月d日 EEE"), r.lang.equals("zh") ? Locale.CHINA : Locale.US)) + " " + time;
        String name = jet.getString("name");
        return o("id", e.get("id"), "number", "EL" + (1000 + e.getIntValue("id")), "aircraft", name, "category", Trips.category(jet.getString("category"), r),
                "yearOfMake", jet.get("yearOfMake"), "maximumPassengers", jet.get("maximumPassengers"), "interiorRefurbished", jet.get("interiorRefurbished"),
                "otherDetails", r.name(e), "recommended", e.get("recommended"), "available", true, "priceEstimated", false,
                "aircraftPerformance", jet.get("range") + " NM, " + jet.get("speed") + " kts", "departureCityId", dep.get("cityId"),
                "photos", photoCopies(name + " 1", name + " 2"), "individualPrice", o("price", e.getFloatValue("seat"), "currency", "USD"),
                "aircraftPrice", o("price", e.getFloatValue("whole"), "currency", "USD"), "createdOn", STARTED, "modifiedOn", STARTED,
                "flight", o("number", 1, "date", agreed ? "" : date.toString(), "time", time, "dateDisplay", display.trim(), "passengers", jet.get("maximumPassengers"),
                        "fuelStopCount", Trips.fuelStops(nm, jet), "flightMinutes", Trips.flightMinutes(nm, jet),
                        "departure", Trips.place(dep.getIntValue("id"), r), "arrival", Trips.place(arr.getIntValue("id"), r)));
    }

    private static List<JSONObject> places(int type, int parent) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : Seed.HELI_PLACES.values()) if (p.getIntValue("type") == type && p.getIntValue("parent") == parent) list.add(p);
        return list;
    }

    /** Two translations, the request's language first. */
    private static JSONArray pair(JSONObject row, Req r) {
        JSONObject en = o("language", "en", "name", row.get("en")), zh = o("language", "zh", "name", row.get("zh"));
        return r.lang.equals("zh") ? a(zh, en) : a(en, zh);
    }

    /** The charter's length in days as the app's list reads it ("0.5", "1.0"); none for a transfer. */
    private static String days(JSONObject c, Req r) {
        return c.getString("days");
    }

    /** The helicopters flying a charter, each priced for the whole flight. */
    private static JSONArray helicopters(JSONObject c, Req r) {
        JSONArray out = new JSONArray();
        for (String id : c.getString("helicopters").split(",")) {
            JSONObject h = Seed.HELICOPTERS.get(Integer.parseInt(id));
            long price = Math.round((c.getIntValue("price") + h.getIntValue("hourly") * c.getIntValue("minutes") / 60.0) / 10) * 10;
            out.add(o("id", h.get("id"), "name", h.get("name"), "maximumPassengers", h.get("maximumPassengers"), "priceValue", price,
                    "priceCurrency", "USD", "priceCurrencySymbol", "$", "priceUnityDisplay", r.t("per flight|每架次"), "photos", photoCopies(h.getString("name"))));
        }
        return out;
    }

    private static Object charter(Req r) {
        JSONObject c = row(Seed.CHARTERS, r.qi("id", 0), "Helicopter charter not found|未找到该直升机航线");
        String start = r.name(o("en", c.get("startEn"), "zh", c.get("startZh"))), end = r.name(o("en", c.get("endEn"), "zh", c.get("endZh")));
        return o("id", c.get("id"), "title", r.name(c), "photos", photoCopies(c.getString("en"), c.getString("en") + " 2"),
                "country", r.name(Seed.HELI_PLACES.get(c.getIntValue("country"))), "province", r.name(Seed.HELI_PLACES.get(c.getIntValue("province"))),
                "region", r.name(Seed.HELI_PLACES.get(c.getIntValue("region"))), "startName", start, "endName", end, "days", days(c, r),
                "estimatedTime", c.get("minutes"), "otherDetails", String.format(r.t("Flight time about %d minutes. Prices are for the whole helicopter.|飞行时间约%d分钟，价格为整架直升机的价格。"), c.getIntValue("minutes")),
                "highlights", String.format(r.t("From %s to %s.|从%s飞往%s。"), start, end), "helicopters", helicopters(c, r),
                "start", o("lat", c.get("sLat"), "lng", c.get("sLng")), "end", o("lat", c.get("eLat"), "lng", c.get("eLng")));
    }

    /** MarketAircraftBean; its category goes out as the name in the request's language. */
    private static JSONObject listing(JSONObject l, Req r) {
        return o("id", l.get("id"), "category", Trips.category(l.getString("category"), r), "manufacturer", l.get("manufacturer"), "model", l.get("model"),
                "yearOfMake", l.get("yearOfMake"), "maximumPassengers", l.get("maximumPassengers"), "totalFlightTime", l.get("totalFlightTime"),
                "public", l.get("public"), "price", o("currencySymbol", "$", "currency", "USD", "value", l.get("askingPrice")), "photos", l.get("photos"),
                "createdOn", l.get("createdOn"));
    }

    private static JSONObject professional(JSONObject x) {
        return o("id", x.get("id"), "name", x.get("name"), "status", x.get("status"), "category", x.get("category"), "photo", o("url", img(x.getString("name"))));
    }

    private static JSONObject row(Map<Integer, JSONObject> table, int id, String error) {
        JSONObject row = table.get(id);
        if (row == null) throw fail(404, error);
        return row;
    }

    private Offers() {
    }
}
