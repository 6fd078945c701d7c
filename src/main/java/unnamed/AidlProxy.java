/*
 * Client-side Binder proxy that packs each call into a Parcel and sends it to the remote object
 * held in remote, which must be set before any call. Every call first writes the interface
 * descriptor token, then its arguments in a fixed order. Transaction codes 1, 2 and 3 select
 * requestId, setListener and reportStrings.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AidlProxy implements AidlInterface {
    public IBinder remote;

    @Override
    public final void reportStrings(int i, String[] strArr) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(AidlInterface.DESCRIPTOR);
            data.writeInt(i);
            data.writeStringArray(strArr);
            // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so no reply Parcel is
            // passed and no remote exception can surface here.
            remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final int requestId(Listener listener, String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AidlInterface.DESCRIPTOR);
            data.writeStrongInterface(listener);
            data.writeString(str);
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; it must run before
            // readInt, because the result follows it in the reply.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void setListener(Listener listener, int i) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AidlInterface.DESCRIPTOR);
            data.writeStrongInterface(listener);
            data.writeInt(i);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
