/*
 * Plain holder of the profile's name, email and telephone, filled through its setters. It is not
 * Serializable, so it can't go into an Intent extra as it is.
 */
package com.calvofen.daniel.modle;

/**
 * The signed-in user's profile as the settings screen shows it.
 */
public class UserInfoBean {
    private String name;
    private String email;
    private String telephone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
