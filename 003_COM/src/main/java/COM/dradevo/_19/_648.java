/*
 * Reads a whole class file from a _1034 in its fixed section order and keeps each section as a
 * separate object. put writes the sections back in that same order. Only magic 0xCAFEBABE with
 * version 45.3 is accepted, and the class name stored in the file must match the name the caller
 * passes. The query methods answer from the parsed sections, mostly by resolving indexes and names
 * through the shared constant pool. They return an empty _910 enumeration, null or false where a
 * section is absent. getFileFormat serializes the class into a buffer sized from each section's
 * classFileSize.
 */
package COM.dradevo._19;

import COM.dradevo._24._568;
import COM.dradevo._24._910;
import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._1088;
import COM.dradevo._32._1089;
import COM.dradevo._32._462;
import COM.dradevo._32._464;
import COM.dradevo._32._466;

import java.io.EOFException;
import java.io.IOException;
import java.util.Enumeration;

public class _648 implements _1089, _466, _462 {
    /**
     * Reading checks against these constants and writing emits them, so a parsed file is written
     * back with the same header.
     */
    private static final int MAGIC = 0xCAFEBABE;
    private static final int MAJOR_VERSION = 45;
    private static final int MINOR_VERSION = 3;
    /**
     * The pool is read before every other section, since names, members and references are
     * resolved through it.
     */
    protected _383 constantPool;
    protected int access_flags;
    protected int this_class;
    protected int super_class;
    protected _649 interfaces;
    protected _69 field_info;
    protected _69 method_info;
    protected _61 attribute_info;

    protected _648() {
    }

    public _648(String name, _1034 input_stream) throws IOException {
        readMagicAndVersion(input_stream);
        int constant_pool_count = input_stream.getU2();
        this.constantPool = new _383(constant_pool_count, input_stream);
        this.access_flags = input_stream.getU2();
        this.this_class = input_stream.getU2();
        this.super_class = input_stream.getU2();
        // getName turns slashes into dots, so the caller must pass the dotted form, such as a.b.C
        // rather than a/b/C.
        if (!(name.equals(this.getName()))) {
            throw new ClassFormatError("Name mismatch in class file");
        }
        int interfaces_count = input_stream.getU2();
        // A count of zero leaves the section null; put then writes 0 for it, and the getters
        // return empty results.
        if (interfaces_count != 0) {
            this.interfaces = new _649(interfaces_count, input_stream);
        }
        int fields_count = input_stream.getU2();
        if (fields_count != 0) {
            this.field_info = new _69(this.constantPool, fields_count, input_stream);
        }
        int methods_count = input_stream.getU2();
        if (methods_count != 0) {
            this.method_info = new _69(this.constantPool, methods_count, input_stream);
        }
        int attributes_count = input_stream.getU2();
        if (attributes_count != 0) {
            this.attribute_info = new _61(attributes_count, input_stream);
        }
    }

    /**
     * Writes the header in the same order the constructor reads it, minor version before major.
     * Each optional section is preceded by its size, or by 0 when it is null.
     */
    public void put(_1031 output) throws IOException {
        output.putU4(MAGIC);
        output.putU2(MINOR_VERSION);
        output.putU2(MAJOR_VERSION);
        output.putU2(this.constantPool.size());
        this.constantPool.put(output);
        output.putU2(this.access_flags);
        output.putU2(this.this_class);
        output.putU2(this.super_class);
        if (this.interfaces != null) {
            output.putU2(this.interfaces.size());
            this.interfaces.put(output);
        } else {
            output.putU2(0);
        }
        if (this.field_info != null) {
            output.putU2(this.field_info.size());
            this.field_info.put(output);
        } else {
            output.putU2(0);
        }
        if (this.method_info != null) {
            output.putU2(this.method_info.size());
            this.method_info.put(output);
        } else {
            output.putU2(0);
        }
        if (this.attribute_info != null) {
            output.putU2(this.attribute_info.size());
            this.attribute_info.put(output);
        } else {
            output.putU2(0);
        }
    }

    public _466 getMemberInfo() {
        return this;
    }

    public _462 getClassInfo() {
        return this;
    }

    public _1088 modify() {
        return null;
    }

    public _464 getConstantPoolEntry(int i) {
        return this.constantPool.getEntry(i);
    }

    public Enumeration implementedInterfaces() {
        if (this.interfaces == null) {
            return new _910();
        }
        return this.interfaces.getInterfaceNames(this.constantPool);
    }

