package weblogic.corba.visi.t3client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;

public class ParamHelperTest {

    @Test
    public void paramRoundTripsThroughTheOrbStreams() {
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        ORB orb = ORB.init(new String[0], null);
        Any value = orb.create_any();
        value.insert_string("t3://localhost:7001");
        OutputStream out = orb.create_output_stream();
        ParamHelper.write(out, new Param("url", value));

        Param back = ParamHelper.read(out.create_input_stream());
        assertEquals("url", back.name);
        assertEquals("t3://localhost:7001", back.value.extract_string());
    }
}
