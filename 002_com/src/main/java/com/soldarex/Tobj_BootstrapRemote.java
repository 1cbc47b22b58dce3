/*
 * Connects a client to a server using an address list of "//host:port" entries separated by
 * commas, where an entry in parentheses holds '|'-separated alternatives and one of them is picked
 * at random. For each entry in turn, the constructor builds a hex-encoded IOR for an
 * InitialReferences object with object key INIT. It asks that object for the server's version,
 * initial references and security user id, and stops at the first entry whose call succeeds. The
 * references it gets back are cached and served by resolve_initial_references. The transaction and
 * security currents sit behind a static ownership flag, so only one instance holds them at a time,
 * until destroy_current or finalization releases them.
 */
package com.soldarex;

import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.RemoteSecurityLevel2CurrentImpl;
import com.soldarex.Tobj.RemoteTransactionCurrentImpl;
import com.soldarex.Tobj.RemoteUserTransactionImpl;
import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.InitRefListHolder;
import com.soldarex.TobjInternal.InitialReferences;
import com.soldarex.TobjInternal.InitialReferencesHelper;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticator;
import com.soldarex.TobjInternal.SecImpl.DelegatedAuthenticatorHelper;
import com.soldarex.TobjInternal.TgiopInfra;
import com.soldarex.TobjInternal.Version;
import com.soldarex.TobjInternal.VersionHolder;

import java.applet.Applet;
import java.util.Random;

import javax.transaction.UserTransaction;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.IOP.TAG_INTERNET_IOP;

class Tobj_BootstrapRemote extends Tobj_Bootstrap
{
  /**
   * Full address list, taken from the caller, the TOBJADDR system property or the applet
   * parameter, and parsed one entry at a time from ix_address_str onwards.
   */
  private String address_str;
  /**
   * Cursor into address_str where the next entry starts. parse_address_str sets it to -1 once the
   * last entry has been taken, and that ends the connect loop.
   */
  private int ix_address_str;
  /**
   * Entry most recently tried by the connect loop. After the constructor succeeds, it is the entry
   * the server answered on.
   */
  private String address;
  private InitialReferences ref;
  /**
   * Static, so all instances share it and the ORB of the most recently constructed instance is the
   * one stored.
   */
  private static ORB orb;
  /**
   * Static flag meaning some instance holds the currents. It is read and written only while the
   * class object is locked.
   */
  private static boolean currently_owned;
  /**
   * True only on the instance that set currently_owned. It lets that instance look up and release
   * the currents again without NO_PERMISSION.
   */
  private boolean currently_owned_by_me;
  /**
   * Filled from the server's reference list by name. Each stays null if the server sent no entry
   * of that name.
   */
  private org.omg.CORBA.Object factory_finder;
  private org.omg.CORBA.Object interface_repository;
  private org.omg.CORBA.Object transaction_current;
  private org.omg.CORBA.Object security_current;
  /**
   * Created on the first TransactionCurrent or SecurityCurrent lookup and cleared again by
   * destroy_current.
   */
  private RemoteTransactionCurrentImpl transaction_current_impl;
  private RemoteSecurityLevel2CurrentImpl security_current_impl;
  /**
   * Security user id returned by get_references and handed to the security current.
   */
  private String secUid;
  private Version client_version;
  private Version server_version;

  /**
   * Appends one lowercase hex digit. Callers pass only 0 to 15, so exactly one character is added
   * and every encoded byte stays two characters long.
   */
  private static void add_nibble(StringBuffer target, byte value)
  {
    final String mn = "Tobj_BootstrapRemote::add_nibble";
    Debug.debug(50,"> " + mn + "(target " + target + ", value " + value + ")");

    target.append(Integer.toString(value, 16));

    Debug.debug(50,"< " + mn + "(10) returns");
  }

  /**
   * Writes the high nibble, then the low one. The masks remove sign extension, so byte -1 becomes
   * "ff" and 10 becomes "0a".
   */
  private static void add_byte(StringBuffer target, byte value)
  {
    final String mn = "Tobj_BootstrapRemote::add_byte";
    Debug.debug(50,"> " + mn + "(target " + target + ", value " + value + ")");

    add_nibble(target, (byte)((value >>> 4) & 15));
    add_nibble(target, (byte)(value & 15));

    Debug.debug(50,"< " + mn + "(10) returns");
  }

