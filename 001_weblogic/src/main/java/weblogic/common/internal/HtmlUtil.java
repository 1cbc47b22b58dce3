package weblogic.common.internal;

import java.util.Enumeration;

import weblogic.common.LicenseException;
import weblogic.html.HtmlElement;
import weblogic.html.StringElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.html.UnorderedList;

/**
 * The licence as HTML for the administration pages.
 */
public final class HtmlUtil {

    /** The keys of the licence file; with validOnly, only those that pass their check. */
    public static HtmlElement toHtml(boolean validOnly) {
	FileInfo[] k;
	try {
	    k = ServerUtil.getFileList();
	} catch (LicenseException e) {
	    return new StringElement(e.getMessage());
	}
	TableElement t = new TableElement().setBorder(1);
	t.addElement(new TableRowElement(new String[] { "Product", "IP", "Units", "Expiration" }));
	for (int i = 0; i < k.length; i++) {
	    if (validOnly && !k[i].isValid()) continue;
	    t.addElement(new TableRowElement(new String[] { k[i].getName(), k[i].getIPAddr(),
		k[i].getFsize() == -1 ? "unlimited" : String.valueOf(k[i].getFsize()), k[i].getLastMod() }));
	}
	return t;
    }

    /**
     * A table row listing the licensed products, or with validOnly false all in the licence
     * file.
     */
    public static TableRowElement toHtmlProducts(boolean validOnly) {
	ProductSet set = new ProductSet();
	UnorderedList l = new UnorderedList();
	for (Enumeration e = validOnly ? set.getProducts() : set.getAllProducts(); e.hasMoreElements();)
	    l.addElement(((Product)e.nextElement()).getName());
	return new TableRowElement().addElement(l);
    }
}
