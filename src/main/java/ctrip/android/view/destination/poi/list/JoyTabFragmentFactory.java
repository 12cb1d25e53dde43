/*
 * Builds the argument Bundle for a JoyTabFragment, with one static factory for each way of
 * entering the POI list, such as keyword, location, nearby, theme, voice or a plain POI click.
 * Each factory creates a fresh fragment and fills a new Bundle under fixed string keys such as
 * KEY_DISTRICT_ID, KEY_JOY_TYPE and KEY_FROM_ENTRANCE. It then attaches the Bundle with
 * setArguments before returning the fragment. PoiType, FromChannel and FromEntrance values are
 * stored as ordinals, so whatever reads them must map the ints back with the same constant order.
 * Many factories also ask CityModelHelper whether the district id has high-quality service and
 * store the answer under KEY_IS_HIGHQUALITY.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.FromEntrance;
import ctrip.android.view.destination.support.CityModelHelper;

/**
 * Although this type is abstract, every factory returns the concrete JoyTabFragment, so callers go
 * through the static methods rather than instantiating this type.
 */
abstract class JoyTabFragmentFactory extends GSBaseFragment {

    /**
     * Fallback for any tag that parsePoiType does not recognise, including the empty string.
     */
    protected static final PoiType defaultPoiType = PoiType.SIGHT;
    protected PoiType poiType;
    protected String title;
    protected String keyword;
    protected int excludeJoyId;
    protected double latitude;
    protected double longitude;
    protected int districtId;
    protected boolean isOversea;
    protected FromChannel fromChannel;
    protected FromEntrance fromEntrance;
    protected String voiceText;
    protected String address;

    public static PoiType parsePoiType(String tag) {
        // Maps the tags "0" to "3" onto SIGHT, SHOPPING, RESTAURANT and FUNNY, and any other
        // string, for example "7" or "", yields defaultPoiType. A null tag throws
        // NullPointerException because equals is called on it.
        return tag.equals("0") ? PoiType.SIGHT : tag.equals("1") ? PoiType.SHOPPING : tag.equals("2") ? PoiType.RESTAURANT : tag.equals("3") ? PoiType.FUNNY : defaultPoiType;
    }

