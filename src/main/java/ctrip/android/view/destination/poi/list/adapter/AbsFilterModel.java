/*
 * Base for serializable per-type filter settings that can copy from a peer, report a non-default
 * state and reset to defaults.
 */
package ctrip.android.view.destination.poi.list.adapter;

import java.io.Serializable;

public abstract class AbsFilterModel implements Serializable {
	AbsFilterModel() {
	}

	AbsFilterModel(AbsFilterModel absFilterModel) {
	}

	public abstract void copyFrom(final AbsFilterModel from);

	public abstract boolean isUsingFilter();

	public abstract void reset();
}
