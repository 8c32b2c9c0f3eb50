package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's fixed data (see StandInServer): countries, cities, airports, the jets
 * used for searches and empty legs, helicopter regions/charters/helicopters, the aircraft fleet,
 * market listings and professionals. Rows are "|"-separated; names come as English|Chinese pairs.
 */
final class Seed {
    static final Map<Integer, JSONObject> COUNTRIES = table("id,en,zh,iso2,iso3,code",
            "1|China|中国|CN|CHN|86", "2|United States|美国|US|USA|1", "3|United Kingdom|英国|GB|GBR|44",
            "4|France|法国|FR|FRA|33", "5|Japan|日本|JP|JPN|81");

    static final Map<Integer, JSONObject> CITIES = table("id,en,zh,provEn,provZh,countryId,zone",
            "1|Beijing|北京|Beijing|北京|1|Asia/Shanghai", "2|Shanghai|上海|Shanghai|上海|1|Asia/Shanghai",
            "3|Guangzhou|广州|Guangdong|广东|1|Asia/Shanghai", "4|Hong Kong|香港|Hong Kong|香港|1|Asia/Hong_Kong",
            "5|Sanya|三亚|Hainan|海南|1|Asia/Shanghai", "6|New York|纽约|New York|纽约州|2|America/New_York",
            "7|Los Angeles|洛杉矶|California|加利福尼亚州|2|America/Los_Angeles",
            "8|London|伦敦|England|英格兰|3|Europe/London", "9|Paris|巴黎|Ile-de-France|法兰西岛|4|Europe/Paris",
            "10|Tokyo|东京|Tokyo|东京都|5|Asia/Tokyo");

    static final Map<Integer, JSONObject> AIRPORTS = table("id,icao,iata,faa,en,zh,cityId,lat,lng",
            "1|ZBAA|PEK||Beijing Capital International Airport|北京首都国际机场|1|40.0801|116.5846",
            "2|ZSPD|PVG||Shanghai Pudong International Airport|上海浦东国际机场|2|31.1443|121.8083",
            "3|ZSSS|SHA||Shanghai Hongqiao International Airport|上海虹桥国际机场|2|31.1979|121.3363",
            "4|ZGGG|CAN||Guangzhou Baiyun International Airport|广州白云国际机场|3|23.3924|113.2988",
            "5|VHHH|HKG||Hong Kong International Airport|香港国际机场|4|22.308|113.9185",
            "6|ZJSY|SYX||Sanya Phoenix International Airport|三亚凤凰国际机场|5|18.3029|109.4122",
            "7|KJFK|JFK|JFK|John F. Kennedy International Airport|约翰·肯尼迪国际机场|6|40.6413|-73.7781",
            "8|KTEB|TEB|TEB|Teterboro Airport|泰特伯勒机场|6|40.8501|-74.0608",
            "9|KLAX|LAX|LAX|Los Angeles International Airport|洛杉矶国际机场|7|33.9416|-118.4085",
            "10|EGLL|LHR||London Heathrow Airport|伦敦希思罗机场|8|51.47|-0.4543",
            "11|EGGW|LTN||London Luton Airport|伦敦卢顿机场|8|51.8747|-0.3683",
            "12|LFPB|LBG||Paris Le Bourget Airport|巴黎勒布尔歇机场|9|48.9694|2.4414",
            "13|RJTT|HND||Tokyo Haneda Airport|东京羽田机场|10|35.5494|139.7798");

    /** Jet categories by their value (the app's category table uses the same values). */
    static final Map<String, JSONObject> CATEGORIES = new LinkedHashMap<>();
    static {
        for (JSONObject c : table("id,value,en,zh", "1|light|Light jet|轻型公务机", "2|midsize|Midsize jet|中型公务机",
                "3|super_midsize|Super midsize jet|超中型公务机", "4|heavy|Heavy jet|大型公务机",
                "5|airliner|Airliner|公务客机", "6|helicopter|Helicopter|直升机", "7|turboprop|Turboprop|涡桨飞机").values())
            CATEGORIES.put(c.getString("value"), c);
    }