    public _568 getFileFormat() {
        // 24 covers the fixed bytes outside the sections: magic 4, two versions 2 + 2, pool count
        // 2, access flags, this and super 2 each, and four section counts 2 each (4 + 4 + 2 + 6 +
        // 8 = 24). The buffer then starts 200 bytes above this total.
        int size = 24 + this.constantPool.classFileSize();
        if (this.interfaces != null) {
            size += this.interfaces.classFileSize();
        }
        if (this.field_info != null) {
            size += this.field_info.classFileSize();
        }
        if (this.method_info != null) {
            size += this.method_info.classFileSize();
        }
        if (this.attribute_info != null) {
            size += this.attribute_info.classFileSize();
        }

        try {
            _1031 output = new _1031(size + 200);
            this.put(output);
            return new _568(output.getData(), 0, output.size());
        } catch (IOException e) {
            return null;
        }
    }

    public int getModifier() {
        return this.access_flags;
    }

    public String getDescriptor() {
        return null;
    }

    public String getName() {
        // Class-file names use slashes, so a/b/C is reported as a.b.C.
        return this.constantPool.className(this.this_class).replace('/', '.');
    }

    public int getConstantPoolIndex() {
        return this.this_class;
    }

    public String getSuperClassName() {
        // A super index of 0 means the file names no superclass, which is reported as null.
        if (this.super_class == 0) {
            return null;
        } else {
            return this.constantPool.className(this.super_class).replace('/', '.');
        }
    }

    public _466 getMember(String name, String desc) {
        _466 member;
        // Method descriptors begin with a parenthesised parameter list, so "(I)V" searches the
        // method table and "I" searches the field table.
        if (desc.startsWith("(")) {
            if (this.method_info == null) {
                return null;
            }
            member = this.method_info.find(name, desc);
        } else {
            if (this.field_info == null) {
                return null;
            }
            member = this.field_info.find(name, desc);
        }
        return member;
    }

    public _466 getMemberReference(String className, String name, String typeDescriptor) {
        int classIndex;

        // A null className means a reference on this class itself. Either pool lookup returning a
        // negative value means no matching entry exists, and the search ends with null.
        if (className == null) {
            classIndex = this.this_class;
        } else {
            classIndex = this.constantPool.findClass(className);
        }

        if (classIndex < 0) {
            return null;
        }

        int nameAndType = this.constantPool.findNameAndType(name, typeDescriptor);
        if (nameAndType < 0) {
            return null;
        }

        return this.constantPool.findReference(classIndex, nameAndType);
    }

    public Enumeration getFields() {
        if (this.field_info == null) {
            return new _910();
        }
        return this.field_info.getAll();
    }

    public Enumeration getPublicFields() {
        if (this.field_info == null) {
            return new _910();
        }
        return this.field_info.getPublic();
    }

    public Enumeration getMethods() {
        if (this.method_info == null) {
            return new _910();
        }
        return this.method_info.getAll();
    }

    public Enumeration getPublicMethods() {
        if (this.method_info == null) {
            return new _910();
        }
        return this.method_info.getPublic();
    }

    public Enumeration getMemberReferences() {
        return this.constantPool.getMemberReferences();
    }

    public boolean implementsInterface(String name) {
        if (this.interfaces == null) {
            return false;
        } else {
            return this.interfaces.implementsInterface(this.constantPool, name);
        }
    }

    public Enumeration referencedClasses() {
        // Passes the pool the enumerations of all methods and fields, which are empty when those
        // sections are absent.
        return this.constantPool.getClasses(this.getMethods(), this.getFields());
    }

    public _383 getConstantPool() {
        return this.constantPool;
    }

    /**
     * Reads the 8-byte header. Running out of input here becomes a ClassFormatError instead of an
     * EOFException, and any magic or version other than 0xCAFEBABE with 45.3 is rejected.
     */
    private void readMagicAndVersion(_1034 input_stream) throws IOException {
        int file_magic;
        int file_major_version;
        int file_minor_version;
        try {
            file_magic = input_stream.getU4();
            file_minor_version = input_stream.getU2();
            file_major_version = input_stream.getU2();
        } catch (EOFException e) {
            throw new ClassFormatError("Unexpected End of File");
        }
        if (file_magic != MAGIC || file_major_version != MAJOR_VERSION || file_minor_version != MINOR_VERSION) {
            throw new ClassFormatError("Invalid version or magic numbers");
        }
    }
}
