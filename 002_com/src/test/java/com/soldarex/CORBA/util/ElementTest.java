package com.soldarex.CORBA.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ElementTest {

  /** A deleted element heads the free list and links to the old head; deleting it again changes nothing. */
  @Test
  public void deleteLinksInFront() {
    Element head = new Element(0, null);
    Element e = new Element(1, null);
    e.getKey("servant", null);
    assertSame(e, e.delete(head));
    assertSame(head, e.servant);
    assertSame(head, e.delete(head));
  }
}
