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

public class ClassFile implements _1089, _466, _462 {
	private static final int MAGIC = 0xCAFEBABE;
	private static final int MAJOR_VERSION = 45;
	private static final int MINOR_VERSION = 3;

	protected _383 constantPool;
	protected int access_flags;
	// this_class is an index into the Constant pool
	protected int this_class;
	protected int super_class;

	protected InterfaceTable interfaces;
	protected _69 field_info;
	protected _69 method_info;
	protected AttributeTable attribute_info;

	protected ClassFile() {
	}

	/**
	 * Items are read in class-file order: header, constant pool, access flags, this class, super
	 * class, then four counted tables. Reordering any read shifts every read after it.
	 */
	public ClassFile(String className, _1034 reader) throws IOException {
		checkMagicAndVersion(reader);
		int cpSize = reader.getU2();
		constantPool = new _383(cpSize, reader);
		access_flags = reader.getU2();
		this_class = reader.getU2();
		super_class = reader.getU2();
		// This check must come after the constant pool and this_class are read, because getName
		// resolves through both. className must be dotted, since getName converts slashes.
		if (!className.equals(getName())) {
			throw new ClassFormatError("Name mismatch in class file");
		}
		int count;
		count = reader.getU2(); // interfaces_count
		// A count of zero leaves the table null. Every accessor and put treat null as empty.
		if (count != 0)
			interfaces = new InterfaceTable(count, reader);
		count = reader.getU2(); // fields_count
		if (count != 0)
			field_info = new _69(constantPool, count, reader);
		count = reader.getU2(); // methods_count
		if (count != 0)
			method_info = new _69(constantPool, count, reader);

		count = reader.getU2(); // attributes_count
		if (count != 0)
			attribute_info = new AttributeTable(count, reader);
	}

	/* (non-Javadoc)
	 * @see _1089#put(_1031)
	 */
	public void put(_1031 writer) throws IOException {
		writer.putU4(MAGIC);
		// Minor precedes major, matching the read order in checkMagicAndVersion.
		writer.putU2(MINOR_VERSION);
		writer.putU2(MAJOR_VERSION);

		writer.putU2(constantPool.size());
		constantPool.put(writer);

		writer.putU2(access_flags);

		writer.putU2(this_class);
		writer.putU2(super_class);
		if (interfaces != null) {
			writer.putU2(interfaces.size());
			interfaces.put(writer);
		} else
			writer.putU2(0); // interfaces_count
		if (field_info != null) {
			writer.putU2(field_info.size());
			field_info.put(writer);
		} else
			writer.putU2(0); // fields_count
		if (method_info != null) {
			writer.putU2(method_info.size());
			method_info.put(writer);
		} else
			writer.putU2(0); // methods_count
		if (attribute_info != null) {
			writer.putU2(attribute_info.size());
			attribute_info.put(writer);
		} else
			writer.putU2(0); //attributes_count
	}

	/* (non-Javadoc)
	 * @see _1089#getMemberInfo()
	 */
	public _466 getMemberInfo() {
		return this;
	}

	/* (non-Javadoc)
	 * @see _1089#getClassInfo()
	 */
	public _462 getClassInfo() {
		return this;
	}

	/* (non-Javadoc)
	 * @see _1089#modify()
	 */
	public _1088 modify() {
		// Always null, so no modifier is offered.
		return null;
	}

	/* (non-Javadoc)
	 * @see _1089#getConstantPoolEntry(int)
	 */
	public _464 getConstantPoolEntry(int index) {
		return constantPool.getEntry(index);
	}

	/* (non-Javadoc)
	 * @see _1089#implementedInterfaces()
	 */
	public Enumeration implementedInterfaces() {
		if (interfaces == null)
			return (new _910());
		return interfaces.getInterfaceNames(constantPool);
	}

