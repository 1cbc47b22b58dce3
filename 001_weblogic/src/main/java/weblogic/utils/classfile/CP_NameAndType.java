/*
 * A constant-pool entry with tag 12 that pairs a member name with its descriptor. Both are Utf8
 * entries taken from the two keys of a DoubleKey.
 */
package weblogic.utils.classfile;

public class CP_NameAndType extends CP_info {
   public CP_Utf8 name;
   public CP_Utf8 descriptor;

   public CP_NameAndType () {
      tag = 12;
   }

   public void init (Object data) {
      DoubleKey keys   = (DoubleKey)data;
      name             = (CP_Utf8)  keys.one;
      descriptor       = (CP_Utf8)  keys.two;
   }

   public String	getName() {   	
   	return name.toString();
   }

   public String getRawDescriptor() {   	
   	return descriptor.toString();
   }
   
	public Descriptor getDescriptor() {
		// Each call parses a new Descriptor; getRawDescriptor returns the same text unparsed.
		return new Descriptor(descriptor.toString());
	}
   
   public String toString () {
      return "name: " + name.getValue() + "desc: " + descriptor.getValue();
   }

}
