/*
 * Subclasses build the row with createView and fill it with bindView; the base keeps the order and
 * the highlighted flag and adds an icon picker and a network check.
 */
package ctrip.android.view.schedule.card;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.unicom.R;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.base.core.util.ClickUtil;
import ctrip.foundation.util.NetworkUtil2;

/**
 * Detail list item for an order. Clicks are filtered by ClickUtil before onItemClick, which is a
 * no-op unless overridden.
 */
public abstract class CardItem implements View.OnClickListener {
   public TravelOrderInformationModel order;
   public boolean   highlighted ;

   public CardItem(TravelOrderInformationModel order, boolean highlight) {
      this.order = order;
      this.highlighted = highlight;
   }


   public abstract View createView(LayoutInflater inflater);


   public abstract void bindView(View view);

   @Override
   public void onClick(View v) {
	   if (!ClickUtil.isFastDoubleClick()) {
		   onItemClick(v);
	   }
   }

   protected  void onItemClick(View v){

   }

   /**
    * Types 1/2, 3/4 and 5 get fixed icons, and type 9 picks by subBizType 9 to 12; for example, 9
    * with subBizType 11 gets the shopping icon. Any other combination leaves the ImageView's
    * current image untouched, which matters when a view is reused.
    */
   protected void  setBusinessIcon(ImageView view, TravelOrderInformationModel order){
   	switch (order.businessType){
	    case 1:
	    case 2:
	    	view.setImageResource(R.drawable.ico_small_coordinate_plane);
	    	break;
	    case 3:
	    case 4:
	    	view.setImageResource(R.drawable.ico_small_coordinate_hotel);
	    	break;
	    case 5:
	    	view.setImageResource(R.drawable.ico_small_coordinate_train);
	    	break;
	    case 9:
	    	switch(order.subBizType){
	        case 9:
	        	view.setImageResource(R.drawable.ico_small_coordinate_poi);
	        	break;
	        case 10:
	        	view.setImageResource(R.drawable.icon_small_coordinate_recreation);
	        	break;
	        case 11:
	        	view.setImageResource(R.drawable.icon_small_coordinate_shopping);
	        	break;
	        case 12:
	        	view.setImageResource(R.drawable.icon_small_coordinate_dining);
	        	break;
	    	}
	    	break;
   	}	
   }

   public boolean isNetworkAvailable(){
	   return NetworkUtil2.isNetworkAvailable();
   }
   
}
