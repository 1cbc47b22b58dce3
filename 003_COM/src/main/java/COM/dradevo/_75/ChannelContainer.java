/*
 * Opens existing container files read-only through the channel context that setFactory caches from
 * a ChannelDataFactory. Paths are built as the factory root directory, a slash, then the factory's
 * container path for the id. openContainer first tries the non-stub path, falls back to the stub
 * path, and then reads the header from offset zero.
 */
package COM.dradevo._75;

import COM.dradevo._13.StorageException;
import COM.dradevo._25._321;
import COM.dradevo._25._676;
import COM.dradevo._25._778;
import COM.dradevo._4._2334;
import COM.dradevo._73._324;

import com.marimba.intf.application.IApplicationContext;

import java.io.IOException;

public class ChannelContainer extends _778 {
	protected boolean openContainer(_2334 id) throws _324 {
		int index = 0;

		String fileNameAsString = getFileNameAsString(id, index != 0, true);
		if (fileNameAsString == null) {
			return false;
		}

		try {
			if (!channelContext.channelFileExists(fileNameAsString)) {
				fileNameAsString = getFileNameAsString(id, index == 0, true);
				if (channelContext.channelFileExists(fileNameAsString)) {
					index = 1;
				} else {
					return false;
				}
			}
		} catch (SecurityException e) {
			// A SecurityException from the existence check is rethrown as an unexpected storage
			// exception instead of a plain false.
			throw StorageException.unexpectedException(e);
		}

		// Opened with mode "r", so the container is marked as not updatable.
		canUpdate = false;
		try {
			fileData = channelContext.getRandomAccess(fileNameAsString, "r");
			fileData.seek(0L);
			readHeader(fileData);
			return true;
		} catch (IOException e) {
			// Any read failure, including a short or bad header, marks the factory's data as
			// corrupt before the exception is thrown.
			throw dataFactory.markCorrupt(_321.containerException(this, e));
		}
	}

	protected _676 setFactory(Object factory) {
		// Throws ClassCastException for any other factory type. channelContext is assigned only
		// here, so this must run before openContainer.
		ChannelDataFactory channelFactory = (ChannelDataFactory) factory;
		channelContext = channelFactory.getChannelContext();
		return channelFactory;
	}

	protected String getFileNameAsString(_2334 id, boolean stubFile, boolean checkExistence) throws _324 {
		StringBuffer buffer = new StringBuffer(String.valueOf(dataFactory.getRootDirectory()));
		buffer.append("/");
		buffer.append(dataFactory.getContainerPath(id, stubFile, '/'));
		return buffer.toString();
	}

	protected IApplicationContext channelContext;
}
