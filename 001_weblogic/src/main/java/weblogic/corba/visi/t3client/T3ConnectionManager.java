/*
 * Remote factory for T3Connection references; both create methods may throw T3ConnectException.
 */
package weblogic.corba.visi.t3client;

public interface T3ConnectionManager extends org.omg.CORBA.Object 
{
    public T3Connection create(String param) throws T3ConnectException;
    public T3Connection create2(String param, T3User param2) 
        throws T3ConnectException;
}
