package COM.dradevo._27;

/**
 * This interface defines constants for generated code.
 */
public interface GeneratedConstants
{
  /**
   * Ends with a dot so a class name can be appended directly.
   */
  static final String GENERATED_PACKAGE_PREFIX =
      "COM.dradevo.exe.";
}
