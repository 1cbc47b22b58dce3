package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class _61
	extends Vector
	{
		/**
		 * Sum of sizes of the entries added through addEntry. Entries added by other Vector
		 * methods, or removed, are not counted.
		 */
		private int byteSize;

	/**
	 * _61 constructor 
	 */
	public _61(int entryCount) {
		super(entryCount);
	}

	/**
	 * _61 constructor, reading the entries
	 */
	_61(int entryCount, _1034 reader) throws IOException {
		// The super-constructor only sets capacity. Entries go through addEntry so that byteSize
		// stays in step.
		this(entryCount);		
		for (int i=0; i < entryCount; i++) {
			_60 attribute = new _60(reader);
			addEntry(attribute);
		}
	}

	void put(_1031 writer) throws IOException {
		Enumeration entries = this.elements();
		while (entries.hasMoreElements()) {
			_60 attribute = (_60)entries.nextElement();
			attribute.put(writer);				
		}
	}

	public int classFileSize()
	{
		return byteSize;
	}

	public void addEntry(_60 entry)
	{
		addElement(entry);
		byteSize+= entry.classFileSize();
	}


}
