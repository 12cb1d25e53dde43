// Stand-in for Alipay's IAlixPay service interface (AIDL-style), which is not served: only what this app needs.
// Its Stub answers every payment unpaid; only a test's own Stub (overriding Pay) can answer otherwise.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {

    /** Pays an order; answers Alipay's result string: resultStatus={..};memo={..};result={..}. */
    String Pay(String orderInfo) throws RemoteException;

    class Stub extends Binder implements IAlixPay {
        private static final String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's interface, where the binder is in this process; a remote binder can't be spoken to here. */
        public static IAlixPay asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAlixPay ? (IAlixPay) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** No payment happens here: status 6001, the order is left unpaid. */
        @Override
        public String Pay(String orderInfo) throws RemoteException {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
    }
}
