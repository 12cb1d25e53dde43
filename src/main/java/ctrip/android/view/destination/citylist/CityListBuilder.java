/*
 * Assembles the parallel data a sectioned city list needs: the flat row list in cities, the
 * section titles, and in positions the row at which each title's section starts. Rows come either
 * in bulk through addCityList or one at a time through addCity, addGroup and addCities. offset
 * counts the rows added by those three so that later titles land after them. titles and positions
 * are appended together, so index i in both describes the same section.
 */
package ctrip.android.view.destination.citylist;

import android.util.Pair;

import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListBuilder {
    public final ArrayList<CityModelForCityList> cities;

    public final ArrayList<String> titles;

    public final List<Integer> positions;

    /**
     * Counts rows added by addCity, addGroup and addCities; addCityList adds rows without changing
     * it.
     */
    private int offset;

    public CityListBuilder(ArrayList<CityModelForCityList> cities, ArrayList<String> titles) {
        this.cities = cities;
        this.titles = titles;
        positions = new ArrayList<Integer>();
    }

    /**
     * Returns the starting row of the section at index; an index outside positions makes the list
     * get throw.
     */
    public int getPosition2(int index){
        return positions.get(index);
    }

    /**
     * Resetting offset with the lists keeps later titles from counting rows that are no longer in
     * cities.
     */
    public void clear() {
        cities.clear();
        titles.clear();
        positions.clear();
        offset = 0;
    }

    /**
     * 添加城市列表
     * @param cityListType 添加城市的类型
     * @param isOverSeas 是否国际站
     */
    public void addCityList(CityListType cityListType, boolean isOverSeas) {
        int bodyKey = CityListType.getBodyKey(cityListType, isOverSeas);
        // Key 597 takes its entries from PhoneCountryLoader, whose IndexEntry positions are
        // relative to that loader's own list, so each one is shifted by offset.
        if (bodyKey == 597) {
            Pair<ArrayList<IndexEntry>, ArrayList<CityModelForCityList>> pair = PhoneCountryLoader.loadPhoneCountries();
            cities.addAll(pair.second);
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<Integer> positions = new ArrayList<>();
            for (int i = 0; i < pair.first.size(); i++) {
                titles.add(pair.first.get(i).initial);
                positions.add(offset + pair.first.get(i).position);
            }
            this.titles.addAll(titles);
            this.positions.addAll(positions);
        } else {
            ArrayList<String> indexList = CitySelectUtil.getInstance().getIndexList(bodyKey);
            for (int i = 0; i < indexList.size(); i++) {// 所有的offset 先累加 然后pos才是Listview需要的
                positions.add(offset + CitySelectUtil.getInstance().getPosition(bodyKey, i));
            }
            titles.addAll(indexList);
            cities.addAll(CitySelectUtil.getInstance().getCityList(bodyKey));
        }
    }

    public void addCity(CityModelForCityList city) {
        cities.add(city);
        offset++;
    }

    protected void addTitle(String title) {
        titles.add(title);
        positions.add(offset);
    }

    /**
     * Example: with offset 3, the title gets position 3, the group row becomes row 3 and offset
     * ends at 4.
     */
    public void addGroup(String key, String name) {// 追加城市分组
        addTitle(name);
        addCity(CityModelForCityListUtil.fromKey(key, CityModelForCityListUtil.Type.CityGroup));
    }

    public void addCities(ArrayList<CityModelForCityList> cityList) {
        cities.addAll(cityList);
        offset += cityList.size();
    }

}
