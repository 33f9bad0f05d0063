/*
 * One province from the region JSON: its name plus its cities, each city holding a name and a list
 * of area names. getPickerViewText supplies the province name as the picker label.
 */
package com.fenrofen.clothhallapp.model;

import java.util.List;

//省份(含城市、区县), 由 assets/province.json 解析
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
