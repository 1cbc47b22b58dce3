package com.soldarex.Tobj;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;

public class LNameTest {

  /** A name reads back from its string form, with a component of empty kind and one with no id. */
  @Test
  public void stringFormReadsBack() throws Exception {
    LName n = LName.create_lname();
    n.from_idl_form(new NameComponent[] { new NameComponent("a", ""), new NameComponent("b", "k") });
    LNameComponent anyId = LNameComponent.create_lname_component();
    anyId.set_kind("x");
    n = n.insert_component(2, anyId);
    LName back = LName.create_lname();
    back.string_to_lname(n.lname_to_string());
    assertTrue(back.lname_to_string(), back.equal(n));
  }
}
