/*
 * Holds a country's codes and its English and Chinese names, and moves them through Android
 * Parcels field by field. writeToParcel and CREATOR must keep the same field order for a round
 * trip to restore each value to its own field.
 */
package com.calvofen.daniel.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class ContriesBean implements Parcelable {
    private String code;
    private String name_en;
    private String name_zh;
    private String iso2;
    private String iso3;
    private String fullCode;
    private String cleanCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getIso3() {
        return iso3;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public String getFullCode() {
        return fullCode;
    }

    public void setFullCode(String fullCode) {
        this.fullCode = fullCode;
    }

    public String getCleanCode() {
        return cleanCode;
    }

    public void setCleanCode(String cleanCode) {
        this.cleanCode = cleanCode;
    }

    /**
     * Leaves every field null until its setter runs.
     */
    public ContriesBean() {

    }

    public ContriesBean(String code, String name_en, String name_zh, String iso2, String iso3, String fullCode, String cleanCode) {
        this.code = code;
        this.name_en = name_en;
        this.name_zh = name_zh;
        this.iso2 = iso2;
        this.iso3 = iso3;
        this.fullCode = fullCode;
        this.cleanCode = cleanCode;

    }

    /**
     * 0 means the contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in fixed order: code, name_en, name_zh, iso2, iso3, fullCode,
     * cleanCode. Parcel.writeString accepts null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name_en);
        dest.writeString(name_zh);
        dest.writeString(iso2);
        dest.writeString(iso3);
        dest.writeString(fullCode);
        dest.writeString(cleanCode);
    }

    /**
     * Reads the strings back in exactly the write order; adding or moving a field in only one of
     * the two methods shifts every later value, so for example name_en would land in name_zh.
     */
    public static final Creator<ContriesBean> CREATOR = new Creator<ContriesBean>() {
        @Override
        public ContriesBean createFromParcel(Parcel source) {
            String _code = source.readString();
            String _name_en = source.readString();
            String _name_zh = source.readString();
            String _iso2 = source.readString();
            String _iso3 = source.readString();
            String _fullCode = source.readString();
            String _cleanCode = source.readString();
            return new ContriesBean(_code, _name_en, _name_zh, _iso2, _iso3, _fullCode, _cleanCode);
        }

        @Override
        public ContriesBean[] newArray(int size) {
            return new ContriesBean[size];
        }
    };
}
