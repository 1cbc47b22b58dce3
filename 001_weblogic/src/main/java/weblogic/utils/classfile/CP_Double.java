/*
 * Constant-pool entry with tag 6 whose init unboxes a Double into value.
 */
package weblogic.utils.classfile;

public class CP_Double extends CP_info {
   public double value;

   public CP_Double () {
      tag = 6;
   }

   public void init (Object data) {
		value  = ((Double)data).doubleValue();
   }
}
