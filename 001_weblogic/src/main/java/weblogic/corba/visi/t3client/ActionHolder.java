/*
 * Streamable box for an Action in a public field, with reading, writing and its TypeCode all
 * delegated to ActionHelper.
 */
package weblogic.corba.visi.t3client;

public final class ActionHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Action value;

	public ActionHolder()
	{
	}

	public ActionHolder(final Action value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = ActionHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		ActionHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ActionHelper.type();
	}
}
