package weblogic.utils.classfile;

import java.io.DataInput;
import java.io.IOException;

/**
 * A method (or a field: they have the same form) of a class file: its access flags, name,
 * descriptor and attributes.
 */
public class method_info implements AttributeParent {
   public int access_flags;
   public CP_Utf8 name;
   public CP_Utf8 descriptor;
   public AttributeTable attributes;

   public method_info (DataInput in, ConstantPool pool) throws IOException, BadBytecodesException {
      access_flags = in.readUnsignedShort();
      name = pool.utf8At(in.readUnsignedShort());
      descriptor = pool.utf8At(in.readUnsignedShort());
      attributes = new AttributeTable(this, pool);
      attributes.read(in);
   }

   public String getName () {
      return name.getValue();
   }

   public String getDescriptor () {
      return descriptor.getValue();
   }

   /** The checked exceptions that the method declares. */
   public CP_Class[] getExceptions () {
      attribute_info a = attributes.getAttribute(Exceptions_attribute.NAME);
      return a instanceof Exceptions_attribute ? ((Exceptions_attribute)a).getExceptions() : new CP_Class[0];
   }

   public String toString () {
      return getName() + getDescriptor();
   }
}