	/* (non-Javadoc)
	 * @see _1089#getFileFormat()
	 */
	public _568 getFileFormat() {
		// 24 = magic 4 + minor 2 + major 2 + access flags, this class and super class at 2 each +
		// five counts at 2 each, i.e. 4+2+2+6+10.
		int length = 24;

		// Fixed part: magic, version info, access flags,
		// this class, super class and the five counts

		// Constant Pool
		length += constantPool.classFileSize();
		// Interfaces, 2 bytes per interface
		if (interfaces != null)
			length += interfaces.classFileSize();
		// Field Entries
		if (field_info != null)
			length += field_info.classFileSize();
		// Method Entries
		if (method_info != null)
			length += method_info.classFileSize();
		// Attribute List 
		if (attribute_info != null)
			length += attribute_info.classFileSize();
		// On IOException the result is null.
		try {
			// Add a little extra so we don't overflow the buffer.
			_1031 writer = new _1031(length + 200);
			put(writer);
			return new _568(writer.getData(), 0, writer.size());
		} catch (IOException e) {
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see _466#getModifier()
	 */
	public int getModifier() {
		return access_flags;
	}

	/* (non-Javadoc)
	 * @see _466#getDescriptor()
	 */
	public String getDescriptor() {
		return null;
	}

	/* (non-Javadoc)
	 * @see _466#getName()
	 */
	public String getName() {
		// Constant pool names use slashes. Callers receive dotted names.
		return constantPool.className(this_class).replace('/', '.');
	}

	/* (non-Javadoc)
		 * @see _466#getConstantPoolIndex()
		 */
	public int getConstantPoolIndex() {
		return this_class;
	}

	/* (non-Javadoc)
	 * @see _462#getSuperClassName()
	 */
	public String getSuperClassName() {
		// Index 0 means there is no superclass, so null is returned instead of resolving entry 0.
		if (super_class == 0)
			return null;
		else
			return constantPool.className(super_class).replace('/', '.');
	}
	/* (non-Javadoc)
	 * @see _462#getMember(String, String)
	 */
	public _466 getMember(String name, String fieldDescriptor) {
		// Method descriptors start with a parenthesis. Anything else is looked up as a field.
		if (fieldDescriptor.startsWith("(")) {
			// If its a method, get the name from the methods collection
			if (method_info == null)
				return null;
			else
				return method_info.find(name, fieldDescriptor);
		} else {
			//The member must be a field..
			if (field_info == null)
				return null;
			else
				return field_info.find(name, fieldDescriptor);
		}
	}
	
	/* (non-Javadoc)
	 * @see _462#getMemberReference(String, String, String)
	 */
	public _466 getMemberReference(	String clsName, String name, String signature) {
		int classIndex;
		int nameTypeIndex;
		// With no class name, the search uses this class's own entry.
		if (clsName == null)
			// Use the reference of this class
			classIndex = this_class;
		else
			classIndex = constantPool.findClass(clsName);
		// A negative index means no matching entry exists, so null is returned.
		if (classIndex < 0)
			return null;
		nameTypeIndex = constantPool.findNameAndType(name, signature);
		if (nameTypeIndex < 0)
			return null;

		return constantPool.findReference(classIndex, nameTypeIndex);
	}

	/* (non-Javadoc)
	 * @see _462#getFields()
	 */
	public Enumeration getFields() {
		if (field_info == null)
			return (new _910());
		return field_info.getAll();
	}

	/* (non-Javadoc)
	 * @see _462#getPublicFields()
	 */
	public Enumeration getPublicFields() {
		if (field_info == null)
			return (new _910());
		return field_info.getPublic();
	}

	/* (non-Javadoc)
	 * @see _462#getMethods()
	 */
	public Enumeration getMethods() {
		if (method_info == null)
			return (new _910());
		return method_info.getAll();
	}

	/* (non-Javadoc)
	 * @see _462#getPublicMethods()
	 */
	public Enumeration getPublicMethods() {
		if (method_info == null)
			return (new _910());
		return method_info.getPublic();
	}
	/* (non-Javadoc)
	 * @see _462#getMemberReferences()
	 */
	public Enumeration getMemberReferences() {
		return constantPool.getMemberReferences();
	}

	/* (non-Javadoc)
	 * @see _462#implementsInterface(String)
	 */
	public boolean implementsInterface(String interfaceName) {
		if (interfaces == null)
			return false;
		return interfaces.implementsInterface(constantPool, interfaceName);
	}

	/* (non-Javadoc)
	 * @see _462#referencedClasses()
	 */
	public Enumeration referencedClasses() {
		// Enumerate through all referenced classes in
		// all fields and methods
		return constantPool.getClasses(getMethods(), getFields());
	}

	/**
	 * @return the constant pool of this class
	 */ 
	public _383 getConstantPool() {
		return constantPool;
	}

	private void checkMagicAndVersion(_1034 reader) throws IOException {
		int magic;
		int minor;
		int major;
		try {
			magic = reader.getU4();
			minor = reader.getU2();
			major = reader.getU2();
		} catch (EOFException e) {
			throw new ClassFormatError("Unexpected End of File");
		}
		// Only magic CAFEBABE with version 45.3 is accepted. Any other major or minor value is
		// rejected.
		if (magic != MAGIC)
			throw new ClassFormatError("Invalid version or magic numbers");
		if (major != MAJOR_VERSION)
			throw new ClassFormatError("Invalid version or magic numbers");
		if (minor != MINOR_VERSION)
			throw new ClassFormatError("Invalid version or magic numbers");
	}

}
