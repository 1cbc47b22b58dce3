package COM.dradevo._102;

import COM.dradevo._111._1171;
import COM.dradevo._25._676;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.zip.ZipFile;

/**
 *  Open a Zip/Jar file as a read-only data factory.
 */


public class ZipFactory extends _676 {
	
	protected ZipFile zipData;
	protected String dataRoot;
	
	/**
     * Opens the zip file named in parentheses in the root directory; the
     * part after the closing parenthesis is the data root inside it.
	 */
	public void boot(boolean create, Properties startParams)
		throws _1171
	{
		super.boot(create,startParams);
		String fullName = super.getRootDirectory();
		
		// build zip file name:
		
		int leftIndex = fullName.indexOf((int)'(');
		// The root directory must hold "(file)rest" with '(' before ')'. For example,
		// "(/x/db.jar)mydb" gives zip file "/x/db.jar" and data root "mydb/".
		int rightIndex = fullName.indexOf((int)')');
		String zipFileName = fullName.substring(leftIndex + 1, rightIndex);
		
		try {
			zipData = new ZipFile( new File(zipFileName));
		}
		catch (IOException ioe) { throw _1171.exceptionStartingModule(ioe); }
		// The trailing '/' lets entry names be appended directly to the data root.
		dataRoot = fullName.substring(rightIndex + 1) + '/';
		// Built last, because its constructor reads zipData and dataRoot from this factory.
		fileHandler = new ZipFileHandler(this);
	}
	
	public boolean isReadOnly() { return true; }
	
	public String getRootDirectory() { return dataRoot; }
	
	protected Class getContainerClass() {
		// A throwaway instance is created only to obtain the class object.
		return (new ZipContainer()).getClass();
	}
	protected void createTempDirectory(File tempDirectory) {
		// no temp directory is used
	}
	protected boolean handleServiceType(String type) {
		return type.equals ("jar");
	}
	protected void bootLogFactory(boolean create,Properties props)
	throws _1171
	{
		// The log factory is forced to readonly before delegating, replacing any value the caller
		// put in props.
		props.put("cloudscape.rt.storage.log","readonly");
		super.bootLogFactory(create,props);
	}
	
	ZipFile getZipFile() { return zipData; }
	
}
