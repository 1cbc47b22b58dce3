/*
 * Holds either a ServerAction or an ActionDef in one untyped slot, with a discriminator naming
 * which kind was set last. Each setter replaces both the slot and the discriminator. Each getter
 * throws BAD_OPERATION unless the discriminator matches, including on a new Action whose
 * discriminator is still null.
 */
package weblogic.corba.visi.t3client;

public final class Action
{
	private java.lang.Object _object;
	private ActionType _disc;

	public ActionType discriminator()
	{
		return _disc;
	}

	public ServerAction serverAction()
	{
		if(_disc != ActionType.SERVER_SIDE)
			throw new org.omg.CORBA.BAD_OPERATION("serverAction");
		return (ServerAction)this._object;
	}

	public ActionDef actionDef()
	{
		if(_disc != ActionType.CLIENT_SIDE)
			throw new org.omg.CORBA.BAD_OPERATION("actionDef");
		return (ActionDef)this._object;
	}

	public void serverAction(ServerAction value)
	{
		_disc = ActionType.SERVER_SIDE;
		this._object = value;
	}

	public void actionDef(ActionDef value)
	{
		_disc = ActionType.CLIENT_SIDE;
		this._object = value;
	}

	public String toString()
	{
		// The text comes from marshalling this union into an Any through ActionHelper, so it
		// reflects the encoded form.
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().
			create_any();
		ActionHelper.insert(any, this);
		return any.toString();
	}

}
