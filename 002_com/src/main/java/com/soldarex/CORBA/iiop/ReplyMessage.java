package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ServiceContext;
import com.soldarex.CORBA.util.Utility;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A GIOP reply message. If the reply carries a <code>SystemException</code>,
 * it is rebuilt via <code>getSystemException</code>.
 * @see org.omg.CORBA.SystemException
 */
public final class ReplyMessage
    extends Message {

    private ServiceContext []ctx;
    private int       status;
    private String    exceptionId;
    private String    exClassName;
    private int       minorCode;
    private CompletionStatus completionStatus;
    private IOR       ior;

    /**
     * An invocation completed normally.
     * @see com.soldarex.CORBA.iiop.ReplyMessage#getReplyStatus
     */
    public static final int  NO_EXCEPTION = 0;
    /**
     * An invocation completed and threw a user exception. Examine the exception ID
     * returned in the reply message.
     * @see com.soldarex.CORBA.iiop.ReplyMessage#getReplyStatus
     */
    public static final int  USER_EXCEPTION = 1;
    /**
     * An invocation completed and threw a system exception. Use
     * <code>getSystemException</code> to obtain it.
     * @see com.soldarex.CORBA.iiop.ReplyMessage#getReplyStatus
     */
    public static final int  SYSTEM_EXCEPTION = 2;
    /**
     * The status returned when the target object is located elsewhere.
     * @see com.soldarex.CORBA.iiop.ReplyMessage#getReplyStatus
     */
    public static final int  LOCATION_FORWARD = 3;

    public ReplyMessage () {
    }

    /**
     * Sets the type so that write emits a GIOPReply header.
     */
    public ReplyMessage (ServiceContext[] ctx, int requestId, int status) {
        setType(GIOPReply);
        
        this.ctx       = ctx;
        this.requestId = requestId;
        this.status    = status;
    }

    /**
     * Returns the service contexts of the reply message.
     */
    public ServiceContext[] getServiceContextList () {
        return ctx;
    }

    /**
     * Returns the message status; one of <code>NO_EXCEPTION, LOCATION_FORWARD,
     * USER_EXCEPTION, SYSTEM_EXCEPTION</code>
     */
    public int getReplyStatus () {
        return status;
    }

    /**
     * If the request resulted in a user exception, this is the string ID of
     * the exception.
     */
    public String getExceptionId () {
        return exceptionId;
    }
	
    /**
     * If the request resulted in a system exception, this is its minor code.
     * @see #getSystemException
     */    
    public int getMinorCode () {
	    return minorCode;
	}

    /**
     * Returns the <code>IOR</code> of the new location of the object, provided
     * if <code>getReplyStatus</code> = <code>LOCATION_FORWARD</code>.
     * @see com.soldarex.CORBA.iiop.ReplyMessage#getReplyStatus
     */
    public IOR  getIOR () {
        return ior;
    }

    /**
     * Instantiates the system exception named in the reply and sets its
     * minor code and completion status.
     */
    public SystemException getSystemException() {
    	// Only meaningful after read has seen SYSTEM_EXCEPTION. If no class name was read, or the
    	// class cannot be loaded or instantiated, the result is INTERNAL with COMPLETED_MAYBE.
    	SystemException ex;
    	
    	try {
    		Class c = Class.forName(exClassName);
    		ex = (SystemException)c.newInstance();
    	} catch (Exception e) {
    	    throw new INTERNAL("BAD SystemException: " + exClassName, 0, 
                               CompletionStatus.COMPLETED_MAYBE);
    	}
    	ex.minor = minorCode;
    	ex.completed = completionStatus;
    	return ex;
    }

    /**
     * Writes contexts, request ID and status in the order read expects. Any exception or forward
     * body is written elsewhere, after this.
     */
    public void write(OutputStream os) throws org.omg.CORBA.SystemException {
        super.write(os);

        if (this.ctx != null) {
            os.write_long(this.ctx.length);
            for (int i=0; i<this.ctx.length; i++) {
                // Every element must be non-null.
                this.ctx[i].write(os);
            }
        } else {
            // write the context list
            os.write_long(0);
        }
        // write the requestId
        os.write_long(this.requestId);
        // write the reply status
        os.write_long(this.status);
    }

    public void read(InputStream is) throws SystemException {
        int i = 0;
        
        int count = is.read_long();
        // The count is bounded by the message size before the array is allocated, so a corrupt
        // count cannot force a huge allocation. A negative count also gives MARSHAL.
        if (count < 0 || count > getSize()) {
            throw new MARSHAL(0, CompletionStatus.COMPLETED_NO);
        }
        this.ctx = new ServiceContext[count];
        for (i=0; i<this.ctx.length; i++) {
            this.ctx[i] = new ServiceContext();
            this.ctx[i].read(is);
        }
        this.requestId = is.read_long();
        this.status = is.read_long();

        if (status == SYSTEM_EXCEPTION) {
            // The wire carries a repository ID, which is turned into a Java class name for
            // getSystemException.
            exClassName = Utility.classNameOf(is.read_string());
    	    minorCode = is.read_long();
            int completionCode = is.read_long();
            // Wire completion codes: 0 is YES, 1 is NO, 2 is MAYBE. Any other code is rejected.
            switch(completionCode) {
                case CompletionStatus._COMPLETED_YES:
                    completionStatus = CompletionStatus.COMPLETED_YES;
                    break;
                case CompletionStatus._COMPLETED_NO:
                    completionStatus = CompletionStatus.COMPLETED_NO;
                    break;
                case CompletionStatus._COMPLETED_MAYBE:
                    completionStatus = CompletionStatus.COMPLETED_MAYBE;
                    break;
                default:
                    throw new INTERNAL("BAD completion status: " + 
                                       completionCode,  0, 
			                           CompletionStatus.COMPLETED_MAYBE);
            }
                            
        }
		
        else if (status == USER_EXCEPTION) {
            // The ID is peeked rather than read. is must be an IIOPInputStream.
            exceptionId = ((IIOPInputStream)is).peek_string();
        }
		
        else if (status == LOCATION_FORWARD) {
            // is must be a CDRInputStream. The forwarded IOR is built on that stream's ORB.
            CDRInputStream cis = ((CDRInputStream) is);
            
            ior = new IOR(cis.orb);
            
            ior.read(is);
        }

        return;
    }
}
