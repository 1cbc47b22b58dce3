package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

/**
 * A file added to an EJB jar. For a class file it reads the name of the
 * class the file defines, and so the directory the class's package starts
 * in (its root) and its path in the jar; once loaded, the class and the
 * classes it refers to that cannot be found.
 */
public class FileMap implements Serializable {

    private File file;
    private File root;
    private String relativePath;
    private String primaryClassName;
    private Collection referencedClassNames = new ArrayList();
    private Collection missingClassNames = new ArrayList();
    private transient Class primaryClass;

    public FileMap(File file, ClassLoader loader) throws ClassNotFoundException, FileNotFoundException {
        this.file = file;
        if (!file.exists()) throw new FileNotFoundException(file.getPath());
        if (file.getName().endsWith(".class")) {
            try {
                readClassFile();
            } catch (IOException e) {
                throw new ClassNotFoundException(file.getPath() + " is not a class file: " + e);
            }
            relativePath = primaryClassName.replace('.', '/') + ".class";
            root = file.getAbsoluteFile();
            for (int i = primaryClassName.split("\\.").length; i > 0 && root != null; i--) {
                root = root.getParentFile();
            }
        } else {
            root = file.getAbsoluteFile().getParentFile();
            relativePath = file.getName();
        }
    }

    /**
     * Reads this_class and the classes named in the constant pool.
     */
    private void readClassFile() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            if (in.readInt() != 0xCAFEBABE) throw new IOException("bad magic number");
            in.readUnsignedShort();
            in.readUnsignedShort();
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            int[] classNameIndex = new int[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                case 1: utf8[i] = in.readUTF(); break;
                case 7: classNameIndex[i] = in.readUnsignedShort(); break;
                case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 5: case 6: in.readLong(); i++; break;
                default: throw new IOException("bad constant pool tag " + tag);
                }
            }
            in.readUnsignedShort();
            int thisClass = in.readUnsignedShort();
            primaryClassName = utf8[classNameIndex[thisClass]].replace('/', '.');
            for (int i = 1; i < count; i++) {
                if (classNameIndex[i] == 0 || i == thisClass) continue;
                String name = utf8[classNameIndex[i]];
                if (!name.startsWith("[")) referencedClassNames.add(name.replace('/', '.'));
            }
        } finally {
            in.close();
        }
    }

    /**
     * Loads the class of the file with loader and notes the classes it refers
     * to that loader cannot find.
     */
    public void loadFileRelative(ClassLoader loader) throws ClassNotFoundException, NoClassDefFoundException {
        if (primaryClassName == null) return;
        try {
            primaryClass = loader.loadClass(primaryClassName);
        } catch (NoClassDefFoundError e) {
            throw new NoClassDefFoundException(primaryClassName + " needs " + e.getMessage());
        }
        missingClassNames = new ArrayList();
        for (Iterator i = referencedClassNames.iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            try {
                loader.loadClass(name);
            } catch (ClassNotFoundException e) {
                missingClassNames.add(name);
            } catch (NoClassDefFoundError e) {
                missingClassNames.add(name);
            }
        }
    }

    public File getFile() { return file; }
    public File getRoot() { return root; }
    public String getRelativePath() { return relativePath; }
    public String getPrimaryClassName() { return primaryClassName; }
    public Class getPrimaryClass() { return primaryClass; }
    public boolean hasMissingClasses() { return !missingClassNames.isEmpty(); }
    public Collection getMissingClassNames() { return missingClassNames; }

    public void dump(String tag) {
        System.err.println(tag + this);
    }

    public String toString() {
        return file.getPath() + " (" + (primaryClassName == null ? relativePath : primaryClassName) + ")";
    }
}