    static final Map<Integer, JSONObject> JETS = table("id,name,category,yearOfMake,maximumPassengers,interiorRefurbished,range,speed,hourly,amenities",
            "1|Cessna Citation CJ3|light|2008|7|2016-05-01|1800|415|3800|Wi-Fi,Refreshment center",
            "2|Embraer Phenom 300|light|2012|8||1970|450|4200|Wi-Fi,Lavatory",
            "3|Cessna Citation XLS+|midsize|2014|9|2019-03-01|1850|430|5200|Wi-Fi,Lavatory,Catering",
            "4|Hawker 800XP|midsize|2005|8|2015-09-01|2540|400|4900|Lavatory,Catering",
            "5|Bombardier Challenger 350|super_midsize|2016|10||3200|470|7500|Wi-Fi,Lavatory,Catering,Flat-floor cabin",
            "6|Gulfstream G450|heavy|2011|14|2018-01-01|4350|476|9800|Wi-Fi,Catering,Sleeping berths,Satellite phone",
            "7|Bombardier Global 6000|heavy|2015|13||6000|488|11500|Wi-Fi,Catering,Shower,Sleeping berths",
            "8|Gulfstream G650ER|heavy|2018|16||7500|516|14000|Wi-Fi,Catering,Sleeping berths,Entertainment system",
            "9|Boeing Business Jet|airliner|2009|19|2017-06-01|6200|470|18000|Wi-Fi,Bedroom,Conference room,Shower");

    /** Empty legs: dep/arr airports, days from today and time ("" = to be agreed), prices in USD. */
    static final Map<Integer, JSONObject> EMPTY_LEGS = table("id,jet,dep,arr,days,time,seat,whole,recommended,en,zh",
            "1|6|1|6|3|10:30|1200|28000|true|Catering included.|含餐食。",
            "2|3|2|5|4|14:00|0|12500|true|Flexible departure within two hours.|起飞时间可前后调整两小时。",
            "3|1|5|4|5||450|6800|false|Time to be agreed.|时间待定。",
            "4|8|7|10|6|21:00|3500|65000|true|Overnight flight, sleeping berths.|夜间航班，提供卧铺。",
            "5|5|9|8|7|09:15|0|31000|false|Pets welcome.|可携带宠物。",
            "6|2|11|12|8|16:45|600|7400|true|Short hop to Paris.|短途飞往巴黎。",
            "7|9|13|1|10|12:00|2200|52000|false|Business airliner with bedroom.|配有卧室的公务客机。",
            "8|4|6|2|12||0|15800|true|Return positioning flight.|调机回程航班。",
            "9|7|8|9|14|11:00|2600|54000|false|Coast to coast.|横跨美国东西海岸。",
            "10|2|4|5|16|08:00|300|5200|true|Quick hop to Hong Kong.|短途飞往香港。",
            "11|3|3|1|20|18:30|800|9600|false|Evening flight to Beijing.|晚间飞往北京。",
            "12|5|12|10|||900|14500|false|Date and time to be agreed.|日期和时间待定。");

    static final Map<Integer, JSONObject> HELICOPTERS = table("id,name,maximumPassengers,hourly",
            "1|Airbus H125|5|1800", "2|Airbus H130|6|2200", "3|Bell 407|6|2000", "4|Sikorsky S-76|8|3900",
            "5|Leonardo AW139|12|5200");

    /** Helicopter regions: country (id = Seed country id), provinces and their regions. */
    static final Map<Integer, JSONObject> HELI_PLACES = table("id,type,parent,countryId,en,zh",
            "1|0|0|1|China|中国", "2|0|0|2|United States|美国", "4|0|0|4|France|法国",
            "11|1|1|1|Hainan|海南", "12|1|1|1|Guangdong|广东", "21|1|2|2|New York|纽约州",
            "22|1|2|2|California|加利福尼亚州", "41|1|4|4|Provence-Alpes-Cote d'Azur|普罗旺斯-阿尔卑斯-蓝色海岸", "42|1|4|4|Corsica|科西嘉",
            "111|2|11|1|Sanya|三亚", "112|2|11|1|Haikou|海口", "121|2|12|1|Shenzhen|深圳", "122|2|12|1|Zhuhai|珠海",
            "211|2|21|2|Manhattan|曼哈顿", "221|2|22|2|Los Angeles|洛杉矶", "222|2|22|2|San Francisco|旧金山",
            "411|2|41|4|Nice|尼斯", "412|2|41|4|Cannes|戛纳");

