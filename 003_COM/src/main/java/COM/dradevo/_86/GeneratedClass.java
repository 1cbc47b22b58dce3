/*
 * Assembles a Java class file in memory: a constant pool, access flags, this and super class
 * entries, member tables and interfaces. Each add method puts an entry in the constant pool and
 * returns its index so that generated bytecode can refer to it. The String-only constructor builds
 * a public class extending java.lang.Object and gives it a no-arg constructor whose bytecode calls
 * the parent's no-arg constructor. The constant pool has to exist before any add call, so the
 * three-argument constructor creates it first and only then adds class references.
 */
package COM.dradevo._86;

import COM.dradevo._19._1098;
import COM.dradevo._19._383;
import COM.dradevo._19._648;
import COM.dradevo._19._649;
import COM.dradevo._19._69;
import COM.dradevo._19._794;
import COM.dradevo._19._798;
import COM.dradevo._19._800;
import COM.dradevo._19._804;
import COM.dradevo._32._100;
import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._1088;
import COM.dradevo._32._466;

import java.io.IOException;

class GeneratedClass extends _648 implements _1088 {

  static  final   byte[]  CONSTRUCTOR_CODE  =
    {
        (byte) 0x2a,										// aload_0
        (byte) 0xb7, (byte) 0xff,(byte) 0xff,	//	invokespecial <index>
        (byte) 0xb1											//	return
    };

  GeneratedClass
    (
     String name,
     _1034 input
     )
    throws IOException
  {
    super(name, input);
  }

  /**
   * The caller's flags are kept and the super bit is OR-ed in, so passing 1 stores 0x21.
   */
  GeneratedClass
    (
     String thisClass,
     String    parentClass,
     int acc_flags
     )
  {
      constantPool = new _383(100);

      // 0x20 is ACC_SUPER
      this.access_flags = acc_flags | 0x20;

      this_class        = addClassReference( thisClass );
      super_class       = addClassReference( parentClass );

      method_info = new _69( constantPool, 0 );
  }

  GeneratedClass
    (
     String    className
     )
  {
      // Passes access flag 1, which is public in the class-file format, then declares a public
      // no-arg constructor.
      this( className, "java.lang.Object", 1 );
      
      // generate a default constructor
      addMember("<init>",
                "()V",
                1);
      // Writes the Code attribute body in class-file order: max_stack, max_locals, code_length,
      // the code bytes, then empty exception and attribute tables.
      try {
          _1031 cons = new _1031();

          cons.putU2(1); // max_stack
          cons.putU2(1); // max_local

          cons.putU4(CONSTRUCTOR_CODE.length); // code_length

          // Patches a copy so that the shared static template stays unchanged for every other
          // instance.
          byte[] code = new byte[CONSTRUCTOR_CODE.length];
          System.arraycopy(CONSTRUCTOR_CODE, 0, code, 0, code.length);
          int superConstructor =
              addMethodReference(getSuperClassName(), 
                                 "<init>", 
                                 "()V", 
                                 false);
          // Stores the method reference index big-endian in the two operand bytes of the invoke
          // instruction; index 0x0105 gives code[2] = 0x01 and code[3] = 0x05.
          code[2] = (byte) ((superConstructor & 0xff00) >> 8);
          code[3] = (byte) (superConstructor & 0xff);

          cons.putU1Array(code);

          cons.putU2(0); // exception_table_length
          cons.putU2(0); // attribute_count

          // Relies on the addMember call above having already registered <init>()V.
          modifyMember("<init>", "()V").addAttribute("Code", cons);

      } catch (IOException ioe) {
          // ignored
      }
      
  }

  public  _1088 modify()
  { return this; }


  /**
   * Class-file descriptors that start with "(" are method descriptors, so "()V" goes into
   * method_info and "I" goes into field_info; either table is created on first use.
   */
  public  _100 addMember(String name, String signature, int acc_flags) {
    int name_index = constantPool.addUtf8(name).getIndex();
    int desc_index = constantPool.addCodeUtf8(signature);
    _1098 member = _1098.newMember(constantPool, name_index, desc_index, acc_flags);
    if (signature.startsWith("(")) {
      if (method_info == null)
        method_info = new _69(constantPool, 0);
      method_info.addEntry(member);
    } else {
      if (field_info == null)
        field_info = new _69(constantPool, 0);
      field_info.addEntry(member);
    }
    return member;

  }

  /**
   * Tag 9 is a field reference entry in the constant pool.
   */
  public  int addFieldReference(String klass, String name, String signature) {
    return addMemberReference(9, klass, name, signature);
  }
  
  public  int addFieldReference(_466 member) {
    return addMemberReference(9, (_1098) member);
  }

  /**
   * Tag 11 is an interface method reference and tag 10 is a plain method reference.
   */
  public  int addMethodReference(String klass, String name, String signature, boolean isInterface) {
    return addMemberReference(isInterface ? 11 : 10, klass, name, signature);
  }

  /**
   * Adds the class entry and the name-and-type entry first, then the reference that points at
   * both, and returns the reference's index.
   */
  private  int addMemberReference(int tag, String klass, String name, String type) {
    int class_index = constantPool.addClassReference(klass);
    int name_and_type_index = constantPool.addNameAndType(name, type);
    return constantPool.addIndexReference(tag, class_index, name_and_type_index);
  }

  /**
   * Builds the name-and-type entry (tag 12) from the member's existing indices and uses this_class
   * as the owner, so the reference always points into the generated class itself.
   */
  private  int addMemberReference(int tag, _1098 member) {
    int name_and_type_index = constantPool.addIndexReference(12, member.name_index, member.descriptor_index);
    return constantPool.addIndexReference(tag, this_class, name_and_type_index);
  }

  public  int addClassReference(String klass)
    {
      return  constantPool.addClassReference(klass);
    }
    
  /**
   * The interface table is created on the first call.
   */
  public  void addInterface(String name) {
    if (interfaces == null)
      interfaces = new _649(1);
    interfaces.addInterface(constantPool.addClassReference(name));
  }


  public  _100 modifyMember(String name, String sig) {
    return (_100) getMember(name, sig);
  }


  // Main methods that create new entries in the constant table
  // Each of these add a new entry then return a reference to the constant table entry,
  // so its index can be used in new code that is generated.

    public  int addString( String value )
    {
        return constantPool.addString( value );
    }
    
    public  int addInteger( int value )
    {
        return constantPool.addDirectEntry
            (
             new _794( value )
             );
    }
    
    public  int addFloat( float value )
    {
        return constantPool.addDirectEntry
            (
             new _800( value )
             );
    }
    
    public  int addLong( long value )
    {
        return constantPool.addDirectEntry
            (
             new _798( value )
             );
    }

    public  int addDouble( double value )
    {
        return constantPool.addDirectEntry
            (
             new _804( value )
             );
    }

}
