package weblogic.socket;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;

import javax.servlet.ServletException;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.servlet.internal.ServletContextManager;
import weblogic.servlet.internal.ServletOutputStreamImpl;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.t3.srvr.HttpServer;
import weblogic.utils.Debug;
import weblogic.utils.Hex;

/**
 * Provides a special type of MuxableSocket to handle the way HTTP
 * is processed by WebLogic.
 *
 */

public class MuxableSocketHTTP 
    implements MuxableSocket, ExecuteRequest
{
    private static final boolean ASSERT = true;

    private byte[]		buf;
    private Chunk		chunk;
    private int			count;		// number of valid bytes
    private int			postDataOffset;
    private int			postDataLen;
    private Socket		sock;

    private InputStream		sis;	// Socket's input stream
    private int			soto;	// socket read timeout

    private PostInputStream	his;
    private ServletOutputStreamImpl sos;
    private ServletContextManager contextManager;

    private static LogOutputStream log = new LogOutputStream("HTTP");
    private boolean verbose = HttpServer.verboseProp.getValue();

    /**
     * socket which can be used by SocketMuxer.read()
     * This will be == to this object if there's no separate layer between
     * the socket and this guy
     */
    MuxableSocket reRegisterMX;

    // Create the muxable socket for the specified socket with
    // initial bytes read in the byte array.

    public MuxableSocketHTTP(Socket sock, byte[] b) throws IOException {
	this.sock = sock;
	this.sis = this.sock.getInputStream();
	this.sos = new ServletOutputStreamImpl(sock.getOutputStream());
	this.soto = this.sock.getSoTimeout();
	this.buf = getBuffer();
	System.arraycopy(b, 0, this.buf, 0, b.length);
	incrementBufferOffset(b.length);
	reRegisterMX = this;
        contextManager = HttpServer.getServletContextManager();
    }

    public String toString(){
      return super.toString()+" - idle timeout: '"+getIdleTimeoutSecs()+"', socket timeout: '"+soto+"'";
    }

    /**
     * Returns the idle timeout of the http socket.
     * If this timeout is non-zero, and the socket is idle for this time, it will be closed by SocketMuxer.
     */
    public int getIdleTimeoutSecs(){
        return HttpServer.httpTimeoutPropSecs.getValue();
    }

    public byte[] getBuffer() {
	if (buf != null) {
	    if (count < buf.length)
		return buf;
	    byte[] newbuf = new byte[buf.length << 1];
	    System.arraycopy(buf, 0, newbuf, 0, buf.length);
	    buf = newbuf;
	    return buf;
	}
	chunk = Chunk.getChunk();
	Debug.assert__2(chunk != null, "Chunk.getChunk returned null");
	return buf = chunk.buf;
    }

    public int getBufferOffset() {
	return count;
    }

    public void incrementBufferOffset(int size) {
	count += size;
    }

    public boolean isClosed() {
	if (sock != null)
	    return false;
	return true;
    }

    private boolean isResetException(Throwable t) {
	String s = t.getMessage();
	if (s == null) s = "";
	s = s.toLowerCase();
	return s.indexOf("connection reset") != -1 || s.indexOf("broken pipe") != -1;
    }

    private Object closeLock = new Object();

    /**
     * Handles exception encountered for the socket such as a
     * SocketException in the SSL filter.
     */
    public void hasException(Throwable t) {
	synchronized (closeLock) {
	    if (verbose || !isResetException(t))
		log.error("Connection failure", t);
	    if (sock != null) {
		SocketMuxer.getMuxer().cleanup(reRegisterMX);
		sock = null; // to prevent double close
		sis = null;
	    }
	}
    }

    public void endOfStream() {
	synchronized (closeLock) {
	    if (sock != null) {
		SocketMuxer.getMuxer().cleanup(reRegisterMX);
		sock = null; // to prevent double close
		sis = null;
	    }
	}
    }

    public void requeue() {
	if (reRegisterMX != this)
	    ((SSLFilter)reRegisterMX).asyncOn();
	SocketMuxer.getMuxer().read(reRegisterMX);
    }

    // List of potential HTTP methods which we might match the start
    // of the stream.
    private static final char[][] METHOD_NAMES = {
        { 'T', 'R', 'A', 'C', 'E',                     },
        { 'D', 'E', 'L', 'E', 'T', 'E',                },
        { 'O', 'P', 'T', 'I', 'O', 'N', 'S',           },
        { 'P', 'U', 'T',                               },
        { 'H', 'E', 'A', 'D',                          },
        { 'P', 'O', 'S', 'T',                          },
        { 'G', 'E', 'T',                               },
    };
    private static final int NUM_METHODS = METHOD_NAMES.length;
    public static final int MAX_METHOD_LENGTH = 7;	/* OPTIONS */

    /**
     * Examine a socket to see if it's HTTP traffic.  Read as few bytes
     * as possible from the socket.
     * Return true if the socket contains an HTTP call.
     * Return false if it is NOT an HTTP call.
     */
    public static boolean claimSocket(ResettableSocket sock) throws IOException {
        int len, m;
        byte[] buf = sock.getPrefix(MAX_METHOD_LENGTH);

        m = NUM_METHODS;
        while (--m >= 0) {
            char[] methodChars = METHOD_NAMES[m];
            len = methodChars.length;

            while (--len >= 0) {
                if (buf[len] != methodChars[len])
                    break;
            }

            if (len < 0)
                break; // found a match
        }
	if (m < 0)
            return false;
        else
            return true;
    }

    /**
     * Returns true if this may be all there is in this HTTP message.
     */
    public boolean isMessageComplete() {
	if (buf == null)
	    return false;
	for (int i = count; --i >= 0; ) {
	    if (buf[i] != '\n') // break on char != \n
		continue;
	    // okay, we got a \n, now look for a preceding \n,
	    // or for a complete \r\n\r\n sequence.
	    if (--i < 0) // break if nothing left in buf
		continue;
	    if (buf[i] == '\n')
		return true;
	    if (buf[i] != '\r')
		continue;
	    if (--i < 0)
		continue;
	    if (buf[i] != '\n')
		continue;
	    if (--i < 0)
		continue;
	    if (buf[i] == '\r')
		return true;
	}
	return false;
    }

    // Called on one of the multiplex threads... be careful
    // not to do anything that may block for any length of time
    public void execute(ExecuteThread t) {
        try {
 	    if (reRegisterMX != this)
		((SSLFilter)reRegisterMX).asyncOff();
            switch (invokeServlet()) {
            case CLOSE:
		if (verbose)
		    log.debug("Closing non Keep-Alive connection");
                endOfStream();
                break;
            case CONTINUE:
		if (verbose)
		    log.debug("Requeuing Keep-Alive connection");
		if (his != null)
		    his.clear();
                requeue();
                break;
            case PERSISTENT:
		if (verbose)
		    log.debug("Awaiting asynchronous response");
                break;
            default:
                throw new weblogic.utils.AssertionError(
		    "Unknown return code from invokeServlet()"
	        );
            }
        } catch (ThreadDeath te) {
	    hasException(te);
            throw te;
        } catch (Throwable th) {
	    hasException(th);
        }
    }

    public void dispatch() {
	int i = 0;
	if (getBufferOffset() > 20) {
	    if (buf[4] == '/')
		i = 4;
	    else if (buf[5] == '/')
		i = 5;
	    else {
		Kernel.execute(this);
		return;
	    }
	    if (buf[++i] != 'H' ||
		buf[++i] != 'T' || buf[++i] != 'T' || buf[++i] != 'P' ||
		buf[++i] != 'C' || buf[++i] != 'l' || buf[++i] != 'n' ||
		buf[++i] != 't') {
		Kernel.execute(this);
		return;
	    }
	    execute((ExecuteThread)Thread.currentThread());
	} else {
	    Kernel.execute(this);
	}
    }

    public Socket getSocket() {
	return sock;
    }

    public Socket getRawSocket() {
	return getSocket();
    }

    public InputStream getSocketInputStream() {
	return sis;
    }

    public ServletOutputStreamImpl getServletOutputStream() {
	return sos;
    }

    public void setSoTimeout(int t) throws SocketException {
	if (soto == t)
	    return;
	soto = t;
	sock.setSoTimeout(soto);
    }

    public void blowChunks() {
	if (chunk != null) {
	    Chunk.releaseChunk(chunk);
	    buf = null;
	    chunk = null;
	}
	count = 0;
    }

    public String getProtocol() {
	return PROTOCOL;
    }

    public static final String PROTOCOL = "HTTP";
    public static final int CLOSE       = 0;
    public static final int CONTINUE    = 1;
    public static final int PERSISTENT  = 2;

    public int invokeServlet() throws IOException, ServletException {
	try {

        if (ASSERT)
        Debug.assert__2(count > 0, "Attempt to invoke 0 byte request");

        return contextManager.invokeServlet(this);

	} catch (InterruptedIOException e) {
	    if (verbose)
	        log.error("Squelching InterruptedIOException: ", e);
	    return CLOSE;
	} catch (EOFException e) {
	    if (verbose)
	        log.error("Squelching EOFException: ", e);
	    return CLOSE;
	} catch (SocketException e) {
	    if (verbose)
	        log.error("Squelching SocketException: ", e);
	    return CLOSE;
	} catch (IOException e) {
	    if (verbose || !isResetException(e))
	    log.error("Servlet request terminated with IOException: ", e);
	    return CLOSE;
	}
    }

    public java.io.InputStream getPostInputStream(int len)
	throws IOException
    {
	if (his == null)
	    his = new PostInputStream(sock.getInputStream());
	his.setContentLength(len, buf, postDataOffset, postDataLen);
	return his;
    }

    // where the first line starts: after a leading CRLF, which is skipped
    private int firstLineStart() {
	return (count > 2 && buf[0] == '\r' && buf[1] == '\n') ? 2 : 0;
    }

    public String getFirstLine() {
	String method = null;
	int count = this.count;
	byte[] buf = this.buf;
	int start = firstLineStart();
        for (int c = start; c < count; ) {
            if (buf[c] == '\n') {
                method = new String(buf, 0, start, c - start);
                break;
            } else if (buf[c] == '\r') {
                if (++c < count && buf[c] == '\n' && c > 2)
                    method = new String(buf, 0, start, c - 1 - start);
                break;
            } else
                c++;
        }
	return method;
    }

    public String parseHttpHeaders(ServletRequestImpl req) throws IOException {

	String name, value;
	String firstLine = this.getFirstLine();
	byte[] buf = this.buf;
	int count = this.count;

	if (firstLine == null) {
	    log.error(
		"no 1st line - localCount: " + count +
		" localBuf: " + Hex.dump(buf, 0, count)
	    );
	    return null;
	}

	int i = firstLineStart() + firstLine.length();
	for (; i < count; i++)
	    if (buf[i] != '\n' && buf[i] != '\r')
		break;

	for (;;) {
	    int start = i;
	    for (name = null; i < count; i++) {
		if (buf[i] == '\n')
		    break;
		// a CR ends the line only when followed by LF
		if (buf[i] == '\r' && (++i >= count || buf[i] == '\n'))
		    break;
		if (buf[i] == ':') {
		    if (++i >= count)
			throw new ProtocolException(
			    "malformed HTTP headers"
		        );
		    name = new String(buf, 0, start, i - start - 1);
		    if (buf[i] != ' ')
			i--;
		    break;
		}
	    }
	    i++;
	    if (name == null)
		break;
	    start = i;
	    for (value = null; i < count; i++)
		if (buf[i] == '\n') {
		    value = new String(buf, 0, start, i - start);
		    break;
		} else if (buf[i] == '\r') {
		    if (++i < count && buf[i] == '\n') {
			value = new String(buf, 0, start, i - start - 1);
			break;
		    }
		}
	    i++;
	    if (value == null)
		throw new ProtocolException(
		    "malformed HTTP headers"
	        );
	    req.setField(name, value);
	}
	if (i < count) {
	    postDataOffset = i;
	    postDataLen = count - i;
	} else {
	    postDataOffset = 0;
	    postDataLen = 0;
	}
	return firstLine;
    }
}