    static final Map<Integer, JSONObject> CHARTERS = table("id,en,zh,country,province,region,startEn,startZh,endEn,endZh,minutes,days,price,helicopters,sLat,sLng,eLat,eLng",
            "1|Sanya Bay sightseeing|三亚湾观光|1|11|111|Sanya Phoenix Island|三亚凤凰岛|Yalong Bay|亚龙湾|20|0.5|1500|1,2|18.2875|109.4927|18.2286|109.6389",
            "2|Haikou to Sanya transfer|海口至三亚专线|1|11|112|Haikou Meilan|海口美兰|Sanya Phoenix Island|三亚凤凰岛|55||4800|2,4|19.9349|110.4589|18.2875|109.4927",
            "3|Shenzhen Bay skyline|深圳湾天际线|1|12|121|Shenzhen Heliport|深圳直升机场|Shenzhen Bay|深圳湾|25|0.5|1900|1,3|22.5186|113.9355|22.4997|113.9466",
            "4|Zhuhai islands tour|珠海海岛游|1|12|122|Zhuhai Jiuzhou|珠海九洲|Wailingding Island|外伶仃岛|35|1.0|2600|2,3|22.2486|113.5866|22.0966|114.0349",
            "5|Manhattan skyline tour|曼哈顿天际线之旅|2|21|211|Downtown Manhattan Heliport|曼哈顿下城直升机场|Central Park|中央公园|30|0.5|2900|1,4|40.7013|-74.009|40.7829|-73.9654",
            "6|Los Angeles city lights|洛杉矶城市夜景|2|22|221|Hawthorne Airport|霍桑机场|Hollywood Sign|好莱坞标志|40|0.5|3200|3,4|33.9228|-118.3352|34.1341|-118.3215",
            "7|Golden Gate flight|金门大桥飞行|2|22|222|San Francisco Heliport|旧金山直升机场|Golden Gate Bridge|金门大桥|25|0.5|2400|1,3|37.7733|-122.3921|37.8199|-122.4783",
            "8|Nice to Monaco transfer|尼斯至摩纳哥专线|4|41|411|Nice Cote d'Azur|尼斯蓝色海岸|Monaco Heliport|摩纳哥直升机场|7||650|1,5|43.6584|7.2159|43.7264|7.4198",
            "9|Cannes coastline|戛纳海岸线|4|41|412|Cannes Mandelieu|戛纳芒德利厄|Lerins Islands|莱兰群岛|15|1.0|1100|2,5|43.5466|6.9533|43.5108|7.0467",
            "10|Sanya sunset flight|三亚日落飞行|1|11|111|Sanya Phoenix Island|三亚凤凰岛|Wuzhizhou Island|蜈支洲岛|30|0.5|2100|1,2|18.2875|109.4927|18.3126|109.7617",
            "11|Hudson River tour|哈德逊河之旅|2|21|211|Downtown Manhattan Heliport|曼哈顿下城直升机场|Statue of Liberty|自由女神像|15|0.5|1600|1,4|40.7013|-74.009|40.6892|-74.0445",
            "12|Napa Valley day trip|纳帕谷一日游|2|22|222|San Francisco Heliport|旧金山直升机场|Napa Valley|纳帕谷|45|1.0|5200|3,4|37.7733|-122.3921|38.2975|-122.2869");

