/*
 * Lookup tables indexed by enum ordinal that turn passenger types and trip types into small case
 * numbers. Adult, Child and Baby map to 1, 2 and 3, and OW, RT and MT map to 1, 2 and 3. Every
 * other slot stays 0. The tables are filled once, in the static initializer, when the class is
 * first used.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;

class FlightDetailBaseSender$24
{
    static final int $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[];
    static final int $SwitchMap$ctrip$business$enumclass$TripTypeEnum[];

    static
    {
        // The array is sized from values(), so each constant in the enum as loaded at run time has
        // a slot.
        $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum = new int[BasicPassengerTypeEnum.values().length];
        // Each assignment has its own try block. If a named constant cannot be resolved, only that
        // slot stays 0 and the rest of the table is still filled.
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[BasicPassengerTypeEnum.Adult.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[BasicPassengerTypeEnum.Child.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$BasicPassengerTypeEnum[BasicPassengerTypeEnum.Baby.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) { }
        $SwitchMap$ctrip$business$enumclass$TripTypeEnum = new int[TripTypeEnum.values().length];
        try
        {
            $SwitchMap$ctrip$business$enumclass$TripTypeEnum[TripTypeEnum.OW.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$TripTypeEnum[TripTypeEnum.RT.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$ctrip$business$enumclass$TripTypeEnum[TripTypeEnum.MT.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) { }
    }
}
