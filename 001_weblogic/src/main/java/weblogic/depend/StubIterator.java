/*
 * Walks a classes directory tree and pushes the class name of each file whose name contains "Stub"
 * and ends in .class onto a shared worklist.
 */
package weblogic.depend;

import java.io.File;
import java.util.Stack;

// --- read through our classes directory and grab all classes whose
//     file name contains "Stub".


class StubIterator implements Runnable {

    Stack refs;
    File base;
    boolean verbose;
    int baseLen;
    
    StubIterator(File base, boolean verbose, Stack refs) {
	this.base = base;
	this.verbose = verbose;
	this.refs = refs;
	// The extra 1 covers the separator after the base path, so substring(baseLen) drops the whole
	// prefix.
	baseLen = this.base.getAbsolutePath().length()+1;
    }
    
    // satisfy runnable
    public void run() {
	recurse(base);
    }
    
    void push(String x) {
	refs.push(x);
	if (verbose) {
	    System.out.println("pushing Stub: '"+x+"'");
	}
    }
    
    void recurse(File base) {
	if (!base.isDirectory()) {
	    throw new Error("assertion failed: "+base.getAbsolutePath()+" is not a directory");
	}
	String [] s = base.list();
	for (int i=0; i<s.length; i++) {

	    // file or directory?
	    File thisOne = new File(base,s[i]);
		
	    if (thisOne.isDirectory()) {
		recurse(thisOne);
		    
	    } else {
		// file?
		if (s[i].indexOf("Stub") == -1 ||
		    !s[i].endsWith(".class") ||
		    !thisOne.isFile()) {
		    continue;
		}
		    
		String n = thisOne.getAbsolutePath().replace(File.separatorChar,'/');
		int x = n.length();
		// With base /cls, /cls/a/FooStub.class yields "a/FooStub", the slash-separated form
		// ClosedSet accepts.
		push(n.substring(baseLen,x-".class".length()));
	    }
	}
    }

}
