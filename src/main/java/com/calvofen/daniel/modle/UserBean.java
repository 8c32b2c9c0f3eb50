package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it. It is stored as JSON and parsed again on start.
 */
public class UserBean implements Serializable {

    private String token;

    private int userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
