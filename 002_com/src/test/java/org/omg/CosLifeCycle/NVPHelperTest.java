package org.omg.CosLifeCycle;

import static org.junit.Assert.assertEquals;

import com.soldarex.TobjInternal.InitRef;
import com.soldarex.TobjInternal.InitRefHelper;

import java.util.Properties;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;

public class NVPHelperTest {

    @Test
    public void nvpRoundTripsThroughTheOrbStreams() throws Exception {
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.soldarex.CORBA.iiop.ORB");
        ORB orb = ORB.init(new String[0], props);

        Any value = orb.create_any();
        InitRefHelper.insert(value, new InitRef("FactoryFinder", "IOR:00"));
        OutputStream out = orb.create_output_stream();
        NVPHelper.write(out, new NVP("ref", value));

        NVP back = NVPHelper.read(out.create_input_stream());
        assertEquals("ref", back.name);
        assertEquals(InitRefHelper.id(), back.value.type().id());
        InitRef ref = InitRefHelper.extract(back.value);
        assertEquals("FactoryFinder", ref.name);
        assertEquals("IOR:00", ref.ref);
    }
}
