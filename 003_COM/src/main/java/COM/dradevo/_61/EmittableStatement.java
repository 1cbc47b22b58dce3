package COM.dradevo._61;

import COM.dradevo._21._747;

/** <p>This class represents Emittable statements. It is empty.</p>
 */
interface EmittableStatement extends Emittable, _747
{
}
