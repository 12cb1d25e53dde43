/*
 * Orders comfort models by ascending integer weight and places null entries after non-null ones.
 * The raw Comparator casts both arguments, so any other element type fails with
 * ClassCastException.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.business.flight.model.FlightComfortInformationModel;

import java.util.Comparator;

final class ComfortWeightComparator
    implements Comparator
{

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareWeight((FlightComfortInformationModel)lhs, (FlightComfortInformationModel)rhs);
    }

    /**
     * Weights 3 and 5 give -2, so the left item sorts first; equal weights give 0.
     */
    public int compareWeight(FlightComfortInformationModel flightcomfortinformationmodel, FlightComfortInformationModel flightcomfortinformationmodel1)
    {
        int i = 0;
        if (flightcomfortinformationmodel == null)
        {
            i = 1;
        } else
        if (flightcomfortinformationmodel1 == null)
        {
            i = -1;
        } else
        if (flightcomfortinformationmodel.weight != flightcomfortinformationmodel1.weight)
        {
            return flightcomfortinformationmodel.weight - flightcomfortinformationmodel1.weight;
        }
        return i;
    }

    ComfortWeightComparator()
    {
    }
}
