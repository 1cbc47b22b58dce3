/*
 * Lists the same six create methods as T3ClientManager, in an interface that does not extend
 * org.omg.CORBA.Object, so an implementing class need not itself be a CORBA reference.
 */
package weblogic.corba.visi.t3client;

public interface T3ClientManagerOperations 
{
    public T3Client create(String param) throws T3ConnectException, 
        T3Exception;
    public T3Client create1(T3Connection param, String param1);
    public T3Client create2(T3Connection param);
    public T3Client create3(String param, String param1, T3User 
        param2) throws T3ConnectException, T3Exception;
    public T3Client create4(String param, String param1) throws 
        T3ConnectException, T3Exception;
    public T3Client create5(String param, T3User param1) throws 
        T3ConnectException, T3Exception;
}
