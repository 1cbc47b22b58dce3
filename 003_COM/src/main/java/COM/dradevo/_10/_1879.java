package COM.dradevo._10;

import COM.dradevo._24._1737;
import COM.dradevo._24._1766;
import COM.dradevo._24._1929;
import COM.dradevo._24._1930;

import java.io.IOException;

/**
 * This class provides support for writing and reading Storable objects
 * through the token streams of their container.
 *
 */
public abstract class _1879
{
	/**
	 * Write out the body of a Storable. A null instance is written as a null
	 * token; otherwise the given _278 is pointed at the token
	 * output stream while the instance writes itself.
	 *
	 * @param instance the object to write out
	 * @param data the output stream to write the Storable object to
	 * @param dataFactory the factory used to handle access to the container
	 * 		  for this Storable
	 *
	 * @exception IOException an error occurred on the write
	 */
	public static void	writeStorable
	(
	 	_905 			 instance,
		_278 	 data,
		_1929 	 dataFactory
	) throws IOException
	{
        // Declared outside the try so the finally can close it. It stays null if
        // getTokenOutputStream throws, which is why the close is guarded.
        _1737 streamedColumn = null;
		try
		{
            streamedColumn =
              dataFactory.getTokenOutputStream();

            // If this instance is a null, write a null token, else
            // write the body to the token stream.
			if( instance.isNull() )
                streamedColumn.writeNullToken();
			else
			{
                // The writer points at the token stream only while writeExternal runs.
                // setOutput(null) flushes pending bytes into streamedColumn, so it must run before
                // the close in finally.
                data.setOutput( streamedColumn );
                instance.writeExternal( data );
                data.setOutput( null );
			}
		}
		finally
		{
			if( streamedColumn != null) { streamedColumn.close(); }
		}
	}

	/**
	 * Read in the body of a Storable. A null token restores the instance to
	 * null; otherwise the given _288 is pointed at the token
	 * input stream while the instance reads itself.
	 *
	 * @param instance the object to read into
	 * @param data the input stream to read from
	 * @param dataFactory the factory used to handle access to the container
	 * 		  for this Storable
	 *
	 * @exception IOException an error occurred on the read
	 * @exception ClassNotFoundException one of the classes for a serialized object
	 * 								     could not be found
	 */
	public static void	readStorable
	(
	 	_905 			instance,
		_288 	data,
		_1930 	dataFactory
	) throws IOException, ClassNotFoundException
	{
        _1766 streamedColumn = null;
		try
		{
            // The input is fetched inside the try, so a failure here leaves streamedColumn null
            // and nothing is closed.
            streamedColumn =
              dataFactory.getTokenInputStream();

            // Have to handle a null in this case
			if( streamedColumn.tokenIsNull() )
                instance.restoreToNull();
			else
            {
                // The reader is detached again after the body is read, so a later read cannot
                // reach the stream closed below.
                data.setInput( streamedColumn );
				instance.readExternal( data );
                data.setInput( null );
			}
		}
		finally
		{
			if( streamedColumn != null) { streamedColumn.close(); }
		}
	}
}
