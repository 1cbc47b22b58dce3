/*
 * Base for source generators: keeps the type table and in-memory read and write buffers;
 * processVariable logs one tab-separated line per variable, which output prints.
 */
package utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

class langHandler {
	Hashtable legaltypes;

	String reader(String s) {
		// For a type missing from the table, get returns null, so the field access throws
		// NullPointerException.
		return((typeHandler)legaltypes.get(s)).reader;
	}
	String writer(String s) {
		return((typeHandler)legaltypes.get(s)).writer;
	}

	langHandler(Hashtable H) {
		this.legaltypes = H;
	}
	ByteArrayOutputStream MINbaos = new ByteArrayOutputStream();
	PrintStream MINps = new PrintStream(MINbaos);
	ByteArrayOutputStream MOUTbaos = new ByteArrayOutputStream();
	PrintStream MOUTps = new PrintStream(MOUTbaos);
	void processVariable(String privacy, String Type, String Id, boolean marshalled) {
		MINps.println("//<"+privacy+">\t|\t<"+Type+">\t|\t<"+Id+">\t|\t<"+marshalled+">");
	}
	void output(PrintStream ps) {
		ps.println(MINbaos.toString());
	}
}