    /**
     * 关键字搜索
     */
    public static JoyTabFragment newKeywordFragment(int districtId, String keyword, FromChannel channel) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putString("KEY_KEYWORD", keyword);
        // Enums travel as ordinals, so adding or reordering FromChannel or FromEntrance constants
        // shifts the stored numbers. A null channel throws NullPointerException here. Unlike the
        // overseas variant, this factory writes no KEY_IS_OVERSEA entry.
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());
        // The flag is looked up once, when the fragment is built, and the Bundle keeps that
        // answer.
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 海外城市的搜索关键字
     */
    public static JoyTabFragment newOverseaKeywordFragment(int districtId, String keyword, FromChannel channel, boolean isOverseaCity) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putString("KEY_KEYWORD", keyword);
        args.putBoolean("KEY_IS_OVERSEA", isOverseaCity);
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 位置
     */
    public static JoyTabFragment newLocationFragment(int districtId, String keyword, FromChannel channel, boolean isOverseaCity, String address, double latitude, double longitude, boolean isFromDistrict) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putString("KEY_KEYWORD", keyword);
        args.putBoolean("KEY_IS_OVERSEA", isOverseaCity);
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        // A location entry still records the Keyword entrance; the place itself travels in
        // KEY_ADDR and the two coordinates.
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());
        args.putString("KEY_ADDR", address);
        args.putDouble("KEY_LATITUDE", latitude);
        args.putDouble("KEY_LONGITUDE", longitude);
        // isFromDistrict is written under KEY_FROM_CHOOSE_CITY, the same key that newLocalFragment
        // uses for isFromFindPage.
        args.putBoolean("KEY_FROM_CHOOSE_CITY", isFromDistrict);
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 附近POI
     */
    public static JoyTabFragment newNearbyFragment(PoiType poiType, double latitude, double longitude, String title, int excludeJoyId, boolean isOversea, FromChannel channel) {

        JoyTabFragment fragment = new JoyTabFragment();

        // No district id and no high-quality flag are written, so this list is anchored only by
        // the coordinates, and excludeJoyId is passed through as given.
        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        args.putString("KEY_TITLE", title);
        args.putDouble("KEY_LATITUDE", latitude);
        args.putDouble("KEY_LONGITUDE", longitude);
        args.putInt("KEY_EXCLUDE_JOY_ID", excludeJoyId);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.PoiNearby.ordinal());

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 专题点进去
     */
    public static JoyTabFragment newThemeFragment(PoiType poiType, int themeId, int districtId, String keyword, boolean isOversea, FromChannel channel) {
        JoyTabFragment fragment = new JoyTabFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        // The theme id reuses the KEY_EXCLUDE_JOY_ID slot, and the keyword is written both as the
        // title and as the keyword.
        args.putInt("KEY_EXCLUDE_JOY_ID", themeId);
        args.putString("KEY_TITLE", keyword);
        args.putString("KEY_KEYWORD", keyword);
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Theme.ordinal());
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 相关的更多景点导致更多
     */
    public static JoyTabFragment newPoiDetailsFragment(PoiType poiType, int excludeJoyId, String title, double longitude, double latitude, boolean isOversea) {

        // The parameters put longitude before latitude, the reverse of newNearbyFragment, but each
        // value is still stored under its matching key. The channel is fixed to PoiDetails and the
        // entrance to PoiNearby.
        JoyTabFragment fragment = new JoyTabFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        args.putString("KEY_TITLE", title);
        args.putInt("KEY_EXCLUDE_JOY_ID", excludeJoyId);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putDouble("KEY_LATITUDE", latitude);
        args.putDouble("KEY_LONGITUDE", longitude);
        args.putInt("KEY_FROM_CHANNEL", FromChannel.PoiDetails.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.PoiNearby.ordinal());

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 基础点击任意POI进来
     */
    public static JoyTabFragment newArgumentsFragment(PoiType poiType, int poiId, String poiName, boolean isOversea, FromChannel clickFrom, FromEntrance fromEntrance) {
        JoyTabFragment fragment = new JoyTabFragment();

        // All argument writing is delegated to buildArguments, so the same Bundle can also be
        // produced without creating a fragment.
        Bundle args = buildArguments(poiType, poiId, poiName, isOversea, clickFrom, fromEntrance);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 附近玩乐、吃、住
     */
    public static JoyTabFragment newLocalFragment(PoiType poiType, int districtId, boolean useCachedLocation, double latitude, double longitude, String poiName, boolean isOverea, String address, boolean isFromFindPage) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        args.putString("KEY_TITLE", poiName);
        args.putString("KEY_ADDR", address);
        args.putBoolean("KEY_FROM_CHOOSE_CITY", isFromFindPage);
        // Coordinates are written only when useCachedLocation is true; otherwise the latitude and
        // longitude keys are absent rather than set to zero.
        if (useCachedLocation) {
            args.putDouble("KEY_LATITUDE", latitude);
            args.putDouble("KEY_LONGITUDE", longitude);
        }
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putBoolean("KEY_IS_OVERSEA", isOverea);
        args.putInt("KEY_FROM_CHANNEL", FromChannel.Local.ordinal());

        // FOOD opens with the Grid8 entrance and every other type with District; for example,
        // poiType FOOD stores FromEntrance.Grid8.ordinal().
        if (poiType == PoiType.FOOD) {
            args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Grid8.ordinal());
        } else {
            args.putInt("KEY_FROM_ENTRANCE", FromEntrance.District.ordinal());
        }

        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    public static JoyTabFragment newCachedLocationFragment(PoiType poiType, int districtId, boolean useCachedLocation, String poiName, boolean isOverea) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        args.putString("KEY_TITLE", poiName);
        // Unlike newLocalFragment, the coordinates come from CityModelHelper's cached location
        // rather than from parameters. No address or KEY_FROM_CHOOSE_CITY entry is written.
        if (useCachedLocation) {
            args.putDouble("KEY_LATITUDE", CityModelHelper.getCachedLatitude());
            args.putDouble("KEY_LONGITUDE", CityModelHelper.getCachedLongitude());
        }
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putBoolean("KEY_IS_OVERSEA", isOverea);
        args.putInt("KEY_FROM_CHANNEL", FromChannel.Local.ordinal());

        if (poiType == PoiType.FOOD) {
            args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Grid8.ordinal());
        } else {
            args.putInt("KEY_FROM_ENTRANCE", FromEntrance.District.ordinal());
        }

        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        fragment.setArguments(args);
        return fragment;
    }

    public static JoyTabFragment newTypedKeywordFragment(String poiTypeTag, int districtId, String keyword, FromChannel channel, boolean isOversea) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_DISTRICT_ID", districtId);
        args.putString("KEY_KEYWORD", keyword);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putInt("KEY_FROM_CHANNEL", channel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(districtId));

        // TextUtils.isEmpty treats both null and "" as empty, so KEY_JOY_TYPE is omitted for
        // either. A non-empty tag goes through the same mapping as parsePoiType: "2" stores the
        // ordinal of RESTAURANT, and "x" stores the ordinal of SIGHT.
        if (!TextUtils.isEmpty(poiTypeTag)) {
            PoiType poiType = poiTypeTag.equals("0") ? PoiType.SIGHT : poiTypeTag.equals("1") ? PoiType.SHOPPING : poiTypeTag.equals("2") ? PoiType.RESTAURANT : poiTypeTag.equals("3") ? PoiType.FUNNY : defaultPoiType;
            args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        }

        fragment.setArguments(args);
        return fragment;
    }

    public static JoyTabFragment newVoiceSearchFragment(String districtName, String voiceText) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        // The district name, not an id, is stored as the keyword; no district id, oversea flag or
        // type is written.
        args.putString("KEY_KEYWORD", districtName);
        args.putString("KEY_VOICE_TEXT", voiceText);
        args.putInt("KEY_FROM_CHANNEL", FromChannel.VoiceSearch.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    public static JoyTabFragment newVoiceKeywordFragment(String poiTypeTag, String searchWord, String voiceText) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        args.putString("KEY_KEYWORD", searchWord);
        args.putString("KEY_VOICE_TEXT", voiceText);
        args.putInt("KEY_FROM_CHANNEL", FromChannel.VoiceSearch.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", FromEntrance.Keyword.ordinal());

        // The same empty-tag guard as newTypedKeywordFragment applies, so a null or empty tag
        // leaves KEY_JOY_TYPE unset.
        if (!TextUtils.isEmpty(poiTypeTag)) {
            args.putInt("KEY_JOY_TYPE", parsePoiType(poiTypeTag).ordinal());
        }

        fragment.setArguments(args);
        return fragment;
    }

    public static JoyTabFragment newTypedFragment(String poiTypeTag, String poiName, String voiceText, boolean isOversea, FromChannel fromChannel, FromEntrance fromEntrance) {
        JoyTabFragment fragment = new JoyTabFragment();
        Bundle args = new Bundle();
        // There is no emptiness check here: a null tag throws NullPointerException inside
        // parsePoiType, and an empty tag becomes SIGHT. poiName is written both as the title and
        // as the keyword.
        args.putInt("KEY_JOY_TYPE", parsePoiType(poiTypeTag).ordinal());
        args.putString("KEY_TITLE", poiName);
        args.putString("KEY_KEYWORD", poiName);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putInt("KEY_FROM_CHANNEL", fromChannel.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", fromEntrance.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle buildArguments(PoiType poiType, int poiId, String poiName, boolean isOversea, FromChannel clickFrom, FromEntrance fromEntrance) {
        Bundle args = new Bundle();
        args.putInt("KEY_JOY_TYPE", poiType.ordinal());
        args.putString("KEY_TITLE", poiName);
        // poiId is stored under KEY_DISTRICT_ID and also drives the high-quality lookup, so that
        // lookup treats whatever value is passed as a district id.
        args.putInt("KEY_DISTRICT_ID", poiId);
        args.putBoolean("KEY_IS_OVERSEA", isOversea);
        args.putInt("KEY_FROM_CHANNEL", clickFrom.ordinal());
        args.putInt("KEY_FROM_ENTRANCE", fromEntrance.ordinal());
        args.putBoolean("KEY_IS_HIGHQUALITY", CityModelHelper.hasHighQualityService(poiId));
        return args;
    }
}
