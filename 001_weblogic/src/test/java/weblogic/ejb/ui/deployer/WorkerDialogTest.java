package weblogic.ejb.ui.deployer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.nio.file.Files;

import org.junit.Test;

/** The Deployer's work dialog runs its worker once per reset, also when the work fails. */
public class WorkerDialogTest {

  @Test
  public void failedWorkIsNotRunAgainOnTheNextActivation() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    System.setProperty("user.home", Files.createTempDirectory("worker").toString());
    int[] runs = {0};
    WorkerDialog dialog = new WorkerDialog(new DeployerFrame(), new Worker() {
      public String getTitle() { return "Load"; }
      public void doWork() { runs[0]++; throw new IllegalStateException("no jar"); }
      public void cancel() { }
    });
    for (int i = 0; i < 2; i++)
      for (WindowListener l : dialog.getWindowListeners()) {
        try {
          l.windowActivated(new WindowEvent(dialog, WindowEvent.WINDOW_ACTIVATED));
        } catch (IllegalStateException expected) {
        }
      }
    assertEquals(1, runs[0]);
  }
}
