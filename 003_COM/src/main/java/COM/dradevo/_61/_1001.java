package COM.dradevo._61;

import COM.dradevo._21._744;

// These roughly correspond to the actual descriptor (except for 
// costruction) strings that you get by calling toString().

class _1001 {
  private static final String[] NO_TYPES = new String[0];
  private final String[] types;
  private final String returnType;
  private final String descriptor;

  /**
   * Fields are assigned before ctx.vmType(this) because the context receives this partly built
   * object.
   */
  private _1001(String[] types, String returnType, _892 ctx) {
    this.types = types; 
    this.returnType = returnType;
    this.descriptor = ctx.vmType(this);
  }

  // Utility methods.
  static String _6486(_744[] types, String returnType, _892 ctx) {
    int length = types.length;
    String typeNames[];

    // construct type names;
    if (length != 0) {
      typeNames = new String[length];
      for (int i = 0; i < length; ++i)
	typeNames[i] = ((_889)types[i]).vmType();
    } else {
      // reduce garbage
      typeNames = NO_TYPES;
    }
    return new _1001(typeNames, returnType, ctx).toString();
  }

  String buildMethodDescriptor() {
    // Parameter types go in order inside parentheses, followed by the return type. For example,
    // {"I","J"} returning "V" gives "(IJ)V".
    StringBuffer sb = 
      new StringBuffer(30 + 30 * types.length);
    sb.append('(');
    int length = types.length;
    for (int i = 0; i < length; ++i)
      sb.append(types[i]);
    sb.append(')');
    sb.append(returnType);

    return sb.toString();
  }

  /** Returns the descriptor obtained from the generation context. */
  public String toString() {
    return descriptor;
  }

  public int hashCode() {
    // The upper 24 bits come from the return type's hash and the low 8 from the parameter count.
    // For example, a return hash of 0x1234ABCD with 3 parameters gives 0x1234AB03. Signatures that
    // are equal always hash equally.
    return returnType.hashCode() & 0xffffff00 | types.length;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof _1001))
      return false;

    _1001 signature = (_1001) obj;
    if (signature.types.length != types.length)
      return false;

    for (int i = 0; i < types.length; ++i)
      if (!types[i].equals(signature.types[i]))
	return false;

    return returnType.equals(signature.returnType);
  }
}
