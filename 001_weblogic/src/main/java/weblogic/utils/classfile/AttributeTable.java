/*
 * Holds the ordered attributes of one class-file element and reads and writes them in the
 * class-file layout: a two-byte count followed by each attribute. On read, each entry's two-byte
 * name index is resolved in the constant pool. The name then selects a no-arg constructor from a
 * static registry filled when the class loads, and names without a constructor get
 * Unrecognized_attribute. Every created attribute receives its name entry, the pool and the parent
 * before it reads its own body. addAttribute appends a Generic_attribute built from raw bytes, and
 * write emits the list in its current order.
 */
package weblogic.utils.classfile;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AttributeTable {
   private ConstantPool constant_pool;
   private AttributeParent parent;
   /**
    * Kept in insertion order, which is the order write emits; read appends to whatever is already
    * here.
    */
   private Vector attributes = new Vector();
   /**
    * Shared by all tables, this maps an attribute name string to the public no-arg Constructor of
    * its class.
    */
   private static Hashtable factories = new Hashtable();
   private static final boolean debug = false;
   
   public AttributeTable (AttributeParent p, ConstantPool c) {
      parent = p;
      constant_pool = c;
   }

   public void addAttribute(String name, byte[] data) {
      CP_Utf8 key = constant_pool.getUtf8(name);
      attributes.addElement(new Generic_attribute(key, data));
   }

   public Enumeration getAttributes() {
      return attributes.elements();
   }

   /**
    * This is a linear scan that returns the first attribute with that name, or null when none
    * matches.
    */
   public attribute_info getAttribute(String name) {
      for (Enumeration e = attributes.elements(); e.hasMoreElements();) {
         attribute_info info = (attribute_info)e.nextElement();
         if (info.getAttributeName().toString().equals(name))
            return info;
      }
      return null;
   }
 
   /**
    * The class must expose a public static String field NAME and a public no-arg constructor, or
    * the reflective call throws. Registering a second class with the same NAME replaces the first.
    */
   public static void register (Class c) throws Exception {
      String name = (String)c.getField("NAME").get(null);
      Constructor ctor = c.getConstructor(null);
      factories.put(name, ctor);
   }

   /**
    * Reflective failures while building the attribute are wrapped in MalformedClassException and
    * carry the attribute name.
    */
   private attribute_info getAttribute (int index) throws MalformedClassException {
      String name = null;
      try {
         CP_Utf8 u = constant_pool.utf8At(index);
         name = u.getValue();
         Constructor ctor = (Constructor)factories.get(name);
         if (ctor != null) {
            attribute_info result = (attribute_info)ctor.newInstance(null);
            result.setAttributeName(u);
            result.setConstantPool(constant_pool);
            result.setParent(parent);
            return result;
         }
         else {
            attribute_info result = new Unrecognized_attribute();
            result.setAttributeName(u);
            result.setConstantPool(constant_pool);
            result.setParent(parent);
            return result;
         }
      }
      catch (IllegalAccessException e) {
         throw new MalformedClassException("Can't get attribute for type: "
            + name + "(" + e + ")");
      }
      catch (IllegalArgumentException e) {
         throw new MalformedClassException("Can't get attribute for type: "
            + name + "(" + e + ")");
      }
      catch (InstantiationException e) {
         throw new MalformedClassException("Can't get attribute for type: "
            + name + "(" + e + ")");
      }
      catch (InvocationTargetException e) {
         throw new MalformedClassException("Can't get attribute for type: "
            + name + "(" + e + ")");
      }
   }

   public void read (DataInput in)
   throws IOException, BadBytecodesException {
      try {
         // The count is unsigned 16-bit, so it ranges from 0 to 65535.
         int count = in.readUnsignedShort();
         for (int i = 0; i < count; i += 1) {
            int index = in.readUnsignedShort();
            attribute_info attribute = getAttribute(index);
            // The attribute consumes its own body from in, leaving the stream at the next entry's
            // name index.
            attribute.read(in);
            attributes.addElement(attribute);
         } 
      } catch (MalformedClassException e) {
         e.printStackTrace();
         // MalformedClassException is reported as an IOException carrying its text.
         throw new IOException(String.valueOf(e));
      }
   }

   public void write (DataOutput out)
   throws IOException, BadBytecodesException {
      int size = attributes.size();
      debug("in AttributeTable.write. size = " + size);
      // writeShort keeps only the low 16 bits of size.
      out.writeShort(size);
      for (int i = 0; i < size; i += 1) {
         attribute_info attribute = (attribute_info)attributes.elementAt(i);
         attribute.write(out);
      }              
   }

   public void dump (PrintStream out)
   throws BadBytecodesException {
      out.println("attributes:");
      int size = attributes.size();
      for (int i = 0; i < size; i += 1) {
         attribute_info attribute = (attribute_info)attributes.elementAt(i);
         attribute.dump(out);
      }              
   }

   public static void debug (String msg) {
      // debug is a false constant, so nothing is printed, although callers still build the message
      // string.
      if (debug) {
         say("<AttributeTable> " + msg);
      }
   } 

   private static void say (String msg) {
      System.out.println(msg);
   }

   /**
    * These fields cache the loaded Class objects, and each is looked up only while it is still
    * null.
    */
   static Class sourceFileAttributeClass;
   static Class constantValueAttributeClass;
   static Class codeAttributeClass;
   static Class exceptionsAttributeClass;
   static Class lineNumberTableAttributeClass;
   static Class localVariableTableAttributeClass;
   static Class genericAttributeClass;
   
   static {
      // Registration stops at the first Exception, leaving later classes unregistered; their
      // attributes then read as Unrecognized_attribute.
      try {
         register (sourceFileAttributeClass != null ? sourceFileAttributeClass : (sourceFileAttributeClass = classForName("weblogic.utils.classfile.SourceFile_attribute")));
         register (constantValueAttributeClass != null ? constantValueAttributeClass : (constantValueAttributeClass = classForName("weblogic.utils.classfile.ConstantValue_attribute")));
         register (codeAttributeClass != null ? codeAttributeClass : (codeAttributeClass = classForName("weblogic.utils.classfile.Code_attribute")));
         register (exceptionsAttributeClass != null ? exceptionsAttributeClass : (exceptionsAttributeClass = classForName("weblogic.utils.classfile.Exceptions_attribute")));
         register (lineNumberTableAttributeClass != null ? lineNumberTableAttributeClass : (lineNumberTableAttributeClass = classForName("weblogic.utils.classfile.LineNumberTable_attribute")));
         register (localVariableTableAttributeClass != null ? localVariableTableAttributeClass : (localVariableTableAttributeClass = classForName("weblogic.utils.classfile.LocalVariableTable_attribute")));
         register (genericAttributeClass != null ? genericAttributeClass : (genericAttributeClass = classForName("weblogic.utils.classfile.Generic_attribute")));
      } catch (Exception e) {
	 e.printStackTrace();
      }
   }
   
   static Class classForName (String cn) {
      try {
	 return Class.forName(cn); 
      } catch (ClassNotFoundException e) {
	 // NoClassDefFoundError is an Error, not an Exception, so it escapes the catch in the static
	 // block and class initialization fails.
	 throw new NoClassDefFoundError (e.getMessage());
      }
   }
}
