package COM.dradevo._110;

import COM.dradevo._111._1171;

/**
	Verifies whether the engine can be allowed to boot.
*/
public interface _875 {
	/**
	 * Interface fields are implicitly public static final, so MODULE is a compile-time string
	 * constant.
	 */
	String MODULE = "COM.dradevo._110._875";	
	
	/**
		Checks whether the engine can be allowed to boot
		@exception _1171 if the engine cannot be allowed to boot, an
		explanation will be serialized with the boot exception thrown.
	 */
	void canBoot() throws _1171;
}
