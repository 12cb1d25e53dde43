/*
 * A holder pairing a child window View with an animation type. The view is null until set, and -1
 * means no animation type has been set.
 */
package ctrip.business.viewmodel;

import android.view.View;

/**
 * 
 * 任务子窗口（view）实体
 * 
 */
public class ChildViewModel {
	private View view = null;

	private int animationType = -1;

	public int getAnimationType() {
		return animationType;
	}

	public View getView() {
		return view;
	}

	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	public void setView(View view) {
		this.view = view;
	}
}
