package weblogic.html;

/**
 * Names the Java character encoding that a page is written in, such as "8859_1" or "SJIS".
 */
public class Codeset
{
    private String codeset;

    public Codeset (String codeset) {
	this.codeset = codeset;
    }

    public String getCodeset() {
	return codeset;
    }
}
