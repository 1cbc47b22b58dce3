package weblogic.utils;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Runs a Java class in a new JVM: the java of this JVM, its JVM arguments, a class path,
 * system properties, the class and its arguments.
 */
public class JavaExec {

    private String mainClass;
    private Vector jvmArgs = new Vector();
    private Vector classPath = new Vector();
    private Vector props = new Vector();
    private Vector args = new Vector();

    public JavaExec(String mainClass) {
	this.mainClass = mainClass;
    }

    public void addJvmArgs(String arg) {
	jvmArgs.addElement(arg);
    }

    public void addClassPath(File f) {
	classPath.addElement(f.getPath());
    }

    public void addSystemProp(String name, String value) {
	props.addElement("-D" + name + "=" + value);
    }

    public void addArg(String arg) {
	args.addElement(arg);
    }

    /** The command line, as an array. */
    private String[] command() {
	Vector v = new Vector();
	v.addElement(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
	for (int i = 0; i < jvmArgs.size(); i++) v.addElement(jvmArgs.elementAt(i));
	if (!classPath.isEmpty()) {
	    StringBuffer cp = new StringBuffer();
	    for (int i = 0; i < classPath.size(); i++) {
		if (i > 0) cp.append(File.pathSeparator);
		cp.append(classPath.elementAt(i));
	    }
	    v.addElement("-classpath");
	    v.addElement(cp.toString());
	}
	for (int i = 0; i < props.size(); i++) v.addElement(props.elementAt(i));
	v.addElement(mainClass);
	for (int i = 0; i < args.size(); i++) v.addElement(args.elementAt(i));
	String[] cmd = new String[v.size()];
	v.copyInto(cmd);
	return cmd;
    }

    /** The command line, as one string. */
    public String getCommand() {
	return StringUtils.join(command(), " ");
    }

    /** Starts the JVM. */
    public Process getProcess() throws IOException {
	return Runtime.getRuntime().exec(command());
    }
}
