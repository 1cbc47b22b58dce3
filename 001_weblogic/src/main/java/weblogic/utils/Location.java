/*
 * Parses one stack-trace line of the form "at pkg.Class.method(File.java:NN)" into package, class,
 * method, source file and line number, leaving "<unknown>" in any part it cannot find. The parsed
 * parts feed log tags and the here, dump and caller strings, and two Locations are equal when
 * package, class, method and line match.
 */
package weblogic.utils;

class Location {

    String pkg="<unknown>";
    String clazz="<unknown>";
    String method="<unknown>";
    String linenum="<unknown>";
    String fullClass="<unknown>";
    String sourcefile="<unknown>";


    /**
     * For "at a.b.C.run(C.java:12)": fullClass "a.b.C", method "run", pkg "a.b", clazz "C",
     * sourcefile "C.java", linenum "12"; each early return keeps the later fields at their
     * defaults.
     */
    Location(String line) {
	int i1, i2, i3;

	i1=line.indexOf("at ");
	i2=line.indexOf("(");
	if ((i1 == -1) || (i2 == -1)) {
	    return;
	}
	String fullName = line.substring(i1+3, i2);
	i3=fullName.lastIndexOf(".");
	if (i3 == -1) {
	    /*
		Now much left but this to avoid NullExceptions
		*/
	    return;
	}
	fullClass = fullName.substring(0, i3);
	method = fullName.substring(i3+1);

	i3=fullClass.lastIndexOf(".");
	if (i3 == -1) {
	    // A class name with no dot, such as "C.run", gets the package "<default>".
	    pkg = "<default>";
	    clazz = fullClass;
	} else {
	    pkg = fullClass.substring(0, i3);
	    clazz = fullClass.substring(i3+1);
	}
	i1 = line.indexOf("(") + 1;
	// Without a colon, as in "(Native Method)", sourcefile and linenum stay "<unknown>".
	i3=line.indexOf(":");
	if ((i1 == -1) || (i3 == -1))
	    return;
	sourcefile = line.substring(i1, i3);
	i1 = i3+1;
	
	i2=line.lastIndexOf(")");
	if(i2 != -1) {
	    linenum = line.substring(i1, i2);
	} else {
	    linenum =  line.substring(i1);
	}
    }
	    

    /**
     * Uses the same four fields as equals, so equal Locations hash alike.
     */
    public int hashCode(){
	return (pkg.hashCode() ^ clazz.hashCode() ^ method.hashCode() ^ linenum.hashCode());
    }
    
    public boolean equals(Object o){
	if (o instanceof Location){
	    Location l = (Location) o;
	    if (pkg.equals(l.pkg) && clazz.equals(l.clazz) && method.equals(l.method) && linenum.equals(l.linenum)){
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }


    /**
     * With every Debug flag off and traceLevel 3 this gives "[C] (3): ".
     */
    public String tag(int traceLevel){
	String stag = new StringBuffer("[").append(Debug.verboseTags ? fullClass : clazz).
	    append(Debug.verboseMethods ? new StringBuffer(".").append(method).append("()").toString() : "").
	    append(Debug.showLineNumbers ? new StringBuffer(" - ").append(linenum).toString() : "").
	    append("] ").append((traceLevel != 0) ? new StringBuffer("(").append(traceLevel).append(")").toString() : "" ).
	    append(": ").toString();
	
	return stag;
    }

    public String here() {
	return new StringBuffer(String.valueOf(fullClass)).append(".").append(method).append("(").
	    append(sourcefile).append(":").append(linenum).append(")").toString();
    }

    public String dump() {
	return new StringBuffer("  ").append(fullname()).append("(").
	    append(sourcefile).append(":").append(linenum).append(")").toString();
    }

    public String caller() {
	return new StringBuffer(String.valueOf(fullname())).append("(), line ").
	    append(linenum).toString();
    }

    private String fullname() {
	if (fullClass.length() > 0) {
	    return new StringBuffer(String.valueOf(fullClass)).append(".").append(method).toString();
	} else {
	    return method;
	}
    }

}
