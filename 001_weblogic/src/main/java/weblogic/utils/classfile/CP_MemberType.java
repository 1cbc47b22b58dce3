package weblogic.utils.classfile;

/**
 * A constant pool reference to a field or method: its class, then its name and type.
 */
public abstract class CP_MemberType extends CP_info {
   public CP_Class clazz;
   public CP_NameAndType nameAndType;

   public void init (Object data) {
      DoubleKey keys = (DoubleKey)data;
      clazz = (CP_Class)keys.one;
      nameAndType = (CP_NameAndType)keys.two;
   }

   public String toString () {
      return clazz + "." + nameAndType;
   }
}
