// Stand-in for the Google Mobile Ads SDK: the client that the manager talks to. It keeps the
// request configuration it is sent; the callback and the adapter creator it takes need no work here.
package r0;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.mn;

public final class a0_2 {
    public O0_2 configuration;

    public void Z2(O0_2 configuration) throws RemoteException {
        this.configuration = configuration;
    }

    public void g1(mn callback) throws RemoteException {
    }

    public void J1(fb adapterCreator) throws RemoteException {
    }
}
