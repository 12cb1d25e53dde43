/*
 * Request for the airport-detail service, carrying an airport code and a service version, both
 * marked required for serialization, and setting service code 12200101, the same code every type
 * in the airportInfo packages sets.
 */
package ctrip.business.airportInfo;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAirportDetailSearchRequest
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public FlightAirportDetailSearchRequest clone()
    {
        try
        {
            FlightAirportDetailSearchRequest request = (FlightAirportDetailSearchRequest)super.clone();
            return request;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        // Reached only when the superclass clone throws; the exception is logged and the caller
        // gets null, so check the result before using it.
        return null;
    }

    @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Code3)
    public String airportCode = "";

    @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
    public int serviceVersion = 0;

    public FlightAirportDetailSearchRequest()
    {
        this.realServiceCode = "12200101";
    }
}
