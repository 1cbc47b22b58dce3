package weblogic.release;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The install post-processor fills a script's @names from the install settings. */
public class InstallPostProcessorTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private String run(String text, String password, String isCmd) throws Exception {
    File in = tmp.newFile();
    File out = new File(tmp.getRoot(), "out");
    Files.write(in.toPath(), text.getBytes());
    InstallPostProcessor.main(new String[] { in.getPath(), out.getPath(), password, "/opt//server/ ", isCmd });
    return new String(Files.readAllBytes(out.toPath()));
  }

  /** In a .cmd script an @ that starts a line is a command's, not a name; the longest name wins. */
  @Test
  public void cmdScriptKeepsLeadingAtAndFillsPaths() throws Exception {
    assertEquals("@WL_HOME off\nset H=\\opt\\server\nset U=${/}opt${/}server${/}x\nset P=secret123 a@b\n",
                 run("@WL_HOME off\nset H=@WL_HOME\nset U=@WEBLOGIC_HOME_UNIVERSALx\nset P=@SYSTEM_PASSWORD a@b\n",
                     "secret123", "true"));
  }

  /** A password under eight characters is left out. */
  @Test
  public void shortPasswordIsDropped() throws Exception {
    assertEquals("pw=;home=/opt/server", run("pw=@SYSTEM_PASSWORD;home=@WEBLOGIC_HOME", "short", "false"));
  }
}
