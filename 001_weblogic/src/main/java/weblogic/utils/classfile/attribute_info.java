package weblogic.utils.classfile;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.PrintStream;

/**
 * An attribute of a class file: its name, then its length and body. Subclasses read and write
 * the body; the length is handled here.
 */
public abstract class attribute_info {
   protected CP_Utf8 attribute_name;
   protected ConstantPool constant_pool;
   protected AttributeParent parent;

   public CP_Utf8 getAttributeName () {
      return attribute_name;
   }

   public void setAttributeName (CP_Utf8 name) {
      attribute_name = name;
   }

   public void setConstantPool (ConstantPool pool) {
      constant_pool = pool;
   }

   public void setParent (AttributeParent parent) {
      this.parent = parent;
   }

   /** Reads the length and the body; the name index has been read already. */
   public void read (DataInput in) throws IOException, BadBytecodesException {
      byte[] body = new byte[in.readInt()];
      in.readFully(body);
      readBody(body);
   }

   /** Writes the name index, the length and the body. */
   public void write (DataOutput out) throws IOException, BadBytecodesException {
      byte[] body = getBody();
      out.writeShort(attribute_name.getIndex());
      out.writeInt(body.length);
      out.write(body);
   }

   public void dump (PrintStream out) throws BadBytecodesException {
      out.println("  " + attribute_name + " (" + getBody().length + " bytes)");
   }

   protected abstract void readBody (byte[] body) throws IOException, BadBytecodesException;

   protected abstract byte[] getBody () throws BadBytecodesException;
}
