package ctrip.android.view.train.util;

import ctrip.business.database.TrainDatabase;
import ctrip.business.train.model.TrainStationModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.ZipUtil;

import java.util.ArrayList;

public class TrainStationInitializer
{

    /**
     * The instance and the status are static. They are created lazily on the first getInstance
     * call, and nothing here synchronizes access to them.
     */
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
            String s = TrainDatabase.getHashConfig("station.last.update.time");
            // Both values are fixed-width digit timestamps, so comparing them as strings gives
            // chronological order. Any stored time at or after the bundled data's time counts as
            // already loaded.
            if (!StringUtil.isEmpty(s) && s.compareTo("20141107120104") >= 0)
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
     * s holds records separated by '@', and each record holds fields separated by '|'. Records
     * with fewer than 7 fields are skipped, and any fields after the seventh are ignored. When
     * flag is true, existing stations are cleared before the new ones are saved.
     */
    public void parseStationData(String s, boolean flag)
    {
        if (StringUtil.isEmpty(s))
            return;
        // records are separated by '@', fields by '|'
        String as[] = s.split("@");
        ArrayList arraylist = new ArrayList();
        for (String s1 : as)
        {
            if (!StringUtil.isEmpty(s1))
            {
                String as1[] = s1.split("\\|");
                if (as1.length >= 7)
                {
                    TrainStationModel trainstationmodel = new TrainStationModel();
                    // Integer.valueOf throws NumberFormatException on a field that is not numeric,
                    // and that ends the whole parse before anything is saved.
                    trainstationmodel.stationID = Integer.valueOf(as1[0]);
                    trainstationmodel.stationName = as1[1];
                    trainstationmodel.pinYin = as1[2];
                    trainstationmodel.pinYinHead = as1[3];
                    trainstationmodel.ctripCityID = Integer.valueOf(as1[4]);
                    trainstationmodel.cityName = as1[5];
                    trainstationmodel.teleCode = as1[6];
                    arraylist.add(trainstationmodel);
                }
            }
        }
        // Existing stations are cleared only after at least one record has parsed, so an empty or
        // fully invalid payload never empties the table.
        if (arraylist.size() > 0)
        {
            if (flag)
                TrainDatabase.clearTrainStations();
            TrainDatabase.saveTrainStations(arraylist, flag);
        }
    }

    /**
     * Loads the bundled station file whose name contains the same timestamp that getInstance
     * compares against. The two have to change together, or the data will be reloaded on every
     * start or never reloaded.
     */
    public void initStations(boolean flag)
    {
        if (!flag)
            return;
        try
        {
            LogUtil.e("initTrainStation start");
            byte abyte0[] = ZipUtil.uncompress(Train6Util.readAssetBytes("third_res_train/station/train_station_{date}.dat".replace("{date}", "20141107120104")));
            parseStationData(new String(abyte0), true);
            // The timestamp is recorded only after parsing has succeeded. After a failure the next
            // start tries again.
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

    /**
     * Runs synchronously on the calling thread. init_ing is set before the load starts and is
     * replaced by init_success or init_fail when it ends.
     */
    public void ensureInitialized()
    {
        if (initStatus != TrainConfigUtil.ConfigInitStatusEnum.init_success)
        {
            initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_ing;
            initStations(true);
        }
    }

    static 
    {
        initStatus = TrainConfigUtil.ConfigInitStatusEnum.init_notstart;
    }
}
