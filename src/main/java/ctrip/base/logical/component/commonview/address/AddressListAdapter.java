/*
 * Turns the owning fragment's addressList into address rows. getView inflates a row once, caches
 * its child views in an AddressItemHolder tag, then rebinds text, styles, check icon and
 * background on every call. It reads and writes fields on the fragment (addressList, searchText,
 * addressText, currentAddress). A click opens the fragment's editor with a clone of the row's
 * model.
 */
package ctrip.base.logical.component.commonview.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.system.model.CustomerAddressItemModel;

import java.util.HashMap;

class AddressListAdapter extends BaseAdapter{
	
	final AddressListBaseFragment fragment;
	AddressListAdapter(AddressListBaseFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids do not stay fixed when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView offers no recycled view; otherwise the holder
        // stored in its tag is reused.
        if (convertView == null)
        {
            convertView = fragment.inflater.inflate(R.layout.base_address_list_item, null);
            
            
            AddressItemHolder holder = new AddressItemHolder(this);
            holder.phoneText=(TextView)convertView.findViewById(R.id.phone_textview);
            holder.nameText=(TextView)convertView.findViewById(R.id.address_item_name);
            holder.selectImage=(ImageView)convertView.findViewById(R.id.address_item_select_image);            
            holder.exchangeButton=convertView.findViewById(R.id.button_address_list_exchange);
            holder.receiverText = (TextView)convertView.findViewById(R.id.address_item_receiver);
            holder.postText =  (TextView)convertView.findViewById(R.id.address_item_post);
            holder.lineView = convertView.findViewById(R.id.item_line);
            convertView.setTag(holder);
            
        }
        final AddressItemHolder holder = (AddressItemHolder)convertView.getTag();
        final CustomerAddressItemModel model = fragment.addressList.get(position);
        holder.exchangeButton.setTag(model);
        
        // A new listener is set on every bind, so a recycled button opens the model at its current
        // position, not the one it first showed.
        holder.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View view) {
				if (!ClickUtil.isFastDoubleClick()){
					fragment.openAddressEdit(model.clone(),false);
				}
			}
        });
        
        holder.phoneText.setText(model.mobilephone);
        holder.nameText.setText(model.provinceName+model.cityName+model.cantonName+model.address);
        holder.receiverText.setText(model.recipient);
        holder.postText.setText(model.postCode);
        
        // Each bind overwrites the fragment's searchText with this row's joined fields; the
        // selection test below compares it with the fragment's addressText.
        fragment.searchText = model.recipient + model.provinceName + model.cityName + model.cantonName 
        		+ model.address + model.postCode;
        
        // All four texts are first reset to the grey style because a recycled row may still carry
        // the blue selected style from an earlier position.
        holder.nameText.setTextAppearance(fragment.context, R.style.text_16_666666);
        holder.receiverText.setTextAppearance(fragment.context, R.style.text_16_666666);
        holder.postText.setTextAppearance(fragment.context, R.style.text_16_666666);
        holder.phoneText.setTextAppearance(fragment.context, R.style.text_16_666666);
        
        // A row counts as selected when its inforID matches the current address or its joined text
        // equals addressText. For example, a row with another inforID but the same recipient,
        // region, address and postcode still shows the selected icon and blue text.
        if (fragment.currentAddress != null) {
			if (fragment.currentAddress.inforID != model.inforID
					&& !fragment.addressText.equals(fragment.searchText)) {
				holder.selectImage.setImageDrawable(fragment.getResources()
						.getDrawable(R.drawable.ico_singlecheck_unselected));
			} else {
				holder.selectImage.setImageDrawable(fragment.getResources()
						.getDrawable(R.drawable.ico_singlecheck_selected));
				holder.nameText.setTextAppearance(fragment.context,
						R.style.text_16_0065ca);
				holder.receiverText.setTextAppearance(fragment.context,
						R.style.text_16_0065ca);
				holder.postText.setTextAppearance(fragment.context,
						R.style.text_16_0065ca);
				holder.phoneText.setTextAppearance(fragment.context,
						R.style.text_16_0065ca);
			}
		} else {
			holder.selectImage.setImageDrawable(fragment.getResources()
					.getDrawable(R.drawable.ico_singlecheck_unselected));
		}
        
        // Visibility is only ever set to GONE here. One fragment type hides the same view in all
        // its rows, so recycled rows stay consistent.
        if(fragment instanceof AddressListForUserInfo){
        	holder.selectImage.setVisibility(View.GONE);   
        }
        
        if(fragment instanceof AddressListForCitySend){
        	holder.postText.setVisibility(View.GONE);
        }
        
		// The square background is reapplied first so that a recycled former last row loses its
		// rounded bottom. Only the final position gets the rounded shape, e.g. position 4 of 5
		// items.
		convertView.setBackgroundDrawable(fragment.getResources().getDrawable(
				R.drawable.no_angle_shape));

		if (position == fragment.addressList.size() - 1) {
			convertView.setBackgroundDrawable(fragment
					.getResources().getDrawable(
							R.drawable.bottom_oval_angle_shape));
		}
        
        if(fragment instanceof AddressListForUserInfo){
        	// In the user-info list the whole row opens the editor. The trace is logged before the
        	// double-click check, so a quick second tap is logged but opens nothing.
        	convertView.setOnClickListener(new View.OnClickListener() {
                @Override
    			public void onClick(View view) {               	
                	HashMap<String, Object> map = new HashMap<String, Object>();
                	map.put("address", model.provinceName+model.cityName+model.cantonName+model.address);
                	CtripActionLogUtil.logTrace("o_widget_address_selected", map);
            		
                	if (!ClickUtil.isFastDoubleClick()){
                		fragment.openAddressEdit(model.clone(),false);
                	}
                }
            });
        }
        return convertView;
    }

}
