/*
 * Holds a single amusement category choice, where Default means no category filter.
 */
package ctrip.android.view.destination.poi.list.adapter;

public class AmusementFilterModel extends AbsFilterModel {
	private static final long serialVersionUID = -8536897308144443119L;
	public AmusementType amusementType = AmusementType.Default;

	public AmusementFilterModel() {
	}

	public AmusementFilterModel(AmusementFilterModel amusementFilterModel) {
		super(amusementFilterModel);
		this.amusementType = amusementFilterModel.amusementType;
	}

	@Override
	public void copyFrom(AbsFilterModel from) {
		// Throws ClassCastException if handed a model of another subtype.
		amusementType = ((AmusementFilterModel) from).amusementType;
	}

	@Override
	public boolean isUsingFilter() {
		// Compares against a freshly built model, so the default lives only in the field
		// initializer; e.g. Mall differs from Default, so this returns true.
		AmusementFilterModel model = new AmusementFilterModel();
		final boolean defaultFilter = amusementType == model.amusementType;
		return !defaultFilter;
	}

	@Override
	public void reset() {
		// Copying from a new instance puts the field back to its initial value.
		AbsFilterModel model = new AmusementFilterModel();
		copyFrom(model);
	}
}
