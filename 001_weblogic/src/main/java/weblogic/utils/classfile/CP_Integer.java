/*
 * Constant-pool entry with tag 3 whose init unboxes an Integer into value.
 */
package weblogic.utils.classfile;

public class CP_Integer extends CP_info {
   public int value;

   public CP_Integer () {
      tag = 3;
   }

   public void init (Object data) {
		value = ((Integer)data).intValue();
   }
}
