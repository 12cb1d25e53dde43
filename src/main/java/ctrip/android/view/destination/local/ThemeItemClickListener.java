/*
 * Opens the sight list for a tapped theme. Fast repeat taps are ignored; otherwise the tap is
 * logged and a JoyTabFragment is added, built from the section's district id and header flag and
 * the item's play name.
 */
package ctrip.android.view.destination.local;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.districtEx.model.PlayThemeItemModel;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final LocalThemeSection section;

    ThemeItemClickListener(LocalThemeSection section) {
        this.section = section;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!ClickUtil.isFastDoubleClick()) {
            ClickTracker.trackClick("c_theme");
            PlayThemeItemModel item = (PlayThemeItemModel) adapterView.getItemAtPosition(position);
            // The section's fields are read at click time, so the latest setData values apply. The
            // fragment is added through the section fragment's activity under the tag
            // "JoyPagerFragment".
            FragmentTransactionHelper.addFragment(this.section.fragment.getActivity().getSupportFragmentManager(), JoyTabFragment.newInstance(PoiType.SIGHT, 0, this.section.districtId, item.playName, this.section.showHeader, FromChannel.Local), "JoyPagerFragment");
        }
    }
}
