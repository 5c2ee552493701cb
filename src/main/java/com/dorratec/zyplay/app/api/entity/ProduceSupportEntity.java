/*
 * Response for getProductSupportList: a list of ProduceSupportData entries. Each entry has an id,
 * a title, a code, two seriCode values (one int, one string) and an int appOn.
 */
package com.dorratec.zyplay.app.api.entity;

import com.dorratec.net.BaseEntity;

import java.util.List;

public class ProduceSupportEntity extends BaseEntity {

    private List<ProduceSupportData> list;

    /**
     * No no-argument constructor is declared, so code that builds this class directly must pass
     * the list.
     */
    public ProduceSupportEntity(List<ProduceSupportData> list) {
        this.list = list;
    }

    public List<ProduceSupportData> getList() {
        return list;
    }

    public void setList(List<ProduceSupportData> list) {
        this.list = list;
    }

    /**
     * A non-static inner class: each instance keeps a reference to an enclosing
     * ProduceSupportEntity. Code outside the class must create it through an outer instance, as in
     * entity.new ProduceSupportData(...).
     */
    public class ProduceSupportData {

        private int id;
        private String title;
        private String code;
        private int seriCode;
        private String seriCode16;
        private int appOn;

        /**
         * Sets all six fields at once. The setters below can change them one by one later.
         */
        public ProduceSupportData(int id, String title, String code, int seriCode, String seriCode16, int appOn) {
            this.id = id;
            this.title = title;
            this.code = code;
            this.seriCode = seriCode;
            this.seriCode16 = seriCode16;
            this.appOn = appOn;
        }

        /**
         * Wraps title, code, seriCode and seriCode16 in single quotes, seriCode included although
         * it is an int. For example, id 1, title A, code B, seriCode 5, seriCode16 x and appOn 1
         * give ProduceSupportData{id=1, title='A', code='B', seriCode='5', seriCode16='x',
         * appOn=1}.
         */
        @Override
        public String toString() {
            return "ProduceSupportData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", code='" + code + '\'' +
                    ", seriCode='" + seriCode + '\'' +
                    ", seriCode16='" + seriCode16 + '\'' +
                    ", appOn=" + appOn +
                    '}';
        }

        public int getAppOn() {
            return appOn;
        }

        public String getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public int getSeriCode() {
            return seriCode;
        }

        public String getSeriCode16() {
            return seriCode16;
        }

        public String getTitle() {
            return title;
        }

        public void setAppOn(int appOn) {
            this.appOn = appOn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSeriCode(int seriCode) {
            this.seriCode = seriCode;
        }

        public void setSeriCode16(String seriCode16) {
            this.seriCode16 = seriCode16;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
