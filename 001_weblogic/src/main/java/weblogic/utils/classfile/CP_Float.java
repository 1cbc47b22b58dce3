/*
 * Constant-pool entry with tag 4 whose init unboxes a Float into value.
 */
package weblogic.utils.classfile;

public class CP_Float extends CP_info {
   public float value;

   public CP_Float () {
      tag = 4;
   }

   public void init (Object data) {
		value = ((Float)data).floatValue();
   }
}
