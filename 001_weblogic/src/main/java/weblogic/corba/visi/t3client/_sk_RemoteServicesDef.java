/*
 * Serves the single remote operation of a RemoteServicesDef object. The instance _execute accepts
 * interface number 0 and forwards to the static _execute, which reads one string, calls
 * getT3Servlet with it and writes the returned T3ServletDef reference to out.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_RemoteServicesDef
    extends org.omg.CORBA.portable.Skeleton
    implements RemoteServicesDef
{
    protected _sk_RemoteServicesDef(String name) {
        super(name);
    }

    protected _sk_RemoteServicesDef() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/RemoteServicesDef:1.0"
    };

    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("getT3Servlet",0,0)
        };
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer m,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (m.interface_id) {
        case 0:
            {
                return
                    _execute(this,m.method_id,in,out);
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    /**
     * Only method id 0 exists, and any other id throws MARSHAL. Returns true only when a
     * T3ServletException has been written to out in place of the result.
     */
    public static boolean _execute(RemoteServicesDef obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                try {
                    // The string is read before the call inside the try; only T3ServletException
                    // from getT3Servlet is caught.
                    String p1 = in.read_string();
                    T3ServletDef _local_result = obj.getT3Servlet(p1);
                    T3ServletDefHelper.write(out,_local_result);
                    return false;
                } catch (T3ServletException _ex) {
                    T3ServletExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    /**
     * The string argument comes straight from the request and is passed on as read; the skeleton
     * does not inspect its value.
     */
    public abstract T3ServletDef getT3Servlet(String reserved)
        throws T3ServletException;
}
