/*
 * Extends InfoManagedProperty with one file-system info string. It is written after the parent's
 * fields and read back in the same order, so the two methods must stay aligned. The owner is
 * always null at construction.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public class InfoFileManagedProperty extends InfoManagedProperty
    implements ManagedPropertyFileInfoDef
{
    private final static boolean debug = false;
    public static final String ALL = "all";
    public static final String LOCAL = "local";

    private String myFileSystemInfo;

    public InfoFileManagedProperty() {
        this(null, null, null);
    }

    public
    InfoFileManagedProperty(ManagedPropertyInfoDef propInfo, Object val,
				    String fileSystemInfo) {
	// No owner is passed; setManagedObject can attach one later.
	super(propInfo, null, val);
        myFileSystemInfo = fileSystemInfo;
    }

    public String getFileSystemInfo() {
	return myFileSystemInfo;
    }

    public void
    writeObject(WLObjectOutput oo) throws IOException {
	super.writeObject(oo);
	oo.writeString(myFileSystemInfo);
    }

    public void
    readObject(WLObjectInput oi) throws IOException, ClassNotFoundException {
	super.readObject(oi);
	// Must follow super.readObject, mirroring the write order in writeObject.
	myFileSystemInfo = oi.readString();
    }
}
