/*
 * Supplies filter instances from generated classes, compiling the filter text on demand. getFilter
 * looks the class up by name. On a miss it compiles the text by preparing and executing it as a
 * statement, then looks again, and raises cantCompileFilter if the class is still missing. Each
 * call returns a new instance.
 */
package COM.dradevo._173;

import COM.dradevo._23._505;
import COM.dradevo._34._108;
import COM.dradevo._34._346;
import COM.dradevo._34._791;
import COM.dradevo._49._2170;
import COM.dradevo._65._713;
import COM.dradevo._73._324;

public class _2259
{
    private _346 classFactory;
    private _713 compiler;

    public _2259( _713 compiler)
    {
        this.compiler = compiler;
        classFactory = compiler.getClassFactory();
    }

    public _2170 getFilter( String filterName, String filterText) throws _324
    {
        _108 filterClass = lookupFilter( filterName);

        if( filterClass == null)
        {
            compileFilter( filterText);
            filterClass = lookupFilter( filterName);
        }
        if( filterClass == null)
            throw _2256.cantCompileFilter( filterText);
        return (_2170) filterClass.newInstance();
    }

    /**
     * getFilter relies on this execution producing the named class. If it does not, the second
     * lookup fails.
     */
    public void compileFilter( String filterText) throws _324
    {
        _505 statement
             = compiler.getStatement( filterText, false);
        statement.prepare();
        statement.execute();
    }

    public _108 lookupFilter( String filterName) throws _324
    {
        _108 filterClass = null;

        // Generated filter classes live in package COM.telvarel.repexe under the filter name.
        String classFullyQualifiedName
             = new StringBuffer( "COM.telvarel.repexe.").append( filterName).toString();

        try
        {
            filterClass = classFactory.findGeneratedClass( classFullyQualifiedName);
        }
        catch( _791 ce)
        {
            filterClass = null;
        }

        // Discard classes from an outdated class loader.
        if( filterClass != null &&
            filterClass.getClassLoaderVersion() != classFactory.getClassLoaderVersion())
        {
            // Removing the stale entry lets a fresh compile register the class under the same
            // name.
            classFactory.removeGeneratedClass( classFullyQualifiedName);
            filterClass = null;
        }
        return filterClass;
    }
}
