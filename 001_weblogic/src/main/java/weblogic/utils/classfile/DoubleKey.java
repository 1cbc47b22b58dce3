package weblogic.utils.classfile;

/**
 * The two entries that a constant pool entry refers to; one alone where it refers to one.
 */
public class DoubleKey {
   public Object one;
   public Object two;

   public DoubleKey (Object one, Object two) {
      this.one = one;
      this.two = two;
   }

   public boolean equals (Object x) {
      if (!(x instanceof DoubleKey)) return false;
      DoubleKey k = (DoubleKey)x;
      return (one == null ? k.one == null : one.equals(k.one)) &&
	 (two == null ? k.two == null : two.equals(k.two));
   }

   public int hashCode () {
      return (one == null ? 0 : one.hashCode()) ^ (two == null ? 0 : two.hashCode());
   }
}
