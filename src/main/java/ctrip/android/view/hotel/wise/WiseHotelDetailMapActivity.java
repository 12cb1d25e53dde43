/*
 * Shows a hotel's position on a map above up to four information sections, all read from the
 * HotelDetailCacheBean received as mViewData. initListeners picks the hotel coordinate and hides
 * the map when none is usable. It then fills the zone, surroundings and place sections and the
 * traffic button, and opens in normal or full-screen mode depending on whether any of these has
 * content. When the map reports it is finished, message 1 through the handler draws a circle at
 * the hotel. Entering full screen from the zoom button saves the camera, and leaving it through
 * the back button or key restores the camera.
 */
package ctrip.android.view.hotel.wise;

import ctrip.android.view.R;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.LatLng;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.hotel.inland.fragment.WiseHotelDetailTrafficFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.base.logical.util.map.LocationUtilMap;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.hotel.model.HotelpPlaceInformationModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

/**
 * 国内酒店详情页 地图Activity
 */
public class WiseHotelDetailMapActivity extends CtripBaseMapActivity implements View.OnClickListener{
	
	private CtripTitleView titleView;
	
	private View mapLayout, backButton, zoomUpButton;
	
	private View mapEntryView;//地图部分整个view
	private View hotelBarView;
	/**
	 * Set in initListeners from the coordinate list. It stays null when no usable coordinate
	 * exists, which hides the map and skips the circle.
	 */
	private LatLng hotelLatLng;
    
    /**商圈布局*/
    private View  zoneLayout;
    private TextView zoneText;
    
    /**周边环境布局*/
    private View  aroundLayout;
    private TextView aroundText;
    
    /**交通提示布局*/
    private View  placeLayout;
    private TextView placeText;
    
    /**查看更多按钮*/
    private TextView trafficButton;
    
    /**
     * True when the zone, surroundings or place section or the traffic button is active. It
     * decides whether back returns to normal mode or leaves the page.
     */
    private boolean hasSections;
    
    private int viewMode = 0; // 0:正常模式  1：全屏模式
    
    /**
     * Camera target and zoom saved when the zoom button enters full screen, used to animate back
     * on exit. If full screen was entered another way, cameraTarget stays null and no camera move
     * is made.
     */
    float zoomLevel = 0f; LatLng cameraTarget = null;
    
    /**详情缓存对象*/
    private HotelDetailCacheBean hotelDetailCache;
    
	/**
	 * After the base handling, the title button goes home through goHome(0).
	 */
	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener(){
		@Override
		public void onButtonClick(View view) {
			super.onButtonClick(view);
			goHome(0);
		}
	};

    /**
     * Created with the Activity on the thread that constructs it. onMapFinished posts message 1,
     * so the circle is drawn only after the map is ready.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
            	LogUtil.d("jacky,handler(), draw circle");
            	drawBlueCircle2();
            	break;
            default:
            	super.handleMessage(msg);
            }
        }
    };

    /**
     * Draws only when the map object exists, passing the hotel position and 300 to
     * setCenterAndAddCircle2.
     */
    final void drawBlueCircle2() {
        if (map != null) {
            setCenterAndAddCircle2(hotelLatLng, 300);
        } else {
        	LogUtil.d("jacky,drawBlueCircle(), amap == null?!");
        }
    }
    
	/**
	 * Each call builds a new traffic fragment that gets the full place list and an empty string.
	 */
	private void showTrafficFragment(){
		WiseHotelDetailTrafficFragment trafficFragment = new WiseHotelDetailTrafficFragment();
		trafficFragment.setData(true, hotelDetailCache.placeList, "");
        if(getFragmentManager() != null){
        	FragmentTransactionHelper.showFragment(getSupportFragmentManager(), trafficFragment, "WiseHotelDetailTrafficFragment");
        }
	}
	
    private void bindTitleView(){
        titleView = (CtripTitleView)findViewById(R.id.title);
        titleView.setOnTitleClickListener(titleClickListener);
    }
	