  /**
   * Pads with zero bytes so the next value starts at a multiple of boundary, counted from the
   * start of target. Each byte is two hex characters, so target.length()/2 is the byte offset.
   */
  private static void add_padding(StringBuffer target, int boundary)
  {
    final String mn = "Tobj_BootstrapRemote::add_padding";
    Debug.debug(50,"> " + mn + "(target " + target + ", size " + boundary + ")");

    // Example: with 5 bytes written and boundary 4, offset is 1, so 3 zero bytes are appended and
    // the next value starts at byte 8.
    int offset = ((target.length() / 2) % boundary);
    
    if (offset == 0)
    {
      Debug.debug(50,"< " + mn + "(10) returns");
      return;
    }

    for (int ix = 0 ; ix < (boundary - offset) ; ++ix)
      add_byte(target, (byte)0);

    Debug.debug(50,"< " + mn + "(20) returns");
  }

  /**
   * Aligns to 4, then writes the value as 4 big-endian bytes; 1 encodes as "00000001".
   */
  private static void add_ulong(StringBuffer target, int value)
  {
    final String mn = "Tobj_BootstrapRemote::add_ulong";
    Debug.debug(50,"> " + mn + "(target " + target + ", value " + value + ")");

    add_padding(target, 4);

    byte byte_0 = (byte)((value >>> 24) & 255);
    byte byte_1 = (byte)((value >>> 16) & 255);
    byte byte_2 = (byte)((value >>> 8) & 255);
    byte byte_3 = (byte)(value & 255);

    add_byte(target, byte_0);
    add_byte(target, byte_1);
    add_byte(target, byte_2);
    add_byte(target, byte_3);

    Debug.debug(50,"< " + mn + "(10) returns");
  }

  /**
   * Aligns to 2, then writes the low 16 bits big-endian; port 2468 becomes "09a4".
   */
  private static void add_short(StringBuffer target, int value)
  {
    final String mn = "Tobj_BootstrapRemote::add_short";
    Debug.debug(50,"> " + mn + "(target " + target + ", value " + value + ")");

    add_padding(target, 2);

    byte byte_0 = (byte)((value >>> 8) & 255);
    byte byte_1 = (byte)(value & 255);

    add_byte(target, byte_0);
    add_byte(target, byte_1);

    Debug.debug(50,"< " + mn + "(10) returns");
  }

  /**
   * Writes a ulong of length plus one, then the low 8 bits of each character, then a zero byte.
   * Example: "ab" gives length 3 followed by 61 62 00. A null string writes only a length of 0.
   */
  private static void add_string(StringBuffer target, String str)
  {
    final String mn = "Tobj_BootstrapRemote::add_string";
    Debug.debug(50,"> " + mn + "(target " + target + ", value " + str + ")");

    if (str == null)
    {
      add_ulong(target, 0);
      Debug.debug(50,"< " + mn + "(10) returns");
      return;
    }

    add_ulong(target, (str.length() + 1));

    for (int ix = 0 ; ix < str.length() ; ++ix)
    {
      byte value;

      value = (byte)str.charAt(ix);
      add_byte(target, value);
    }

    add_byte(target, (byte)0);

    Debug.debug(50,"< " + mn + "(20) returns");
  }

