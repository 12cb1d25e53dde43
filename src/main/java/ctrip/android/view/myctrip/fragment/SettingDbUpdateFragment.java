/*
 * Builds a debug settings screen that lists data-increment categories, starts a sequential
 * background refresh of them, and copies the business database file to external storage. The
 * entries from createViewModels back the list adapter. startIncrementUpdate hands the entries of
 * incrementModelsByType to a worker thread, which calls updateByType for each one, one every 20
 * seconds, and advances a progress dialog as it goes. updateByType flags the city-version table
 * first and then sends the request chosen by the numeric increment type. Both buttons route
 * through one ButtonClickListener, and the title listener ignores every click.
 */
package ctrip.android.view.myctrip.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.orm.DBProp;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbOpenHelper;
import ctrip.business.util.LogUtil;
import ctrip.model.IncrementDateInvokeModel;
import ctrip.model.IncrementDateViewModel;
import ctrip.sender.hotel.HotelIncrementSender;
import ctrip.sender.system.LoadSender;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingDbUpdateFragment
  extends CtripBaseFragmentV2
{
  /**
   * Static and built once when the class loads; it maps each database type to its file name and
   * version, and the constructor reads the business entry from it.
   */
  private static Map<DbManage.DBType, DBProp> dbPropsByType = new DbPropsMap();
  /**
   * startIncrementUpdate iterates the entries of this map and the worker reads only each value's
   * incrementType, so the keys play no part in which requests are sent.
   */
  Map<Integer, IncrementDateViewModel> incrementModelsByType;
  /**
   * Created at field initialisation, so the same listener instance serves both buttons wired in
   * onCreateView.
   */
  private View.OnClickListener clickListener = new ButtonClickListener(this);
  private CalendarCellHolder adapter;
  /**
   * Opened in the constructor; updateByType runs SQL directly on its database before every
   * request.
   */
  private DbOpenHelper dbManager;
  private TextView ipContentView;
  private ArrayList<IncrementDateInvokeModel> invokeModelList;
  private HashMap<String, IncrementDateInvokeModel> invokeModelsByKey;
  private ListView listView;
  /**
   * Tag for the begin/end log lines written around each request in updateByType.
   */
  private String logTag;
  private CtripTitleView titleView;
  /**
   * Replaced on every onCreateView, so the empty list set in the constructor only holds until the
   * view is first created.
   */
  public ArrayList<IncrementDateViewModel> viewModels;
  
  public SettingDbUpdateFragment()
  {
    invokeModelsByKey = new HashMap();
    viewModels = new ArrayList();
    invokeModelList = new ArrayList();
    incrementModelsByType = new HashMap();
    // Uses the static props map, which static initialisation has already filled, so the business
    // entry is present here.
    dbManager = DbOpenHelper.getInstance(BusinessController.getApplication(), dbPropsByType.get(DbManage.DBType.ctripBusiness));
    logTag = "DbUpdate";
  }
  
  /**
   * Returns a fresh list of thirteen entries, each pairing a label and detail text with the
   * increment type that updateByType understands; the types run 1 to 14 with 13 absent.
   */
  private ArrayList<IncrementDateViewModel> createViewModels()
  {
    ArrayList<IncrementDateViewModel> list = new ArrayList<IncrementDateViewModel>();
    IncrementDateViewModel model = new IncrementDateViewModel();
    model.showItemName = "酒店城市增量";
    model.incrementType = 2;
    model.showItemDetail = "  1:特价标签 \n  2:静态业务话术\n 4:旅游首页副标题 \n  8:发票明细";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "机票城市增量";
    model.incrementType = 1;
    model.showItemDetail = "国际，国内 机票城市增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "国内高铁城市增量";
    model.incrementType = 3;
    model.showItemDetail = "国内高铁城市增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "酒店地铁线路增量";
    model.incrementType = 4;
    model.showItemDetail = "酒店地铁线路增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "航空公司增量";
    model.incrementType = 5;
    model.showItemDetail = "航空公司增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "机型增量";
    model.incrementType = 6;
    model.showItemDetail = "机型增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "省市常用地址增量";
    model.incrementType = 7;
    model.showItemDetail = "省市常用地址增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "国籍增量";
    model.incrementType = 8;
    model.showItemDetail = "国籍增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "目的地城市增量";
    model.incrementType = 9;
    model.showItemDetail = "目的地城市增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "储蓄卡增量";
    model.incrementType = 10;
    model.showItemDetail = "储蓄卡增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "机场攻略机场增量";
    model.incrementType = 11;
    model.showItemDetail = "机场攻略机场增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "特价标签增量";
    model.incrementType = 12;
    model.showItemDetail = "特价标签增量";
    list.add(model);
    model = new IncrementDateViewModel();
    model.showItemName = "酒店基础数据增量";
    model.incrementType = 14;
    model.showItemDetail = "酒店基础数据增量";
    list.add(model);
    // Sent on every call before the list is returned, so each view creation triggers the same
    // request that type 14 sends from updateByType.
    HotelIncrementSender.getInstance().sendGetHotelBasicData();
    return list;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated with a null parent, so the root's XML layout params are not resolved against the
    // container.
    View view = inflater.inflate(R.layout.set_dbupdate_layout, null);
    titleView = (CtripTitleView)view.findViewById(R.id.title_view);
    listView = (ListView)view.findViewById(R.id.dbupdate_listview);
    titleView.setOnTitleClickListener(new TitleClickListener(this));
    titleView.setTitleButtonVisibility(View.GONE);
    ((Button)view.findViewById(R.id.button_add)).setOnClickListener(clickListener);
    ((Button)view.findViewById(R.id.button_copy)).setOnClickListener(clickListener);
    ipContentView = (TextView)view.findViewById(R.id.show_ip_content);
    // Host and port are joined with ": " for display only; nothing here uses this text again.
    String serverText = BusinessConfig.serverIp + ": " + BusinessConfig.serverPort;
    ipContentView.setText(serverText);
    // Rebuilding the entries here also re-sends the hotel basic-data request on every view
    // creation.
    viewModels = createViewModels();
    adapter = new CalendarCellHolder(this, getActivity());
    listView.setAdapter(adapter);
    return view;
  }
  
  /**
   * Copies the business database from the app's private databases directory into a folder on
   * external storage, creating the folder first if needed. The whole file goes through one buffer
   * sized from available(). Any exception is logged, and then no toast is shown.
   */
  final void copyDatabase()
  {
    try
    {
      File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/ctrip");
      // mkdir creates only this one directory level; if it cannot be created, opening the output
      // stream below throws and the catch logs it.
      if (!directory.exists()) {
        directory.mkdir();
      }
      File targetFile = new File(directory + "/" + "ctrip.db");
      FileInputStream inputStream = new FileInputStream("/data/data/ctrip.android.view/databases/" + "ctrip.db");
      BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
      byte[] buffer = new byte[bufferedStream.available()];
      bufferedStream.read(buffer);
      FileOutputStream outputStream = new FileOutputStream(targetFile);
      outputStream.write(buffer);
      outputStream.close();
      bufferedStream.close();
      Toast.makeText(getActivity(), "数据库已经拷贝到/sdcard/CtripUnicom/目录下，弄出来吧", Toast.LENGTH_LONG).show();
    }
    catch (Exception e)
    {
      LogUtil.d("挂了Exception", e);
    }
  }
  
  /**
   * Returns at once when there is nothing to update. Otherwise it shows a horizontal progress
   * dialog whose maximum is the number of map entries, then starts the worker. Example: three
   * entries give a maximum of 3, and the dialog closes after about 60 seconds.
   */
  final void startIncrementUpdate()
  {
    if ((incrementModelsByType == null) || (incrementModelsByType.isEmpty())) {
      return;
    }
    // The iterator is taken over the live entry set, so changing the map while the worker runs
    // makes the HashMap iterator fail.
    Iterator iterator = incrementModelsByType.entrySet().iterator();
    ProgressDialog progressDialog = new ProgressDialog(getActivity());
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // Back can cancel the dialog, but the worker keeps running and sending requests regardless;
    // touches outside do not dismiss it.
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setIcon(R.drawable.ic_launcher);
    progressDialog.setTitle("提示");
    progressDialog.setMax(incrementModelsByType.size());
    progressDialog.setMessage("数据库增量");
    progressDialog.show();
    new Thread(new IncrementUpdateTask(this, iterator, progressDialog)).start();
  }
  
  /**
   * Runs on the worker thread, once per entry. The flagging statement runs for every call whatever
   * the type, so a value with no case, such as 9 or 0, still changes the table but sends no
   * request.
   */
  final void updateByType(int incrementType)
  {
    // Marks every city list as needing an update before sending the request
    dbManager.getDatabase().execSQL("UPDATE cityListVersion set isNeedUpdate='1' ");
    switch (incrementType)
    {
    case 1: 
      Log.e(logTag, "updatingFlightCitybegin");
      LoadSender.getInstance().sendGetAllFlightCityData();
      Log.e(logTag, "updatingFlightCityend");
      return;
    case 2: 
      Log.e(logTag, "updatingHotelCitybegin");
      HotelIncrementSender.getInstance().sendGetHotelCityData();
      Log.e(logTag, "updatingHotelCityend");
      return;
    case 3: 
      Log.e(logTag, "updatingTrainCitybegin");
      LoadSender.getInstance().sendGetTrainStationData();
      Log.e(logTag, "updatingTrainCityend");
      return;
    case 4: 
      Log.e(logTag, "updatingMetroLinebegin");
      HotelIncrementSender.getInstance().sendGetMetroStationData();
      Log.e(logTag, "updatingMetroLineend");
      return;
    case 5: 
      Log.e(logTag, "updatingAirLinebegin");
      LoadSender.getInstance().sendGetAirlineData();
      Log.e(logTag, "updatingAirLineend");
      return;
    case 6: 
      Log.e(logTag, "updatingFlightTypebegin");
      LoadSender.getInstance().sendGetPlaneCraftData();
      Log.e(logTag, "updatingFlightTypeend");
      return;
    case 7: 
      Log.e(logTag, "updatingCantonbegin");
      LoadSender.getInstance().sendGetCantonData(3);
      Log.e(logTag, "updatingCantonend");
      return;
    case 8: 
      Log.e(logTag, "updatingCantonbegin");
      LoadSender.getInstance().sendNationDataSynchronize();
      Log.e(logTag, "updatingCantonend");
      return;
    case 10: 
      Log.e(logTag, "updatingDepositCardbegin");
      LoadSender.getInstance().sendGetDebitCardData();
      Log.e(logTag, "updatingDepositCardend");
      return;
    case 11: 
      Log.e(logTag, "updatingAirportStrategybegin");
      LoadSender.getInstance().sendGetAirportStrategtData();
      Log.e(logTag, "updatingAirportStrategyend");
      return;
    case 12: 
      Log.e(logTag, "updatingSpecialOfferbegin");
      HotelIncrementSender.getInstance().sendGetSpecialOfferData();
      Log.e(logTag, "updatingSpecialOfferend");
      return;
    case 13: 
      Log.e(logTag, "updatingAdActivitybegin");
      LoadSender.getInstance().sendGetADActivityData();
      Log.e(logTag, "updatingAdActivityend");
      return;
    case 14: 
      Log.e(logTag, "sendGetHotelBasicDatabegin");
      HotelIncrementSender.getInstance().sendGetHotelBasicData();
      Log.e(logTag, "sendGetHotelBasicDataend");
      return;
    default: 
      return;
    }
  }

  /**
   * Fixed two-entry map: the business and user-info database types, each with a file name and
   * version 1.
   */
  static final class DbPropsMap
    extends HashMap<DbManage.DBType, DBProp>
  {
    DbPropsMap()
    {
      put(DbManage.DBType.ctripBusiness, new DBProp("ctrip.db", 1));
      put(DbManage.DBType.ctripUserInfo, new DBProp("ctrip_userinfo.db", 1));
    }
  }

  /**
   * Dispatches by view id, so one instance can serve both buttons; clicks from any other view are
   * ignored.
   */
  static class ButtonClickListener
    implements View.OnClickListener
  {
    final SettingDbUpdateFragment fragment;

    ButtonClickListener(SettingDbUpdateFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
      switch (view.getId())
      {
      case R.id.button_add: 
        fragment.startIncrementUpdate();
        return;
      case R.id.button_copy: 
        fragment.copyDatabase();
        return;
      default: 
        return;
      }
    }
  }

  /**
   * Every callback is empty, so title, logo and button clicks on the title view do nothing.
   */
  static class TitleClickListener
    implements TitleViewListener
  {
    final SettingDbUpdateFragment fragment;

    TitleClickListener(SettingDbUpdateFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onButtonClick(View view) {}

    @Override
    public void onLogoClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
  }

  /**
   * Consumes the shared iterator until it is exhausted, so a task instance can only do its work
   * once; the dialog is dismissed at the end in every case.
   */
  static class IncrementUpdateTask
    implements Runnable
  {
    final SettingDbUpdateFragment fragment;
    final Iterator iterator;
    final ProgressDialog progressDialog;

    IncrementUpdateTask(SettingDbUpdateFragment fragment, Iterator iterator, ProgressDialog progressDialog)
    {
      this.fragment = fragment;
      this.iterator = iterator;
      this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
      // Sends one increment request every 20 seconds, advancing the progress bar after each
      while (iterator.hasNext())
      {
        // Only the value's incrementType is used; the entry's key is ignored.
        int incrementType = ((IncrementDateViewModel)((Map.Entry)iterator.next()).getValue()).incrementType;
        fragment.updateByType(incrementType);
        try
        {
          // If the sleep is interrupted, the exception is swallowed, the progress step for that
          // entry is skipped and the loop moves straight on to the next type.
          Thread.sleep(20000L);
          progressDialog.incrementProgressBy(1);
        }
        catch (Exception e) {}
      }
      // Reached after the last request and its 20-second pause.
      progressDialog.dismiss();
    }
  }
}
