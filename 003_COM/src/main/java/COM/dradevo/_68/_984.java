package COM.dradevo._68;

import COM.dradevo._109._1131;
import COM.dradevo._109._848;
import COM.dradevo._12._1138;
import COM.dradevo._144._2286;
import COM.dradevo._158._1904;
import COM.dradevo._169._2176;
import COM.dradevo._169._2177;
import COM.dradevo._169._2181;
import COM.dradevo._172.RepRefreshCompilerImpl;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _984
{
	public Object addDependency(_1138 a, _457 b, _701 c) throws _324;
	public void addDependency(_1904 a, _848 b, _701 c) throws _324;
	public void addDependency(_458 a, _1131 b, _701 c) throws _324;
	public void clearDependencies(RepRefreshCompilerImpl a) throws _324;
	public void clearDependencies(_2176 a) throws _324;
	public void clearDependencies(_2177 a) throws _324;
	public void clearDependencies(_2181 a) throws _324;
	public Object copyDependencies(RepRefreshCompilerImpl a, _1904 b, boolean c, _701 d) throws _324;
	public Object dropDependency(_1138 a, _457 b) throws _324;
	public String getActionString(int a) throws _324;
	public _984 getDependencyManager() throws _324;
	public Object invalidateFor(_2286 a, int b, _709 c) throws _324;
	public Object invalidateFor(_848 a, int b, _709 c) throws _324;
}
