/*
 * Stands in for a CosTransactions Control stub on the remote side and carries only a cntlHolder
 * handed in at construction. The holder is kept as given and returned by get_cntl. The terminator
 * and coordinator operations are not supported here and throw Unavailable directly. Each method
 * brackets its work with level-20 debug traces.
 */
package com.soldarex.Tobj;

import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;

public class RemoteControlImpl extends org.omg.CosTransactions._ControlStub
{
    private cntlHolder cntl;

    /**
     * Package-private, so only code in com.soldarex.Tobj can build one; the holder reference is
     * stored as is, so changes made through it are visible here.
     */
    RemoteControlImpl(cntlHolder incntl)
    {
        super();
        Debug.debug(20, "> ControlImpl::ControlImpl(cntlHolder incntl)");
        cntl = incntl;
        Debug.debug(20, "< ControlImpl::ControlImpl(10) returns");
    }

    public cntlHolder get_cntl()
    {
        Debug.debug(20, "> ControlImpl::get_cntl()");
        Debug.debug(20, "< ControlImpl::get_cntl(10) returns cntlHolder");
        return cntl;
    }
    // *************************************************************************
    /**
     * No Terminator is available for a remote control; this operation always
     * throws Unavailable.
     * @exception Unavailable
     *
     */
    // *************************************************************************
    public org.omg.CosTransactions.Terminator get_terminator() throws org.omg.CosTransactions.Unavailable,org.omg.CORBA.SystemException
    {
        Debug.debug(20, "> ControlImpl::get_terminator()");
        Debug.debug(20, "< ControlImpl::get_terminator(10) throws exception Unavailable");
        throw new org.omg.CosTransactions.Unavailable();
    } // get_terminator

    // *************************************************************************
    /**
     * No Coordinator is available for a remote control; this operation always
     * throws Unavailable.
     * @exception Unavailable
     *
     */
    // *************************************************************************
    public org.omg.CosTransactions.Coordinator get_coordinator() throws org.omg.CosTransactions.Unavailable,org.omg.CORBA.SystemException
    {
        Debug.debug(20, "> ControlImpl::get_coordinator()");
        Debug.debug(20, "< ControlImpl::get_coordinator(10) throws exception Unavailable");
        throw new org.omg.CosTransactions.Unavailable();
    } // get_coordinator

    /**
     * Reports only the class name, with no per-instance detail such as the held cntl.
     */
    public String toString()
    {
	    return getClass().getName();
    }

} // class RemoteControlImpl
