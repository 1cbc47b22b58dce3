package weblogic.utils.classfile;

import java.io.DataInput;
import java.io.IOException;

/**
 * The constant pool of a class file. Entries are numbered from 1; a long or a double takes two
 * numbers.
 */
public class ConstantPool implements ConstantPoolTags {
   private CP_info[] entries = new CP_info[1];
   private int count = 1;

   /** Reads the pool: its count, then the entries, which are then tied to those they name. */
   public void read (DataInput in) throws IOException, BadBytecodesException {
      count = in.readUnsignedShort();
      entries = new CP_info[count];
      int[][] refs = new int[count][];
      Object[] values = new Object[count];
      for (int i = 1; i < count; i++) {
	 int tag = in.readUnsignedByte();
	 CP_info e;
	 switch (tag) {
	 case CONSTANT_Utf8: e = new CP_Utf8(); values[i] = in.readUTF(); break;
	 case CONSTANT_Integer: e = new CP_Integer(); values[i] = new Integer(in.readInt()); break;
	 case CONSTANT_Float: e = new CP_Float(); values[i] = new Float(in.readFloat()); break;
	 case CONSTANT_Long: e = new CP_Long(); values[i] = new Long(in.readLong()); break;
	 case CONSTANT_Double: e = new CP_Double(); values[i] = new Double(in.readDouble()); break;
	 case CONSTANT_Class: e = new CP_Class(); refs[i] = new int[] { 0, in.readUnsignedShort() }; break;
	 case CONSTANT_String: e = new CP_String(); refs[i] = new int[] { 0, in.readUnsignedShort() }; break;
	 case CONSTANT_Fieldref: e = new CP_Fieldref(); refs[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() }; break;
	 case CONSTANT_Methodref: e = new CP_Methodref(); refs[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() }; break;
	 case CONSTANT_InterfaceMethodref: e = new CP_InterfaceMethodref(); refs[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() }; break;
	 case CONSTANT_NameAndType: e = new CP_NameAndType(); refs[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() }; break;
	 // Kinds that later class files add (method handles and types, dynamic constants, modules):
	 // read past them; nothing here refers to them.
	 case 15: in.readUnsignedByte(); in.readUnsignedShort(); continue;
	 case 16: case 19: case 20: in.readUnsignedShort(); continue;
	 case 17: case 18: in.readInt(); continue;
	 default: throw new BadBytecodesException("Unknown constant pool tag " + tag + " at " + i);
	 }
	 e.setIndex(i);
	 entries[i] = e;
	 if (tag == CONSTANT_Long || tag == CONSTANT_Double) i++;
      }
      // Names and strings first, then classes and name-and-types, then the member references,
      // so that each entry is tied to entries already set up.
      for (int pass = 0; pass < 3; pass++)
	 for (int i = 1; i < count; i++) {
	    CP_info e = entries[i];
	    if (e == null) continue;
	    int level = refs[i] == null ? 0 : e instanceof CP_MemberType ? 2 : 1;
	    if (level != pass) continue;
	    if (refs[i] == null) e.init(values[i]);
	    else e.init(new DoubleKey(refs[i][0] == 0 ? null : entryAt(refs[i][0]), entryAt(refs[i][1])));
	 }
   }

   /** The entry numbered index; MalformedClassException where there is none. */
   public CP_info entryAt (int index) throws MalformedClassException {
      if (index <= 0 || index >= count || entries[index] == null)
	 throw new MalformedClassException("No constant pool entry " + index);
      return entries[index];
   }

   public CP_Utf8 utf8At (int index) throws MalformedClassException {
      CP_info e = entryAt(index);
      if (!(e instanceof CP_Utf8)) throw new MalformedClassException("Constant pool entry " + index + " is no Utf8");
      return (CP_Utf8)e;
   }

   public CP_Class classAt (int index) throws MalformedClassException {
      return index == 0 ? null : (CP_Class)entryAt(index);
   }

   /** The Utf8 entry of that value, added at the end of the pool when there is none. */
   public CP_Utf8 getUtf8 (String value) {
      for (int i = 1; i < count; i++)
	 if (entries[i] instanceof CP_Utf8 && ((CP_Utf8)entries[i]).getValue().equals(value))
	    return (CP_Utf8)entries[i];
      CP_Utf8 u = new CP_Utf8();
      u.setValue(value);
      if (count == entries.length) {
	 CP_info[] bigger = new CP_info[count * 2];
	 System.arraycopy(entries, 0, bigger, 0, count);
	 entries = bigger;
      }
      u.setIndex(count);
      entries[count++] = u;
      return u;
   }
}
