package weblogic.utils.classfile;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * The Exceptions attribute of a method: the checked exceptions that it declares.
 */
public class Exceptions_attribute extends Generic_attribute {
   public static final String NAME = "Exceptions";

   private CP_Class[] exceptions = new CP_Class[0];

   public CP_Class[] getExceptions () {
      return exceptions;
   }

   protected void readBody (byte[] body) throws IOException, BadBytecodesException {
      super.readBody(body);
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
      exceptions = new CP_Class[in.readUnsignedShort()];
      for (int i = 0; i < exceptions.length; i++)
	 exceptions[i] = (CP_Class)constant_pool.entryAt(in.readUnsignedShort());
   }
}
