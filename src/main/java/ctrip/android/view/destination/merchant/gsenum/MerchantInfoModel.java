/*
 * Plain mutable holder for one merchant's details: identity, category, location, contact, hours,
 * price range, score, pictures and tags. It is not Serializable and has only the default
 * constructor, so every field starts at null or zero until a setter runs. The fields are
 * package-private, so classes in this package can also read and write them directly.
 */
package ctrip.android.view.destination.merchant.gsenum;

import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.SecondTagItemModel;

import java.util.ArrayList;

public class MerchantInfoModel {
    String address;
    String category;
    String cityName;
    String coverUrl;
    String districtName;
    /**
     * Unset coordinates read as 0.0, and getLatitude and getLongitude return that as is, with no
     * way to tell it from a real position at zero.
     */
    double latitude;
    double longitude;
    String name;
    String openingHours;
    String phone;
    /**
     * Null until setPictures runs. The setter stores the caller's list reference and the getter
     * returns that same list, so later changes on either side are shared.
     */
    ArrayList<DistrictPictrueItemModel> pictures;
    String priceRange;
    /**
     * An int, so a score that was never set returns 0 from getScore, the same as a real zero.
     */
    int score;
    /**
     * Like pictures, null until set, and shared by reference with whoever passed or fetched it.
     */
    ArrayList<SecondTagItemModel> tags;
    String typeName;
    String url;
    String subCategory;

    public String getName() {
        return this.name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(ArrayList<SecondTagItemModel> tags) {
        this.tags = tags;
    }

    public int getScore() {
        return this.score;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPictures(ArrayList<DistrictPictrueItemModel> pictures) {
        this.pictures = pictures;
    }

    public String getAddress() {
        return this.address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ArrayList<SecondTagItemModel> getTags() {
        return this.tags;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getOpeningHours() {
        return this.openingHours;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPriceRange() {
        return this.priceRange;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ArrayList<DistrictPictrueItemModel> getPictures() {
        return this.pictures;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCategory() {
        return this.category;
    }

    public String getSubCategory() {
        return this.subCategory;
    }

    public String getUrl() {
        return this.url;
    }
}