	/**
	 * Sends a synthetic key so the on-screen back button follows the same path as the hardware
	 * back key.
	 */
	private void pressBack(){
		onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
	
	/**
	 * Full screen hides the title, map entry area, hotel bar and zoom button and shows the back
	 * button; exitFullScreenMap reverses each of these. Both need initListeners to have looked up
	 * the views first.
	 */
	private void enterFullScreenMap(){
		viewMode = 1;
		titleView.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		mapEntryView.setVisibility(View.GONE);
		hotelBarView.setVisibility(View.GONE);
		zoomUpButton.setVisibility(View.GONE);
	}
	
	private void exitFullScreenMap(){
		viewMode = 0;
		titleView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);
		mapEntryView.setVisibility(View.VISIBLE);
		hotelBarView.setVisibility(View.VISIBLE);
		zoomUpButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initView() {
		// Must run before initListeners, which reads hotelDetailCache without a null check.
		hotelDetailCache = (HotelDetailCacheBean) mViewData;
	}

	@Override
	public void initData() {
		// initListeners finds all its views inside this layout.
		setContentView(R.layout.hotel_wise_mapdetail_layout);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initListeners() {
		PageCode = "hotel_wise_detailmap";
		
		bindTitleView();
		
		mapLayout = findViewById(R.id.map_layout);
		
		zoomUpButton = findViewById(R.id.to_mapdetail);
		zoomUpButton.setOnClickListener(this);
		
		mapEntryView = findViewById(R.id.rl_mapentry);
        
        // Every coordinate of type GD with a non-empty, valid latitude and longitude overwrites
        // hotelLatLng, so the last valid entry wins.
        if (hotelDetailCache.hotelActiveInfoModel != null && hotelDetailCache.hotelActiveInfoModel.coordinateItemList != null) {
	        for (BasicCoordinateModel obj : hotelDetailCache.hotelActiveInfoModel.coordinateItemList) {
	        	if (obj.coordinateEType == BasicCoordinateTypeEnum.GD) {
	        		if (!StringUtil.isEmpty(obj.latitude) && !StringUtil.isEmpty(obj.longitude)) {
	        			double lat = StringUtil.toDouble(obj.latitude);
	        			double lng = StringUtil.toDouble(obj.longitude);
	            		if (LocationUtil.isValidCoordinate(lat, lng)) {
	                		hotelLatLng = new LatLng(lat, lng);
	            		}
	        		}
	        	}
	        }
        }
        
        // The map fragment and map are fetched only once a coordinate exists. Without one, the map
        // area and entry view are hidden.
        if (hotelLatLng != null) {
	        if (mapFragment == null) 
	        {
		        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		        if (map == null) {
		            map = mapFragment.getMap();
		        }
	        }
        } else {
            mapLayout.setVisibility(View.GONE);
            mapEntryView.setVisibility(View.GONE);
        }
        
        // Also hides the map whenever no fragment or map could be obtained, not only when the
        // coordinate is missing.
        if (mapFragment == null || map == null) {
            mapLayout.setVisibility(View.GONE);
            mapEntryView.setVisibility(View.GONE);
        }
        
        backButton = findViewById(R.id.back_button);
        // Hidden for now; enterFullScreenMap or exitFullScreenMap below sets its final visibility.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        hotelBarView = findViewById(R.id.hotelbar);
        
        boolean zone = false;
        boolean around = false;
        boolean place = false;
        boolean button = false;
        
        zoneLayout = findViewById(R.id.rl_hotelzone);
        zoneText = (TextView) findViewById(R.id.tv_hoteloocation_text);
        if(hotelDetailCache.hotelBasicInfoModel != null && !StringUtil.isEmpty(hotelDetailCache.hotelBasicInfoModel.zoneName)){
        	zoneLayout.setVisibility(View.VISIBLE);
        	zoneText.setText(hotelDetailCache.hotelBasicInfoModel.zoneName);
        	zone = true;
        }else{
        	zoneLayout.setVisibility(View.GONE);
        	zone = false;
        }
        
        aroundLayout = findViewById(R.id.rl_aroundenvironment);
        aroundText = (TextView) findViewById(R.id.tv_aroundenvironment_text);
        if(!StringUtil.isEmpty(hotelDetailCache.aroundEnvironment)){
        	aroundLayout.setVisibility(View.VISIBLE);
        	aroundText.setText(hotelDetailCache.aroundEnvironment);
        	around = true;
        }else{
        	aroundLayout.setVisibility(View.GONE);
        	around = false;
        }
        
        placeLayout = findViewById(R.id.rl_placeinform);
        placeText = (TextView) findViewById(R.id.tv_placeinform_text);
        // Shows at most three places. With five entries, len = min(3, 5) = 3, giving three lines,
        // each made of the prefix string, place name and distance remark and ending in a newline.
        if(hotelDetailCache.placeList != null && hotelDetailCache.placeList.size() > 0){
        	StringBuilder sb = new StringBuilder();
        	HotelpPlaceInformationModel placeInfo;
        	int len = Math.min(3, hotelDetailCache.placeList.size());
        	for(int i=0; i<len; i++){
        		placeInfo = hotelDetailCache.placeList.get(i);
        		sb.append(getString(R.string.hotel_conference_detail_transport_context));
        		sb.append(placeInfo.placeName);
        		sb.append(placeInfo.distanceRemark);
        		sb.append('\n');
        	}
        	placeLayout.setVisibility(View.VISIBLE);
        	placeText.setText(sb.toString());
        	place = true;
        }else{
        	placeLayout.setVisibility(View.GONE);
        	place = false;
        }
        
        trafficButton = (TextView) findViewById(R.id.tv_traffic);
		// With no places the button is disabled, gets no click listener and takes the disabled
		// text style.
		if(hotelDetailCache.placeList == null || hotelDetailCache.placeList.size() <= 0){
			trafficButton.setEnabled(false);
			button = false;
			trafficButton.setTextAppearance(this, R.style.wise_hoteldetail_trafficbtnunenable_style);
		}else{
			trafficButton.setEnabled(true);
			trafficButton.setOnClickListener(this);
			button = true;
		}
		
		// When no section has content the page opens straight in full screen, where the back
		// button goes through pressBack.
		hasSections = zone || around || place || button;
		if(hasSections){
			exitFullScreenMap();
		}else{
			enterFullScreenMap();
		}
	}
	
    @Override
    public void onMapFinished() {
    	super.onMapFinished();
    	// The circle is requested only when a hotel coordinate was found, and it is drawn once the
    	// handler processes message 1.
    	if(hotelLatLng != null){
    		handler.sendEmptyMessage(1);
    	}
    }

	@Override
	public void onClick(View v) {
		// Repeated clicks that ClickUtil reports as a fast double click are ignored.
		if (ClickUtil.isFastDoubleClick()) return;
		
		switch(v.getId()){
		case R.id.to_mapdetail:
			CtripActionLogUtil.logCode("c_map_zoom_up");
			enterFullScreenMap();
			if (map != null) {
    	          // Saves the current camera before leaving normal mode, so the back button or key
    	          // can restore it.
    	          cameraTarget = map.getCameraPosition().target;
    	          zoomLevel = map.getCameraPosition().zoom;
    	     }
			break;
		case R.id.back_button:
			CtripActionLogUtil.logCode("c_back");
			// Without sections there is no normal mode to return to, so back leaves through
			// pressBack.
			if(hasSections){
				exitFullScreenMap();
				if (map != null && cameraTarget != null) {
					map.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget,zoomLevel));
				}
			}else{
				pressBack();
			}
			break;
		case R.id.tv_traffic:
			CtripActionLogUtil.logCode("c_traffic");
			showTrafficFragment();
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only full screen with sections is intercepted here; the key is then handled locally
			// and not passed to the base class.
			if(viewMode == 1 && hasSections){
				exitFullScreenMap();
				if (map != null && cameraTarget != null) {
					map.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget,zoomLevel));
				}
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		// When a map exists, it is refreshed before the base onResume runs.
		if(map!=null)LocationUtilMap.refreshMap(map);
		super.onResume();
	}

}
