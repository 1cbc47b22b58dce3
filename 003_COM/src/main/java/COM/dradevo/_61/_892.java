package COM.dradevo._61;

/**
 * Maps java type names to their virtual machine forms.
 */
interface _892
{
  /** The descriptor of a java type, such as "I" for "int" or "Ljava/lang/String;". */
  public String vmType(String javaType);

  /** The type id of a descriptor: 0 byte, 1 short, 2 int, 3 long, 4 float, 5 double, 6 char, 7 reference, -1 void. */
  public short vmTypeId(String vmType);

  /** What creates the constant pool entries of the class being built. */
  public COM.dradevo._32._1039 getClassUtilities();

  /** The method descriptor of the signature. */
  public String vmType(_1001 signature);
}
