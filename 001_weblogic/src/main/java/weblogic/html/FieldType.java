package weblogic.html;

/**
 * 
 * Enumeration of legal values of the INPUT type attribute
 *
 */
public class FieldType extends MarkupElement
{
	public static FieldType text = new FieldType("text");
	public static FieldType password = new FieldType("password");
	public static FieldType checkbox = new FieldType("checkbox");
	public static FieldType radio = new FieldType("radio");
	public static FieldType submit = new FieldType("submit");
	public static FieldType reset = new FieldType("reset");
	public static FieldType file = new FieldType("file");
	public static FieldType hidden = new FieldType("hidden");
	public static FieldType image = new FieldType("image");
	public static FieldType button = new FieldType("button");

	public FieldType(String s)
	{
		super(s);
	}	
}
