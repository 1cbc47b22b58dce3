/*
 * Callback interface that reports a sighted pellet and returns a boolean to the caller.
 */
package COM.dradevo._173;

interface _2219
{
    public boolean reportPelletSighting( _2212 pellet);
}
