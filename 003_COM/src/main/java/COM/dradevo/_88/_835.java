package COM.dradevo._88;

/**
 * An instruction: its text and its kind, one of the static int fields of this class or a subclass
 * (0 when none is given).
 */
public class _835
{
	private String text;
	private int kind;

	public _835(String text)
	{
		this(text, 0);
	}

	public _835(String text, int kind)
	{
		this.text = text;
		this.kind = kind;
	}

	public String getText() { return text; }

	public int getKind() { return kind; }
}
