/*
 * Holds one province name and the list of its cities, each city a nested bean that carries only a
 * name.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * A province with its cities. The reply names the cities "zoneCities"; PersonInfoPresenter copies
 * them into zoneCityList.
 */
public class AreaBean {
    private String provinceName;
    /**
     * Stays null until setZoneCityList fills it, so readers should check it before iterating.
     */
    private List<ZoneCityListBean> zoneCityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<ZoneCityListBean> getZoneCityList() {
        return zoneCityList;
    }

    public void setZoneCityList(List<ZoneCityListBean> zoneCityList) {
        this.zoneCityList = zoneCityList;
    }

    /**
     * Static nested, so it can be created without an AreaBean instance.
     */
    public static class ZoneCityListBean {
        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
