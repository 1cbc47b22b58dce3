/*
 * A Panel that shows one image as a clickable link; a mouse press asks the hosting applet's
 * context to open a URL, in a named frame if one is set. The url, image and frame arrive in event
 * messages passed to action, which stores them and reloads the image through setGif. setGif needs
 * setApplet first, because the image is fetched through the applet context; without an applet only
 * the name is kept. The panel sizes itself to the image plus a one-pixel border drawn by paint.
 */
package weblogic.library.beans;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;

/**
 * The NaviBean is an image for a navigational link.
 * It could work like an anchor or like buttons in the
 * browser.
 *
 * This bean gets its url, gif and frame parameters from
 * the event messages it receives.
 */
public class NaviBean extends Panel implements ActionDef, ImageObserver {
    private EventTopic topic;
    private String targetFrame;
    private String url;
    private String gif;
    private Applet applet;

    private Image image;
    private EventRegistrationDef eventReg;
    /**
     * Default size of 64 by 64 until an image loads; preferredSize reports these values.
     */
    private int width=64;
    private int height=64;
    private boolean imageLoaded=false;
    private MediaTracker tracker;

    public void setEventTopic(EventTopic t) {
	topic = t;
    }

    public EventTopic getEventTopic() {
	return topic;
    }

    public void setTargetFrame(String t) {
	targetFrame = t;
    }

    public String getTargetFrame() {
	return targetFrame;
    }

    public void setApplet(Applet a) {

	applet = a;
    }

    public Applet getApplet() {
	return applet;
    }

  /**
   * Loads the image from an absolute URL and blocks until MediaTracker has it, then resizes to the
   * image plus 2 pixels for the border; e.g. a 32x24 image gives a 34x26 panel. A malformed URL
   * prints a trace and keeps the previous image and size.
   */
  public void setGif(String g) {
    gif = g;
    if (applet != null) {
      try {
        //-- load the image and wait until it is available
        image = applet.getAppletContext().getImage(new URL(gif));
        MediaTracker tr = new MediaTracker(this);
        tr.addImage(image,0);
        try {
          // An interrupt ends the wait early, in which case getWidth and getHeight may return -1
          // for an image not yet loaded.
          tr.waitForAll();
        } catch (InterruptedException e) {}
        width = image.getWidth(this);
        height = image.getHeight(this);
        resize(width+2,height+2);
        this.invalidate();
        this.validate();
        this.repaint();
      } catch (MalformedURLException mue) {
        mue.printStackTrace();
      }
    }
  }

  public String getGif() {
    return gif;
  }


    /**
     * Required by ActionDef; this bean keeps no services and does nothing on registration.
     */
    public void setServices(T3ServicesDef def) {
    }

    public void registerInit(ParamSet h) {
    }

    // implements the ActionDef interface
    public void action(EventMessageDef em) {
	// All three parameters are read before any field changes, so if a read throws
	// ParamSetException the trace is printed and the bean stays as it was. The gif goes through
	// setGif so that the image reloads, and a null frame keeps the previous target.
	try {
	    String u = em.getParameters().getParam("url").asString();
	    String g = em.getParameters().getParam("gif").asString();
	    String tf = em.getParameters().getParam("frame").asString();
	    url = u;
	    setGif(g);
	    if(tf != null) setTargetFrame(tf);
	} catch (ParamSetException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Old AWT event hook: any mouse press on the panel follows the link, and returning true marks
     * the event as handled.
     */
    public boolean mouseDown(Event evt, int x, int y) {
	gifSelected();
	return true;
    }

    public void gifSelected() {
      // Nothing happens until both an applet and a url are set. An empty target frame counts as
      // none and uses the single-argument showDocument. A malformed url prints a trace.
      if (applet != null && url != null) {
        try {
          if (targetFrame != null && !targetFrame.equals("")) {
                applet.getAppletContext().showDocument(new URL(url), targetFrame);
            } else {
                applet.getAppletContext().showDocument(new URL(url));
            }
        } catch (MalformedURLException mue) {
          mue.printStackTrace();
        }
      }
    }


    public void paint(Graphics graphics) {
      Rectangle r = bounds();
      // The border is drawn inside the bounds and the image at (1,1), which matches the 2 pixels
      // added in setGif.
      graphics.drawRect(0,0,r.width-1,r.height-1);
      if (image != null) {
        graphics.drawImage(image,1,1,this);
      }
    }

    /**
     * Once all bits of the current image have arrived, records its size, sets imageLoaded, wakes
     * any thread waiting on this panel, and returns false to stop further updates. Any other call
     * returns true to keep receiving them.
     */
    public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
      if (img == image && (flags & ImageObserver.ALLBITS) == ImageObserver.ALLBITS) {
        width=w;
        height=h;
        synchronized(this) {
          imageLoaded=true;
          notify();
        }
        return false;
      }
      return true;
    }

    /**
     * Reports the image size without the 2-pixel border, so it is 2 pixels smaller in each
     * direction than the size set by setGif.
     */
    public Dimension preferredSize() {
      return new Dimension(width,height);
    }

    public Dimension minimumSize() {
      return new Dimension(16,16);
    }
}
