/*
 * Backs a read-only container with one entry of the factory's shared zip file. Opening resolves
 * the identity's path under the data root, reads the header from that entry and keeps the entry so
 * later reads can reopen its stream. setFactory must run before opening.
 */
package COM.dradevo._102;

import COM.dradevo._105._750;
import COM.dradevo._25._321;
import COM.dradevo._25._676;
import COM.dradevo._4._2334;
import COM.dradevo._73._324;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
    Read-only container for Zip files. It buffers data
    that is directly read out of the Zip file.
 */

public class ZipContainer extends _750 {
	
	protected ZipFactory zipFactory;
	
	protected ZipEntry zipEntry;
	
	/**
     * @param identity - identity of the requested container
	 */
	protected boolean openContainer(_2334 identity)
		throws _324 {
		

		String dataName = zipFactory.getRootDirectory() 
		+ dataFactory.getContainerPath(identity, false,'/');
		
		String versionedName = zipFactory.getRootDirectory() 
		+ dataFactory.getContainerPath(identity,true,'/');
	
		ZipFile zipData = zipFactory.getZipFile();
		zipEntry = zipData.getEntry(dataName);
		boolean version = zipEntry != null;
		// The plain path is tried first and the versioned path only as a fallback; if neither
		// exists the open fails by returning false.
		if (!version) {
			zipEntry = zipData.getEntry(versionedName);
			if (zipEntry == null) { return false; } // no luck at all
		}
		canUpdate = false; // read only 

		try {
			DataInputStream dis = new DataInputStream(zipData.getInputStream(zipEntry));
			// The header stream is closed even when reading fails, and I/O errors surface as a
			// container exception.
			try { readHeader(dis); } finally { dis.close(); }
		}
		catch (IOException ioe) { throw _321.containerException(this,ioe); }
				
		return true;
	
	}
	
	protected void closeContainer() { zipEntry = null; }
	
	protected _676 setFactory(Object factory) {
		zipFactory = (ZipFactory)factory;
		return zipFactory;
	}

	protected InputStream getInputStream() throws IOException {
		return zipFactory.getZipFile().getInputStream(zipEntry);
	}
	
	protected void flushAll() {}
	

}
