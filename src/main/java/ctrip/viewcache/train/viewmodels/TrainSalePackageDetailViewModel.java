/*
 * View-side copy of one item in a sale package, built field by field from a
 * TrainSalePackageDetailModel.
 */
package ctrip.viewcache.train.viewmodels;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.train.model.TrainSalePackageDetailModel;

public class TrainSalePackageDetailViewModel extends ViewModel {
    public String productType = "";
    public String productName = "";
    public PriceType productPrice = new PriceType();
    public String purchaseCount = "";
    public String productDesc = "";

    public TrainSalePackageDetailViewModel() {
    }

    /**
     * The source model must not be null, because its fields are read directly.
     */
    public TrainSalePackageDetailViewModel(TrainSalePackageDetailModel preTrainSalePackageDetailModel) {
        this.productType = preTrainSalePackageDetailModel.productType;
        this.productName = preTrainSalePackageDetailModel.productName;
        this.productPrice = preTrainSalePackageDetailModel.productPrice;
        // The numeric purchase number becomes text by string concatenation, so 2 becomes "2".
        this.purchaseCount = preTrainSalePackageDetailModel.purchaseNumber + "";
        this.productDesc = preTrainSalePackageDetailModel.productDesc;
    }
}
