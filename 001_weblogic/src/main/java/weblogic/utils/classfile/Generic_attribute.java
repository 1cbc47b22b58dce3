package weblogic.utils.classfile;

import java.io.IOException;

/**
 * An attribute kept as its raw bytes.
 */
public class Generic_attribute extends attribute_info {
   public static final String NAME = "Generic";

   protected byte[] data = new byte[0];

   public Generic_attribute () {}

   public Generic_attribute (CP_Utf8 name, byte[] data) {
      attribute_name = name;
      this.data = data;
   }

   public byte[] getData () {
      return data;
   }

   protected void readBody (byte[] body) throws IOException, BadBytecodesException {
      data = body;
   }

   protected byte[] getBody () {
      return data;
   }
}
