package weblogic.common.internal;

import weblogic.html.HtmlElement;

/**
 * An object that renders itself as HTML for the administration pages,
 * with links made by the given LinkMaker.
 */
public interface SupportsHtml {
    public HtmlElement toHtml(LinkMaker maker);
}
