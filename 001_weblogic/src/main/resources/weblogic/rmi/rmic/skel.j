The skeleton of a remote class, written by Remote2Java. Rules: main, case, readArgs, writeReturn.

@start rule: main
@packageDeclaration

public final class @skeletonName extends weblogic.rmi.extensions.Skeleton
{
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

   public weblogic.rmi.extensions.OutgoingResponse
   invoke(weblogic.rmi.extensions.ServerObjectReference obj_ref, int method_id, weblogic.rmi.extensions.IncomingRequest req, weblogic.rmi.extensions.OutgoingResponse resp)
      throws Throwable
   {
       switch (method_id)
       {
@skeletonCases           default:
               throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method_id)+"] out of range");
       }
   }
}
@end rule: main

@start rule: case
           case @methodId: {@readArguments
@skeletonCall
               return resp;
           }
@end rule: case

@start rule: readArgs
@argumentDeclarations
               try {@argumentReads
               } catch (java.io.IOException ex) {
                  throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }@catchClassNotFound
@end rule: readArgs

@start rule: writeReturn
               @methodResult return_var = @implCall;
               try {
                  resp.@writeReturnValue;
               } catch (java.io.IOException ex) {
                  throw new weblogic.rmi.MarshalException("error marshalling return", ex);
               }
@end rule: writeReturn
