/*
 * Template for a detail screen built from four sections. onCreateView inflates the main layout and
 * keeps the inflater. onViewCreated then puts the first section into base_detail and the second to
 * fourth into all_section_container, in that order. Only after that does it call bindViews on the
 * whole view, so the sections already exist when bindViews runs. Subclasses supply the section and
 * binding steps.
 */
package ctrip.android.view.destination.transport.factory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;

public abstract class AbstractDetailFragment extends GSBaseFragment {

    protected View contentView = null;// 关联的contentview

    public abstract void bindViews(View parent);

    public abstract void addFirstSection(ViewGroup container, LayoutInflater inflater);

    public abstract void addSecondSection(ViewGroup container, LayoutInflater inflater);

    public abstract void addThirdSection(ViewGroup container, LayoutInflater inflater);

    /**
     * Saved in onCreateView so that onViewCreated can pass it to the section methods.
     */
    private LayoutInflater layoutInflater;

    public abstract void addFourthSection(ViewGroup container, LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        contentView = inflater.inflate(R.layout.transport_detail_main, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        ViewGroup firstContainer = (ViewGroup)parent.findViewById(R.id.base_detail);
        ViewGroup sectionContainer = (ViewGroup)parent.findViewById(R.id.all_section_container);

        addFirstSection(firstContainer, layoutInflater);
        addSecondSection(sectionContainer, layoutInflater);
        addThirdSection(sectionContainer, layoutInflater);
        addFourthSection(sectionContainer, layoutInflater);
        bindViews(parent);
    }
}
