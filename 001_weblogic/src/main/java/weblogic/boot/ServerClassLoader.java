package weblogic.boot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import weblogic.utils.UnsyncHashtable;

/**
 * A ClassLoader that loads classes from the weblogic classpath and from
 * deployed zip/jar archives, after first delegating to its parent.
 *
 */
public final class ServerClassLoader extends ClassLoader implements ClassPathLoader {

	private static final String DEFAULT_PRE_PROCESSOR_CLASSNAME = "com.wily.introscope.api.weblogic.PreProcessor";

	/**
	 * System property for setting the Pre-Processor.
	 */
	private static final String PRE_PROCESSOR_CLASSNAME_PROPERTY = "weblogic.classloader.preprocessor";

	/**
	 * If this system property has a value equal to false, then the pre-processor will NOT be enabled.
	 */
	private static final String PRE_PROCESSOR_ENABLE = "weblogic.classloader.preprocessor.enable";
	/**
	 * Static and reread from system properties by every constructor, so the last loader built sets
	 * logging for all of them.
	 */
	private static boolean debug;
	private static boolean verbose;

	private ClassPreProcessor preProcessor;
    /* cache of array classes: key= array type name, value= array class */
    private UnsyncHashtable arrayClassCache;
    /* map of class names to the zip files they were deployed from */
    private UnsyncHashtable deployedClasses;
	/**
	 * The loader that loaded ServerClassLoader. When it is null, lookups fall back to
	 * findSystemClass.
	 */
	ClassLoader parent;
	private ServerClassFinder finder;
	private ClasspathClassFinder cpFinder;
	static Class serverClassLoaderClass;

    /**
     * Creates a ServerClassLoader whose parent is the loader of this class.
     */
    public ServerClassLoader() {
        super();

		debug = Boolean.getBoolean("weblogic.classloader.debug");
		verbose = Boolean.getBoolean("weblogic.classloader.verbose");

        initializePreProcessor();

        this.deployedClasses = new UnsyncHashtable();
        this.arrayClassCache = new UnsyncHashtable();

        this.cpFinder = new ClasspathClassFinder();
        this.finder = new ServerClassFinder(this.deployedClasses, cpFinder);
        // The Class object is cached in serverClassLoaderClass. classForName turns a missing class
        // into NoClassDefFoundError.
        this.parent = (serverClassLoaderClass == null ? (serverClassLoaderClass = classForName("weblogic.boot.ServerClassLoader")) : serverClassLoaderClass).getClassLoader();

		ServerClassLoader.verbose = Boolean.getBoolean("weblogic.classloader.verbose");
		ServerClassLoader.debug = Boolean.getBoolean("weblogic.classloader.debug");
    }

