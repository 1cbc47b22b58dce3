package weblogic.depend;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The dependency tool from its main: the classes that one class needs, from this build's class files, into a zip. */
public class SaveFileClosedSetTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void zipsWhatAClassNeeds() throws Exception {
    File out = new File(tmp.getRoot(), "out.zip");
    String base = new File(weblogic.drp.common.PruneTree.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    SaveFileClosedSet.main(new String[] { "-class", "weblogic.drp.common.PruneTree", "-base", base, "-o", out.getPath() });
    List<String> names = new ArrayList<String>();
    ZipFile z = new ZipFile(out);
    for (Object e : Collections.list(z.entries())) names.add(e.toString());
    z.close();
    assertTrue(names.toString(), names.contains("weblogic/drp/common/PruneTree.class"));
    assertTrue(names.toString(), names.contains("weblogic/drp/common/IndexGenerator.class"));
    assertTrue(names.toString(), names.contains("weblogic/xml/parser/Parser.class"));
  }

  @Test
  public void zipsWhatTheClassAndTheInputFileNeed() throws Exception {
    File out = new File(tmp.getRoot(), "out.zip"), in = new File(tmp.getRoot(), "roots.txt");
    FileWriter w = new FileWriter(in);
    w.write("weblogic.common.ParamTypes\n");
    w.close();
    String base = new File(weblogic.drp.common.PruneTree.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    SaveFileClosedSet.main(new String[] { "-class", "weblogic.drp.common.PruneTree", "-i", in.getPath(), "-base", base, "-o", out.getPath() });
    List<String> names = new ArrayList<String>();
    ZipFile z = new ZipFile(out);
    for (Object e : Collections.list(z.entries())) names.add(e.toString());
    z.close();
    assertTrue(names.toString(), names.contains("weblogic/drp/common/PruneTree.class"));
    assertTrue(names.toString(), names.contains("weblogic/common/ParamTypes.class"));
  }
}
