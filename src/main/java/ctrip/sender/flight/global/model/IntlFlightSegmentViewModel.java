/*
 * Builds display data for one international flight segment from a
 * FlightProductGroupInformationModel. setViewModelFromServiceModel marks the segment as connecting
 * when it has more than one flight and derives the layover text. It copies the first policy into
 * flightPolicyViewModel, then builds one IntlflightInfoViewModel per flight and labels each with a
 * cabin name from that policy's grade list through getClassGradeNameWithGrade. Finally it copies
 * the segment's day count and prefixes the total duration text with 约; other bean types leave
 * every field untouched.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.intFlight.model.FlightDateTimeInformationModel;
import ctrip.business.intFlight.model.FlightGradeListInformationModel;
import ctrip.business.intFlight.model.FlightListInformationModel;
import ctrip.business.intFlight.model.FlightPolicyListInformationModel;
import ctrip.business.intFlight.model.FlightProductGroupInformationModel;
import ctrip.sender.flight.common.model.FlightPolicyViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightSegmentViewModel extends ViewModel {

    public boolean isConnectionFlight = false;
    public String totalTime4Display = "";
    public String standingTime4Display = "";
    public int crossDay = 0;
    public List<IntlflightInfoViewModel> flightInfoList = new ArrayList<>();
    public FlightPolicyViewModel flightPolicyViewModel = new FlightPolicyViewModel();

    /**
     * Maps the four handled grades Y, S, C and F to the matching class letter given to
     * FlightCommUtil; any other value, including null, returns the empty string.
     */
    public String getClassGradeNameWithGrade(final FlightClassGradeEnum gradeEnum){
        String classGradeStr = "";
        if (gradeEnum == FlightClassGradeEnum.Y)
            classGradeStr = FlightCommUtil.getClassGradeFromFlightClass("Y");
        else if(gradeEnum == FlightClassGradeEnum.S)
            classGradeStr = FlightCommUtil.getClassGradeFromFlightClass("S");
        else if(gradeEnum == FlightClassGradeEnum.C)
            classGradeStr = FlightCommUtil.getClassGradeFromFlightClass("C");
        else if(gradeEnum == FlightClassGradeEnum.F)
            classGradeStr = FlightCommUtil.getClassGradeFromFlightClass("F");
        return classGradeStr;
    }

    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
        if ( serviceModel instanceof FlightProductGroupInformationModel){
            FlightProductGroupInformationModel model = (FlightProductGroupInformationModel)serviceModel;
                // 设置是否联程
            if ( model.flightList != null && model.flightList.size() > 1){

                this.isConnectionFlight = true;
                FlightDateTimeInformationModel dateInfoModel = model.flightList.get(0).dateInfoModel;
                FlightDateTimeInformationModel nextDateInfoModel = model.flightList.get(1).dateInfoModel;
                // Layover minutes are the segment duration minus the first two legs' journey
                // times, e.g. a 600 minute segment with legs of 180 and 300 passes 120 to the
                // converter; legs after the second are not subtracted.
                this.standingTime4Display = FlightCommUtil.convertMinutesToTimeStr((model.segmentInfoModel.duration - dateInfoModel.journeyTime - nextDateInfoModel.journeyTime));
            }
            else
                this.isConnectionFlight = false;

                // 设置产品
            if ( model.policyList != null && model.policyList.size() > 0){

                // Only the first policy is used, and productID is set on the new view model before
                // the policy's own fields are copied into it.
                FlightPolicyListInformationModel policyModel = model.policyList.get(0);
                FlightPolicyViewModel policyViewModel = new FlightPolicyViewModel();
                policyViewModel.productID = model.productID;
                if ( policyModel != null )
                    policyViewModel.setViewModelFromServiceModel(policyModel);
                this.flightPolicyViewModel = policyViewModel;


                // Flight views are built only inside this policy branch, so a group without
                // policies leaves flightInfoList empty; entries are appended, so calling this
                // twice on one instance adds to the existing list.
                for (FlightListInformationModel flightListModel : model.flightList){

                    IntlflightInfoViewModel flightInfoViewModel = new IntlflightInfoViewModel();
                    flightInfoViewModel.setViewModelFromServiceModel(flightListModel);


                    for (FlightGradeListInformationModel gradesListModel : policyModel.gradesList){
                        // A leg's cabin label comes from the first grade entry whose flightNo
                        // equals the leg's flight number, as displayClass followed by the grade
                        // name; a leg with no match keeps its empty label.
                        if ( gradesListModel.flightNo.equals(flightInfoViewModel.flightNo) ){
                            flightInfoViewModel.classGrade4Display = gradesListModel.displayClass + this.getClassGradeNameWithGrade(gradesListModel.classGrade);
                            break;
                        }
                    }


                    this.flightInfoList.add(flightInfoViewModel);
                }
            }

            // Day count and total time are set whether or not flights or policies were present,
            // and the 约 prefix is added only when the converter returns a non-empty string.
            crossDay = model.segmentInfoModel.dayCount;
            String totalTime = FlightCommUtil.convertMinutesToTimeStr(model.segmentInfoModel.duration);
            if (totalTime != null && totalTime.length() > 0){
                totalTime4Display = "约" + totalTime;
            }
        }
    }
}
