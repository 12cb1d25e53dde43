/*
 * Adapter for a pop-up list of text items, built in one of two modes. The first constructor takes
 * icon resource ids, which must match the texts in length, and uses the icon layout. The second
 * takes secondary texts and uses a two-line layout. getView fills the holder fields that the
 * chosen layout has, and highlights the row at selectedIndex through the container's selected
 * state.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PopWindowListAdapter extends BaseAdapter {

	private String[] primaryTexts;
	private String[] secondaryTexts;
	private int[] iconResIds;
	private boolean hasIcons;
	/**
	 * -1 means no row is highlighted, since no position equals it.
	 */
	private int selectedIndex = -1;
	
	/**
	 * The chosen layout also decides whether getView looks up an icon view or a secondary text
	 * view.
	 */
	private int layoutResId = R.layout.c_destination_simplepoplistitemlayout;
	
	public PopWindowListAdapter(String[] primaryTexts, int[] iconResIds) {
		
		// A null or empty text array is rejected with IllegalArgumentException, so getCount is
		// always at least 1.
		if(null == primaryTexts || primaryTexts.length == 0) {
			throw new IllegalArgumentException( "PopWindowListAdapter can not proceed null argument!" );
		}
		
		this.primaryTexts = primaryTexts;
		
		if(null != iconResIds) {
			// 如果指定图片ID，则图片ID的长度必和显示文本的长度一样
			if(iconResIds.length != primaryTexts.length) {
				throw new IllegalArgumentException( "PopWindowListAdapter can not proceed arguments(itemTextValue and itemImageValue) " +
						"with different length!" );
			}
			
			this.iconResIds = iconResIds;
		}
		
		this.hasIcons = (iconResIds != null);
		
	}
	
	public PopWindowListAdapter(String[] primaryTexts, String[] secondaryTexts) {
		// Secondary texts are not checked for null or length here.
		layoutResId = R.layout.c_destination_simplepoplistitemlayout1;
		
		if(null == primaryTexts || primaryTexts.length == 0) {
			throw new IllegalArgumentException( "PopWindowListAdapter can not proceed null argument!" );
		}
		
		this.primaryTexts = primaryTexts;
		this.secondaryTexts = secondaryTexts;
		this.hasIcons = false;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	@Override
	public int getCount() {
		// The count comes only from primaryTexts; icons and secondary texts are read at the same
		// positions.
		return primaryTexts.length;
	}

	@Override
	public Object getItem(int position) {
		Object itemObject = null;
		// An out-of-range position is caught and logged, and then null is returned instead of an
		// exception.
		try {
			itemObject = primaryTexts[position];
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return itemObject;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view;
		final PopWindowViewHolder holder;
		
		// A convertView is reused only when its tag is this holder type, so other views passed in
		// get a fresh inflate.
		if(null == convertView || !(convertView.getTag() instanceof PopWindowViewHolder)) {
			view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, null);
			holder = new PopWindowViewHolder();
			holder.container = view.findViewById(R.id.c_destination_simplepoplistitemcontainer);
			holder.primaryText = (TextView) view.findViewById(R.id.c_destination_simplepoplistitemtext);
			// The layout id decides which optional field is filled, so the other one stays null,
			// and the null checks below rely on that.
			if(layoutResId == R.layout.c_destination_simplepoplistitemlayout1) {
				holder.secondaryText = (TextView) view.findViewById(R.id.c_destination_simplepoplistitemsubtext);
			} else {
				holder.iconView = (ImageView) view.findViewById(R.id.c_destination_simplepoplistitemimage);
			}
			
			view.setTag(holder);
		} else {
			holder = (PopWindowViewHolder) convertView.getTag();
			view = convertView;
		}
		
		try {
			holder.primaryText.setText(primaryTexts[position]);
			
			int iconResId = 0;
			if(null != holder.iconView) {
				iconResId = iconResIds[position];
				// An icon id of 0 makes the icon INVISIBLE instead of GONE, so the text keeps the
				// same indent as rows that have icons.
				holder.iconView.setVisibility(iconResId != 0 ? View.VISIBLE: View.INVISIBLE);
			}
			
			if(null != holder.secondaryText) {
				holder.secondaryText.setText(secondaryTexts[position]);
			}
			
			if(0 != iconResId) {
				holder.iconView.setImageResource(iconResId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This is set outside the try, so the highlight is updated even when binding above fails.
		holder.container.setSelected(selectedIndex == position);
		
		return view;
	}

}
