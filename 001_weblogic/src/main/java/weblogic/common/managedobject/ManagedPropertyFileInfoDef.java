package weblogic.common.managedobject;

/**
 *  Info on the file system of the File type managedProperties
 */
public interface ManagedPropertyFileInfoDef
{
	String getFileSystemInfo();
}
