package weblogic.utils.classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A class file, read from a stream: its constant pool, the class and its super class and
 * interfaces, its fields, methods and attributes.
 */
public class ClassFile implements AttributeParent {
   public static final int ACC_INTERFACE = 0x0200;

   private ConstantPool constant_pool = new ConstantPool();
   private int access_flags;
   private CP_Class this_class;
   private CP_Class super_class;
   private CP_Class[] interfaces;
   private Vector fields = new Vector();
   private Vector methods = new Vector();
   private AttributeTable attributes;

   public ClassFile (InputStream is) throws IOException, BadBytecodesException {
      DataInputStream in = new DataInputStream(is);
      if (in.readInt() != 0xCAFEBABE) throw new BadBytecodesException("Not a class file");
      in.readUnsignedShort();   // minor version
      in.readUnsignedShort();   // major version
      constant_pool.read(in);
      access_flags = in.readUnsignedShort();
      this_class = constant_pool.classAt(in.readUnsignedShort());
      super_class = constant_pool.classAt(in.readUnsignedShort());
      interfaces = new CP_Class[in.readUnsignedShort()];
      for (int i = 0; i < interfaces.length; i++) interfaces[i] = constant_pool.classAt(in.readUnsignedShort());
      for (int i = in.readUnsignedShort(); i > 0; i--) fields.addElement(new method_info(in, constant_pool));
      for (int i = in.readUnsignedShort(); i > 0; i--) methods.addElement(new method_info(in, constant_pool));
      attributes = new AttributeTable(this, constant_pool);
      attributes.read(in);
   }

   public boolean isInterface () {
      return (access_flags & ACC_INTERFACE) != 0;
   }

   public CP_Class getThisClass () {
      return this_class;
   }

   public CP_Class getSuperClass () {
      return super_class;
   }

   public CP_Class[] getInterfaces () {
      return interfaces;
   }

   /** The methods, as method_infos. */
   public Enumeration getMethods () {
      return methods.elements();
   }
}
