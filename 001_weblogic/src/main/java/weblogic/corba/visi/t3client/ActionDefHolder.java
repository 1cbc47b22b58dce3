/*
 * Streamable box for an ActionDef in a public field: _read replaces the field from a stream, and
 * _write and _type delegate to ActionDefHelper.
 */
package weblogic.corba.visi.t3client;

public final class ActionDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ActionDef value;

	public ActionDefHolder()
	{
	}

	public ActionDefHolder(final ActionDef value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = ActionDefHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		ActionDefHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ActionDefHelper.type();
	}
}
