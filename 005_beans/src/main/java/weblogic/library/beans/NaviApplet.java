package weblogic.library.beans;

import java.applet.Applet;

/**
 * Navi Applet Example.
 *
 * This applet contains a Navi Bean
 * When an image is clicked on the browser
 * will display a document at designated frame.
 */

public class NaviApplet extends Applet {
  boolean isStandalone = false;
  Login login = new Login();
  NaviBean naviBean1 = new NaviBean();
  EventTopic naviTopic = new EventTopic();

  public void init() {
    // The applet must be set before any gif arrives, since setGif loads nothing without it.
    naviBean1.setApplet(this);
    // Publishers of NaviBeanParams must use this same topic name.
    naviTopic.setTopicName("WEBLOGIC.BEANS.NAVIBEAN");
    naviBean1.setEventTopic(naviTopic);
    this.add(naviBean1);
    login.connect();
  }

  public String getAppletInfo() {
    return "NaviBean Demo";
  }
  public String[][] getParameterInfo() {
    return null;
  }

  public void stop() {
    try {
      // Disconnect errors are printed so that super.stop still runs.
      login.disconnect();
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.stop();
  }

    }
