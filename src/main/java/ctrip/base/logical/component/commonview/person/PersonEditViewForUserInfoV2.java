/*
 * A passenger editor fragment that keeps its parent's editing behaviour unchanged; it only adds a
 * factory that attaches the caller's argument bundle and reports its own tag name.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;

/**
 * 常用旅客管理（PersonListForUserInfo）打开的编辑页；编辑逻辑同 {@link PersonEditViewForUserInfo}
 */
public class PersonEditViewForUserInfoV2 extends PersonEditViewForUserInfo {

	public static PersonEditViewForUserInfoV2 newInstance(Bundle bundle) {
		PersonEditViewForUserInfoV2 fragment = new PersonEditViewForUserInfoV2();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewForUserInfoV2";
	}
}
