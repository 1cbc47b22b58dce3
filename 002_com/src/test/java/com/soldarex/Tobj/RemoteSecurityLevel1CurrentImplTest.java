package com.soldarex.Tobj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.omg.Security.AttributeType;
import org.omg.Security.ExtensibleFamily;
import org.omg.Security.SecAttribute;

public class RemoteSecurityLevel1CurrentImplTest {

  private static AttributeType type(int t) {
    AttributeType a = new AttributeType();
    a.attribute_family = new ExtensibleFamily();
    a.attribute_type = t;
    return a;
  }

  /** One attribute held and its type asked for twice gives it once per request. */
  @Test
  public void aTypeAskedForTwiceComesBackTwice() {
    SecAttribute held = new SecAttribute();
    held.attribute_type = type(2);
    RemoteSecurityLevel1CurrentImpl current = new RemoteSecurityLevel1CurrentImpl();
    current._set_attributes(new SecAttribute[] { held });
    SecAttribute[] got = current.get_attributes(new AttributeType[] { type(2), type(2) });
    assertEquals(2, got.length);
    assertEquals(2, got[1].attribute_type.attribute_type);
  }
}
