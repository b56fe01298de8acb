// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiil;

public class OiilCommitException extends Exception
{
}