	/**
	 * The lookup order is: already defined or cached, then the parent (or system loader), then
	 * local classpath and deployed archives. A class the parent can load is never defined here.
	 */
	public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
		Class clazz = null;
		// Internal names such as "a/b/C" are accepted by mapping them to dots.
		if (name.indexOf('/') != -1) {
			name = name.replace('/', '.');
		}
		boolean isArrayType = false;
		// Only one-dimensional object arrays "[Lpkg.C;" are treated as arrays. Other descriptors
		// pass through as plain names.
		if (name.startsWith("[L") && name.endsWith(";")) {
			isArrayType = true;
			debug(new StringBuffer().append("Loading array type for ").append(name).toString());
		}
		// Arrays are looked up in arrayClassCache under the full "[L...;" name before the JVM's
		// own record.
		if ((clazz = this.findLoadedClass(name, isArrayType)) != null) {
			return clazz;
		}
		if ((clazz = this.findFromParent(name)) != null) {
			return clazz;
		}
		return this.findLocalClass(name, isArrayType, resolve);
	}

    public URL getResource(String name) {
        // The system loader is asked first, not parent, and the finder only after that.
        URL url = getSystemResource(name);
		debug(new StringBuffer().append("getResource( ").append(name).append(" ) found result ").append(url).toString());

		if (url != null) {
			return (url);
		}

        Source src = this.finder.getResourceSource(name);
		debug(new StringBuffer().append("getResource( ").append(name).append(" ) found source ").append(src).toString());

		if (src != null) {
			// This can still be null when a source is found but has no URL, e.g. a FileSource
			// whose file has vanished.
			return src.getURL();
		} else {
			return null;
		}
	}

    public InputStream getResourceAsStream(String name) {
		debug(new StringBuffer().append("getResourceAsStream( ").append(name).append(" )").toString());
        URL url = getResource(name);
        try {
            if (url != null) {
                return url.openStream();
            }
        } catch (IOException ioe) {
            // can not read the inputstream
        }
        return null;
    }

    /**
     * Deploys the given class names from the archive at the given file URL.
     */
    public void deploy(URL url, String[] classnames) {
        ZipFile zip = null;

        // Only file URLs are accepted; any other protocol throws RuntimeException. The ZipFile
        // opened here stays referenced by deployedClasses.
        if (url.getProtocol().toLowerCase().equals("file")) {
            File file = new File(url.getFile());
            try {
                zip = new ZipFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(new StringBuffer().append("I/O error opening JAR file from ").append(url).toString());
            }
        } else {
            throw new RuntimeException("Cluster deployment requires a file URL");
        }

        deploy(zip, classnames);
    }

    public void deploy(ZipFile zip, Vector classVector) {
        Enumeration classNames = classVector.elements();
        while (classNames.hasMoreElements()) {
            String name = (String) classNames.nextElement();
			verbose(new StringBuffer().append("Exporting ").append(name).append(" from ").append(zip).toString());
            deploy(zip, name);
        }
    }

    public void deploy(ZipFile zip, String[] classNames) {
        Vector classVector = new Vector(classNames.length);
        for (int i = 0; i < classNames.length; i++) {
            classVector.addElement(classNames[i]);
        }
        deploy(zip, classVector);
    }

    /**
     * Deploys every entry of the archive outside META-INF.
     */
    public void deploy(ZipFile zip) {
		verbose(new StringBuffer().append("deploying ZIP file ").append(zip).toString());
        Enumeration enum_ = zip.entries();
        ZipEntry entry = null;
        Vector classVector = new Vector();
        while (enum_.hasMoreElements()) {
            entry = (ZipEntry) enum_.nextElement();
            if (!entry.isDirectory()) {
                String fileName = entry.getName();
                // skip files in the META-INF directory
                if (!fileName.startsWith("META-INF")) {
                    // Only ".class" entries become class names. Other entries keep their path,
                    // e.g. "conf/a.xml", which is the same key ServerClassFinder.getSource looks
                    // up.
                    String className = fileNameToClassName(fileName);
					verbose(new StringBuffer().append("ServerClassLoader adding ").append(className).toString());
                    classVector.addElement(className);
                }
            }
        }

        deploy(zip, classVector);
    }

    public void deploy(ZipFile zip, String className) {
        // see if this class was already deployed from a different file
        ZipFile previouslyDefinedResourceJar = (ZipFile) this.deployedClasses.get(className);
        if (previouslyDefinedResourceJar != null) {
            String fileName = classNameToFileName(className);
            ZipEntry previous = previouslyDefinedResourceJar.getEntry(fileName);
            if (previous != null) {
                // compare the CRC of the old and new entry

                ZipEntry zz = zip.getEntry(fileName);
                if (zz == null) {
					// The mapping still moves to this archive, so later lookups for the class
					// return null.
					warning(new StringBuffer().append(className).append(" in not in archive ").append(zip).toString());
                } else if (previous.getCrc() != zz.getCrc()) {
					warning(new StringBuffer().append(className).append(" is being redeployed from ").append(previouslyDefinedResourceJar.getName()).append(" to ").append(zip.getName())
						.append(", and has changed" + " (previous CRC=").append(previous.getCrc()).append(", new CRC=").append(zz.getCrc()).append(")").toString());
                }
            }
        }

        this.deployedClasses.put(className, zip);
    }

    /**
     * Returns the ClassFinder for this class loader instance.
     *
     * @return The ClassFinder associated with this ClassLoader.
     */
    public ClassFinder getFinder() {
        return this.finder;
    }

	/**
	 * Loads a ClassPreProcessor as specified by the system property and sets
	 * it on this class loader.
	 */
	private void initializePreProcessor() {
		String enabled = System.getProperty(PRE_PROCESSOR_ENABLE);
		// A case-insensitive "false" disables the pre-processor; any other value, or none, leaves
		// it enabled.
		if (enabled != null && enabled.toLowerCase().equals("false")) {
			// pre-processor disabled
            return;
        }

		Class clazz = null;
		boolean mustLoad = false;
		String clazzName = System.getProperty(PRE_PROCESSOR_CLASSNAME_PROPERTY);
		// A missing class is warned about only when named by the property; the default name may be
		// absent silently.
		if (clazzName != null) {
			// intentionally specified
			mustLoad = true;
        } else {
			// default assumed
			clazzName = DEFAULT_PRE_PROCESSOR_CLASSNAME;
        }

        try {
			// Class.forName resolves through the loader of ServerClassLoader, not through this
			// loader.
			clazz = Class.forName(clazzName);
        } catch (ClassNotFoundException ex) {
			if (mustLoad) {
                // only warn when the class was explicitly configured
				warning(new StringBuffer().append("Pre-processor class ").append(clazzName).append(" not found").toString());
            }
        }

        if (clazz != null) {
            try {
				this.preProcessor = (ClassPreProcessor) clazz.newInstance();
				// initialize always receives null params here.
				this.preProcessor.initialize(null);
				info(new StringBuffer().append("Pre-processor ").append(clazzName).append(" loaded and initialized").toString());
            } catch (Throwable t) {
				warning(new StringBuffer().append("Error initializing pre-processor class ").append(clazzName).toString(), t);
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////
    // Private methods from here on in ...

    private Class findLoadedClass(String name, boolean isArrayType) {
        Class clazz = null;
        if (isArrayType) {
            clazz = (Class) this.arrayClassCache.get(name);
        }
        if (clazz == null) {
            clazz = findLoadedClass(name);
        }
        return clazz;
    }

    /**
     * Loads the class from the parent class loader, or from the system class
     * loader if there is no parent. Returns null if it is not found there.
     */
    private Class findFromParent(String name) {
        Class clazz = null;
        try {
            if (this.parent != null) {
                clazz = this.parent.loadClass(name);
				debug(new StringBuffer().append("parent classloader ").append(clazz).append("...").toString());
            } else {
                clazz = findSystemClass(name);
				debug(new StringBuffer().append("find system class ").append(clazz).append("...").toString());
            }
            if (clazz != null) {
				debug(new StringBuffer().append("found classpath class: ").append(clazz).toString());
            }
        } catch (ClassNotFoundException cnfe) {
            // not found in parent
        } catch (NoClassDefFoundError ne) {
            // not found in parent
        }
        return clazz;
    }

    /**
     * Defines a class from the classpath or deployed archives, passing its
     * bytes through the pre-processor if one is set.
     */
	private synchronized Class findLocalClass(String name, boolean isArrayType, boolean resolve) throws ClassNotFoundException {
		if (isArrayType) {
			// "[Lpkg.C;" becomes "pkg.C" by stripping "[L" and ";".
			name = name.substring(2, name.length() - 1);
			Class element = findLoadedClass(name, false);
			if (element == null) {
				element = findFromParent(name);
			}
			if (element != null) {
				Class arrayClass = Array.newInstance(element, 0).getClass();
				this.arrayClassCache.put(new StringBuffer().append("[L").append(name).append(";").toString(), arrayClass);
				return arrayClass;
			}
		}
		verbose(new StringBuffer().append("Loading ").append(name).append("...").toString());

		Class cl = null;
		Source classSource = null;

		classSource = this.finder.getClassSource(name);
		if (classSource != null) {
			debug(new StringBuffer().append("Found local class ").append(name).toString());
		}

		if (classSource == null) {
			debug(new StringBuffer().append("Class ").append(name).append(" not found.").toString());
		}

		if (classSource == null) {
			throw new ClassNotFoundException(name);
		}

		try {
			byte[] b = classSource.getBytes();
			if (this.preProcessor != null) {
				try {
					// If preProcess throws, b keeps the unmodified bytes. A null return makes
					// b.length below throw, which ends as ClassNotFoundException.
					b = this.preProcessor.preProcess(name, b);
				} catch (Throwable t) {
					// logged only; the original bytes are used
					error(new StringBuffer().append("Error pre-processing class ").append(name).toString(), t);
				}
			}

			// For an array request, the element class is what gets defined here. A later plain
			// request for it is answered by findLoadedClass.
			cl = super.defineClass(name, b, 0, b.length);
			super.setSigners(cl, new Object[0]);

			if (resolve) {
				super.resolveClass(cl);
			}

			if (isArrayType) {
				// Replaces cl by the one-dimensional array class of the element type, cached under
				// "[Lname;".
				cl = Array.newInstance(cl, 0).getClass();
				this.arrayClassCache.put(new StringBuffer().append("[L").append(name).append(";").toString(), cl);
			}

			verbose(new StringBuffer().append("Loaded ").append(name).append(" from ").append(classSource).toString());
			return cl;
		} catch (Throwable t) {
			debug(new StringBuffer().append("Error definining ").append(name).toString(), t);
			throw new ClassNotFoundException(new StringBuffer().append("Error definining ").append(name).toString());
		}
	}

	public String getClassPath() {
		return this.cpFinder.getClasspath();
	}

    /**
     * Returns a ClassPreProcessor for this ServerClassLoader. If a
     * ClassPreProcessor has been specified and instantiated, it is returned.
     *
     * @return The ServerClassLoader's ClassPreProcessor, if one has been
     *         instantiated using the system property
     *         weblogic.classloader.preprocessor;
     */
    public ClassPreProcessor getPreProcessor() {
        return this.preProcessor;
    }

    private static String fileNameToClassName(String fileName) {
        String className = fileName;
        // The suffix test ignores case. "a/b/C.class" becomes "a.b.C"; 6 is the length of
        // ".class".
        if (fileName.toLowerCase().endsWith(".class")) {
            className = className.replace('/', '.');
            className = className.substring(0, className.length() - 6);
        }
        return className;
    }

    private static String classNameToFileName(String className) {
        return className.replace('.', '/') + ".class";
    }

    // //////////////////////////////////////////////////////////////////////
    // Logging methods from here on in
    private static void verbose(String msg) {
        if (verbose) {
			System.out.println(new StringBuffer().append("<ServerClassLoader><V>").append(msg).toString());
        }
    }

    private static void info(String msg) {
		System.out.println(new StringBuffer().append("<ServerClassLoader><I>").append(msg).toString());
    }

    private static void warning(String msg) {
		System.err.println(new StringBuffer().append("<ServerClassLoader><W>: ").append(msg).toString());
    }

    private static void warning(String msg, Throwable t) {
        warning(msg);
        t.printStackTrace();
    }

    private static void error(String msg) {
		System.err.println(new StringBuffer().append("<ServerClassLoader><E>: ").append(msg).toString());
    }

    private static void error(String msg, Throwable t) {
        error(msg);
        t.printStackTrace();
    }

	private static void debug(String msg) {
		if (debug) {
			System.err.println(new StringBuffer().append("<ServerClassLoader><D> ").append(msg).toString());
		}
	}
	
    private static void debug(String msg, Throwable t) {
        debug(msg);
        t.printStackTrace();
    }

    static Class classForName(String cl) {
        try {
            return Class.forName(cl);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // //////////////////////////////////////////////////////////////////////
    // Private classes from here on in

    static class ServerClassFinder implements ClassFinder {
        UnsyncHashtable deployedClasses;
        ClassFinder baseFinder;

        ServerClassFinder(UnsyncHashtable deployed, ClassFinder baseFinder) {
            this.deployedClasses = deployed;
            this.baseFinder = baseFinder;
        }

        /**
         * Returns the Source of the named class, or null if it is not found.
         *
         * @param name
         *            the fully-qualified class name
         */
        public Source getClassSource(String name) {
            return getSource(ServerClassLoader.classNameToFileName(name));
        }

        /**
         * Returns the Source of the named resource, or null if it is not found.
         *
         * @param name
         *            the '/'-separated resource path
         */
        public Source getResourceSource(String name) {
            return getSource(name);
        }

        /**
         * Returns the Source associated with the name, looking first in the
         * classpath and then in the deployed archives. Returns null if no such
         * resource can be resolved.
         */
        public Source getSource(String filepath) {
			debug(new StringBuffer().append("ServerClassFinder.getSource( ").append(filepath).append(" )").toString());

            // See if it is in the CLASSPATH
            Source source = baseFinder.getSource(filepath);
            debug(new StringBuffer().append("[ServerClassFinder]found local classpath source: ").append(source).toString());
            if (source != null) {
                return source;
            }

            // Uses the same key that deploy stores: the class name for ".class" paths, the raw
            // path otherwise.
            String classname = ServerClassLoader.fileNameToClassName(filepath);
            ZipFile cached = (ZipFile) this.deployedClasses.get(classname);

            if (cached != null) {
				debug(new StringBuffer().append("found deployed class: ").append(filepath).append(" associated with file ").append(cached).toString());

                // Does the entry exist in the deployed archive?
                if (cached.getEntry(filepath) == null) {
                    return null;
                }

                source = new ZipSource(cached, cached.getEntry(filepath));
            }

            return source;
        }

        public String toString() {
            return "Server Class Loader Finder";
        }
    }
}
