/*
 * Deprecated holder for one airport: its ICAO, IATA and FAA codes, its ids, its City and Country,
 * and name translations at each of the three levels. The three name getters share one lookup: walk
 * the relevant translations list, keep each entry's name, and stop at the first entry whose
 * language equals BaseApplication.getSystemLanguage(). Country and city names are read from the
 * nested objects only when asked. setCountry, setCity and setTranslations must therefore be called
 * before the matching getter, or it throws on the null.
 */
package com.calvofen.daniel.modle;

import android.text.TextUtils;

import com.calvofen.daniel.BaseApplication;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class QuickAirportBean implements Serializable {


    private String icao;

    private String iata;

    private String faa;

    private int id;

    private int countryId;

    private int cityId;

    /**
     * The nested City and Country bring their own translation lists. countryTrans and cityTrans
     * below only copy those references, when getCountryName and getCityName run.
     */
    private City city;

    private Country country;

    private List<Translations> translations;

    /**
     * Written only as a side effect of getCountryName and getCityName; the setters and the other
     * getters leave these two untouched.
     */
    private List<Country.Translations> countryTrans;

    private List<City.Translations> cityTrans;


    /**
     * Returns the same id field as getId.
     */
    public int getAirportId() {
        return id;
    }

    /**
     * If no entry matches the system language, the name of the last entry is returned; an empty
     * list returns an empty string.
     */
    public String getCountryName() {
        // country is only known once set, so read its translations on use
        countryTrans = getCountry().getTranslations();
        String lan = BaseApplication.getSystemLanguage();
        String countryName = "";
        // Example: entries (en, "Spain") and (es, "España") with system language "es" stop at
        // "España". With "fr" the loop also ends on "España", and with "en" it stops at "Spain".
        for (Country.Translations trans : countryTrans) {
            countryName = trans.getName();
            // TextUtils.equals treats two nulls as equal, so an entry with a null language matches
            // when the system language is null.
            if (TextUtils.equals(trans.getLanguage(), lan)) {
                break;
            }
        }
        return countryName;
    }

    public String getCityName() {
        // Also replaces the cityTrans field each time it runs; the City's own name field is not
        // consulted.
        cityTrans = getCity().getTranslations();
        String lan = BaseApplication.getSystemLanguage();
        String cityName = "";
        for (City.Translations trans : cityTrans) {
            cityName = trans.getName();
            if (TextUtils.equals(trans.getLanguage(), lan)) {
                break;
            }
        }
        return cityName;
    }

    /**
     * Uses the airport's own translations field directly, so unlike the two getters above it
     * writes no cache field. A null list throws when the loop starts.
     */
    public String getAirportName() {
        String lan = BaseApplication.getSystemLanguage();
        String airportName = "";
        for (Translations trans : translations) {
            airportName = trans.getName();
            if (TextUtils.equals(trans.getLanguage(), lan)) {
                break;
            }
        }
        return airportName;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }

    public void setFaa(String faa) {
        this.faa = faa;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setTranslations(List<Translations> translations) {
        this.translations = translations;
    }

    public String getIcao() {
        return icao;
    }

    public String getIata() {
        return iata;
    }

    public String getFaa() {
        return faa;
    }

    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCityId() {
        return cityId;
    }

    public City getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public List<Translations> getTranslations() {
        return translations;
    }

    /**
     * Country, City and the Translations classes nested here are plain holders that
     * implement Serializable.
     */
    public static class Country implements Serializable {

        private int id;

        private List<Translations> translations;

        public void setId(int id) {
            this.id = id;
        }

        public void setTranslations(List<Translations> translations) {
            this.translations = translations;
        }

        public int getId() {
            return id;
        }

        public List<Translations> getTranslations() {
            return translations;
        }

        public static class Translations implements Serializable {

            /**
             * Carries its own countryId, which is never compared with Country.id or
             * QuickAirportBean.countryId.
             */
            private int countryId;

            private String language;

            private String name;

            public void setName(String name) {
                this.name = name;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public String getName() {
                return name;
            }

            public String getLanguage() {
                return language;
            }

            public int getCountryId() {
                return countryId;
            }
        }

    }


    public static class Translations implements Serializable {

        /**
         * Airport-level translations. Within Country and City the simple name Translations
         * resolves to their own nested class, so these three types are not interchangeable.
         */
        private int airportId;

        private String language;

        private String name;

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAirportId(int airportId) {
            this.airportId = airportId;
        }

        public String getLanguage() {
            return language;
        }

        public String getName() {
            return name;
        }

        public int getAirportId() {
            return airportId;
        }
    }


    public static class City implements Serializable {

        /**
         * City holds a plain name, a province string and its own translations. Its countryId is
         * kept apart from Country.id, with no check between them.
         */
        private String name;

        private String province;

        private int id;

        private int countryId;

        private List<Translations> translations;


        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setTranslations(List<Translations> translations) {
            this.translations = translations;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public int getId() {
            return id;
        }

        public int getCountryId() {
            return countryId;
        }

        public List<Translations> getTranslations() {
            return translations;
        }

        /**
         * Each city translation repeats its cityId; getCityName reads only its name and language.
         */
        public static class Translations implements Serializable {
            private String name;
            private String language;
            private int cityId;

            public void setName(String name) {
                this.name = name;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getName() {
                return name;
            }

            public String getLanguage() {
                return language;
            }

            public int getCityId() {
                return cityId;
            }
        }
    }

}
