/*
 * Wraps a list of price change entries, created empty in the constructor.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class PataInfoViewModel extends ViewModel
{
    public PataInfoViewModel()
    {
        pataPriceList = new ArrayList<PataPriceViewModel>();
    }

    public ArrayList<PataPriceViewModel> pataPriceList;
}
