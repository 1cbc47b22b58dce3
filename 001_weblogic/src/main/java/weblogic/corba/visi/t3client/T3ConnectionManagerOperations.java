/*
 * Non-CORBA twin of T3ConnectionManager, with the same two create methods.
 */
package weblogic.corba.visi.t3client;

public interface T3ConnectionManagerOperations 
{
    public T3Connection create(String param) throws T3ConnectException;
    public T3Connection create2(String param, T3User param2) 
        throws T3ConnectException;
}
