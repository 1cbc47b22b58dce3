package com.soldarex.Tobj;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * A FactoryFinder call from one ORB to a servant served by another, over GIOP on loopback.
 */
public class FactoryFinderCallTest {

    static class Finder extends ObjectImpl implements InvokeHandler {
        org.omg.CORBA.Object factory;

        public String[] _ids() {
            return new String[] { FactoryFinderHelper.id() };
        }

        public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
            if (!in.read_string().equals("known")) {
                OutputStream out = rh.createExceptionReply();
                RegistrarNotAvailableHelper.write(out, new RegistrarNotAvailable());
                return out;
            }
            OutputStream out = rh.createReply();
            out.write_Object(factory);
            return out;
        }
    }

    static String finderIOR;
    static ORB client;
    static FactoryFinder finder;

    @BeforeClass
    public static void serve() {
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.soldarex.CORBA.iiop.ORB");
        com.soldarex.CORBA.iiop.ORB server = (com.soldarex.CORBA.iiop.ORB) ORB.init(new String[0], props);
        Finder servant = new Finder();
        servant.factory = (org.omg.CORBA.Object)
            server.getSubcontractRegistry().getServerSubcontract(2).createObjref(null, servant);
        finderIOR = server.object_to_string(servant.factory);
        client = ORB.init(new String[0], props);
        finder = FactoryFinderHelper.narrow(client.string_to_object(finderIOR));
    }

    @Test
    public void replyCarriesTheObjectReference() throws Exception {
        org.omg.CORBA.Object factory = finder.find_one_factory_by_id("known");
        assertEquals(finderIOR, client.object_to_string(factory));
    }

    @Test(expected = RegistrarNotAvailable.class)
    public void userExceptionReachesTheCaller() throws Exception {
        finder.find_one_factory_by_id("unknown");
    }
}
