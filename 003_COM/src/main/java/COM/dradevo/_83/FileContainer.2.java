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
 * A read-only container that does all operations through generic IO
 * Streams obtained from the data factory's file handler.
 */
public class FileContainer extends _750 {


	/**
	 * Tries the primary container path, then the alternate one. Returns false, with filePath null,
	 * only when neither opens; a header read failure throws instead.
	 */
	protected boolean openContainer(_2334 containerId)
		throws _324	{
		filePath = dataFactory.getContainerPath(containerId, false, '/');
		InputStream is;
		try {
			is = getInputStream();
		} catch (IOException ioe1) {
			// fall back to the alternate container path
			filePath = dataFactory.getContainerPath(containerId, true, '/');
			try {
				is = getInputStream();
			} catch (IOException ioe2) {
				filePath = null;
				return false;
			}
		}
		// This container is read-only, so updates are turned off before the header is read.
		canUpdate = false;
		try {
			//use same type of stream for header and for actual container
			readHeader(new DataInputStream(is));
		} catch (IOException ioe3) {
			throw _321.containerException(this, ioe3);
		}
		return true;
	}


	protected void closeContainer() {
		filePath = null;
	}

	protected _676 setFactory(Object dataFactory) {
		return (_676)dataFactory;
	}



	protected void flushAll() {}



	/**
	 * Each call opens a new stream on filePath; the caller owns it.
	 */
	protected InputStream getInputStream() throws IOException {
		return dataFactory.getFileHandler().getAsStream(filePath);
	}


	protected String filePath;

}
