package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class _649 {
	
	/**
	 * Only the first validCount slots hold constant pool indexes. The remaining slots are spare
	 * capacity.
	 */
	int [] interfaces;
	int validCount;

	/**
	 * _649 constructor 
	 */
	public _649(int interfaceCount) {
		// validCount stays 0 here, so the table starts empty with room for interfaceCount entries.
		interfaces = new int[interfaceCount];
	}

	/**
	 * _649 constructor, reading the entries
	 */
	_649(int interfaceCount, _1034 reader) throws IOException {
		this(interfaceCount);		
		for (int i=0; i < interfaceCount; i++) {
			interfaces[i] = reader.getU2();
		}
		validCount = interfaceCount;
	}

	public void addInterface(int cpIndex) {
		// Look for existing interface
		for (int i=0; i < validCount; i++) {
			if (interfaces[i] == cpIndex) {
				return;
			}
		}
		if (validCount == interfaces.length) {
			// Grow the interfaces array
			int newSize = validCount + 5;
			int [] newInterfaces = new int[newSize];
			System.arraycopy(interfaces, 0, newInterfaces, 0, validCount);
			interfaces = newInterfaces;
		}
		interfaces[validCount++] = cpIndex;
	}

	boolean implementsInterface(_383 cpt, String className) {
		for (int i=0; i < validCount; i++) {
			if (className.equals(cpt.className(interfaces[i])))
				return true;
		}
		return false;
	}

	public Enumeration getInterfaceNames(_383 cpt) {
		Vector names = new Vector(interfaces.length);
		for (int i=0; i < validCount; i++) {
			names.addElement(cpt.className(interfaces[i]));
		}
		return names.elements();						
	}
	void put(_1031 writer) throws IOException {
		for (int i=0; i < validCount; i++) {
			writer.putU2(interfaces[i]);
		}
	}
	
	public int classFileSize() {
		// Each index takes two bytes, so 3 interfaces take 6 bytes.
		return validCount*2;
	}

	public int size() {
		return validCount;
	}

}
