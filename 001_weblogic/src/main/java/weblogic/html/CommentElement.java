package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Puts its element inside an HTML comment, so browsers do not show it.
 */
public class CommentElement
    extends SinglePartElement
{
    public CommentElement () {
	super("");
    }

    public CommentElement (String string) {
	super(string);
    }

    public CommentElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "!--";
    }

    public void output(OutputStream out, String codeset) throws IOException {
	DataOutputStream dos = (out instanceof DataOutputStream)
	    ? (DataOutputStream)out : new DataOutputStream(out);
	dos.write(MarkupElement.BeginCommentStr.getBytes(codeset));
	printBody(dos, codeset);
	dos.write(MarkupElement.EndCommentStr.getBytes(codeset));
    }

    public void output(PrintWriter pw) throws IOException {
	pw.write(MarkupElement.BeginCommentStr);
	printBody(pw);
	pw.write(MarkupElement.EndCommentStr);
    }
}
