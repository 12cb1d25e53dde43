/*
 * Array adapter base that adds one abstract method, getItemHeight, which each concrete subclass
 * must implement to report its item height.
 */
package ctrip.android.view.destination.gshome.adapter;

import android.content.Context;

import ctrip.android.view.destination.common.CompatArrayAdapter;

public abstract class FixedHeightAdapter<T> extends CompatArrayAdapter<T> {

    public FixedHeightAdapter(Context context, int resId) {
        super(context, resId);
    }
    public abstract int getItemHeight();
}
