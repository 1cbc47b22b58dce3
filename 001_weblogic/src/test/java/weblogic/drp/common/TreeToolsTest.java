package weblogic.drp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.drp.Tagger;
import weblogic.xml.om.Document;

/** The tree tools of the distribution code, each run through its main. */
public class TreeToolsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File tree(String name) throws Exception {
    File root = tmp.newFolder(name);
    new File(root, "d").mkdir();
    Files.write(new File(root, "a.txt").toPath(), "a\n".getBytes());
    Files.write(new File(root, "a.txt~").toPath(), "backup".getBytes());
    Files.write(new File(root, "d/c.txt").toPath(), "c\n".getBytes());
    return root;
  }

  /** The index lists each file with its size and md5, subfolders as DIR, and skips backups (*~). */
  @Test
  public void indexGeneratorWritesTheIndex() throws Exception {
    File root = tree("r"), index = new File(tmp.getRoot(), "index.xml");
    IndexGenerator.main(new String[] { root.getPath(), index.getPath() });
    String s = new String(Files.readAllBytes(index.toPath()));
    assertTrue(s, s.endsWith("<INDEX>\n"
      + " <FILE PATH=\"a.txt\" SIZE=\"2\" ID=\"urn:md5:60b725f10c9c85c70d97880dfe8191b3\"/>\n"
      + "<DIR PATH=\"d\">\n"
      + " <FILE PATH=\"c.txt\" SIZE=\"2\" ID=\"urn:md5:2cd6ee2c70b0bde53fbe6cac3c8b8bb1\"/>\n"
      + "</DIR>\n</INDEX>\n"));
  }

  /** Quotes, ampersands and angle brackets in names are escaped, so the index reads back. */
  @Test
  public void indexGeneratorEscapesNames() throws Exception {
    File root = tmp.newFolder("q"), index = new File(tmp.getRoot(), "index.xml");
    new File(root, "a&<b>").mkdir();
    Files.write(new File(root, "a&<b>/\"c\".txt").toPath(), "c\n".getBytes());
    IndexGenerator.main(new String[] { root.getPath(), index.getPath() });
    Document doc = new Document();
    doc.load(new FileInputStream(index));
    assertEquals("urn:md5:2cd6ee2c70b0bde53fbe6cac3c8b8bb1",
        Tagger.Driver.getTable(doc).get("a&<b>/\"c\".txt"));
  }

  /** RenameTree moves every file into the target tree, replacing what is there. */
  @Test
  public void renameTreeMovesTheFiles() throws Exception {
    File from = tree("from"), to = tmp.newFolder("to");
    new File(to, "d").mkdir();
    Files.write(new File(to, "d/c.txt").toPath(), "old".getBytes());
    RenameTree.main(new String[] { from.getPath(), to.getPath() });
    assertEquals("c\n", new String(Files.readAllBytes(new File(to, "d/c.txt").toPath())));
    assertTrue(new File(to, "a.txt~").isFile());
    assertFalse(new File(from, "a.txt").exists());
    assertFalse(new File(from, "d/c.txt").exists());
  }

  /** DelTree deletes the folder with all it holds. */
  @Test
  public void delTreeDeletesTheTree() throws Exception {
    File root = tree("gone");
    DelTree.main(new String[] { root.getPath() });
    assertFalse(root.exists());
    assertTrue(tmp.getRoot().exists());
  }
}
