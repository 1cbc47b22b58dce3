/*
 * Base of every constant-pool entry: subclasses fix tag and fill data through init, and index
 * stays -1 until set.
 */
package weblogic.utils.classfile;

public abstract class CP_info implements ConstantPoolTags {

   private int index = -1;
   public int tag;
	
   public abstract void init (Object data);

   public int getIndex() {
      return index;
   }

   public void setIndex(int index) {
      this.index = index;
   }
}
