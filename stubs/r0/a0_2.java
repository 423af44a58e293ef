// Stand-in for the Google Mobile Ads SDK: the client that the manager talks to; it keeps what it is given.
package r0;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.mn;

public final class a0_2 {
    public O0_2 configuration;
    public mn initializationCallback;
    public fb adapterCreator;

    public void Z2(O0_2 configuration) throws RemoteException {
        this.configuration = configuration;
    }

    public void g1(mn callback) throws RemoteException {
        this.initializationCallback = callback;
    }

    public void J1(fb adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }
}
