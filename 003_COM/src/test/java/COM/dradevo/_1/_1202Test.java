package COM.dradevo._1;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class _1202Test {

  /** A null TIMESTAMP read as a date, and a null DATE read as a timestamp, give null. */
  @Test
  public void nullConvertsToNull() throws Exception {
    assertNull(new _1202("java.sql.Timestamp").getDate());
    assertNull(new _1202("java.sql.Date").getTimestamp());
  }
}
