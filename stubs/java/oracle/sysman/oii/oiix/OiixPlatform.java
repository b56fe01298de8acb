// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
	// 233 for a 64-bit JVM, whose library is win64ocxReg.dll; 0 for any other
	public static int getCurrentPlatform()
	{
		return "64".equals(System.getProperty("sun.arch.data.model")) ? 233 : 0;
	}
}
