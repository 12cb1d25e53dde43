/*
 * Grid page showing one album's photos four to a row, for the user to choose from. The grid, the
 * frame on chosen cells and the tap handling all go through getImageList and onImageClick. A
 * subclass that overrides them therefore changes how many photos can be chosen and where they are
 * kept. setupTitle runs after the view is built, so a subclass can take over the title button.
 */
package ctrip.android.view.destination.common.pic.chooser;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * The photos of one album of this phone in a grid, under a title bar, to choose one: a tap makes
 * that photo the chosen one. The chosen photos are kept in {@link #getImageList()}; the title's
 * button is the subclass's to handle.
 */
public class DestBasePicChoiceFragment extends GSBaseFragment {
    private static final int COLUMNS = 4;

    /** The photos chosen so far, in the order they were chosen. */
    public ArrayList<ImageInfo> selectedItems = new ArrayList<ImageInfo>();
    /** The album's photos shown in the grid. */
    protected ArrayList<ImageInfo> photos = new ArrayList<ImageInfo>();

    protected CtripTitleView titleView;
    protected GridView gridView;
    protected BaseAdapter adapter;

    /**
     * Keeps the given list itself; a null list shows as an empty grid.
     */
    public void setPhotos(ArrayList<ImageInfo> photos) {
        this.photos = photos;
    }

    /** The chosen photos. */
    public ArrayList<ImageInfo> getImageList() {
        return selectedItems;
    }

    /** Sets up the title bar: its button ends the choice. */
    public void setupTitle(CtripTitleView titleView) {
        titleView.setTitleButtonText("完成");
    }

    /** A tap on a photo: it becomes the one chosen photo. */
    public void onImageClick(ImageInfo imageInfo) {
        // Clearing first allows a single choice: tapping a second photo replaces the first.
        getImageList().clear();
        getImageList().add(imageInfo);
    }

    @Override
    public View onCreateView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root takes the touches, so taps on this page don't reach the album list it
        // is added over.
        root.setClickable(true);
        titleView = new CtripTitleView(getActivity());
        titleView.setTitleText("选择图片");
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        adapter = new PicAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(photos.get(position));
                // Redraws the grid so the frame moves to the newly chosen photo.
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Called last, once titleView exists, so an override can use the built bar.
        setupTitle(titleView);
        return root;
    }

    /** One square photo per cell; a chosen photo is framed. */
    class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public ImageInfo getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            ImageView imageView;
            if (cell == null) {
                // Cells are square, a quarter of the screen width, e.g. 1080 / 4 = 270 px.
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                imageView = (ImageView) cell.getChildAt(0);
            }
            ImageInfo imageInfo = getItem(position);
            // Chosen state is found with contains, so it depends on ImageInfo equality.
            boolean chosen = getImageList().contains(imageInfo);
            // The chosen cell gets 6 px of padding over a blue background, so the colour shows as
            // a frame; other cells get 1 px of white.
            int padding = chosen ? 6 : 1;
            cell.setPadding(padding, padding, padding, padding);
            cell.setBackgroundColor(chosen ? Color.rgb(0x09, 0x9f, 0xde) : Color.WHITE);
            ImageLoader.getInstance().displayImage("file:///" + imageInfo.allPath, imageView);
            return cell;
        }
    }
}