    /** Fleet: manufacturers (parent 0), their ranges (levels) and the types with their details. */
    static final Map<Integer, JSONObject> FLEET = table("id,parent,model,type,manufacturer,engine,seats,maximumRange,maximumCruiseAltitude,cruiseSpeed,cabinHeight,cabinLength,cabinWidth,cabinVolume,externalHeight,externalLength,externalWingspan",
            "1|0|Gulfstream", "2|0|Bombardier", "3|0|Embraer", "4|0|Cessna", "5|0|Airbus Helicopters",
            "11|1|Gulfstream large cabin", "12|1|Gulfstream mid cabin", "21|2|Challenger", "22|2|Global",
            "31|3|Phenom", "32|3|Legacy", "41|4|Citation light", "42|4|Citation midsize", "51|5|H-series",
            "111|11|Gulfstream G450|heavy|Gulfstream|Rolls-Royce Tay 611-8C|14|4350|45000|476|1.88|13.7|2.24|48.2|7.7|27.2|23.7",
            "112|11|Gulfstream G650ER|heavy|Gulfstream|Rolls-Royce BR725|16|7500|51000|516|1.96|14.3|2.49|66.5|7.7|30.4|30.4",
            "121|12|Gulfstream G280|super_midsize|Gulfstream|Honeywell HTF7250G|10|3600|45000|459|1.85|9.8|2.18|26.5|6.5|20.4|19.2",
            "122|12|Gulfstream G500|heavy|Gulfstream|Pratt & Whitney PW814GA|13|5200|51000|488|1.88|12.6|2.32|47.9|7.7|27.7|26.3",
            "211|21|Challenger 350|super_midsize|Bombardier|Honeywell HTF7350|10|3200|45000|470|1.83|7.7|2.18|24.1|6.1|20.9|21.0",
            "212|21|Challenger 650|heavy|Bombardier|GE CF34-3B|12|4000|41000|459|1.85|7.9|2.41|32.5|6.3|20.9|19.6",
            "221|22|Global 6000|heavy|Bombardier|Rolls-Royce BR710|13|6000|51000|488|1.88|13.0|2.49|57.4|7.7|30.3|28.7",
            "222|22|Global 7500|heavy|Bombardier|GE Passport|17|7700|51000|516|1.88|16.6|2.44|75.0|8.2|33.8|31.7",
            "311|31|Phenom 100|light|Embraer|Pratt & Whitney PW617F1-E|5|1178|41000|405|1.50|3.4|1.55|8.6|4.4|12.8|12.3",
            "312|31|Phenom 300|light|Embraer|Pratt & Whitney PW535E1|8|1970|45000|450|1.50|5.2|1.55|11.6|5.1|15.9|16.2",
            "321|32|Legacy 500|midsize|Embraer|Honeywell HTF7500E|9|3125|45000|466|1.83|8.3|2.08|27.8|6.4|20.7|20.3",
            "322|32|Legacy 650|heavy|Embraer|Rolls-Royce AE 3007A2|14|3900|41000|459|1.83|12.9|2.10|46.0|6.8|26.3|21.2",
            "411|41|Citation CJ3|light|Cessna|Williams FJ44-3A|7|1800|45000|415|1.45|4.8|1.47|8.5|4.6|15.6|16.3",
            "412|41|Citation CJ4|light|Cessna|Williams FJ44-4A|9|2165|45000|451|1.45|5.3|1.47|9.1|4.7|16.3|15.5",
            "421|42|Citation XLS+|midsize|Cessna|Pratt & Whitney PW545C|9|1850|45000|430|1.73|5.6|1.68|16.4|5.2|16.0|17.2",
            "422|42|Citation Latitude|midsize|Cessna|Pratt & Whitney PW306D1|9|2700|45000|446|1.83|6.6|1.96|20.3|6.4|18.9|22.0", "423|42|Citation Longitude",
            "511|51|Airbus H125|helicopter|Airbus Helicopters|Safran Arriel 2D|5|340|23000|132|1.32|2.5|1.80|3.0|3.3|12.9|10.7",
            "512|51|Airbus H135|helicopter|Airbus Helicopters|Safran Arrius 2B2|7|340|20000|137|1.26|2.2|1.50|4.9|3.6|12.3|10.2",
            "513|51|Airbus H145|helicopter|Airbus Helicopters|Safran Arriel 2E|9|350|20000|132|1.28|3.2|1.73|6.0|||");

    static final Map<Integer, JSONObject> MARKET = table("id,category,manufacturer,model,yearOfMake,maximumPassengers,totalFlightTime,askingPrice",
            "1|heavy|gulfstream|G450|2011|14|5200|12500000", "2|light|embraer|Phenom 300|2014|8|2100|6900000",
            "3|super_midsize|bombardier|Challenger 350|2017|10|1800|18400000", "4|midsize|cessna|Citation XLS+|2013|9|3900|7300000",
            "5|heavy|bombardier|Global 6000|2015|13|2600|29500000", "6|helicopter|airbus|H135|2016|7|1400|3200000");

    static final Map<Integer, JSONObject> PRO_CATEGORIES = table("id,category,en,zh",
            "1|pilot|Pilots|飞行员", "2|attendant|Flight attendants|乘务员", "3|engineer|Maintenance engineers|维修工程师",
            "4|manager|Aviation managers|航务经理");

    static final Map<Integer, JSONObject> PROFESSIONALS = table("id,category,name,status",
            "1|pilot|Captain Li Wei|Available", "2|pilot|Captain Anna Smith|Occupied", "3|pilot|First Officer Chen Jie|Available",
            "4|attendant|Wang Fang|Available", "5|attendant|Sophie Martin|Occupied", "6|engineer|Zhang Qiang|Available",
            "7|engineer|Tom Baker|Available", "8|manager|Liu Yang|Available");

    /** Parses rows into JSONObjects keyed by their first column; numbers and booleans are typed. */
    private static Map<Integer, JSONObject> table(String columns, String... rows) {
        String[] cols = columns.split(",");
        Map<Integer, JSONObject> map = new LinkedHashMap<>();
        for (String row : rows) {
            String[] v = row.split("\\|", -1);
            JSONObject o = new JSONObject(true);
            for (int i = 0; i < v.length; i++)
                if (!v[i].isEmpty()) o.put(cols[i], v[i].matches("-?\\d+") ? (Object) Long.parseLong(v[i]) : v[i].matches("-?\\d+\\.\\d+")
                        ? (Object) Double.parseDouble(v[i]) : v[i].equals("true") || v[i].equals("false") ? (Object) Boolean.valueOf(v[i]) : v[i]);
            map.put(o.getIntValue(cols[0]), o);
        }
        return map;
    }

    static <T> List<T> list(Map<?, T> map) {
        return new ArrayList<>(map.values());
    }

    private Seed() {
    }
}
