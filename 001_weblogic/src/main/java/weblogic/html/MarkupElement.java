/*
 * Holds a fixed piece of markup text and writes it out verbatim, with no tag or attribute
 * handling. Public static strings give common tags, static instances wrap most of them for reuse,
 * and static factory methods build font and header tags from a number or a name. The output
 * methods write the stored text either to a byte stream, encoding it with a code set, or to a
 * PrintWriter.
 */
package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public class MarkupElement
    extends HtmlElement
{
    /**
     * Plain tag strings; most are wrapped in the shared instances declared below.
     */
    public static String BeginAddressStr = "<ADDRESS>";
    public static String EndAddressStr = "</ADDRESS>";

    public static String BeginBlockquoteStr = "<BLOCKQUOTE>";
    public static String EndBlockquoteStr = "</BLOCKQUOTE>";

    public static String BeginBodyStr = "<BODY>";
    public static String EndBodyStr = "</BODY>";

    public static String BeginCenterStr = "<CENTER>";
    public static String EndCenterStr = "</CENTER>";

    public static String BeginCommentStr = "<!--";
    public static String EndCommentStr = "-->";

    public static String BeginDivStr = "<DIV>";
    public static String EndDivStr = "</DIV>";

    public static String BeginHeadStr = "<HEAD>";
    public static String EndHeadStr = "</HEAD>";

    public static String BeginHtmlStr = "<HTML>";
    public static String EndHtmlStr = "</HTML>";

    public static String BeginScriptStr = "<SCRIPT>";
    public static String EndScriptStr = "</SCRIPT>";

    public static String BeginTitleStr = "<TITLE>";
    public static String EndTitleStr = "</TITLE>";

    public static String BeginBoldStr = "<B>";
    public static String EndBoldStr = "</B>";

    public static String BeginItalicStr = "<I>";
    public static String EndItalicStr = "</I>";

    public static String BeginParagraphStr = "<P>";
    public static String EndParagraphStr = "</P>";

    public static String BeginLiteralStr = "<PRE>";
    public static String EndLiteralStr = "</PRE>";

    public static String EndFontStr = "</FONT>";

    public static String BreakStr = "<BR>";
    public static String CRStr = "\n";
    /**
     * Newlines on both sides put the rule on its own line of the written text.
     */
    public static String HorizontalLineStr = "\n<HR>\n";
    public static String NoBreakStr = "<NOBR>";
    public static String WordBreakStr = "<WBR>";

    /**
     * Shared instances: one object serves every caller, so calling setContents on one, such as
     * Break, changes the text that every user of it writes.
     */
    public static MarkupElement Break = 
	new MarkupElement(BreakStr);
    public static MarkupElement CR = 
	new MarkupElement(CRStr);
    public static MarkupElement HorizontalLine =
	new MarkupElement(HorizontalLineStr);
    /**
     * HorizontalRule is a separate instance with the same text as HorizontalLine.
     */
    public static MarkupElement HorizontalRule =
	new MarkupElement(HorizontalLineStr);
    public static MarkupElement NoBreak = 
	new MarkupElement(NoBreakStr);
    public static MarkupElement WordBreak = 
	new MarkupElement(WordBreakStr);

    public static MarkupElement BeginAddress = 
	new MarkupElement(BeginAddressStr);
    public static MarkupElement EndAddress = 
	new MarkupElement(EndAddressStr);

    public static MarkupElement BeginBlockquote = 
	new MarkupElement(BeginBlockquoteStr);
    public static MarkupElement EndBlockquote = 
	new MarkupElement(EndBlockquoteStr);

    public static MarkupElement BeginBold = new MarkupElement(BeginBoldStr);
    public static MarkupElement EndBold = new MarkupElement(EndBoldStr);

    public static MarkupElement BeginBody = new MarkupElement(BeginBodyStr);
    public static MarkupElement EndBody = new MarkupElement(EndBodyStr);

    public static MarkupElement BeginCenter = new MarkupElement(BeginCenterStr);
    public static MarkupElement EndCenter = new MarkupElement(EndCenterStr);

    public static MarkupElement BeginComment = new MarkupElement(BeginCommentStr);
    public static MarkupElement EndComment = new MarkupElement(EndCommentStr);

    public static MarkupElement BeginDiv = new MarkupElement(BeginDivStr);
    public static MarkupElement EndDiv = new MarkupElement(EndDivStr);

    public static MarkupElement BeginHtml = new MarkupElement(BeginHtmlStr);
    public static MarkupElement EndHtml = new MarkupElement(EndHtmlStr);

    public static MarkupElement BeginItalic = new MarkupElement(BeginItalicStr);
    public static MarkupElement EndItalic = new MarkupElement(EndItalicStr);

    public static MarkupElement BeginLiteral = new MarkupElement(BeginLiteralStr);
    public static MarkupElement EndLiteral = new MarkupElement(EndLiteralStr);

    public static MarkupElement BeginParagraph = new MarkupElement(BeginParagraphStr);
    public static MarkupElement EndParagraph = new MarkupElement(EndParagraphStr);

    public static MarkupElement BeginTitle = new MarkupElement(BeginTitleStr);
    public static MarkupElement EndTitle = new MarkupElement(EndTitleStr);

    /**
     * Relative font size: a non-negative amount gets a plus sign, so 2 gives <FONT SIZE=+2> and 0
     * gives <FONT SIZE=+0>, while -1 keeps its own sign as <FONT SIZE=-1>.
     */
    public static MarkupElement BeginFont (int amount) {
        return new MarkupElement("<FONT SIZE="+(amount<0?"":"+")+amount+">");
    }
    public static MarkupElement EndFont = new MarkupElement(EndFontStr);
    /**
     * Absolute size: the number is written as given, so 3 gives <FONT SIZE=3>.
     */
    public static MarkupElement BeginFontSize (int amount) {
        return new MarkupElement("<FONT SIZE="+(amount)+">");
    }
    /**
     * The face name is inserted exactly as given, with no quotes added around it.
     */
    public static MarkupElement BeginFontFace (String name) {
        return new MarkupElement("<FONT FACE="+(name)+">");
    }

    /**
     * Level 2 yields <H2>; any int is accepted, so callers must keep it within the header levels
     * they want.
     */
    public static MarkupElement BeginHeader (int level) {
        return new MarkupElement("<H"+level+">");
    }
    public static MarkupElement EndHeader (int level) {
        return new MarkupElement("</H"+level+">");
    }


    //---------------------- instance
    protected String contents = "";
    /**
     * A null string is stored as empty text, so output never sees null from this constructor.
     */
    public MarkupElement (String string) {
	this.contents = string==null?"":string;
    }
	


    /**
     * Uses the inherited codeset field as the encoding.
     */
    public void output(OutputStream out) throws IOException {
       output(out, codeset);
    }

    /**
     * Reuses the stream when it is already a DataOutputStream instead of wrapping it again. When
     * codeSet == the 8859_1 literal, writeBytes keeps only the low byte of each char. Otherwise
     * getBytes encodes the text and throws UnsupportedEncodingException for an unknown code set
     * name.
     */
    public void output(OutputStream out, String codeSet)
	    throws IOException {
       DataOutputStream dos = null;
       if (out instanceof DataOutputStream) {
          dos = (DataOutputStream) out;	
       } else {
           dos = new DataOutputStream(out);
       }
       if(codeSet == "8859_1"){
          dos.writeBytes(contents);
       }else{
          dos.write(contents.getBytes(codeSet));
       }
    }

    /**
     * Writes the text as chars and leaves encoding to the writer.
     */
    public void output(PrintWriter pw) throws IOException {
	pw.write(contents);
    }

    /**
     * Unlike the constructor, this stores a null argument as is.
     */
    public MarkupElement setContents(String contents) {
	this.contents = contents;
	return this;
    }

}
