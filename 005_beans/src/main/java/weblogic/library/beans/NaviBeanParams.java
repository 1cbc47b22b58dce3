package weblogic.library.beans;

import java.io.Serializable;

/**
 * Java bean properties for passing information to the NaviBean.
 *
 * By publishing messages of this type to a designated EventTopic
 * it is possible to tell the NaviBean looking for this topic what URL
 * it should display and which gif must represent this button.
 *
 * @see NaviBean
 */
public class NaviBeanParams extends Params implements Serializable {
    /**
     * The "url", "gif" and "frame" keys are the ones NaviBean.action reads. NaviBean does not read
     * "tooltip" and "text".
     */
    public NaviBeanParams() {
	super();
    }

    public void setUrl(String u) {
	super.set("url",u);
    }

    public String getUrl() {
	// Each getter casts whatever value is stored under its key.
	return (String)super.get("url");
    }

    public void setGif(String g) {
	super.set("gif",g);
    }

    public String getGif() {
	return (String)super.get("gif");
    }

    public void setFrame(String f) {
	super.set("frame",f);
    }

    public String getFrame() {
	return (String)super.get("frame");
    }

    public void setToolTip(String t) {
	super.set("tooltip",t);
    }

    public String getToolTip() {
	return (String)super.get("tooltip");
    }

    public void setText(String t) {
	super.set("text",t);
    }

    public String getText() {
	return (String)super.get("text");
    }

}
