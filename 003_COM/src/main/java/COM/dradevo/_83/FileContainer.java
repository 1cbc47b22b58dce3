package COM.dradevo._83;

import COM.dradevo._105._750;
import COM.dradevo._25._321;
import COM.dradevo._25._676;
import COM.dradevo._4._2334;
import COM.dradevo._73._324;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * This class is an extension of Container for concrete file based
 * containers.
 * </p>
 */
public class FileContainer extends _750
{
    protected String          filePath;

    /**
     * Open method implementation defined by concrete extensions of this class.
     */
    protected boolean openContainer( _2334 uniqueContainerId ) throws _324
    {
        // The path built with false is tried first. Only if opening it fails is the path built
        // with true tried.
        filePath = dataFactory.getContainerPath( uniqueContainerId, false, '/' );

        InputStream is = null;
        try {
            is = getInputStream();
        } catch( IOException ioe ) {
            // try with a different file name

            filePath = dataFactory.getContainerPath( uniqueContainerId, true, '/' );

            try
            {
                is = getInputStream();
            } catch (IOException ioe2)
            {
                // Neither path could be opened.
                filePath = null;
                // filePath is cleared and false is returned when the container cannot be found. A
                // failed header read instead throws.
                return false;
            }
        }

        // Containers opened through this class are never marked updatable.
        canUpdate = false;

        try {
            readHeader( new DataInputStream( is ) );
        }
        catch( IOException ioe )
        {
            throw _321.containerException( this, ioe );
        }
        finally
        {
            try {
                is.close();
            } catch( IOException closeException ) {
            }
        }

        return true;
    }

    /**
     * Flush_all method implementation defined by concrete extensions of this
     * class.
     */
    protected void flushAll()
    {
    }

    /**
     * Close method implementation defined by concrete extensions of this class.
     */
    protected void closeContainer()
    {
      filePath = null;
    }

    /**
     * Cast the given object to _676.
     */
    protected _676 setFactory( Object factory )
    {
        return  ( _676 ) factory;
    }

    /** Get an InputStream to read the file at the current path */
    protected   InputStream getInputStream() throws IOException
    {
        // This reads whatever filePath holds at call time, so openContainer sets it before each
        // attempt.
        return dataFactory.getFileHandler().getAsStream( filePath );
	}
    
}
