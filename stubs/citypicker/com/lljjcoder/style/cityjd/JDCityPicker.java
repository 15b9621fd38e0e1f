// Stand-in for CityPickerView: picks a province, then one of its cities, then one of that city's
// districts, each from a plain list dialog.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private interface OnPick {
        void onPick(int index);
    }

    private Context context;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private OnCityItemClickListener listener;

    /**
     * The caller supplies the province list here. The library's JDCityPicker is set up with a
     * context alone and loads its own bundled city data.
     */
    public void init(Context context, List<ProvinceBean> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<String> names = new ArrayList<>();
        for (ProvinceBean p : provinces) names.add(p.getName());
        show("省份", names, i -> pickCity(provinces.get(i)));
    }

    private void pickCity(ProvinceBean province) {
        List<CityBean> cities = province.getCityList();
        if (cities == null || cities.isEmpty()) {
            selected(province, null, null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (CityBean c : cities) names.add(c.getName());
        show("城市", names, i -> pickDistrict(province, cities.get(i)));
    }

    private void pickDistrict(ProvinceBean province, CityBean city) {
        List<DistrictBean> districts = city.getCityList();
        if (districts == null || districts.isEmpty()) {
            selected(province, city, null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (DistrictBean d : districts) names.add(d.getName());
        show("区县", names, i -> selected(province, city, districts.get(i)));
    }

    private void selected(ProvinceBean province, CityBean city, DistrictBean district) {
        if (listener != null) listener.onSelected(province, city, district);
    }

    private void show(String title, List<String> names, OnPick onPick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> onPick.onPick(which))
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
