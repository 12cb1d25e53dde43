/*
 * Orders FilterSimpleDataModel items by ascending flag, comparing with < and == so large flag
 * values cannot overflow.
 */
package ctrip.sender.widget;

import ctrip.business.viewmodel.FilterSimpleDataModel;

import java.util.Comparator;

public class ScreeningSender$SortBySimpleModel implements Comparator<FilterSimpleDataModel> {

    @Override
    public int compare(FilterSimpleDataModel model1,
                       FilterSimpleDataModel model2) {
        return model1.flag < model2.flag ? -1 : model1.flag == model2.flag ? 0 : 1;
    }
}
