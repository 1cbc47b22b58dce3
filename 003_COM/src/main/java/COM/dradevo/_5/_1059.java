package COM.dradevo._5;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
	This class caches the current date, time and timestamp in the execution.
*/
public class _1059
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._1059";

    /**
     * The instant is captured once and shared, so date, time and timestamp read before forget()
     * all come from the same moment.
     */
    private Date now;
    private java.sql.Date currentDate;
    private Time currentTime;
    private Timestamp currentTimestamp;

	/**
	 * This only sets now when it is unset, so a later call never moves the snapshot forward until
	 * forget() clears it.
	 */
	private  final void captureNow()
	{
      if (now == null)
        {
          now = new Date();	// set now to current date time
        }
	}
	/**
	 * Get the current date.
	 *
	 * @return Value containing the current date.
	 */
	public java.sql.Date getCurrentDate()
	{
        if (currentDate == null)
          {
            captureNow();
            currentDate = new java.sql.Date(now.getTime());
          }

        return currentDate;
	}

	/**
	 * Get the current time.
	 *
	 * @return Value containing the current time.
	 */
	public Time getCurrentTime()
	{
        if (currentTime == null)
          {
            captureNow();
            currentTime = new Time(now.getTime());
          }
        return currentTime;
	}

	/**
	 * Get the current timestamp.
	 *
	 * @return Value containing the current timestamp.
	 */
	public Timestamp getCurrentTimestamp()
	{
        if (currentTimestamp == null)
          {
            captureNow();
            currentTimestamp = new Timestamp(now.getTime());
          }

        return currentTimestamp;
	}

        // forget (only) the current date/time snapshot
        public void forget()
          {
            // Clearing now as well as the derived values makes the next getter take a fresh
            // instant.
            now = null;
            currentDate = null;
            currentTime = null;
            currentTimestamp = null;
          }
}
