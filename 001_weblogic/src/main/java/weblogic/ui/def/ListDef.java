package weblogic.ui.def;

/**
 * <P/>
 * The base class for all list components. Most components that
 * inherit from this interface aren't directly reponsible for
 * managing the contents of the list.Though many have their own
 * unique properties, the application is always responsible for
 * managing the contents of the list. Therefore most of the
 * interface is implemented through the <CODE>LisModel</CODE>
 * interface. Withing this context the ListModel implements as the
 * persistent state container for the list.
 * </P>
 */
public interface ListDef {

}
