/*
 * Generates the Java source for readObject and writeObject bodies, one read line and one write
 * line per variable, which output wraps in the method text.
 */
package utils;

import java.io.PrintStream;
import java.util.Hashtable;

class javaLangHandler extends langHandler
{
	javaLangHandler(Hashtable H)
	{
		super(H);
	}
	void processVariable(String privacy, String Type, String Id, boolean marshalled) 
	{
		if(marshalled) {
			// For Id x of type T whose table entry names reader R, this prints 'x = (T) sis.R();'.
			MINps.println("\t\t"+Id+" = ("+Type+") sis."+reader(Type)+"();");
			MOUTps.println("\t\tsos."+writer(Type)+"("+Id+");");
		} else {
			MINps.println("\t\t//"+privacy+" "+Id+" not marshalled");
			MOUTps.println("\t\t//"+privacy+" "+Id+" not marshalled");
		}
	}
	void output(PrintStream ps) {
		ps.println("	public void readObject(SerializedInputStream sis) throws IOException,ClassNotFoundException{");
		ps.println(MINbaos.toString());
		ps.println("}");
		ps.println("	public void writeObject(SerializedOutputStream sos) throws IOException{");
		ps.println(MOUTbaos.toString());
		ps.println("}");
	}
}
