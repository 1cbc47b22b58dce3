/*
 * CORBA factory servant whose create variants each build a fresh T3Client, run one of its init
 * overloads with the caller's arguments and return it to the remote caller. The variants differ in
 * which arguments reach init: a URL, an existing connection, a user or a realm string. Parameters
 * arrive typed as the generated t3client interfaces and are narrowed to this package's
 * T3Connection and T3User classes before init is called.
 */
package weblogic.corba.visi.t3clientimpl;

import weblogic.corba.visi.t3client._sk_T3ClientManager;

class T3ClientManager extends _sk_T3ClientManager {

    T3ClientManager(String name) {
        super(name);
    }

    T3ClientManager() {
        super();
    }

    public weblogic.corba.visi.t3client.T3Client create(String url) throws
        weblogic.corba.visi.t3client.T3ConnectException,
        weblogic.corba.visi.t3client.T3Exception {
        // Any T3ConnectException or T3Exception raised by init propagates to the remote caller,
        // and no client is returned.
        T3Client t = new T3Client();
        t.init(url);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Client create1(weblogic.corba.visi.t3client.T3Connection conn,
                                                         String url) {
        T3Client t = new T3Client();
        // The cast succeeds only for connection objects made by this package, such as those from
        // T3ConnectionManager; any other implementation of the interface makes it throw
        // ClassCastException.
        t.init((T3Connection) conn, url);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Client create2(weblogic.corba.visi.t3client.T3Connection conn) {
        T3Client t = new T3Client();
        t.init((T3Connection) conn);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Client create3(String url, String realmString,
                                                         weblogic.corba.visi.t3client.T3User user) throws
        weblogic.corba.visi.t3client.T3ConnectException,
        weblogic.corba.visi.t3client.T3Exception {
        T3Client t = new T3Client();
        t.init(url, (T3User) user);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Client create4(String url, String realmString) throws
        weblogic.corba.visi.t3client.T3ConnectException,
        weblogic.corba.visi.t3client.T3Exception {
        T3Client t = new T3Client();
        t.init(url, realmString);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Client create5(String url,
                                                         weblogic.corba.visi.t3client.T3User user) throws
        weblogic.corba.visi.t3client.T3ConnectException,
        weblogic.corba.visi.t3client.T3Exception {
        T3Client t = new T3Client();
        t.init(url, (T3User) user);
        return t;
    }
}
