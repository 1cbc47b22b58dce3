package weblogic.utils.classfile;

/**
 * Thrown where a class file cannot be read or written.
 */
public class BadBytecodesException extends Exception {

   public BadBytecodesException (String s) {
      super(s);
   }
}
