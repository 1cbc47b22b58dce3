package COM.dradevo._12;

import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import java.sql.Timestamp;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _331
{
	public UUID getErrorId();

	public ErrorInfo getErrorInfo();

	public Timestamp getErrorTime();

	public UUID getTransactionDbId();
}
