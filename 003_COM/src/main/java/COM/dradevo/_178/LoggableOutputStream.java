/*
 * Turns each non-empty write into one log record. The bytes go into a reused _2243, which is
 * passed to the transaction controller's logAndDo, and the buffer number then rises by one. The
 * buffer number starts at the constructor's value, and reset returns it there, so a caller can
 * tell which logged buffer holds a given position.
 */
package COM.dradevo._178;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;

/**
	An OutputStream that logs every non-empty write request through the
	transaction controller, counting one buffer per logged write.
 */
public class LoggableOutputStream extends OutputStream{

    private _2243 logRecord;
	protected _1117 transactionController;
	private int initialBufferNumber;
	private int bufferNumber;
	/**
	 * Reused by write(int), so a single byte needs no new array per call.
	 */
	private byte[] singleByte;



	public LoggableOutputStream(_1117 tc, int initialBufferNumber){
		transactionController = tc;
		this.initialBufferNumber = initialBufferNumber;
		singleByte = new byte[1];
		logRecord = new _2243();
		reset();
	}

	public int getBufferNumber(){
		return bufferNumber;
	}
	
	public void reset(){
		this.bufferNumber = initialBufferNumber;
	}

    public void incrementBufferNumber(){
        bufferNumber++;
    }

	public void close() throws IOException {
		super.close();
	}

	public void write(byte[] data) throws IOException {
		this.writeLoggable(data, 0, data.length);
	}

	public void write(byte[] data, int off, int len) throws IOException {
		this.writeLoggable(data, off, len);
	}

	public void write(int data) throws IOException {
		this.singleByte[0] = (byte)data;
		this.writeLoggable(this.singleByte, 0, 1);
	}

	/**
	 * A zero-length write logs nothing and leaves the buffer number unchanged. For example,
	 * starting at 1, writes of 10 and then 0 bytes leave it at 2. A _324 from logging is rethrown
	 * as an IOException carrying only its message.
	 */
	private void writeLoggable( byte[] data, int offset, int length) throws IOException{
		try{
			if ( length > 0){
                logRecord.setDataForLogging( offset, length, data);
                transactionController.logAndDo(logRecord);
                incrementBufferNumber();
			}
            flush();
		}catch( _324 se){
			throw new IOException(se.getMessage());
		}
	}

}
