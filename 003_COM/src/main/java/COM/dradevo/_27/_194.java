package COM.dradevo._27;

import COM.dradevo._9._1153;
import COM.dradevo._109._1014;
import COM.dradevo._109._1131;
import COM.dradevo._109._848;
import COM.dradevo._12._522;
import COM.dradevo._68._458;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _194
{
	public void allowWorkUnit(boolean a) throws _324;
	public Object createDependency(_1131 a) throws _324;
	public void createDependency(_458 a, _1014 b) throws _324;
	public void createDependency(_522 a) throws _324;
	public void createDependency(_848 a) throws _324;
	public _1153 getNodeFactory() throws _324;
	public String getWorkUnitName() throws _324;
	public void markWorkUnit(String a) throws _324;
	public void resetNextResultSetNumber() throws _324;
}
