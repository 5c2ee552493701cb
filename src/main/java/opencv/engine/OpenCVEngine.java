/*
 * Defines a Binder IPC contract with four queries, a version number and three string-keyed
 * lookups, and both ends of it. Stub is extended by the serving side; it unpacks each incoming
 * Parcel and calls the matching method. Proxy2 packs arguments into a Parcel and sends them
 * through a remote IBinder. Both sides depend on the same descriptor string and transaction codes
 * 1 to 4, so changing either on one side alone breaks calls.
 */
package opencv.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenCVEngine extends IInterface
{
  public abstract int getVersion() throws RemoteException;

  public abstract String getPackagePath(String paramString) throws RemoteException;

  public abstract boolean isPackageAvailable(String paramString) throws RemoteException;

  public abstract String getLibraryPath(String paramString) throws RemoteException;


  public abstract static class Stub extends Binder implements OpenCVEngine
  {
    /**
     * Every Parcel written or checked on either side uses this exact value, and the literals
     * repeated below must stay equal to it.
     */
    public static final String DESCRIPTOR = "org.opencv.engine.OpenCVEngineInterface";
    public static final int TRANSACTION_getVersion = 1;
    public static final int TRANSACTION_getPackagePath = 2;
    public static final int TRANSACTION_isPackageAvailable = 3;
    public static final int TRANSACTION_getLibraryPath = 4;

    public Stub()
    {
      // Registering under the descriptor is what lets queryLocalInterface in asInterface find this
      // object within the same process.
      attachInterface(this, "org.opencv.engine.OpenCVEngineInterface");
    }

    /**
     * Returns null for a null binder. A binder from this process that implements OpenCVEngine is
     * returned directly, with no parceling; any other binder is wrapped in a new Proxy2.
     */
    public static OpenCVEngine asInterface(IBinder obj)
    {
      if (obj == null)
        return null;
      IInterface localIInterface = obj.queryLocalInterface("org.opencv.engine.OpenCVEngineInterface");
      if ((localIInterface != null) && ((localIInterface instanceof OpenCVEngine)))
        return (OpenCVEngine)localIInterface;
      return new OpenCVEngine.Stub.Proxy2(obj);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
      // Each known code checks the token Proxy2 wrote, calls the implementation, then writes the
      // no-exception header before the result, the same order Proxy2 reads them back.
      switch (code)
      {
        default:
          // Unknown codes fall back to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        case 1:
          data.enforceInterface("org.opencv.engine.OpenCVEngineInterface");
          int _result = getVersion();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        case 2:
          data.enforceInterface("org.opencv.engine.OpenCVEngineInterface");
          String _result_1 = getPackagePath(data.readString());
          reply.writeNoException();
          reply.writeString(_result_1);
          return true;
        case 3:
          data.enforceInterface("org.opencv.engine.OpenCVEngineInterface");
          boolean _result_2 = isPackageAvailable(data.readString());
          reply.writeNoException();
          // Booleans travel as an int, 1 or 0, and Proxy2 turns any non-zero value back into true.
          reply.writeInt(_result_2 ? 1 : 0);
          return true;
        case 4:
          data.enforceInterface("org.opencv.engine.OpenCVEngineInterface");
          String _result_3 = getLibraryPath(data.readString());
          reply.writeNoException();
          reply.writeString(_result_3);
          return true;
        // Code 1598968902 has no body and leaves the switch, so its reply holds only the
        // descriptor string.
        case 1598968902:
      }
      reply.writeString("org.opencv.engine.OpenCVEngineInterface");
      return true;
    }

    public static class Proxy2
            implements OpenCVEngine
    {
      /**
       * All transactions go through this binder, and asBinder returns it rather than the wrapper.
       */
      public IBinder remote;

      public Proxy2(IBinder remote)
      {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public String getInterfaceDescriptor()
      {
        return "org.opencv.engine.OpenCVEngineInterface";
      }

      /**
       * Obtains request and reply Parcels and writes the token, then sends a blocking transaction
       * (flags 0). readException rethrows any error the server reported, and finally recycles both
       * Parcels even when that throws.
       */
      public int getVersion() throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int _result = localParcel2.readInt();
          return _result;
        } finally {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public boolean isPackageAvailable(String packageName)
              throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
          localParcel1.writeString(packageName);
          // Code 3 must match the isPackageAvailable case in onTransact, because the proxy methods
          // are not declared in code order.
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int _result = localParcel2.readInt();
          return _result != 0;
        } finally {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public String getPackagePath(String packageName)
              throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
          localParcel1.writeString(packageName);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          String _result = localParcel2.readString();
          return _result;
        } finally {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public String getLibraryPath(String packageName)
              throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("org.opencv.engine.OpenCVEngineInterface");
          localParcel1.writeString(packageName);
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          String _result = localParcel2.readString();
          return _result;
        } finally {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
