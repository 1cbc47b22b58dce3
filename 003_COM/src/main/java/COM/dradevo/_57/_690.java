/*
 * Boots a module that hands out one shared _399 factory after boot and a new _1190 row on each
 * request. canSupport accepts any start properties. The static registerFormatClasses pairs class
 * names with numeric ids through _904, separately from boot.
 */
package COM.dradevo._57;

import COM.dradevo._10._904;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._23._297;
import COM.dradevo._23._399;
import COM.dradevo._23._68;
import COM.dradevo._5._1190;

import java.util.Properties;

/**
 * Module that provides the parameter value set factory and modifiable rows,
 * and registers the format ids of its classes.
 */
public class _690 implements _68, _900 {
    /**
     * Assigned only in boot, so getParameterValueSetFactory returns null until boot has run.
     */
    private _399 parameterValueSetFactory;

    public _690() {
    }

    public boolean canSupport(Properties startParams) {
        return (true);
    }

    public void boot(boolean create, Properties startParams)
            throws _1171 {
        // The named module is started before the factory is built; if this call throws, the
        // assignment below is skipped and the field stays unset.
        _1193.startSystemModule("COM.dradevo._91._519");
        parameterValueSetFactory = new _1115();
    }

    public void stop() {
    }

    public _399 getParameterValueSetFactory() {
        return parameterValueSetFactory;
    }

    /**
     * Each call builds a fresh _1190 sized by numColumns, so rows are not shared between callers.
     */
    public _297 getModifiableRow(int numColumns) {
        return new _1190(numColumns);
    }

    /**
     * Static and callable without an instance; each call repeats all nine registrations.
     */
    public static void registerFormatClasses() {
        _904.register("COM.dradevo._57._410", 16609);
        _904.register("COM.dradevo._57._483", 16612);
        _904.register("COM.dradevo._57._796", 16599);
        _904.register("COM.dradevo._57._580", 16600);
        _904.register("COM.dradevo._57._209",
                16601);
        _904.register("COM.dradevo._57._2197",
                16681);
        _904.register("COM.dradevo._57._2239",
                16680);
        _904.register("COM.dradevo._24._1166",
                16603);
        _904.register("COM.dradevo._24._1120",
                16604);
    }

}
