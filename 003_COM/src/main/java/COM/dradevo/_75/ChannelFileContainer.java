package COM.dradevo._75;

import COM.dradevo._13.StorageException;
import COM.dradevo._25._321;
import COM.dradevo._25._676;
import COM.dradevo._25._778;
import COM.dradevo._4._2334;
import COM.dradevo._73._324;

import com.marimba.intf.application.IApplicationContext;

import java.io.IOException;

/**
	File container implementation backed by ChannelFile

	@see _778
*/

public class ChannelFileContainer
	extends _778
{
	/**
	  	The channel context instance which enables access to the channel file
	*/
	protected IApplicationContext channelContext;

	/** 
	  	Open the container read-only, falling back to the stub file.
	 */
	protected boolean openContainer(_2334 containerId)
		throws _324
	{
		String nameAsString = null;
		boolean usingStub = false;

		// The full container file is tried first; the stub name is tried only if that file does
		// not exist in the channel.
		nameAsString = getFileNameAsString(containerId, usingStub, true);

		// With no name, the container is reported as not opened instead of throwing.
		if (nameAsString == null) {
			return false;
		}

		try
		{
			if (! channelContext.channelFileExists(nameAsString))
			{
				usingStub = true;
				nameAsString = getFileNameAsString(containerId, usingStub, true);

				if (! channelContext.channelFileExists(nameAsString))
					return false;
			}
		} catch (SecurityException se) {
			throw StorageException.unexpectedException(se);
		}

		// Channel containers are always opened read-only, so updates are disabled before the file
		// is opened.
		canUpdate = false;

		try
		{
			// The file is opened in mode "r" and rewound so the header is read from offset 0. Any
			// I/O failure marks the data factory corrupt.
			fileData = channelContext.getRandomAccess(nameAsString, "r");	
		
			fileData.seek(0);
			
			readHeader(fileData);

		} catch (IOException ioe) {
			throw dataFactory.markCorrupt( 
				_321.containerException(this, ioe));
		}

		return true;
	}

	/**
		@see _778#getFileNameAsString
	 */
	protected String getFileNameAsString(
		_2334 identity, boolean useStub, boolean stubNameOnly)
		throws _324
	{
		// Channel paths always use '/' whatever the platform, e.g. root "db" gives "db/" followed
		// by the container path. stubNameOnly is not used.
		StringBuffer sb = 
			new StringBuffer().
				append(dataFactory.getRootDirectory()).append("/");
	 	sb.append(dataFactory.getContainerPath(identity, useStub,'/'));

		return sb.toString();
	}


	/**
	 * factory must be a _876; its channel context is captured for later file access.
	 */
	protected _676 setFactory(Object factory)
	{
		_876 cf = (_876) factory;
		channelContext = cf.getChannelContext();
		return cf;
	}

}
