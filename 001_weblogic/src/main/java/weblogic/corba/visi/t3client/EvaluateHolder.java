/*
 * Streamable box for an Evaluate struct in a public field, reading and writing it through
 * EvaluateHelper.
 */
package weblogic.corba.visi.t3client;

public final class EvaluateHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Evaluate value;

	public EvaluateHolder()
	{
	}

	public EvaluateHolder(final Evaluate value)
	{
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		this.value = EvaluateHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		EvaluateHelper.write(output, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EvaluateHelper.type();
	}
}
