package weblogic.jdbc.common.internal;

import weblogic.rmi.Remote;

public abstract interface RemoteInputStreamProxy extends Remote
{
    /**
     * The stub and skeleton marshal these three arguments in this order.
     */
    public abstract void setBlockGetter(BlockGetter paramBlockGetter, String paramString, int paramInt);
}
