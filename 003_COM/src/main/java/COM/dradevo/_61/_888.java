package COM.dradevo._61;

import COM.dradevo._21._747;

/** <p>This class represents _890 statements. It is empty.</p>
 */
interface _888 extends _890, _747
{
}
