/*
 * Servant wrapping a weblogic.common.T3User: init stores it and registers with the BOA, the
 * setters and getUsername forward to it, and wlt3user() hands the underlying user to T3Connection
 * when opening a connection.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_T3User;

public class T3User extends _sk_T3User {

    weblogic.common.T3User wlt3user;
    String url;

    weblogic.common.T3User wlt3user() {
        return wlt3user;
    }

    public T3User() {
        super();
    }

    public T3User(String name) {
        super(name);
    }

    void init(weblogic.common.T3User wlt3u) {
        this.wlt3user = wlt3u;
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    public void username(String username) {
        wlt3user.username(username);
    }

    public void password(String password) {
        wlt3user.password(password);
    }

    public String getUsername() {
        return wlt3user.getUsername();
    }
}
