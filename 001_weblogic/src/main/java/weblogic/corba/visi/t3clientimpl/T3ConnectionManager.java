/*
 * CORBA factory for T3Connection servants: each create builds a new connection object whose init
 * opens the underlying connection, by URL alone or with a user, and registers it with the BOA.
 * Connect failures reach the caller as T3ConnectException.
 */
package weblogic.corba.visi.t3clientimpl;

import weblogic.corba.visi.t3client._sk_T3ConnectionManager;

class T3ConnectionManager extends _sk_T3ConnectionManager {

    T3ConnectionManager(String name) {
        super(name);
    }

    T3ConnectionManager() {
        super();
    }

    public weblogic.corba.visi.t3client.T3Connection create(String url) throws weblogic.corba.visi.t3client.T3ConnectException {
        T3Connection t = new T3Connection();
        t.init(url);
        return t;
    }

    public weblogic.corba.visi.t3client.T3Connection create2(String url,
                                                             weblogic.corba.visi.t3client.T3User user) throws weblogic.corba.visi.t3client.T3ConnectException {
        T3Connection t = new T3Connection();
        t.init(url, (T3User) user);
        return t;
    }
}
