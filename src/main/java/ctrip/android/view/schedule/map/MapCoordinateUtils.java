/*
 * Static helpers for AMap LatLng values: parsing coordinate strings, exact comparison,
 * construction, and scaling a y value to a latitude.
 */
package ctrip.android.view.schedule.map;

import com.amap.api.maps2d.model.LatLng;

public class MapCoordinateUtils
{

    public MapCoordinateUtils()
    {
    }

    public static double toLatitude(double x, double y)
    {
        // x is ignored; y is scaled linearly, so a y equal to the divisor gives 180 and 0 gives 0.
        return 180.0 * y / 2.0037508342789244E07;
    }

    public static LatLng parseLatLng(String latitude, String longitude)
    {
        LatLng latLng;
        try
        {
            latLng = new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
        }
        catch(NumberFormatException e)
        {
            // Unparseable text yields (0, 0) rather than an exception; a null string throws a
            // NullPointerException, which this catch does not handle.
            e.printStackTrace();
            latLng = new LatLng(0.0D, 0.0D);
        }
        return latLng;
    }

    public static boolean isSameLocation(LatLng first, LatLng second)
    {
        // Compares doubles exactly; null on either side gives false.
        return first != null && second != null && first.latitude == second.latitude && first.longitude == second.longitude;
    }

    public static LatLng createLatLng(double latitude, double longitude)
    {
        return new LatLng(latitude, longitude);
    }
}
