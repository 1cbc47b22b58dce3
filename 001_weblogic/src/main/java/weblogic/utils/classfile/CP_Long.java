/*
 * Constant-pool entry with tag 5 whose init unboxes a Long into value.
 */
package weblogic.utils.classfile;

public class CP_Long extends CP_info {
   public long value;

   public CP_Long () {
      tag = 5;
   }

   public void init (Object data) {
		value  = ((Long)data).longValue();
   }
}
