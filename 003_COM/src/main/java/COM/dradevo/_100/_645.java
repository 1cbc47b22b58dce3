package COM.dradevo._100;

import COM.dradevo._104._992;
import COM.dradevo._111._1171;
import COM.dradevo._24._568;
import COM.dradevo._34._108;
import COM.dradevo._90._636;

import com.marimba.intf.tuner.IClassLoader;

import java.util.Properties;

public class _645 extends _636
{
	public static final String CLASS_NAME = "COM.dradevo._100._645";

    private IClassLoader classLoader;

    public void  boot( boolean boolNew, Properties startParams ) throws _1171
	{
        super.boot(boolNew, startParams);
        // This requires the loader of this class to be an IClassLoader; otherwise boot fails with
        // ClassCastException.
        classLoader = (IClassLoader)this.getClass().getClassLoader();	
    }
    
    /**
     * Loads a generated class from its byte code through the class loader
     * that loaded this class.
     *
     * @param className name of the generated class
     * @param data the byte code of the class
     *
     * @return _108 describing the new class loaded from the
     *         _568 passed in
     */

     protected _108 loadGeneratedClassFromData( String className, _568 data ) {
		_108 retval;
        Class newClass;
        byte[] raw;

        // need an actual byte[] to pass to loadScriptClass not a _568
        if (data.getArray().length == data.getLength() && data.getOffset() == 0) {
            raw = data.getArray();
        }
        else {
            raw = new byte[data.getLength()];
            System.arraycopy(data.getArray(), data.getOffset(), raw, 0, raw.length);
        }
        newClass = classLoader.loadScriptClass(className, raw);
		retval = new _992( this, newClass);
		return retval;
	}


}
