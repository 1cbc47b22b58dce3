/*
 * A constant-pool entry with tag 7 that names a class through a Utf8 entry. Readable names come
 * from Descriptor.getClassType applied to that value. Equality and hash follow the Utf8 entry.
 */
package weblogic.utils.classfile;

public class CP_Class extends CP_info {
   public CP_Utf8 name;

   public CP_Class () {
      tag = 7;
   }

   public void init (Object data) {
      DoubleKey keys   = (DoubleKey)data;
		// Only the second key of the DoubleKey is used; the first is ignored.
		name   = (CP_Utf8)  keys.two;
   }

   public Class asClass() throws MalformedClassException {
      try {
	 // Loads using the raw Utf8 value, not the converted form that getName returns.
	 return Class.forName(name.getValue());
      } catch (ClassNotFoundException e) {
	 throw new MalformedClassException
	    ("Class not found for " + name.getValue());
      }
   }

   /**
    * A name with no '.' gives an empty package, while getSimpleName returns the whole name.
    */
   public String getPackage() {
      String fullName = getName();
      int dot = fullName.lastIndexOf('.');
      return dot < 0 ? "" : fullName.substring(0, dot);
   }

   public String getSimpleName() {
      String fullName = getName();
      return fullName.substring(fullName.lastIndexOf('.') + 1);
   }

   public String getName() {
      return Descriptor.getClassType(name.getValue());
   }

   public String fullName() {
      return getName();
   }
	
   public String toString() {
      return getName();
   }

   public boolean equals(Object x) {
      if (!(x instanceof CP_Class)) return false;
      return name.equals(((CP_Class)x).name);
   }

   public int hashCode() {
      return name.hashCode();
   }
}
