/*
 * Builds a section view from an inflater and the hosting DetailFragment. The V type parameter is
 * not used by the method.
 */
package ctrip.android.view.destination.transport.callback;

import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.transport.factory.DetailFragment;

/**
 * 视图创建者
 */
public interface ViewCreator<E extends View, V extends GSBaseFragment> {

  public E createView(LayoutInflater inflater, DetailFragment fragmentContainer);
}
