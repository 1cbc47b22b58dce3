/*
 * Marshals the RMfailed exception for CORBA streams and Any values. The exception carries no
 * fields, so write sends only the repository id string, and read consumes one string and returns a
 * new RMfailed. The member-less exception TypeCode is built on first use and cached in _tc.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RMfailedHelper {
  private static TypeCode _tc = null;

  private RMfailedHelper () {
    }

  public static void write(OutputStream out, RMfailed value) {
    out.write_string(id());
  }

  public static RMfailed read(InputStream in) {
    RMfailed _ret_value;
    _ret_value = new RMfailed();
    // The string is read only to move the stream past it; it is not compared with id().
    String s = in.read_string();

    return _ret_value;
    }

  public static RMfailed extract(Any any) {
    return read(any.create_input_stream());
    }

  public static void insert(Any any, RMfailed value) {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
    }

  public static synchronized TypeCode type() {
    if (_tc == null) {
      StructMember[] _members = new StructMember[0];
      _tc = ORB.init().create_exception_tc(id(), "RMfailed", _members);
      }
    return _tc;
    }

  public static java.lang.String id() {
    return "IDL:soldarex.com/Tobj/RMfailed:1.0";
    }
  } // class RMfailedHelper
