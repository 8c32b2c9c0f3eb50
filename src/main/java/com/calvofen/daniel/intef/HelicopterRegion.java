/*
 * Describes a selectable search place: a type code from the 0–2 constants, display names and ids.
 */
package com.calvofen.daniel.intef;

import java.io.Serializable;

public interface HelicopterRegion extends Serializable {
    int COUNTRY = 0;
    int PROVINCE = 1;
    int REGION = 2;

    int getType();

    String getCurrName();

    String getAnotherName();

    String getAllName();

    int getCountryId();

    int getId();
}
