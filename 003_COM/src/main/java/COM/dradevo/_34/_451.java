package COM.dradevo._34;

import COM.dradevo._73._324;
import java.lang.reflect.Member;

/**
 * Answers questions about java classes by name for the compiler.
 */
public interface _451
{
	public boolean accessible(String className) throws _324;
	public boolean assignableTo(String fromClassName, String toClassName);
	public Member findPublicField(String className, String fieldName, boolean staticOnly)
		throws ClassNotFoundException;
	public String getType(Member member);
	public boolean primitiveType(String typeName);
}
