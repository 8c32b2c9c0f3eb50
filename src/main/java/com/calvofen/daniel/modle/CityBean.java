/*
 * Holds a city's id and name plus a nested country name, with accessors only. Because the cache
 * stores it as JSON, renaming a field or accessor can change its keys and leave cached entries
 * unreadable.
 */
package com.calvofen.daniel.modle;

/**
 * A city from Cities/search, also kept as JSON in the city cache.
 */
public class CityBean {
    /**
     * The id is a String, not an int.
     */
    private String cityId;
    private String name;
    private Country country;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Static nested, so it carries no reference to the enclosing city.
     */
    public static class Country {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
