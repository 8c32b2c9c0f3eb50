/*
 * Models a three-level helicopter region tree: a country bean holds Provinces, each province holds
 * Regions, and every level implements HelicopterRegion. getType tells the levels apart (0 country,
 * 1 province, 2 region) and getCountryId ties each one back to its country, so callers can treat
 * mixed levels as one list. Each level carries its own list of name translations and reads display
 * names by position, index 0 and index 1. Every translations list must therefore hold at least two
 * entries before the name getters are called; a null list or a shorter one makes them throw.
 */
package com.calvofen.daniel.modle;

import com.calvofen.daniel.intef.HelicopterRegion;

import java.io.Serializable;
import java.util.List;

public class HelicopterRegionBean implements Serializable, HelicopterRegion {


    private int id;

    private String country;

    /**
     * Position matters: getCurrName reads entry 0 and getAnotherName reads entry 1, and nothing
     * here checks or sorts by the language field.
     */
    private List<Translations> translations;

    private List<Provinces> provinces;

    public void setId(int id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTranslations(List<Translations> translations) {
        this.translations = translations;
    }

    public void setProvinces(List<Provinces> provinces) {
        this.provinces = provinces;
    }

    public int getId() {
        return id;
    }

    /**
     * 系统默认语言名称
     */
    public String getCurrName() {
        return translations.get(0).name;
    }

    /**
     * 第二名称
     */
    public String getAnotherName() {
        return translations.get(1).name;
    }

    /**
     * Lowercases both names and joins them with one space, so entries "Spain" and "España" give
     * "spain españa". It throws in the same cases as the two getters above.
     */
    public String getAllName() {
        return getCurrName().toLowerCase() + " " + getAnotherName().toLowerCase();
    }

    public String getCountry() {
        return country;
    }

    public List<Translations> getTranslations() {
        return translations;
    }

    public List<Provinces> getProvinces() {
        return provinces;
    }

    /**
     * Level code 0 marks the top level; Provinces returns 1 and Regions returns 2.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * At the top level the country id is the bean's own id, since this level has no separate
     * countryId field.
     */
    @Override
    public int getCountryId() {
        return id;
    }

    /**
     * Each level declares its own Translations class with the same two fields. Inside Provinces
     * and Regions the simple name refers to the nearest nested class, so the three are distinct
     * types and their lists cannot be passed between levels.
     */
    public static class Translations implements Serializable {
        private String language;
        private String name;


        public void setName(String name) {
            this.name = name;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }
    }


    public static class Provinces implements Serializable, HelicopterRegion {
        private int id;

        /**
         * Country names are stored directly on each province, separate from the parent bean's
         * translations, and are not derived from them.
         */
        private String currCountryName;

        //country name by english
        private String eCountryName;

        private String province;

        private List<Translations> translations;

        private List<Regions> regions;

        private int countryId;

        public String getCurrCountryName() {
            return currCountryName;
        }

        public void setCurrCountryName(String currCountryName) {
            this.currCountryName = currCountryName;
        }

        public String geteCountryName() {
            return eCountryName;
        }

        public void seteCountryName(String eCountryName) {
            this.eCountryName = eCountryName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegions(List<Regions> regions) {
            this.regions = regions;
        }

        public void setTranslations(List<Translations> translations) {
            this.translations = translations;
        }

        public int getId() {
            return id;
        }

        /**
         * 系统默认语言名称
         */
        public String getCurrName() {
            return translations.get(0).name;
        }

        /**
         * 第二名称
         */
        public String getAnotherName() {
            return translations.get(1).name;
        }

        /**
         * Same joining rule as the country level: the lowercased index-0 name, a space, then the
         * lowercased index-1 name.
         */
        public String getAllName() {
            return getCurrName().toLowerCase() + " " + getAnotherName().toLowerCase();
        }


        public String getProvince() {
            return province;
        }

        public List<Regions> getRegions() {
            return regions;
        }

        public List<Translations> getTranslations() {
            return translations;
        }

        @Override
        public int getType() {
            return 1;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public static class Translations implements Serializable {
            private String language;
            private String name;


            public void setName(String name) {
                this.name = name;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getName() {
                return name;
            }

            public String getLanguage() {
                return language;
            }
        }

        public static class Regions implements Serializable, HelicopterRegion {
            private int id;

            private String region;

            /**
             * Only getCountryId reads this field, and the class has no setter for it, so an
             * instance built through setters alone reports 0.
             */
            private int countryId;

            private List<Translations> translations;

            public void setId(int id) {
                this.id = id;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setTranslations(List<Translations> translations) {
                this.translations = translations;
            }

            public int getId() {
                return id;
            }

            /**
             * 系统默认语言名称
             */
            public String getCurrName() {
                return translations.get(0).name;
            }

            /**
             * 第二名称
             */
            public String getAnotherName() {
                return translations.get(1).name;
            }

            /**
             * Duplicate names are not collapsed: entries "Costa Brava" and "Costa Brava" give
             * "costa brava costa brava".
             */
            public String getAllName() {
                return getCurrName().toLowerCase() + " " + getAnotherName().toLowerCase();
            }


            public String getRegion() {
                return region;
            }

            public List<Translations> getTranslations() {
                return translations;
            }

            @Override
            public int getType() {
                return 2;
            }

            @Override
            public int getCountryId() {
                return countryId;
            }

            public static class Translations implements Serializable {
                private String language;
                private String name;


                public void setName(String name) {
                    this.name = name;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public String getName() {
                    return name;
                }

                public String getLanguage() {
                    return language;
                }
            }
        }
    }
}
