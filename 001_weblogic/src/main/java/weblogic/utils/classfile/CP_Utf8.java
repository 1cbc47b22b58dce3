/*
 * A constant-pool entry with tag 1 holding one string. Equality and hash use the text, so separate
 * entries with identical text are equal.
 */
package weblogic.utils.classfile;

public class CP_Utf8 extends CP_info {
   private String value;

   public CP_Utf8 () {
      tag = 1;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public void init (Object data) {
		value = (String)data;
   }

   public String toString () {
      return value;
   }

   public boolean equals (Object x) {
      if (!(x instanceof CP_Utf8)) return false;
      // The value must be set by init or setValue first, because a null value makes equals and
      // hashCode throw NullPointerException.
      return getValue().equals(((CP_Utf8)x).getValue());
   }

   public int hashCode () {
      return getValue().hashCode();
   }
}
