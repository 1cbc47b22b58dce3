package utils;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** dbserializec adds to the serialization methods a column name for each kept field. */
public class DbserializecTest {

  public static class Row {
    int count;
    StringBuffer sb;
    Runnable r;
    static int shared;
  }

  /** An object field takes a Table and an ID column; one whose class can't be made takes none. */
  @Test
  public void namesTheColumnsOfEachKeptField() throws Exception {
    File out = new File("DbserializecTest$Row.j");
    try {
      new dbserializec().generate(new String[] { Row.class.getName() });
      String code = new String(Files.readAllBytes(out.toPath()));
      assertTrue(code, code.contains("wloo.writeInteger(count);"));
      assertTrue(code, code.contains("  public static String getColumnName(int column) {\n"
        + "    switch (column) {\n"
        + "    case 0:\n      return \"count\";\n"
        + "    case 1:\n      return \"sbTable\";\n"
        + "    case 2:\n      return \"sbID\";\n"
        + "    }\n    return null;\n  }"));
    } finally {
      out.delete();
    }
  }
}
