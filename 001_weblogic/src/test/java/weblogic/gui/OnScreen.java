package weblogic.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/** For tests of windows: the one showing with a title, and the components of a type in it. */
public class OnScreen {

  /** The frame or dialog showing with this title, waited for up to 10 s; null when none shows. */
  public static Window shown(String title) throws Exception {
    for (int i = 0; i < 100; i++) {
      Window[] ws = Window.getWindows();
      for (int j = 0; j < ws.length; j++) {
        String t = ws[j] instanceof Frame ? ((Frame) ws[j]).getTitle() : ws[j] instanceof Dialog ? ((Dialog) ws[j]).getTitle() : "";
        if (ws[j].isShowing() && title.equals(t)) return ws[j];
      }
      Thread.sleep(100);
    }
    return null;
  }

  /** The components of type t under c. */
  public static <T> List<T> all(Container c, Class<T> t) {
    List<T> found = new ArrayList<T>();
    for (Component k : c.getComponents()) {
      if (t.isInstance(k)) found.add(t.cast(k));
      if (k instanceof Container) found.addAll(all((Container) k, t));
    }
    return found;
  }
}