  /**
   * Returns the next entry of address_str, trimmed. It moves ix_address_str past the entry's
   * comma, or to -1 when no comma follows.
   */
  private String parse_address_str()
  {
    final String mn = "Tobj_BootstrapRemote::parse_address_str";
    Debug.debug(50,"> " + mn + "()");

    String address;
    int i = ix_address_str;

    ix_address_str = address_str.indexOf(',', ix_address_str);

    if (ix_address_str != -1)
    {
      address = address_str.substring(i, ix_address_str);
      ++ix_address_str;
    }
    else
    {
      address = address_str.substring(i);
    }

    Debug.debug(50,"> " + mn + "(10) address: " + address + ", index: " +
                                    ix_address_str);

    // An entry in parentheses lists '|'-separated alternatives. Both "()" and an entry without a
    // closing ')' are rejected.
    if (address.startsWith("("))
    {
      if (!(address.endsWith(")")) || (address.length() == 2) )
      {
	Debug.debug(20,"< " + mn + "(20) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1008), CompletionStatus.COMPLETED_MAYBE);
      }

      i = 1;
      int cnt = 1;

      // count the '|'-separated alternatives
      while ((i = address.indexOf('|', i)) != -1)
      {
	cnt++;
	i++;
      }

      Debug.debug(50,"> " + mn + "(30) cnt: " + cnt);

      // pick one of the alternatives at random
      long rnd = Math.abs(new Random().nextLong()) % cnt + 1;
    
      // rnd is in the range 1 to cnt and picks which alternative to use.
      Debug.debug(50,"> " + mn + "(40) rnd: " + rnd);

      // The loop walks to the start of alternative number rnd. Each pass steps past the previous
      // '|' and records that position in last_i. Example: for "(//a:1|//b:2)" with rnd 2, last_i
      // ends at 7 and i at -1.
      int last_i = 0;
      i = 0;

      for (int ix = 0 ; ix < rnd ; ix++)
      {
	i++;
	last_i = i;
	i = address.indexOf('|', last_i);
      }

      // The last alternative has no '|' after it, so it ends at the ')'. In the example that is
      // index 12, which gives "//b:2".
      if (i == -1)
	i = address.indexOf(')', last_i);

      address = address.substring(last_i, i);

      Debug.debug(50,"> " + mn + "(50) address: " + address);

      Debug.debug(50,"< " + mn + "(60) returns");
      return address.trim();
    }

    Debug.debug(50,"< " + mn + "(70) returns");
    return address.trim();
  }

  /**
   * An empty url falls back to the TOBJADDR system property. If that is unset too, BAD_PARAM is
   * thrown before any connection is tried.
   */
  public Tobj_BootstrapRemote(ORB the_orb, String url)
    throws SystemException, InvalidDomain
  {
    final String mn = "Tobj_BootstrapRemote::Tobj_BootstrapRemote";
    Debug.debug(20,"> " + mn + "(orb " + the_orb + ", address string " + url + ")");

    if (url.length() != 0)
    {
      address_str = url;
    }
    else if ((address_str = System.getProperty("TOBJADDR")) == null)
    {
      Debug.debug(20,"< " + mn + "(10) throws BAD_PARAM");
      throw new BAD_PARAM("", TgiopInfra.genVMCID(1009), CompletionStatus.COMPLETED_MAYBE);
    } 
    else
      Debug.debug(20,mn + "(15) TOBJADDR property: " + address_str);

    _Tobj_BootstrapRemote(the_orb);

    Debug.debug(20,"< " + mn + "(100) returns");
  }

  /**
   * Same as the other constructor, but the fallback is the applet's TOBJADDR parameter, and a
   * missing one throws InvalidDomain instead of BAD_PARAM.
   */
  public Tobj_BootstrapRemote(ORB the_orb, String url, Applet appl)
    throws SystemException, InvalidDomain
  {
    final String mn = "Tobj_BootstrapRemote::Tobj_BootstrapRemote";
    Debug.debug(20,"> " + mn + "(orb " + the_orb + ", address string " + url +
                          ", applet " + appl + ")");

    if (url.length() != 0)
    {
      address_str = url;
    }
    else if ((address_str = appl.getParameter("TOBJADDR")) == null)
    {
      Debug.debug(20,"< " + mn + "(10) throws InvalidDomain");
      throw new InvalidDomain();
    } 
    else
      Debug.debug(20,mn + "(15) TOBJADDR parameter: " + address_str);

    _Tobj_BootstrapRemote(the_orb);

    Debug.debug(20,"< " + mn + "(100) returns");
  }

  /**
   * Connect step shared by both constructors. On return, the cached references, secUid and
   * server_version hold what the first answering server sent.
   */
  private void _Tobj_BootstrapRemote(ORB the_orb)
    throws SystemException, InvalidDomain
  {
    final String mn = "Tobj_BootstrapRemote::_Tobj_BootstrapRemote";
    Debug.debug(20,"> " + mn + "(orb " + the_orb + ")");

    ix_address_str = 0;
    orb = the_orb;

    // Version 1.0 goes out in vh, and the server's version comes back in the same holder.
    client_version = new Version((byte)1, (byte)0);
    currently_owned_by_me = false;

    // Five characters is the shortest entry possible, as in "//h:1".
    if ((address_str == null) || (address_str.length() < 5))
    {
      Debug.debug(20,"< " + mn + "(20) throws BAD_PARAM");
      throw new BAD_PARAM("", TgiopInfra.genVMCID(1010), CompletionStatus.COMPLETED_MAYBE);
    }

    InitRefListHolder irlh =
      new InitRefListHolder();

    VersionHolder vh =
      new VersionHolder(client_version);

    StringHolder suid = new StringHolder();

    int ix = 0;
    boolean okay = false;

    Debug.debug(30,mn + "(30) address string: " + address_str);

    // Entries are tried in order. A malformed entry throws at once without trying the rest; only a
    // SystemException from get_references moves on to the next entry.
    while (ix_address_str != -1)
    {
      ix = 0;
      String address = parse_address_str();
  
      Debug.debug(30,mn + "(40) address: "  + address + ", index: " +
                                    ix_address_str);

      this.address = address;

      // Each entry must have the form "//host:port": no later '/', no '|' (parse_address_str has
      // already chosen among the alternatives), a non-empty host and a numeric port.
      if (!(address.startsWith("//")))
      {
	Debug.debug(20,"< " + mn + "(50) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1011), CompletionStatus.COMPLETED_MAYBE);
      }

      if ((ix = address.indexOf(':')) == -1)
      {
	Debug.debug(20,"< " + mn + "(60) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1012), CompletionStatus.COMPLETED_MAYBE);
      }
  
      if (address.indexOf('/', 2) != -1)
      {
	Debug.debug(20,"< " + mn + "(60) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1013), CompletionStatus.COMPLETED_MAYBE);
      }
  
      if (address.indexOf('|') != -1)
      {
	Debug.debug(20,"< " + mn + "(60) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1014), CompletionStatus.COMPLETED_MAYBE);
      }
  
      // ix is the first ':', so the host is everything between "//" and it. For example, "//h:1"
      // gives host "h" and port "1".
      String host = address.substring(2, ix);
      String port = address.substring(ix+1);

      if ((host.length() == 0) || (port.length() == 0))
      {
	Debug.debug(20,"< " + mn + "(60) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1015), CompletionStatus.COMPLETED_MAYBE);
      }
  
      int i_port;
  
      try
      {
        i_port = Integer.parseInt(port);
      }
      catch (NumberFormatException nfe)
      {
	Debug.debug(20,"< " + mn + "(70) throws BAD_PARAM");
	throw new BAD_PARAM("", TgiopInfra.genVMCID(1016), CompletionStatus.COMPLETED_MAYBE);
      }
    
      // Builds the hex form of an IOR in this order: byte order flag, type id, profile count, the
      // IIOP profile tag, then the profile as a length-prefixed encapsulation.
      StringBuffer ior_target = new StringBuffer();

      add_byte(ior_target, (byte)0);				// Big-endian byte order
      add_string(ior_target, "IDL:soldarex.com/TobjInternal/InitialReferences:1.0");
      add_ulong(ior_target, 1);					// Number of profiles
      add_ulong(ior_target, TAG_INTERNET_IOP.value);

      // The profile uses its own buffer for two reasons. Its padding is then counted from its own
      // first byte, as an encapsulation needs, and its byte length is known before it is appended.
      StringBuffer profile = new StringBuffer();
      add_byte(profile, (byte)0);				// Big-endian byte order
      add_byte(profile, (byte)1);				// IIOP major version
      add_byte(profile, (byte)0);				// IIOP minor version

      add_string(profile, host);				// Hostname
      add_short(profile, i_port);				// Port
      // The object key is the four bytes INIT, sent as a length-prefixed octet sequence.
      add_ulong(profile, 4);					// Length of 'INIT'
      add_byte(profile, (byte)'I');
      add_byte(profile, (byte)'N');
      add_byte(profile, (byte)'I');
      add_byte(profile, (byte)'T');

      // The profile's byte length is half its hex length.
      add_ulong(ior_target, profile.length() / 2);
      ior_target.append(profile);

      // The prefix is added only after all encoding, so it never shifts the offsets add_padding
      // computed.
      ior_target.insert(0, "IOR:");

      ref = InitialReferencesHelper.narrow(the_orb.string_to_object(ior_target.toString()));

      try
      {
	// Sends the client version and, through the holders, receives the server version, the named
	// reference list and the security user id.
	ref.get_references(vh, irlh, suid);
	okay = true;
      }
      catch (SystemException se)
      {
	// Goes on to the next entry. If ix_address_str is -1, the loop ends with okay still false.
	continue;
      }

      break;
    }

    // Reached when every entry's get_references call failed.
    if (!okay)
    {
      Debug.debug(20,"< " + mn + "(100) throws InvalidDomain");
      throw new InvalidDomain();
    }

    if (server_version == null)
      server_version = vh.value;

    secUid = suid.value;
    Debug.debug(30,mn + "(105) secUid: " + secUid);

    Debug.debug(30,mn + "(110) irlh.value.length: " + irlh.value.length);

    // Names other than the four known ones are ignored. If a name repeats, the later reference
    // replaces the earlier one.
    for (ix = 0 ; ix < irlh.value.length ; ++ix)
    {
      if (irlh.value[ix].name.equals("FactoryFinder"))
      {
        Debug.debug(30,mn + "(120) name[" + ix + "]: FactoryFinder");
	factory_finder = the_orb.string_to_object(irlh.value[ix].ref);
      }
      else if (irlh.value[ix].name.equals("InterfaceRepository"))
      {
        Debug.debug(30,mn + "(130) name[" + ix + "]: InterfaceRepository");
	interface_repository = the_orb.string_to_object(irlh.value[ix].ref);
      }
      else if (irlh.value[ix].name.equals("TransactionCurrent"))
      {
        Debug.debug(30,mn + "(140) name[" + ix + "]: TransactionCurrent");
	transaction_current = the_orb.string_to_object(irlh.value[ix].ref);
      }
      else if (irlh.value[ix].name.equals("SecurityCurrent"))
      {
        Debug.debug(30,mn + "(150) name[" + ix + "]: SecurityCurrent");
	security_current = the_orb.string_to_object(irlh.value[ix].ref);
      }
      else
      {
        Debug.debug(30,mn + "(160) name[" + ix + "]: no match");
      }
    }

    Debug.debug(20,"< " + mn + "(200) returns");
  }

  /**
   * FactoryFinder and InterfaceRepository are returned straight from the cache. The two currents
   * are returned as local wrappers and make this instance their owner. Any other name throws
   * InvalidName.
   */
  public org.omg.CORBA.Object resolve_initial_references(String name)
    throws InvalidName, SystemException
  {
    final String mn = "Tobj_BootstrapRemote::resolve_initial_references";
    Debug.debug(20,"> " + mn + "(id " + name + ")");

    if (name.equals("FactoryFinder"))
    {
      // Null means the server's list had no FactoryFinder entry, which is reported as INTERNAL
      // rather than InvalidName.
      if (factory_finder != null)
      {
	Debug.debug(20,"< " + mn + "(10) returns FactoryFinder: " + factory_finder);
	return factory_finder;
      }

      Debug.debug(20, TgiopInfra.format(0, 6, "ERROR: No cached reference to FactoryFinder found", null));

      Debug.debug(20,"< " + mn + "(20) throws CORBA::INTERNAL");
      throw new INTERNAL("", TgiopInfra.genVMCID(1017), CompletionStatus.COMPLETED_MAYBE);
    }
    else if (name.equals("InterfaceRepository"))
    {
      if (interface_repository != null)
      {
	Debug.debug(20,"< " + mn + "(30) returns InterfaceRepository: " + interface_repository);
	return interface_repository;
      }

      Debug.debug(20, TgiopInfra.format(0, 7, "ERROR: No cached reference to InterfaceRepository found", null));

      Debug.debug(20,"< " + mn + "(40) throws CORBA::INTERNAL");
      throw new INTERNAL("", TgiopInfra.genVMCID(1018), CompletionStatus.COMPLETED_MAYBE);
    }
    else if (name.equals("TransactionCurrent"))
    {
      // Locks the class object because currently_owned is static. The first instance to ask takes
      // ownership, and every other instance is refused until the owner releases it.
      synchronized (this.getClass())
      {
	if (currently_owned == false)
	{
	  currently_owned_by_me = true;
	  currently_owned = true;
	}
	else if (currently_owned_by_me != true)
	{
	  Debug.debug(20,"< " + mn + "(50) throws NO_PERMISSION");
	  throw new NO_PERMISSION("", TgiopInfra.genVMCID(1019), CompletionStatus.COMPLETED_MAYBE);
	}

	// Built once per ownership period. Later calls return the same wrapper around the narrowed
	// delegate until destroy_current clears it.
	if (transaction_current_impl == null)
	{
	  DelegatedCurrent dc =
	    DelegatedCurrentHelper.narrow(transaction_current);

	  transaction_current_impl =
	    new RemoteTransactionCurrentImpl(dc);
	}

	Debug.debug(20,"< " + mn + "(60) returns TransactionCurrent: " + transaction_current_impl);
	return transaction_current_impl;
      }
    }
    else if (name.equals("SecurityCurrent"))
    {
      synchronized (this.getClass())
      {
	if (currently_owned == false)
	{
	  currently_owned_by_me = true;
	  currently_owned = true;
	}
	else if (currently_owned_by_me != true)
	{
	  Debug.debug(20,"< " + mn + "(70) throws NO_PERMISSION");
	  throw new NO_PERMISSION("", TgiopInfra.genVMCID(1020), CompletionStatus.COMPLETED_MAYBE);
	}
  
	if (security_current_impl == null)
	{
	  DelegatedAuthenticator da =
	    DelegatedAuthenticatorHelper.narrow(security_current);
  
	  // The security current carries the secUid received while connecting.
	  security_current_impl =
	    new RemoteSecurityLevel2CurrentImpl(da, secUid);
	}
  
	Debug.debug(20,"< " + mn + "(80) returns SecurityCurrent: " + security_current_impl);
	return security_current_impl;
      }
    }

    Debug.debug(20,"< " + mn + "(90) throws InvalidName");
    throw new InvalidName();
  }

  /**
   * Releases the currents. It does nothing when no instance owns them and throws NO_PERMISSION
   * when another instance does.
   */
  public void destroy_current()
    throws SystemException
  {
    final String mn = "Tobj_BootstrapRemote::destroy_current";
    Debug.debug(20,"> " + mn + "()");

    synchronized (this.getClass())
    {
      if (currently_owned == false)
      {
	Debug.debug(20,"< " + mn + "(10) returns");
	return;
      }

      if (currently_owned_by_me != true)
      {
	Debug.debug(20,"< " + mn + "(20) throws NO_PERMISSION");

	throw new NO_PERMISSION("", TgiopInfra.genVMCID(1021), CompletionStatus.COMPLETED_MAYBE);
      }

      // Wrappers already handed out are invalidated, and the next lookup after release builds new
      // ones.
      if (transaction_current_impl != null)
      {
        transaction_current_impl.invalidate();
	transaction_current_impl = null;
      }

      if (security_current_impl != null)
      {
        security_current_impl.invalidate();
	security_current_impl = null;
      }

      // Clearing both flags lets any instance, this one included, claim the currents again.
      currently_owned = false;
      currently_owned_by_me = false;
    }

    Debug.debug(20,"< " + mn + "(30) returns");
  }

  /**
   * Releases ownership when the owning instance is collected. The checks come first so
   * destroy_current is called only where it cannot throw NO_PERMISSION. The class lock is
   * reentrant, so the synchronized block in destroy_current does not wait on it here.
   */
  protected void finalize()
  {
    synchronized (this.getClass())
    {
      final String mn = "Tobj_BootstrapRemote::finalize";
      Debug.debug(20,"> " + mn + "()");

      if (currently_owned == false)
      {
	Debug.debug(20,"< " + mn + "(10) returns");
	return;
      }

      if (currently_owned_by_me != true)
      {
	Debug.debug(20,"< " + mn + "(20) returns");
	return;
      }

      destroy_current();

      Debug.debug(20,"< " + mn + "(30) returns");
    }
  }

  /**
   * Returns the cached UserTransaction, creating it from the
   * TransactionCurrent on first use.
   *
   * @return the single UserTransaction for this application
   */

  public UserTransaction getUserTransaction() throws SystemException
  {
    // The first call resolves TransactionCurrent, which also makes this instance owner of the
    // currents. Later calls return the cached ucur.
    try
    {
      if (ucur != null)
	return ucur;
      else
      {
	org.omg.CORBA.Object obj = 
	  resolve_initial_references("TransactionCurrent");
	
	// The cast holds because, for this name, resolve_initial_references returns a
	// RemoteTransactionCurrentImpl.
	ucur = new RemoteUserTransactionImpl((RemoteTransactionCurrentImpl)obj);
	return ucur;
      }
    }
    catch (InvalidName e)
    {
      throw new RuntimeException(e.toString());
    }
    catch (NO_PERMISSION e)
    {
      // NO_PERMISSION means another instance owns the currents, and it surfaces here as an
      // IllegalStateException with no message.
      throw new IllegalStateException();
    }
    catch (Exception e)
    {
      // Any other failure, including other CORBA system exceptions, is rethrown as a
      // RuntimeException that carries only the original's text.
      throw new RuntimeException(e.toString());
    }
  }
}
