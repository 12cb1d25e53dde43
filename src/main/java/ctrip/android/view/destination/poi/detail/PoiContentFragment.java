/*
 * Shows a title, a place name and a block of text passed in through newInstance; the three strings
 * travel as fragment arguments, so they are read back when the view is built and survive the
 * fragment being recreated.
 */
package ctrip.android.view.destination.poi.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;

/**
 * The whole text of one part of a place's detail (tickets, opening hours, introduction), over the
 * detail page, under the part's title and the place's name.
 */
public class PoiContentFragment extends GSBaseFragment {

    static final String KEY_TITLE = "KEY_TITLE";
    static final String KEY_NAME = "KEY_NAME";
    static final String KEY_CONTENT = "KEY_CONTENT";

    /**
     * This factory is what fills the arguments; a fragment made with the bare constructor shows
     * the layout unchanged.
     */
    public static PoiContentFragment newInstance(String title, String name, String content) {
        PoiContentFragment fragment = new PoiContentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_NAME, name);
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_poi_content, null);
        Bundle args = getArguments();
        // Without arguments, the layout's own texts stay; a key that is missing sets null, which
        // shows as empty text.
        if (args != null) {
            ((TextView) root.findViewById(R.id.gs_poi_content_title)).setText(args.getString(KEY_TITLE));
            ((TextView) root.findViewById(R.id.gs_poi_content_name)).setText(args.getString(KEY_NAME));
            ((TextView) root.findViewById(R.id.gs_poi_content_text)).setText(args.getString(KEY_CONTENT));
        }
        return root;
    }
}
