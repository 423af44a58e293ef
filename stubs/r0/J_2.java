// Stand-in for the Google Mobile Ads SDK: the remote side of a loaded ad, which keeps its full-screen
// callback.
package r0;

import android.os.RemoteException;

public final class J_2 {
    public s_2 callback;

    public void H2(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
