package weblogic.common.internal;

/**
 * Makes the HTML links that objects put in the pages they render of
 * themselves (see toHtml(LinkMaker)).
 */
public interface LinkMaker {
    public String makePropertyLink(String name);

    public String makeTopicLink(String path, int count);
}
