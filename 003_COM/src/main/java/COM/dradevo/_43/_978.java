/*
 * Builds language connection contexts and the statements they run. canSupport may replace the
 * default cache size of 20 with a start property. boot starts the cache manager factory module.
 * getLanguageConnectionContext needs that factory, so it must run after boot; each call makes a
 * new statement cache of _153 entries and passes it to a new _974.
 */
package COM.dradevo._43;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._117._1127;
import COM.dradevo._117._1129;
import COM.dradevo._23._495;
import COM.dradevo._23._505;
import COM.dradevo._23._68;
import COM.dradevo._24._452;
import COM.dradevo._28._90;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._7._46;
import COM.dradevo._72._793;
import COM.dradevo._73._324;
import COM.dradevo._92._562;

import java.util.Properties;

public class _978 extends _562
{
	// Maximum number of elements in the cache.
	private int cacheSize = 20;
	private _1129 cacheManagerFactory;

	
	public _505 getStatement (String statementText, boolean internal)
	{
		return new _793 (statementText, internal);
	}

	public _505 getStatement (_495 stmtObj) throws _324
	{
		return new _793 (stmtObj);
	}

	static Class cachedClass;
			
    public _709	getLanguageConnectionContext(_1117 	tcm,
														  _736 	dataDictionary, 
														  _46 user,
														  _68 tran,
														  _91 userParams,
														  _90 sysParams,
														  String defaultSchema)
		throws _324
    {
		// size is a target size.
		_1129	cfactory = cacheManagerFactory;
		// The _153 class is loaded once and kept in the static cachedClass. The two size arguments
		// are cacheSize / 4 and cacheSize, so the default 20 gives 5 and 20.
		_1127	statementCache = cfactory.newCacheManager(cachedClass != null ? cachedClass : (cachedClass = classForName("COM.dradevo._43._153")), "StatementCache", null, cacheSize / 4, cacheSize);
		return new _974(tcm, dataDictionary, user, tran, this, ddf, statementCache, startParams, userParams, sysParams, defaultSchema);
	}

	public boolean canSupport(Properties startParams)
	{
		String newCacheSize = null;

		newCacheSize = _452.getPropertyFromSet(startParams, "cloudscape.language.statementCacheSize");
		if (newCacheSize != null)
		{
			try
			{
				cacheSize = Integer.parseInt(newCacheSize);
			}
			catch (NumberFormatException nfe)
			{
				// An unparsable size becomes 0, so canSupport then returns false.
				cacheSize = 0;
			}
		}
		if (cacheSize > 0)
			return true;
		else
			return false;
	}

	public void boot(boolean create, Properties startParams)
		throws _1171
	{
		super.boot(create, startParams);
		cacheManagerFactory = (_1129) _1193.startSystemModule(
			"COM.dradevo._117._1129"
		);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
