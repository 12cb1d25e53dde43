/*
 * Backs a list with a pinned section that mixes three kinds of row, all from PoiHeaderInfo items.
 * A selected item renders as a section header, any other item as a comment card with a photo
 * strip, and a null item as a loading-more footer. getItemViewType, getViewTypeCount and getView
 * all use the same null and selected test, so a recycled view always comes back to a matching row
 * kind. Photo taps open the shared image viewer on imageGroups, with the tapped item's selected
 * index as the group.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.view.destination.comment.DestinationCommentAdapter;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.android.view.destination.poi.viewmodel.PoiHeaderInfo;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.android.view.destination.widget.PinnedSectionAdapter;

import java.util.ArrayList;

public class PoiDetailAdapter extends CompatArrayAdapter implements PinnedSectionAdapter
{
	private final LayoutInflater inflater;
	Context context;
	/**
	 * Image groups passed to the viewer. Click listeners read this field when tapped, so a later
	 * setImageGroups call affects rows that are already bound.
	 */
	ArrayList<ArrayList<ImageInfo>> imageGroups = new ArrayList<ArrayList<ImageInfo>>();
	String label = "";
	
	public PoiDetailAdapter( Context context )
	{
		super(context, 0);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * A recycled contentView must carry a PoiDetailViewHolder with headerText set; the view type
	 * check in getItemViewType ensures it came from a header row.
	 */
	View getHeaderView( PoiHeaderInfo item, View contentView )
	{
		if ( contentView == null)
		{
			contentView = inflater.inflate( R.layout.poi_detail_section, null);
			PoiDetailViewHolder viewHolder = new PoiDetailViewHolder(this);
			
			viewHolder.headerText = (TextView) contentView.findViewById(R.id.c_destination_section_title);
			contentView.setTag(viewHolder);
		}
		
		PoiDetailViewHolder viewHolder = (PoiDetailViewHolder) contentView.getTag();
		viewHolder.headerText.setText( item.getTitle() );
		return contentView;
	}
	
	/**
	 * This replaces the list reference instead of copying it, so later edits the caller makes to
	 * the list are seen by the viewer.
	 */
	public void setImageGroups( ArrayList<ArrayList<ImageInfo>> imageGroups )
	{
		this.imageGroups = imageGroups;
	}

	@Override
	public boolean isSectionHeader( int position )
	{
		// Only position 0 counts as a pinned header, whatever item sits there.
		return ( position ==0 );
	}
	
	View getCommentItemView( final PoiHeaderInfo item, View contentView )
	{
		if(contentView == null)
		{
			contentView = inflater.inflate( R.layout.poi_detail_comment_item, null );
			PoiDetailViewHolder viewHolder = new PoiDetailViewHolder(this);
			
			viewHolder.titleText = (TextView) contentView.findViewById(R.id.c_destination_poi_detail_comment_item_title);
			viewHolder.dateText = (TextView) contentView.findViewById(R.id.c_destination_poi_detail_comment_item_moretext);
			viewHolder.contentText = (TextView) contentView.findViewById(R.id.c_destination_poi_detail_comment_item_text);
			viewHolder.photoList = (HorizontalListView) contentView.findViewById(R.id.c_destination_poi_detail_comment_item_photolist);
			contentView.setTag(viewHolder);
		}
		
		PoiDetailViewHolder viewHolder = (PoiDetailViewHolder) contentView.getTag();
		viewHolder.titleText.setText( item.getRichTitle() );
		viewHolder.dateText.setText( item.getMoreText());
		viewHolder.contentText.setText( item.getBrief() );
		
		// A new photo adapter is created on every bind, sized to show three and a half images at a
		// time.
		final DestinationCommentAdapter adapter = new DestinationCommentAdapter(context, true);
		adapter.setVisibleItemCount(3.5);
		adapter.addAll(item.getImages());
		viewHolder.photoList.setAdapter(adapter);
		
		viewHolder.photoList.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick( AdapterView<?> adapterView, View view, int position, long id )
			{
				// The group index is the tapped item's selected index.
				ImageListFragment.start(getContext(), item.getSelectedIndex() , position, imageGroups);
			}
		});
		
		return contentView;
	}

	/**
	 * Items are expected to be PoiHeaderInfo or null; null marks the loading footer.
	 */
	public PoiHeaderInfo getPoiItem(int position) {
		return (PoiHeaderInfo) super.getItem(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getPoiItem(position);
	}
	
	@Override
	public int getItemViewType(int position) {
		// 2 is the loading footer for a null item, 0 is a selected header, and 1 is a comment
		// card; these match the three types declared below.
		return getPoiItem(position) == null ? 2 : ( getPoiItem(position).isSelected() ? 0 : 1  );
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The footer is inflated anew each time and ignores convertView; headers and comment cards
		// reuse it.
		return getPoiItem(position) == null ? LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_detail_loading_more, parent, false) :
			(getPoiItem(position).isSelected() ? getHeaderView(getPoiItem(position), convertView) : getCommentItemView(getPoiItem(position), convertView));
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only selected header rows can be clicked; comment cards and the loading footer are
		// disabled.
		return getPoiItem(position) == null ? false : getPoiItem(position).isSelected();
	}

	/**
	 * Static, so it holds the adapter explicitly and reads imageGroups from it at click time.
	 */
	static class ImageGroupClickListener implements AdapterView.OnItemClickListener {
		final PoiHeaderInfo headerInfo;
		final PoiDetailAdapter adapter;

		ImageGroupClickListener(PoiDetailAdapter adapter, PoiHeaderInfo headerInfo) {
			this.adapter = adapter;
			this.headerInfo = headerInfo;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The viewer opens the adapter's image groups at the header's selected group.
			ImageListFragment.start(this.adapter.context, this.headerInfo.getSelectedIndex(), position, this.adapter.imageGroups);
		}
	}
}
