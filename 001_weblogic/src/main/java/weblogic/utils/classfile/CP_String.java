/*
 * Constant-pool entry with tag 8. init keeps the DoubleKey's second key as its Utf8 text, and
 * toString returns that text.
 */
package weblogic.utils.classfile;

public class CP_String extends CP_info {
   public CP_Utf8 utf8;

   public CP_String () {
      tag = 8;
   }

   public void init (Object data) {
		utf8 = (CP_Utf8)((DoubleKey)data).two;
   }

   public String toString () {
      return utf8.toString();
   }
}
