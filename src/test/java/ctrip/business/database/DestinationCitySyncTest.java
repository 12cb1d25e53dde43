/*
 * Runs the destination-city sync into a Robolectric database and reads it back through
 * DestinationDBUtils and the stored list version. The one test syncs twice, first four adds and
 * then an update and a delete, so its second set of checks rests on the rows left by the first.
 */
package ctrip.business.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The guide's destination cities as the city sync stores them: bit 0x10 of flag makes a city hot,
 * update and delete act on the stored row, rows of other lists are left out, and the list version
 * rises to the highest data version; the guide's lists read them back home or abroad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DestinationCitySyncTest {

    @Before
    public void setUp() {
        // Each test opens the databases afresh for its own application, and tearDown closes them
        // all again.
        DbManage.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DbManage.closeAll();
    }

    /**
     * Builds one sync record. dataFor, flag and operateType stay raw numbers so each case shows
     * its bits, and the name also fills the pinyin field.
     */
    private static OtherCityDataSynchronizeModel city(int operateType, int dataFor, int flag, int cityID, int districtId,
            String name, int countryID, int version) {
        OtherCityDataSynchronizeModel model = new OtherCityDataSynchronizeModel();
        model.operateType = operateType;
        model.dataFor = dataFor;
        model.flag = flag;
        model.cityID = cityID;
        model.districtId = districtId;
        model.cityName = name;
        model.cityNamePY = name;
        model.countryID = countryID;
        model.dataVersion = version;
        return model;
    }

    /**
     * Joins the names, each ended by ';', so an empty list gives "" and one check covers both
     * order and count.
     */
    private static String names(ArrayList<CityModelForCityList> cities) {
        StringBuilder text = new StringBuilder();
        for (CityModelForCityList city : cities) {
            text.append(city.cityModel.cityName).append(';');
        }
        return text.toString();
    }

    @Test
    public void syncedCitiesFillTheGuideLists() {
        // Flag 16 makes hangzhou hot, and flag 0 puts sanya among the other cities. dataFor 16|512
        // puts tokyo (country 78) among the secondary hot cities, and dataFor 64 keeps shanghai
        // out.
        OtherCitySynchronizer.syncDestinationCities(new ArrayList<OtherCityDataSynchronizeModel>(Arrays.asList(
                city(1, 16, 16, 17, 14, "hangzhou", 1, 3),
                city(1, 16, 0, 43, 61, "sanya", 1, 4),
                city(1, 16 | 512, 16, 228, 219, "tokyo", 78, 5),
                city(1, 64, 16, 2, 2, "shanghai", 1, 9))));
        assertEquals("hangzhou;", names(DestinationDBUtils.getHotCities()));
        assertEquals("sanya;", names(DestinationDBUtils.getOtherCities()));
        assertEquals("tokyo;", names(DestinationDBUtils.getSecondaryHotCities()));
        CityModel tokyo = DestinationDBUtils.getCityModelByDistrictId(219);
        assertEquals(CityModel.CountryEnum.Global, tokyo.countryEnum);
        assertNull(DestinationDBUtils.getCityModelByDistrictId(2));
        // Shanghai's row is left out, yet its version still counts: the highest of 3, 4, 5 and 9
        // is 9.
        assertEquals("9", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_22));

        // Type 4 rewrites sanya with flag 16, moving it to the hot list; type 2 deletes hangzhou
        // by its city ID.
        OtherCitySynchronizer.syncDestinationCities(new ArrayList<OtherCityDataSynchronizeModel>(Arrays.asList(
                city(4, 16, 16, 43, 61, "sanya", 1, 10),
                city(2, 16, 0, 17, 14, "hangzhou", 1, 11))));
        assertEquals("sanya;", names(DestinationDBUtils.getHotCities()));
        assertEquals("", names(DestinationDBUtils.getOtherCities()));
        assertEquals("sanya", DestinationDBUtils.getCityModelById(43).cityName);
        assertNull(DestinationDBUtils.getCityModelById(17));
    }
}
