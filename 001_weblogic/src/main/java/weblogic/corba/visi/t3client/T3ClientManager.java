/*
 * Remote factory for T3Client references: the six create variants take a string, a T3Connection, a
 * T3User or combinations of these.
 */
package weblogic.corba.visi.t3client;

public interface T3ClientManager extends org.omg.CORBA.Object 
{
    public T3Client create(String param) throws T3ConnectException, 
        T3Exception;
    /**
     * create1 and create2 declare no checked exceptions.
     */
    public T3Client create1(T3Connection param, String param1);
    public T3Client create2(T3Connection param);
    public T3Client create3(String param, String param1, T3User 
        param2) throws T3ConnectException, T3Exception;
    public T3Client create4(String param, String param1) throws 
        T3ConnectException, T3Exception;
    public T3Client create5(String param, T3User param1) throws 
        T3ConnectException, T3Exception;
}
