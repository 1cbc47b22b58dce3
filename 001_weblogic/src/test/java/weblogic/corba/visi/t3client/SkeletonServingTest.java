package weblogic.corba.visi.t3client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;

/** Skeletons made ready in the BOA answer bound stubs, with replies and user exceptions. */
public class SkeletonServingTest {
    static ORB client;
    static BOA boa;
    static _tie_T3User user;
    static T3User passed;

    @BeforeClass
    public static void serve() {
        System.setProperty("org.omg.CORBA.ORBInitialPort", "24891");
        boa = BOA.init(ORB.init());
        user = new _tie_T3User(new T3UserOperations() {
            String name;
            public void username(String username) { name = username; }
            public void password(String password) { }
            public String getUsername() { return name; }
        }, "a user");
        boa.obj_is_ready(user);
        boa.obj_is_ready(new _tie_T3ClientManager(new T3ClientManagerOperations() {
            public T3Client create(String url) throws T3ConnectException { throw new T3ConnectException("no server at " + url); }
            public T3Client create1(T3Connection c, String url) { return null; }
            public T3Client create2(T3Connection c) { return null; }
            public T3Client create3(String url, String realm, T3User u) { passed = u; return null; }
            public T3Client create4(String url, String realm) { return null; }
            public T3Client create5(String url, T3User u) { return null; }
        }, "T3Client Manager"));
        Thread loop = new Thread() { public void run() { boa.impl_is_ready(); } };
        loop.setDaemon(true);
        loop.start();
        client = ORB.init(new String[0], null);
    }

    @Test
    public void boundStubReachesTheSkeleton() {
        T3UserHelper.bind(client, "localhost", "a user", null).username("joe");
        assertEquals("joe", T3UserHelper.bind(client).getUsername());
    }

    @Test
    public void userExceptionComesBackAsItself() throws Exception {
        T3ClientManager mgr = T3ClientManagerHelper.bind(client, null, "T3Client Manager", null);
        try {
            mgr.create("t3://nowhere:7001");
            fail();
        } catch (T3ConnectException e) {
            assertEquals("no server at t3://nowhere:7001", e.reason);
        }
    }

    @Test
    public void ownObjectComesBackAsItsSkeleton() throws Exception {
        T3User ref = T3UserHelper.narrow(client.string_to_object(boa.orb().object_to_string(user)));
        T3ClientManagerHelper.bind(client).create3("t3://localhost:7001", "realm", ref);
        assertSame(user, passed);
    }
}
