/*
 * Serves entries of the factory's zip file as input streams, putting the data root captured at
 * construction in front of each name; a versioned lookup first turns the name and version into one
 * name through the factory.
 */
package COM.dradevo._102;

import COM.dradevo._105._752;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 *  File handler for entries of a Jar/Zip file.
 */


public class ZipFileHandler extends _752 {
	
	protected String root;
	protected ZipFile zipData;
	
	protected ZipFileHandler(ZipFactory zipDataFactory) {
		super(zipDataFactory);
		zipData = zipDataFactory.getZipFile();
		root = zipDataFactory.getRootDirectory();
	}
	
	public InputStream getAsStream( String name, long version) throws IOException
	{
        return getAsStream( factory.getVersionedName(name, version) );
    }
    
	public InputStream getAsStream( String name) throws IOException
	{
		ZipEntry entry = zipData.getEntry(root + name);
        // A missing entry is reported with the name as given, without the root prefix.
        if (entry == null) {
			throw new FileNotFoundException(name);
		}
		
		return zipData.getInputStream(entry);
     
    }


}
