package COM.telvarel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileImportTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private String write(String name, String text) throws Exception {
    File f = tmp.newFile(name);
    FileOutputStream fo = new FileOutputStream(f);
    fo.write(text.getBytes("ISO-8859-1"));
    fo.close();
    return f.getPath();
  }

  /** The import reads a delimited file as rows: quoted separators, doubled quotes, empty fields as null. */
  @Test
  public void readsDelimitedRows() throws Exception {
    FileImport rows = new FileImport(write("in.dat", "1,'Smith, J',x\n2,'it''s',\r\n"));
    assertEquals(3, rows.getMetaData().getColumnCount());
    assertTrue(rows.next());
    assertEquals("Smith, J", rows.getString(2));
    assertTrue(rows.next());
    assertEquals("it's", rows.getString(2));
    assertNull(rows.getString(3));
    assertFalse(rows.next());
    rows.close();
  }

  /** A control file sets the field separator and the first row to read. */
  @Test
  public void controlFileSetsSeparatorAndStartRow() throws Exception {
    String ctl = write("in.ctl", "FieldSeparator=|\nStartRow=2\n");
    FileImport rows = new FileImport(write("in.dat", "a|b\nc|d,e\n"), ctl);
    assertTrue(rows.next());
    assertEquals("d,e", rows.getString(2));
    assertFalse(rows.next());
  }

  /** A missing data file and a row wider than the first row are refused with their own SQLStates. */
  @Test
  public void refusesMissingFileAndWiderRow() throws Exception {
    try {
      new FileImport(new File(tmp.getRoot(), "none.dat").getPath());
      fail("imported a missing file");
    } catch (ImportExportSQLException e) {
      assertEquals(ImportExportSQLException.dataFileNotFound("").getSQLState(), e.getSQLState());
    }
    FileImport rows = new FileImport(write("wide.dat", "a,b\nc,d,e\n"));
    assertTrue(rows.next());
    try {
      rows.next();
      fail("read a row wider than the first");
    } catch (ImportExportSQLException e) {
      assertEquals(ImportExportSQLException.invalidColumnNumber(3).getSQLState(), e.getSQLState());
    }
  }
}
