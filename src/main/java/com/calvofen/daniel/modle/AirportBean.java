/*
 * Models an airport with its codes, its localized names and a nested city and country, each
 * holding per-language name entries. The name getters pick among those entries by comparing each
 * entry's language with the system language from BaseApplication, so the result depends on the
 * device setting at call time. The three constructors each prepare the lists the getters iterate:
 * an empty one, a copy that builds new lists of shared entries, and one that builds
 * single-language entries from plain names.
 */
package com.calvofen.daniel.modle;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirportBean implements Serializable {
    private int id;
    private int cityId;
    private int countryId;
    private String icao;
    private String iata;
    private String faa;
    private List<Translations> translations;
    private City city;
    private Country country;
    /**
     * Starts with empty translation lists for the airport, country and city, so the name getters
     * return an empty string instead of throwing.
     */
    public AirportBean(){
        super();
       translations = new ArrayList<>();
        country = new Country();
        country.translations = new ArrayList<>();

        city = new City();
        city.translations = new ArrayList<>();
    }

    /**
     * Copies ids and codes and gives the copy its own lists, but the entries in them are the same
     * Translations objects as in the source. The source's city, country and all of their
     * translation lists must be non-null, or this throws NullPointerException.
     */
    public AirportBean(AirportBean airportBean){
        super();
        this.icao = airportBean.getIcao();
        this.iata = airportBean.getIata();
        this.faa = airportBean.getFaa();
        this.id = airportBean.getId();
        this.countryId = airportBean.getCountryId();
        this.cityId = airportBean.getCityId();
        this.country = new Country(airportBean.getCountry());
        this.city = new City(airportBean.getCity());
        // City translations are replaced by a fresh list that holds the same entries the City copy
        // already took.
        this.city.translations = new ArrayList<>();
        this.city.translations.addAll( airportBean.getCity().getTranslations() );
        this.translations = new ArrayList<>();
        this.translations.addAll(airportBean.getTranslations());
    }

    /**
     * Creates one translation each for the airport, city and country, all tagged with the current
     * system language, so the name getters find them under that language. Country and city ids
     * stay 0, so getCountryId and getCityId return 0.
     */
    public AirportBean(int id, String icao,
                       String iata, String faa,String airportName,String cityName,String countryName){
        this.id = id;
        this.icao = icao;
        this.iata = iata;
        this.faa = faa;

        String language = BaseApplication.getSystemLanguage();

        translations = new ArrayList<>();
        Translations t = new Translations();
        t.language = language;
        t.name = airportName;
        translations.add(t);

        country = new Country();
        country.translations = new ArrayList<>();
        Country.Translations country_t = new Country.Translations();
        country_t.language = language;
        country_t.name = countryName;
        country.translations.add(country_t);

        city = new City();
        city.translations = new ArrayList<>();
        City.Translations city_t = new City.Translations();
        city_t.language = language;
        city_t.name = cityName;
        city.translations.add(city_t);
    }

    public int getAirportId(){
        return this.id;
    }

    /**
     * The name of each entry is taken in turn, and the loop stops at the first entry whose
     * language starts with the system language. With en→Spain and fr→Espagne, the system language
     * "fr" gives Espagne, and "de" also gives Espagne because with no match the last entry wins.
     * An empty list gives "", and an entry with a null language throws.
     */
    public String getCountryName(){
        String language = BaseApplication.getSystemLanguage();
        String countryName = "";
        for(Country.Translations translations : getCountry().getTranslations()){
            countryName = translations.getName();
            if (translations.getLanguage().startsWith(language)) {
                break;
            }
        }
        // Logged at error level on every call.
        LogUtils.e("Printing the country name " + countryName);
        return countryName;
    }

    /**
     * Uses the same prefix match over the city translations; the City name field is not consulted.
     */
    public String getCityName(){
        String language = BaseApplication.getSystemLanguage();
        String cityName = "";
        for(City.Translations translations : getCity().getTranslations()){
            cityName = translations.getName();
            if (translations.getLanguage().startsWith(language)) {
                break;
            }
        }
        return cityName;
    }

    /**
     * Uses the same matching over the airport's own translations; a tag such as "en-US" matches
     * the system language "en" because of startsWith.
     */
    public String getName(){
        String language = BaseApplication.getSystemLanguage();
        String airportName = "";
        for(Translations translations : this.translations){
            airportName = translations.getName();
            if (translations.getLanguage().startsWith(language)) {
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

    /**
     * Returns the first non-empty code in the order IATA, ICAO, FAA; TextUtils.isEmpty treats null
     * and "" alike, so an empty iata with icao "LEMD" gives "LEMD", and all three empty gives "".
     */
    public String getAirportCode(){
        if (!TextUtils.isEmpty(getIata())) {
            return getIata();
        } else if(!TextUtils.isEmpty(getIcao())){
            return getIcao();
        }else if(!TextUtils.isEmpty(getFaa())){
            return getFaa();
        }else {
            return "";
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the nested country's id rather than the countryId field set by setCountryId; throws if
     * country has been set to null.
     */
    public int getCountryId() {
        return country.getId();
    }

    /**
     * Reads the nested city's id, not the cityId field.
     */
    public int getCityId() {
        return city.getId();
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

    public static class Translations implements Serializable {
        private String name;
        private String language;
        private int airportId;

        public void setName(String name) {
            this.name = name;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setAirportId(int airportId) {
            this.airportId = airportId;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }

        public int getAirportId() {
            return airportId;
        }
    }

    /**
     * The no-arg constructor leaves translations null, so a list must be set before getCountryName
     * iterates it.
     */
    public static class Country implements Serializable {
        private int id;
        private List<Translations> translations;

        public Country(){
        }

        /**
         * Copies the id and puts the source's entries into a new list; the source list must be
         * non-null.
         */
        public Country(Country country){
            this.id = country.getId();
            this.translations = new ArrayList<>();
            this.translations.addAll(country.getTranslations());
        }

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
            private String name;
            private String language;
            private int countryId;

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

    /**
     * Name and province are stored here, but only translations feed AirportBean.getCityName.
     */
    public static class City implements Serializable {
        private String name;
        private String province;
        private int id;
        private int countryId;
        private List<Translations> translations;

        public City(){
            super();
        }

        /**
         * Copies the scalar fields and puts the translation entries into a new list; the source
         * list must be non-null.
         */
        public City(City city){
            super();
            this.name = city.getName();
            this.province = city.getProvince();
            this.id = city.getId();
            this.countryId = city.getCountryId();

            this.translations = new ArrayList<>();
            this.translations.addAll(city.getTranslations());
        }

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
