package COM.dradevo._121;

import COM.telvarel.tools.ImportExportSQLException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class _1293 extends _1346 {
    protected String       controlFileName; // name of properties file

    static final String    ESCAPE_KEY                = "Escape";
    static final String    ESCAPE_DEFAULT            = "\\";
    static final String    QUOTE_KEY                 = "Quote";
    static final String    QUOTE_DEFAULT             = "'";
    static final String    COMMIT_COUNT_KEY          = "CommitCount";
    static final String    COMMIT_COUNT_DEFAULT      = "0";
    static final String    START_ROW_KEY             = "StartRow";
    static final String    START_ROW_DEFAULT         = "1";
    static final String    STOP_ROW_KEY              = "StopRow";
    static final String    STOP_ROW_DEFAULT          = "0";
    
    public _1293( String controlFileName ) throws Exception {
        this.controlFileName = controlFileName;
        // load the default and control file properties
        getCurrentProperties();
        // get the message file
        getMessageFileStream();
        //
        // The record separator must not occur inside the
        // field separator.
        if (getFieldSeparator().indexOf(getRecordSeparator()) != -1) 
            throw ImportExportSQLException.fieldAndRecordSeparatorsSubset();
    }

    public Properties getCurrentProperties( ) throws Exception {

        if ( currentProperties == null )
        {
            loadDefaultValues();
            
            //
            // If we were given a control file name, then we'll use it
            // load the substitute for any default properties.
            //
            if ( controlFileName != null )
            {            	
				//
				// Construct a URL object in order to determine if we
				// were given a URL reference or a file name string.
				// If we're given a file name, then we just open a FileInputStream
				// to get the stream.
				//
				try 
				{
					URL         urlControlInfo;
					InputStream is;
					
					urlControlInfo = new URL(controlFileName);
				
					//
					// At this point, we were given a valid URL, so we first
					// check to see if it's an absolute URL reference to a local
					// file.
					//
					if ( urlControlInfo.getProtocol().equals("file"))
					{
						controlFileName = urlControlInfo.getFile();
						
						//
						// A "file" URL is handled as a plain file name,
						// so fall through to the file handling below.
						//
						throw new MalformedURLException();
					}
					else 
					{
						is = urlControlInfo.openStream();
						try
						{
							currentProperties.load(is);
						}
						finally
						{
							is.close();
						}
					}
				}
				catch (MalformedURLException e)
				{	            		
					File fileResource = new File( controlFileName );
					
					if (!fileResource.exists())
						throw ImportExportSQLException.controlFileNotFound( controlFileName );
	      		
					try
					{
						//
						// get property file info
						//
						FileInputStream fis = new FileInputStream(fileResource);
					
						try
						{
							currentProperties.load(fis);
						}
						finally
						{
							fis.close();
						}
					}
					catch (FileNotFoundException fe)
					{
						throw ImportExportSQLException.controlFileNotFound( controlFileName );
					}
				}
            	
            }

        }
        
        return currentProperties;
    }


}
