/*
 * A Fragment whose view is a full-size SlideView, fed by the subclass's createAdapter. The click
 * listener set on the fragment is handed to each adapter it creates. getDataList reads the
 * KEY_LIST parcelable list from the arguments, and createAdapter decides what is shown.
 */
package ctrip.android.view.destination.common.slide;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Fragment showing the items of its arguments ("KEY_LIST") as slides; subclasses build the adapter.
 */
public abstract class AbsSlideFragment extends Fragment {

    /**
     * Held as a raw type so the same listener can be handed to any adapter. It must be set before
     * onCreateView to reach that view's adapter.
     */
    private OnSlideItemClickListener onItemClickListener;

    public abstract AbsSlideAdapter<?> createAdapter();

    public void setOnItemClickListener(OnSlideItemClickListener<?> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The items handed over in the arguments.
     */
    public ArrayList<? extends Parcelable> getDataList() {
        // Returns null when the arguments hold no KEY_LIST.
        return getArguments().getParcelableArrayList("KEY_LIST");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SlideView slideView = new SlideView(getActivity());
        slideView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AbsSlideAdapter adapter = createAdapter();
        // A new adapter is made each time the view is created, so a listener set later only
        // reaches the next view.
        adapter.setOnItemClickListener(onItemClickListener);
        slideView.setAdapter(adapter);
        return slideView;
    }
}
