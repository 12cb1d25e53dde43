/*
 * View cache kept in a list row's tag, so a recycled row reuses its child views without finding
 * them again.
 */
package ctrip.base.logical.component.commonview.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AddressItemHolder{
    TextView phoneText;
    TextView nameText;
    ImageView selectImage;
    View exchangeButton;
    TextView receiverText;
    TextView postText;
    View lineView;
	final AddressListAdapter adapter;
	AddressItemHolder(AddressListAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
