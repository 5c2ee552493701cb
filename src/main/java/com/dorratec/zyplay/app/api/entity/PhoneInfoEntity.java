/*
 * Response for checkMobileSupport. It holds the queried phone's brand, model and marketing name,
 * an int support value, and a count together with a list of PhoneInfo records.
 */
package com.dorratec.zyplay.app.api.entity;

import com.google.gson.annotations.SerializedName;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.List;

public class PhoneInfoEntity extends BaseEntity {

    /**
     * The JSON key retailBranding is stored in brand. The other fields are matched by their own
     * names under Gson's default naming.
     */
    @SerializedName("retailBranding")
    private String brand;
    private int count;
    private List<PhoneInfo> list;

    private String marketingName;

    private String model;

    /**
     * Kept as the raw int from the response; nothing in this class turns it into a flag.
     */
    private int support;


    public String getBrand() {
        return brand;
    }

    public int getCount() {
        return count;
    }

    public List<PhoneInfo> getList() {
        return list;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public String getModel() {
        return model;
    }

    public int getSupport() {
        return support;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PhoneInfo> list) {
        this.list = list;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSupport(int support) {
        this.support = support;
    }
}
