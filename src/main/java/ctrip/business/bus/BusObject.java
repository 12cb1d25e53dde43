/*
 * Defines the business module types as an enum, and each constant carries a fixed integer code
 * from 0 to 6 that getValue returns.
 */
package ctrip.business.bus;

// 业务、对象
public abstract class BusObject {
    /** 业务类型 */
    public enum eBusinessType {
        BusinessModule_None(0), 
        BusinessModule_Common(1),
        BusinessModule_Hotel(2),
        BusinessModule_Flight(3),
        BusinessModule_Payment(4),
        BusinessModule_Train(5),
        BusinessModule_Destination(6);

		private int value = 0;

		private eBusinessType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
    }
}
