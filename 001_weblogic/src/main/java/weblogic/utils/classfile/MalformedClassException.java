package weblogic.utils.classfile;

/**
 * Thrown where a class file's contents are inconsistent.
 */
public class MalformedClassException extends BadBytecodesException {

   public MalformedClassException (String s) {
      super(s);
   }
}
