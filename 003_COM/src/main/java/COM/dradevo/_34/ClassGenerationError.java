/*
 * Builds class generation errors through static factories that pair a fixed key with arguments
 * packed by _1212.get and, for most, a cause. Only classNotFound and readOnlyUtilities carry no
 * cause. The constructors are protected, so code outside this package obtains instances through
 * these factories or a subclass.
 */
package COM.dradevo._34;

import COM.dradevo._24._1212;
import COM.dradevo._32.ClassBuilder;
import COM.dradevo._73._1011;

/**
*
* Class generation exception template.
*/

public class ClassGenerationError extends _1011 {


  /**
   * Each key is passed unchanged to the _1011 constructor, so editing a value changes what the
   * superclass receives.
   */
  private static final String CLASS_NOT_FOUND = "classNotFound";
  private static final String INSTANCE_ERROR = "instanceError";
  private static final String NO_SUCH_METHOD = "noSuchMethod";
  private static final String METHOD_ERROR = "methodError";
  private static final String READ_ONLY_UTILITIES = "readOnlyUtilities";
  private static final String CLASS_FORMAT_ERROR = "classFormatError";
  private static final String CLASS_LINKAGE_ERROR = "classLinkageError";

  protected ClassGenerationError(String key) {
    super(key);
  }

  protected ClassGenerationError(String key, Object[] args) {
    super(key, args);
  }

  protected ClassGenerationError(String key, Object[] args, Throwable cause) {
    super(key, args, cause);
  }

  public static _1011 classNotFound(String className) {
    return new ClassGenerationError(CLASS_NOT_FOUND, _1212.get(className));
  }

  public static _1011 instanceError(String className, Throwable cause) {
    return new ClassGenerationError(INSTANCE_ERROR,
      _1212.get(className), cause);
  }

  public static _1011 noSuchMethod(String className,
    String methodName, Throwable cause) {
    return formatError(NO_SUCH_METHOD, className, methodName, cause);
  }

  public static _1011 methodError(String className,
    String methodName, Throwable cause) {
    return formatError(METHOD_ERROR, className, methodName, cause);
  }

  /**
   * Takes no input; its single argument is ClassBuilder.MODULE.
   */
  public static _1011 readOnlyUtilities() {
    return new ClassGenerationError(READ_ONLY_UTILITIES,
      _1212.get(ClassBuilder.MODULE));
  }

  public static _1011 classFormatError(String className,
    Throwable cause) {
    return new ClassGenerationError(CLASS_FORMAT_ERROR,
      _1212.get(className), cause);
  }

  public static _1011 classLinkageError(String className,
    Throwable cause) {
    return new ClassGenerationError(CLASS_LINKAGE_ERROR,
      _1212.get(className), cause);
  }

  /**
   * Shared by noSuchMethod and methodError, which pass the class name as arg1 and the method name
   * as arg2, in that order, along with the cause.
   */
  private static _1011 formatError(String key, Object arg1,
    Object arg2, Throwable t) {
    return new ClassGenerationError(key, _1212.get(arg1, arg2), t);
  }

}
