/*
 * Streamable box holding an ActionType in a public field, with its stream reading, writing and
 * TypeCode all delegated to ActionTypeHelper.
 */
package weblogic.corba.visi.t3client;

public final class ActionTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ActionType value;

	public ActionTypeHolder()
	{
	}

	public ActionTypeHolder(final ActionType value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = ActionTypeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		ActionTypeHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ActionTypeHelper.type();
	}
}
