package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * The answer of the "ip" endpoint: the region the server places the caller's address in. Callers
 * read only the region's country, and handle a missing region as an unknown country.
 */
public class UserCountryEntity extends BaseEntity {
    public Region region;

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /** Where the caller's address lies. */
    public static class Region {
        public String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }
}
