/*
 * One province of the address picker data. It exposes its name to the picker through
 * getPickerViewText and holds its cities, each with a name and a list of district names.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 里的一个省：城市及其区县
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The picker shows this text for the province.
     */
    @Override
    public String getPickerViewText() {
        return name;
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
