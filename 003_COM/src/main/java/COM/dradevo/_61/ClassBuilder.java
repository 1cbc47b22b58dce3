package COM.dradevo._61;

import COM.dradevo._19._648;
import COM.dradevo._21.ClassTarget;
import COM.dradevo._21.Completable;
import COM.dradevo._21._400;
import COM.dradevo._24._568;
import COM.dradevo._32._1039;
import COM.dradevo._32._1088;
import COM.dradevo._34._108;
import COM.dradevo._34._346;
import COM.dradevo._73._324;

import java.util.Vector;

/**
 * The class being generated: a public class file made by the class builder module, its methods
 * and fields, and the mapping of java type names to their virtual machine forms.
 */
public class ClassBuilder implements ClassTarget, _892
{
  /** 'this' and 'super': both read local slot 0. */
  final Slot0Reference _6310;
  final Slot0Reference _6311;

  protected final _648 classFile;
  protected final String superClassName;
  protected final _1039 utilities;
  protected final _346 classFactory;
  protected final Vector methods = new Vector();

  public ClassBuilder(String className, String superClassName, _1039 utilities, _346 classFactory)
  {
    this.superClassName = superClassName;
    this.utilities = utilities;
    this.classFactory = classFactory;
    classFile = (_648) utilities.create(className, superClassName, 1);
    _6310 = new Slot0Reference(className, this);
    _6311 = new Slot0Reference(superClassName, this);
  }

  _1088 modify()
  { return classFile.modify(); }

  String getSuperClassName()
  { return superClassName; }

  // CLASS TARGET INTERFACE
  public _400 newMethodBuilder(int modifiers, String returnType, String methodName)
  {
    _624 m = new _624(this, returnType, methodName, modifiers, null, this);
    methods.addElement(m);
    return m;
  }

  public void newFieldDeclaration(int modifiers, String type, String fieldName)
  {
    modify().addMember(fieldName, vmType(type), modifiers);
  }

  public void complete() throws _324
  {
    for (int i = 0; i < methods.size(); i++)
      ((Completable) methods.elementAt(i)).complete();
  }

  public _108 getGeneratedClass(_568 savedBytes) throws _324
  {
    if (savedBytes == null)
      savedBytes = classFile.getFileFormat();
    return classFactory.loadGeneratedClass(classFile.getName(), savedBytes);
  }

  // TYPE MAPPING
  public String vmType(String javaType)
  {
    if (javaType.endsWith("[]"))
      return "[" + vmType(javaType.substring(0, javaType.length() - 2));
    for (int i = 0; i < JAVA_TYPES.length; i++)
      if (JAVA_TYPES[i].equals(javaType))
        return VM_TYPES[i];
    return "L" + javaType.replace('.', '/') + ";";
  }

  public short vmTypeId(String vmType)
  {
    // ids follow the order of VM_TYPES; boolean is handled as int, void is -1, arrays and
    // classes are references
    char c = vmType.charAt(0);
    if (c == 'Z')
      return 2;
    if (c == 'V')
      return -1;
    for (short i = 0; i < 7; i++)
      if (VM_TYPES[i].charAt(0) == c)
        return i;
    return 7;
  }

  public _1039 getClassUtilities()
  { return utilities; }

  public String vmType(_1001 signature)
  { return signature.buildMethodDescriptor(); }

  private static final String[] JAVA_TYPES =
    { "byte", "short", "int", "long", "float", "double", "char", "boolean", "void" };
  private static final String[] VM_TYPES =
    { "B", "S", "I", "J", "F", "D", "C", "Z", "V" };
}
