/*
 * A text field whose document rejects a whole insertion, with a beep, if it contains any listed
 * bad character, whitespace or the path separator character. Accepted text then has its search
 * characters replaced by the replacement characters at the same index. Setting badChars to null
 * turns off all checks and all replacement.
 */
package weblogic.drp.admin;

import java.awt.Toolkit;
import java.io.File;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
**
** Cannot enter invalid filenames:
**
** - prohibit whitespace
** - prohibit invalid chars (default = "/ \ : * < > | " ' ?")
** - prohibit the path separator char
**
** The substitution lists are initially empty, but can be set
** (any char can be substituted for any char)
**/


class ValidFilenameTextField extends JTextField
{
  static class ValidFilenameDocument extends PlainDocument {
    private ValidFilenameTextField	owner;

    ValidFilenameDocument(ValidFilenameTextField owner) {
      this.owner = owner;
    }

    public void insertString(int offset, String str, AttributeSet a)
						throws BadLocationException
    {
      // Initial text given to the constructor is inserted by JTextField before init runs, while
      // badChars is still null, so it goes in unfiltered.
      if (str == null) return;
      if (owner.badChars == null) {
        super.insertString(offset, str, a);
        return;
      }

      for (int i = 0; i < owner.badChars.length; i++) {
	if (str.indexOf(owner.badChars[i]) != -1) {
	  owner.beep();
	  return;
        }
      }

      for (int i = 0; i < str.length(); i++) {
	char c = str.charAt(i);
	if (Character.isWhitespace(c) || c == File.pathSeparatorChar) {
	  owner.beep();
	  return;
        }
      }

      // Replacement runs after the checks, so a replacement character is itself never checked;
      // replaceChars must be at least as long as searchChars. For example, search {'.'} with
      // replace {'_'} turns a.b into a_b.
      for (int i = 0; i < owner.searchChars.length; i++) {
	str = str.replace(owner.searchChars[i], owner.replaceChars[i]);
      }
      super.insertString(offset, str, a);
    }
  }

  private static final char [] defaultBadChars = new char [] {
      '/', '\\', ':', '*', '<', '>', '|', '\"', '\'', '?'
  };

  protected char [] badChars;
  protected char [] searchChars = {};
  protected char [] replaceChars = {};

  public ValidFilenameTextField() {
    super();
    this.init();
  }

  public ValidFilenameTextField(int columns) {
    super(columns);
    this.init();
  }

  public ValidFilenameTextField(String text, int columns) {
    super(text, columns);
    this.init();
  }

  private void init() {
    this.badChars = defaultBadChars;
  }

  public void setBadChars(char [] b) {
    this.badChars = b;
  }

  public void setReplaceChars(char [] search, char [] replace) {
    this.searchChars = search;
    this.replaceChars = replace;
  }

  /**
   * JTextField calls this from its own constructor, so every instance gets the filtering document.
   */
  protected Document createDefaultModel() {
    return new ValidFilenameDocument(this);
  }

  protected void beep() {
    Toolkit.getDefaultToolkit().beep();
  }
};
