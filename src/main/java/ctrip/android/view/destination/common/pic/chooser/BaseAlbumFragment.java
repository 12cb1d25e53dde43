/*
 * Base page for picking photos from the gallery or the camera. onCreateView reads the whole
 * gallery with loadAlbums on the calling thread, groups it into albums, and lists one row per
 * album. A row opens the subclass's choice page, added on top in the same container. The camera
 * button writes into a file whose path is kept until onActivityResult hands it to handleImage.
 */
package ctrip.android.view.destination.common.pic.chooser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.R;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;

/**
 * The albums of this phone's gallery, newest photos first, under a title bar whose button takes a
 * photo with the camera. A tap on an album opens the subclass's choice page
 * ({@link #createMultiChoiceFragment}) over its photos; a photo taken goes to {@link #handleImage}.
 */
public abstract class BaseAlbumFragment extends GSBaseFragment {
    /**
     * Only results with this code are treated as camera captures.
     */
    private static final int REQUEST_CAMERA = 0x1001;

    protected CtripTitleView titleView;
    protected ListView albumListView;
    /** The gallery's photos by album name, in the order the albums were met. */
    protected LinkedHashMap<String, ArrayList<ImageInfo>> albums = new LinkedHashMap<String, ArrayList<ImageInfo>>();
    /**
     * Set by takePhoto and read back when the camera returns.
     */
    private String capturedImagePath;

    /** The page that chooses among an album's photos; the chosen ones go into list. */
    public abstract DestBasePicChoiceFragment createMultiChoiceFragment(ArrayList<ImageInfo> list);

    /** A photo taken with the camera. */
    public abstract void handleImage(String imagePath);

    @Override
    public View onCreateView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new CtripTitleView(getActivity());
        titleView.setId(R.id.itinerary_title);
        titleView.setTitleText("相册");
        titleView.setTitleButtonText("拍照");
        titleView.setOnTitleClickListener(new TitleViewListener() {
            @Override
            public void onButtonClick(View v) {
                takePhoto();
            }
        });
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadAlbums();
        // names and rows are built in the same key order, so a row's position is also its album's
        // index in names.
        final ArrayList<String> names = new ArrayList<String>(albums.keySet());
        ArrayList<String> rows = new ArrayList<String>();
        for (String name : names) {
            // Row label example: an album named Camera with 12 photos shows Camera (12).
            rows.add(name + " (" + albums.get(name).size() + ")");
        }
        albumListView = new ListView(getActivity());
        albumListView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openAlbum(names.get(position));
            }
        });
        root.addView(albumListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** Reads the gallery's photos, newest first, into their albums. */
    void loadAlbums() {
        // Cleared first, so a second load doesn't add photos twice.
        albums.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // Sorting by date added, newest first, makes each album's list newest first. Because the
        // map keeps insertion order, it also puts the album with the newest photo at the top.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ImageInfo imageInfo = new ImageInfo();
                // Column indexes follow the order of the columns array: id, data, bucket name,
                // date added.
                imageInfo.id = cursor.getInt(0);
                imageInfo.allPath = cursor.getString(1);
                imageInfo.path = imageInfo.allPath;
                imageInfo.createTime = String.valueOf(cursor.getLong(3));
                String album = cursor.getString(2);
                if (album == null) {
                    // Photos with no bucket name are grouped under an empty album name.
                    album = "";
                }
                if (!albums.containsKey(album)) {
                    albums.put(album, new ArrayList<ImageInfo>());
                }
                albums.get(album).add(imageInfo);
            }
        } finally {
            // Closed in finally, so a read error can't leave the cursor open.
            cursor.close();
        }
    }

    void openAlbum(String album) {
        // The choice page gets the album's list itself, not a copy, through setPhotos.
        DestBasePicChoiceFragment fragment = createMultiChoiceFragment(new ArrayList<ImageInfo>());
        fragment.setPhotos(albums.get(album));
        // The fragment tag includes the album name, e.g. album_Camera.
        FragmentUtil.addFragment(getFragmentManager(), fragment, getId(), "album_" + album);
    }

    /** The camera writes the photo into the public DCIM folder. */
    void takePhoto() {
        String pathroot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Ctrip/";
        File pathrootFile = new File(pathroot);
        if (!pathrootFile.exists()) {
            // The folder is made when absent, so the camera has a place to write.
            pathrootFile.mkdirs();
        }
        // The file is named from the current time in the given pattern, plus .jpg.
        capturedImagePath = pathroot + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturedImagePath)));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && capturedImagePath != null) {
            // A cancelled capture, or a result with no saved path, is ignored.
            handleImage(capturedImagePath);
        }
        // super still runs for every result, camera or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
