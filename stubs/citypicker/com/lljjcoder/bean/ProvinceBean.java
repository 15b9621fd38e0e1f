// Stand-in for CityPickerView: a province and its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {

    private String id;
    private String name;

    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
