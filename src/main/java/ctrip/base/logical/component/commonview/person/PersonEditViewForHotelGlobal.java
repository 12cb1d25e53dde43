/*
 * Hotel guest editor that always requires the English name, ignoring business type and isSpecia;
 * everything else, including the 151 default, is inherited.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;

/**
 * 海外酒店入住人编辑页：只填英文姓名(last/first)
 */
public class PersonEditViewForHotelGlobal extends PersonEditViewForHotel {

	public static PersonEditViewForHotelGlobal newInstance(Bundle bundle) {
		PersonEditViewForHotelGlobal fragment = new PersonEditViewForHotelGlobal();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewForHotelGlobal";
	}

	@Override
	protected boolean needEnglishName() {
		return true;
	}
}
