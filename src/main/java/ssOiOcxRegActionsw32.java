/*
 * Loads a native library once when the class is first used, choosing the 64-bit file on two
 * platform codes, and exposes the native registration entry point.
 */
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class ssOiOcxRegActionsw32 
{
  static {
	  String sDllName = "ocxReg.dll" ;
	  // platforms that need the 64-bit library
	  if(OiixPlatform.getCurrentPlatform()==208 || OiixPlatform.getCurrentPlatform()==233)
	  {
		  sDllName = "win64ocxReg.dll";
	  }
	  // The directory property must already end with a path separator, because the library name is
	  // appended to it directly.
	  String toLoad = System.getProperty("oracle.installer.NatLibDir")+sDllName;
    try { 
        System.load(toLoad);
    }
    catch( Exception e ) {
      e.printStackTrace( );
    }
  }
 
  public static native void RegisterOCX (String ocxfile , String workingDir , String flag) throws OiilNativeException;
}
