/*
 * Streamable box for an EventGenerationException in a public field; _read, _write and _type all
 * delegate to EventGenerationExceptionHelper.
 */
package weblogic.corba.visi.t3client;

public final class EventGenerationExceptionHolder
	implements org.omg.CORBA.portable.Streamable
{
	public weblogic.corba.visi.t3client.EventGenerationException value;

	public EventGenerationExceptionHolder()
	{
	}

	public EventGenerationExceptionHolder(final EventGenerationException value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = EventGenerationExceptionHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		EventGenerationExceptionHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EventGenerationExceptionHelper.type();
	}
}
