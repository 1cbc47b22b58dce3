/*
 * Streamable box for an EventMessageDef reference in a public field, delegating stream input,
 * output and TypeCode to EventMessageDefHelper.
 */
package weblogic.corba.visi.t3client;

public final class EventMessageDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	public EventMessageDef value;

	public EventMessageDefHolder()
	{
	}

	public EventMessageDefHolder(final EventMessageDef value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = EventMessageDefHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		EventMessageDefHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EventMessageDefHelper.type();
	}
}
