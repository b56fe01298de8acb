// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiix;

public interface OiixProgressListener
{
	void setStatus(String status);
}
