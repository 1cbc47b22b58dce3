package COM.telvarel.info;

/**
 * Base names of the product info properties files found under COM/telvarel/info/.
 */
public interface ProductGenusNames {

    public static final String DBMS = "dbms";
    public static final String TOOLS = "tools";
    public static final String CLIENT = "client";
}
