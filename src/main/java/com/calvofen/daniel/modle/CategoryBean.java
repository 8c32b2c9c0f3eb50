package com.calvofen.daniel.modle;

/**
 * A category of aviation professionals: the label shown and the code sent to the server.
 */
public class CategoryBean {
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
