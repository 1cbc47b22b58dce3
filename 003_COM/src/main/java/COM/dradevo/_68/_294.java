package COM.dradevo._68;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._47._159;

import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base finder for dependables. Externalization is a no-op; the lookup
 * routines are left to subclasses.
 */
public abstract class _294 implements DependableFinder
{
	/**
	 * Describes this finder by the class type of its dependable.
	 */
	public String toString() 
	{
		// The text depends on the subclass through the abstract getDependableClassType.
		return getDependableClassType() + " Finder.";
	}

	/**
	 * The finder holds no state, so nothing is read here; keep this in step with writeExternal.
	 */
	public void readExternal(ObjectInput input) { }


	public void writeExternal(ObjectOutput output) { }


	public void trace(_159 out, int level) {
		// Prints the same fixed label whatever the subclass.
		out.println("VacuousDependableFinder");
	}

	/* Implementation required for DependableFinder */

	public abstract Dependable getDependable(UUID objectID) throws TypeException;


	public abstract Dependable getDependable(String objectID) throws TypeException;


	public abstract String getDependableClassType();


	public abstract String getSQLObjectType();


	public abstract String getSQLObjectName(String objectID) throws TypeException;


	public abstract byte[] getFormatId();


}
