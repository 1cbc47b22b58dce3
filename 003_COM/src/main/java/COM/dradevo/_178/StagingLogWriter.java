/*
 * Serializes staging tokens and rows through a chain of streams. The object and token writers feed
 * a _2284 that is sized by the constructor's initialPosition argument, and its flushed bytes reach
 * the LoggableOutputStream, which logs each write as one buffer. A position pairs that stream's
 * buffer number with the _2284 offset. Stage control and stranded begin tokens are logged as
 * records of their own after pending bytes are flushed. Rescinding to a position in an already
 * logged buffer also logs a rollback record.
 */
package COM.dradevo._178;

import COM.dradevo._10._1879;
import COM.dradevo._10._2115;
import COM.dradevo._10._278;
import COM.dradevo._140._1865;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._140._1903;
import COM.dradevo._164._2360;
import COM.dradevo._164._2362;
import COM.dradevo._24._1929;
import COM.dradevo._39._1117;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

import java.io.IOException;

/**
	This is the log writer that gets used for in-memory staging
	logs.
 */
public class StagingLogWriter implements _2360{


	protected _1117 transactionController;

	private int bufferSize;

	/**
		Stream writes to _140 and log.  This will be passed to a _2284.
		This stream will keep track of the buffer number of the log.
	 */
	 protected LoggableOutputStream loggableWriter;

	/**
	 *  Writes data starting at a position; flushed data is passed to the
	 *  loggableWriter to be logged.
	 */

	private _2284 positionStream;



	 /** Writes objects.*/
	 private _278 objectWriter;

	 /** Writes the storable.*/
	 private _278 storableWriter;

	 /** Writes columns. */
	 private _1929 tokenWriter;
	 
	 /** Pools */
	 private _2285 stageCtlLoggable;
	 private _2322 strandedBeginLoggable;
	 private _2299 rollbackLoggable;
	 /*
		Interface functions.
	  */

	 public StagingLogWriter( _1117 transactionController, int initialPosition) throws _324{
		this.transactionController = transactionController;
		// The initialPosition argument becomes the _2284 buffer size, not a starting position.
		this.bufferSize = initialPosition;
		initStreams();
	 }

	 public void writeToken( _1867 token) throws _324{
		 try{
			objectWriter.writeObject( token);
		 }catch( IOException ioe){
			throw wrapIOException( ioe);
		 }
	 }

	 public void writeRow( _1903 stableToken, _183 row) throws _324{
		this.writeToken( stableToken);
		try{
			// Each column goes through _1879.writeStorable with both writers, and a no-more-tokens
			// token follows the last column.
			for ( int i = 0, ncols = row.nColumns();i < ncols; i++){
				_1879.writeStorable( row.getStorableColumn(i),
						  this.storableWriter,
						  this.tokenWriter);
			}
			tokenWriter.writeNoMoreTokensToken();
		 }catch( IOException ioe){
			throw wrapIOException( ioe);
		 }
	 }

	 public void writeStageCtl( _1865 token) throws _324{
		this.flushStream();
		// Flushing first sends pending row bytes to the log ahead of the control record.
		// nextBuffer then moves on, so any position taken afterwards falls in a later buffer.
		transactionController.logAndDo( this.getStageCtlLoggable( token));
		nextBuffer();
	 }

	 public void writeStrandedBegin( _1866 token) throws _324{
		// commit flushes pending bytes and resets buffer numbering before the stranded begin
		// record is logged.
		commit();
		transactionController.logAndDo( this.getStrandedBeginLoggable( token));
	 }

   public /* _2362 */ Object getPosition() throws _324{
		return currentPosition();
	 }

   public void rescindTo(/* _2362 */ Object oPosition) throws _324{
		_2362 position = (_2362)oPosition;
		// A null position means the start of the stream.
		if ( null == position) position = _2362.INITIAL_POSITION;

		// A rollback record is logged only when the target lies in an earlier buffer, because
		// those bytes were already logged. For example, at buffer 3, a target in buffer 2 logs a
		// _2299, while a target in buffer 3 only trims unflushed bytes.
		boolean log=
			(
				(position.getBufferNumber() >= currentPosition().getBufferNumber()))
			  ? false
			  : true;
		truncateStream( position);		
		if ( log){
			transactionController.logAndDo( this.getRollbackLoggable( position));
		}
	 }

	 
	 public void rollback() throws _324{
		// Discards unflushed bytes and logs nothing, unlike rescindTo.
		this.truncateStream( _2362.INITIAL_POSITION);
		resetBuffers();
	 }

	 public void commit() throws _324{
		 flushStream();
		 resetBuffers();
	 }

	 /*
		Private methods.
	  */

	 private void initStreams() throws _324{
		try{
			// Buffer numbering begins at 1, and reset returns it there after a commit or rollback.
			int startPosition = 1;
			loggableWriter = new LoggableOutputStream( transactionController, startPosition);
			positionStream = new _2284( loggableWriter, bufferSize);
			objectWriter = new _278( positionStream);
			storableWriter = new _278( null);
			tokenWriter = new _1929( positionStream);
		 }catch( IOException ioe){
			throw wrapIOException( ioe);
		 }
	 }
	 private _2362 currentPosition() {
			return new _2362( loggableWriter.getBufferNumber(),
					  positionStream.getOffset());
	 }
	 
	 private void nextBuffer(){
		 loggableWriter.incrementBufferNumber();
	 }



	 private void truncateStream(_2362 position ) throws _324{
		int curBufferNumber = currentPosition().getBufferNumber();
		// A target in an earlier buffer cuts the unflushed _2284 back to offset 0, while a target
		// in the current buffer keeps bytes up to its offset. For example, at buffer 4, target (4,
		// 120) keeps 120 bytes and target (2, 120) keeps none.
		int offset = (position.getBufferNumber() < curBufferNumber)
				? 0 : position.getOffset();

		this.positionStream.truncateTo( offset);
	 }

	 private void flushStream() throws _324{
		 try{
			 this.positionStream.flush();
		 }catch( IOException ioe){
			 throw wrapIOException( ioe);
		 }
	 }

	 private void resetBuffers(){
		loggableWriter.reset();
	 }

	/**
	 * Each of the three record getters keeps one instance per writer and overwrites its token or
	 * position on every call.
	 */
	private _2285 getStageCtlLoggable( _1865 scToken){
		if ( null == stageCtlLoggable)
			stageCtlLoggable = new _2285();
		stageCtlLoggable.setToken( scToken);
		return stageCtlLoggable;
	}

	private _2322 getStrandedBeginLoggable( _1866 strToken){
		if ( null == strandedBeginLoggable)
			strandedBeginLoggable = new _2322();
		strandedBeginLoggable.setToken( strToken);
		return strandedBeginLoggable;
	}

	 private _2299 getRollbackLoggable( _2362 position){
		 if ( null == rollbackLoggable) 
			 rollbackLoggable = new _2299();
		 rollbackLoggable.setPosition( position);
		 return rollbackLoggable;
	 }


	private _324 wrapIOException(IOException ioe){
		return _2115.failIOException(ioe);
	}
}
