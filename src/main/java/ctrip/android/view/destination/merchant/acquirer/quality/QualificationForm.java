/*
 * Plain holder for what the qualification screen submits; the text fields start as empty strings
 * rather than null, and the image ids stay zero until assigned.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

/**
 * What the qualification screen gathers before it submits: the merchant, the kind of
 * qualification, the name and number typed in, the photos' local paths and the ids the server
 * gave the uploaded photos.
 */
class QualificationForm {
    int merchantId;
    int typeCode;
    String name = "";
    String code = "";
    String frontImagePath = "";
    String backImagePath = "";
    int frontImageId;
    int backImageId;
}
