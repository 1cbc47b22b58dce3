package weblogic.library.beans;

import java.io.Serializable;

import weblogic.html.ServletPage;

/**
 * Bean holding the body of a page produced by PageTemplate.
 *
 * Its text is written into the body of the page as it stands.
 *
 * @see PageTemplate
 */
public class PageBody implements Serializable {
    /**
     * Empty until setText is called.
     */
    String text = "";

    public void setText(String s) {
	text = s;
    }

    public String getText() {
	return text;
    }

    /**
     * Fills in the body of the page.
     */
    public void service(ServletPage p) {
	p.getBody().addElement(text);
    }
}
