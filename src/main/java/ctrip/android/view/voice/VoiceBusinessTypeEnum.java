/*
 * Maps each business area to an integer code, 1 through 11 in declaration order, through the IEnum
 * accessors; enum constants are singletons, so setValue changes that constant's code for every
 * user.
 */
package ctrip.android.view.voice;

import ctrip.business.enumclass.IEnum;

public enum VoiceBusinessTypeEnum implements IEnum {
    Flight(1),
    Hotel(2),
    Train(3),
    TravelAround(4),
    TravelFree(5),
    TravelGroup(6),
    Ticket(7),
    Destination(8),
    MyCtrip(9),
    Local(10),
    Groupon(11);

    private int value;

    private VoiceBusinessTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
