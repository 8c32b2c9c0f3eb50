/*
 * Holder for one professional row, filled through its setters. Unlike MarketAircraftBean it is not
 * Serializable, so it can't be put into an Intent extra as it is.
 */
package com.calvofen.daniel.modle;

/**
 * An aviation professional offered in the market; status "Occupied" means not free now.
 */
public class ProfessionalBean {
    private int id;
    private String name;
    private String status;
    private String category;
    /**
     * The photo reuses the EmptyLegCopy type rather than a photo type of its own.
     */
    private EmptyLegCopy photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public EmptyLegCopy getPhoto() {
        return photo;
    }

    public void setPhoto(EmptyLegCopy photo) {
        this.photo = photo;
    }
}
