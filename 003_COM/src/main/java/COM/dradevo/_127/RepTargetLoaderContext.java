/*
 * Context that holds a _1794 loader. close, and cleanupOnError through close, call the loader's
 * cleanUp and then pop this context.
 */
package COM.dradevo._127;

import COM.dradevo._56._341;
import COM.dradevo._73._324;

public class RepTargetLoaderContext extends _341
{
   _1794 targetLoader;
   static final String TARGET_LOADER_CONTEXT_ID = "REP_TARGET_LOADER_CONTEXT_ID";
   
   RepTargetLoaderContext(_1794 tl)
   {
      targetLoader = tl;
   }

   public void cleanupOnError(Throwable error) throws _324
   {
      close();
   }

   public void close()
   {
      targetLoader.cleanUp();
      popMe();
   }


}
