package com.dorratec.accountcoreui.country;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the country list: a country (its ISO code, name and phone code without "+", e.g. "86"),
 * or, with type {@link #TYPE_SESSION}, the header of a session (the initial letter that the side bar
 * jumps to). Handed back to the calling screen in the result intent.
 */
public class CountryInfo implements Parcelable {
    public static final int TYPE_COUNTRY = 0;
    public static final int TYPE_SESSION = 16;

    private String country;
    private String countryName;
    private String countryCode;
    private String session;
    private int type;

    public CountryInfo(String country, String countryName, String countryCode, String session) {
        this(country, countryName, countryCode, session, TYPE_COUNTRY);
    }

    public CountryInfo(String country, String countryName, String countryCode, String session, int type) {
        this.country = country;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.session = session;
        this.type = type;
    }

    /** The header row of a session. */
    public static CountryInfo session(String session) {
        return new CountryInfo(null, null, null, session, TYPE_SESSION);
    }

    protected CountryInfo(Parcel in) {
        country = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
        session = in.readString();
        type = in.readInt();
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel in) {
            return new CountryInfo(in);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(session);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The ISO code of the country, e.g. "CN". */
    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    /** The phone code without "+", e.g. "86". */
    public String getCountryCode() {
        return countryCode;
    }

    public String getSession() {
        return session;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CountryInfo{country='" + country + "', name='" + countryName + "', code='" + countryCode
                + "', session='" + session + "', type=" + type + '}';
    }
}
