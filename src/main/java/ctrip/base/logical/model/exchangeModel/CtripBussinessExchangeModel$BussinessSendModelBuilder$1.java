package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for the builder; createFromParcel and newArray only delegate to the two
 * helper methods.
 */
final class CtripBussinessExchangeModel$BussinessSendModelBuilder$1 implements Parcelable.Creator<CtripBussinessExchangeModel.BussinessSendModelBuilder> {

	public CtripBussinessExchangeModel.BussinessSendModelBuilder createModel(
			Parcel parcel) {
		return new CtripBussinessExchangeModel.BussinessSendModelBuilder(parcel);
	}

	/**
	 * Returns an array of the given size with every slot null.
	 */
	public CtripBussinessExchangeModel.BussinessSendModelBuilder[] newModelArray(
			int size) {
		return new CtripBussinessExchangeModel.BussinessSendModelBuilder[size];
	}

	@Override
	public CtripBussinessExchangeModel.BussinessSendModelBuilder createFromParcel(
			Parcel parcel) {
		return createModel(parcel);
	}

	@Override
	public CtripBussinessExchangeModel.BussinessSendModelBuilder[] newArray(
			int size) {
		return newModelArray(size);
	}

}
