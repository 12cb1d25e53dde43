/*
 * Stores one user's remembered choice as a key/value pair under a cache name, with all four fields
 * starting as empty strings and reached through getters and setters. Two records are equal when
 * their cache name and key match.
 */
package ctrip.business.viewmodel;

/**
 * <VO>
 * <p>
 * <p/>
 * 机票 预订流程中缓存选择使用(仅仅针对航班而言的)
 */
public class UserSelectRecord {
    private String userid; // 登录用户UserID
    private String cacheBeanName; // 对应的缓存名 如FlightInterSearchModel "Global_flightInterSearch"
    private String item_key; // 对应name
    private String item_value; // 对应value

    public UserSelectRecord() {
        super();
        userid = "";
        cacheBeanName = "";
        item_key = "";
        item_value = "";
    }

    /**
     * Equality ignores userid and item_value, so records for different users or different values
     * under the same cache name and key are equal. cacheBeanName and item_key must be non-null
     * here, because equals is called on them; the constructor sets them empty, but the setters
     * accept any value.
     */
    @Override
    public boolean equals(Object o) {
        UserSelectRecord obj;

        if (o instanceof UserSelectRecord) {
            obj = (UserSelectRecord) o;

            return (cacheBeanName.equals(obj.getCacheBeanName()) && item_key.equals(obj.getItem_key()));
        }
        return false;
    }

    public String getCacheBeanName() {
        return cacheBeanName;
    }

    public String getItem_key() {
        return item_key;
    }

    public String getItem_value() {
        return item_value;
    }

    public String getUserid() {
        return userid;
    }

    public void setCacheBeanName(String cacheBeanName) {
        this.cacheBeanName = cacheBeanName;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public void setItem_value(String item_value) {
        this.item_value = item_value;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
