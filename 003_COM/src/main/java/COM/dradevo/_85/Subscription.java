/*
 * Keeps one client's service state: called() counts requests, serviced() resets the count, and
 * both need checks read it under the object's lock, so a non-lazy subscription always needs
 * service.
 */
package COM.dradevo._85;

import COM.dradevo._35._119;

public class Subscription
{
    private _119 client;		// null means unsubscribed
    private int clientNumber;
    private boolean lazy;
    private String note;
    private int pendingCalls;



    /**
       Construct a new subscription.
    */
    protected Subscription (
		_119 client,
		int clientNumber,
		boolean lazy
    )
    {
		this.client = client;
		this.clientNumber = clientNumber;
		this.lazy = lazy;

		pendingCalls = 0;
		note = null;
    }

    protected final synchronized void serviced ()
    {
		pendingCalls = 0;
    }

    protected final _119 getClient ()
    {
		return client;
    }

    protected final int getClientNumber ()
    {
		return clientNumber;
    }

    protected final synchronized boolean needImmediateService ()
    {
		return pendingCalls > 0;
    }

    protected final synchronized boolean needService ()
    {
		// service if non-lazy or needImmediateService

		return pendingCalls > 0 || !lazy;
    }

    /**
     * Each request adds one, so two requests before servicing give a count of 2, and one
     * serviced() call clears it to zero.
     */
    protected final synchronized void called ()
    {
		++pendingCalls;
    }

    // don't remove subscription, just clear out client.
    protected final void unsubscribe ()
    {
		// This is not synchronized, and it drops only the client reference, leaving the number and
		// count as they were.
		client = null;
    }

    public String toString ()
    {
		return null;
    }
}
