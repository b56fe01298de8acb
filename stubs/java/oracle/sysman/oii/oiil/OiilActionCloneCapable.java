// Stand-in for the installer's API (Oracle Universal Installer), which is not on this machine.
package oracle.sysman.oii.oiil;

public interface OiilActionCloneCapable
{
}
