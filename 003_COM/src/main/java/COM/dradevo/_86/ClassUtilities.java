package COM.dradevo._86;

import COM.dradevo._111._900;
import COM.dradevo._19.ClassDataInput;
import COM.dradevo._24._568;
import COM.dradevo._32._1034;
import COM.dradevo._32._1039;
import COM.dradevo._32._1089;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The class builder module: makes new class files to generate into, and reads existing ones from
 * the class path or from saved bytes.
 */
public class ClassUtilities implements _1039, _900
{
	public boolean canSupport(Properties startParams) { return true; }

	public void boot(boolean create, Properties startParams) {}

	public void stop() {}

	public _1089 find(String className) throws ClassNotFoundException
	{
		InputStream in = ClassUtilities.class.getClassLoader().getResourceAsStream(
			className.replace('.', '/') + ".class");
		if (in == null)
			throw new ClassNotFoundException(className);
		try {
			return new GeneratedClass(className, getClassInput(in));
		} catch (IOException ioe) {
			throw new ClassNotFoundException(className);
		} finally {
			try { in.close(); } catch (IOException ioe) {}
		}
	}

	public _1089 create(String className, String superclassName, int accessFlags)
	{
		return new GeneratedClass(className, superclassName, accessFlags);
	}

	/**
	 * Reads the class of the given name back from its class file bytes.
	 */
	public _1089 create(String fileName, _568 options)
	{
		try {
			return new GeneratedClass(fileName, getClassInput(
				new ByteArrayInputStream(options.getArray(), options.getOffset(), options.getLength())));
		} catch (IOException ioe) {
			throw new ClassFormatError(ioe.toString());
		}
	}

	public _1089 create(String className)
	{
		return new GeneratedClass(className);
	}

	public _1034 getClassInput(InputStream file)
	{
		return new ClassDataInput(file);
	}
}
