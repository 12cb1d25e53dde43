/*
 * Loads the train station list from a compressed asset into TrainDatabase and keeps the outcome in
 * a static status. On its first call, getInstance marks the status as success when the stored
 * update stamp is not older than the built-in stamp, and as not started otherwise.
 * ensureInitialized calls initStations whenever the status is not success. initStations reads,
 * uncompresses and parses the asset, replaces the stored stations and then saves the new stamp.
 */
package ctrip.android.view.train.util;

import ctrip.business.database.TrainDatabase;
import ctrip.business.train.model.TrainStationModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.ZipUtil;

import java.util.ArrayList;

public class TrainStationInitializer
{

    private static TrainStationInitializer instance = null;
    private static TrainConfigUtil.ConfigInitStatusEnum initStatus;
    private final String stationDataPathTemplate = "third_res_train/station/train_station_{date}.dat";

    private TrainStationInitializer()
    {
    }

    public static TrainStationInitializer getInstance()
    {
        if (instance == null)
        {
            instance = new TrainStationInitializer();
            String lastUpdateTime = TrainDatabase.getHashConfig("station.last.update.time");
            // The stamps are compared as strings, which orders them correctly only while both have
            // the same number of digits. A missing or empty stored stamp counts as not started.
            if (!StringUtil.isEmpty(lastUpdateTime) && lastUpdateTime.compareTo("20141107120104") >= 0)
            {
                initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_success;
            } else
            {
                initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_notstart;
            }
        }
        return instance;
    }

    /**
     * data holds records separated by '@', and each record holds fields separated by '|'. Records
     * with fewer than 7 fields are skipped, and any fields after the seventh are ignored. When
     * replaceExisting is true, existing stations are cleared before the new ones are saved.
     */
    public void parseStationData(String data, boolean replaceExisting)
    {
        if (StringUtil.isEmpty(data))
            return;
        // records are separated by '@', fields by '|'
        String records[] = data.split("@");
        ArrayList stations = new ArrayList();
        for (String record : records)
        {
            if (!StringUtil.isEmpty(record))
            {
                // split drops trailing empty fields. A record ending in an empty teleCode, such as
                // 1|A|a|a|10|C|, therefore yields 6 fields and is skipped.
                String fields[] = record.split("\\|");
                if (fields.length >= 7)
                {
                    TrainStationModel station = new TrainStationModel();
                    // A non-numeric id or city id throws NumberFormatException, which stops the
                    // whole parse before anything is saved.
                    station.stationID = Integer.valueOf(fields[0]);
                    station.stationName = fields[1];
                    station.pinYin = fields[2];
                    station.pinYinHead = fields[3];
                    station.ctripCityID = Integer.valueOf(fields[4]);
                    station.cityName = fields[5];
                    station.teleCode = fields[6];
                    stations.add(station);
                }
            }
        }
        // When no record is valid, the stored stations are left untouched, even if replaceExisting
        // is true.
        if (stations.size() > 0)
        {
            if (replaceExisting)
                TrainDatabase.clearTrainStations();
            TrainDatabase.saveTrainStations(stations, replaceExisting);
        }
    }

    public void initStations(boolean needInit)
    {
        if (!needInit)
            return;
        try
        {
            LogUtil.e("initTrainStation start");
            // new String decodes the uncompressed bytes with the platform's default charset.
            byte compressed[] = ZipUtil.uncompress(Train6Util.readAssetBytes("third_res_train/station/train_station_{date}.dat".replace("{date}", "20141107120104")));
            parseStationData(new String(compressed), true);
            // The stamp is saved only after the parse has succeeded. After a failure the status is
            // init_fail, so the next ensureInitialized loads the asset again.
            TrainDatabase.saveHashConfig("station.last.update.time", "20141107120104");
            initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_success;
        }
        catch (Exception exception)
        {
            LogUtil.e("initTrainStation error:" + exception.getMessage());
            exception.printStackTrace();
            initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_fail;
        }
    }

    public TrainConfigUtil.ConfigInitStatusEnum getInitStatus()
    {
        return initStatus;
    }

    public void ensureInitialized()
    {
        // init_ing is set before the load, which runs on the calling thread, so a thread reading
        // getInitStatus meanwhile sees init_ing. Afterwards the status is init_success or
        // init_fail.
        if (initStatus != TrainConfigUtil.ConfigInitStatusEnum.init_success)
        {
            initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_ing;
            initStations(true);
        }
    }

    static 
    {
        // This value holds until getInstance first runs and reads the stored stamp.
        initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_notstart;
    }
}
