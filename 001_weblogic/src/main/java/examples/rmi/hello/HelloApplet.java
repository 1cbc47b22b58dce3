package examples.rmi.hello;

import java.applet.Applet;
import java.awt.Graphics;

import weblogic.rmi.Naming;

public class HelloApplet extends Applet {
  /**
   * Starts empty so paint draws nothing when the lookup or call fails.
   */
  String message = "";

  public void init() {
    // getPort returns -1 when the code base URL names no port, so fall back to 80.
    int port = getCodeBase().getPort();
    if (port == -1) // not specified
      port = 80; // http default

    try {
    	// Naming is in the weblogic.rmi package, and can be used
    	// to look up server objects in much the same way as the
    	// java.rmi.Naming class
      Hello hello = (Hello)Naming.lookup(
      	"rmi://" + getCodeBase().getHost() + ":" +
      	port + "/HelloServer");

      // Invoke the server method.
      message = hello.sayHello();
    }
    catch (Exception e) {
      System.out.println("HelloApplet: an exception occurred:");
      e.printStackTrace();
    }
  }

  public void paint(Graphics g) {
    g.drawString(message, 25, 50);
  }
}
