// Stand-in for the Google Mobile Ads SDK: the remote mediation listener; it logs
// what it is told.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

public class mb {
    public void c() throws RemoteException {
        Log.i("Ads", "remote: ad closed");
    }

    public void q() throws RemoteException {
        Log.i("Ads", "remote: ad opened");
    }
}
