/*
 * Registers or unregisters an OCX or DLL as an installer action, either in the local home or on
 * remote cluster nodes. Local install and deinstall hand the path, a working directory and a
 * "true" or "false" flag to the native RegisterOCX method. The cluster variants pass the same
 * values, plus the chosen nodes and the session's ORACLE_HOME, to the cluster operations helper.
 * Every input is looked up by name in the inputs vector through retItem. Clone and
 * save-and-install reuse installAction, and the undo, commit and save-and-deinstall steps do
 * nothing.
 */
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicDeinstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionClusterOps;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryHelper;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiip.osd.win32.OiipwClusterWindowsOps;
import oracle.sysman.oii.oiix.OiixProgressListener;

/*
This action is used to register/de-register an ocx or dll, on the local
home or on the remote cluster nodes.
 */

public class ssRegisterOCXw32 implements OiilAction, OiilActionCloneCapable,OiilActionClusterOps
{
	/**
	 * The description is always empty, whatever the inputs.
	 */
	public String getDescription(Vector inputs) 
	{
		return ""; 		// NO I18N
	}

	/**
	 * Cloning re-registers the control through the same checks and native call as a normal
	 * install.
	 */
	public void cloneAction(Vector inputs, Vector outLogObjects) throws OiilActionException
    {
        installAction(inputs, outLogObjects);
    }

	public void installAction(Vector inputs, Vector outLogObjects) throws OiilActionException
	{
		// OcxPath must be present, since it is trimmed without a null check; trimming lets "a.ocx
		// " pass the extension test.
		String ocx = (String) retItem(inputs, "OcxPath");		// NO I18N
		ocx = ocx.trim();
		/*
		 * checking whether is the file is an ocx file
		 */
		String ocxTemp = ocx.toLowerCase();
		// The test ignores case, so "Ctl.OCX" is accepted, while "tool.exe" ends in neither suffix
		// and fails the install.
		if(!ocxTemp.endsWith(".ocx") && !ocxTemp.endsWith(".dll")) 
		{
			throw new OiilActionException("NotAnOCXException", OiOcxActionWin32Res.getString("NotAnOCXException_desc"));
		}
		// A missing working directory becomes an empty string, so the native call never gets null
		// for it.
		String wDir = (String) retItem(inputs, "WorkingDir");			// NO I18N
		if(wDir == null)
			wDir = "";													// NO I18N
		// The progress listener is optional; when present, the trimmed path is the single format
		// argument of the status message.
		OiixProgressListener oListnr = (OiixProgressListener)retItem(inputs,"ProgressListener");
		if(oListnr != null)
		{
			String sProgMsg = MessageFormat.format(OiOcxActionWin32Res.getString("S_REGISTER_PROG_MSG"), ocx);
			oListnr.setStatus(sProgMsg);
		}
		try 
		{
			// The "true" flag selects registration; deinstallAction passes "false" to the same
			// method.
			ssOiOcxRegActionsw32.RegisterOCX (ocx , wDir , "true");		// NO I18N
		}
		catch (OiilNativeException ne)
		{
			// The native exception's detail is dropped; only the resource message is reported.
			throw new OiilActionException("ErrorRegisteringOCXException",OiOcxActionWin32Res.getString("ErrorRegisteringOCXException_desc"));
		}
	}
	
	/**
	 * Unlike install, the path is neither trimmed nor checked for an .ocx or .dll suffix before
	 * unregistering.
	 */
	public void deinstallAction(Vector inputs, Vector inLogObjects) throws OiilDeinstallException
	{
	    String ocx = (String)retItem(inputs,"OcxPath");				// NO I18N
	    String wDir = (String)retItem(inputs,"WorkingDir");			// NO I18N
	    if(wDir == null)
	    	wDir = "";												// NO I18N
	    try 
	    {
	    	ssOiOcxRegActionsw32.RegisterOCX (ocx , wDir , "false");		// NO I18N
	    }
	    catch (OiilNativeException ne)
	    {
	    	throw new OiilDeinstallException("ErrorRegisteringOCXException",OiOcxActionWin32Res.getString("ErrorRegisteringOCXException_desc"));
	    }
	}

      /**
       * The local control is left to installAction; this registers the same file on the selected
       * remote nodes only.
       */
      public void clusterInstallAction(Vector inputs, Vector inLogObjects) throws OiilActionException
    {
	    
    	 
    	String []selectedNodes = (String[]) retItem(inputs,"remoteNodes");					// NO I18N
    	
    	// A null or empty node list means there is nothing to do remotely, so it returns without
    	// error.
    	if((selectedNodes==null) || selectedNodes.length == 0)
    	{
    		return;
    	}
    	String ocx = (String) retItem(inputs, "OcxPath");		// NO I18N
		ocx = ocx.trim();
		/*
		 * checking whether is the file is an ocx file
		 */
		String ocxTemp = ocx.toLowerCase();
		// Here an unsupported extension is skipped silently instead of failing as installAction
		// does.
		if(!ocxTemp.endsWith(".ocx") && !ocxTemp.endsWith(".dll")) 
		{
			return;
		}
		String wDir = (String) retItem(inputs, "WorkingDir");			// NO I18N
		if(wDir == null)
			wDir = "";													// NO I18N
		OiixProgressListener oListnr = (OiixProgressListener)retItem(inputs,"ProgressListener");
		if(oListnr != null)
		{
			String sProgMsg = MessageFormat.format(OiOcxActionWin32Res.getString("S_REGISTER_PROG_MSG"), ocx);
			oListnr.setStatus(sProgMsg);
		}
    	
    	 // getting the session context from the install session
	    OiicPullSession instSession = (OiicPullSession)retItem(inputs,"installSession");// NO I18N
		/**
		 * getting all the information from session context
		 */
        OiicSessionContext oSessionContext = instSession.getSessionContext();
        // The "installSession" input must be a pull session whose context defines ORACLE_HOME; its
        // value is sent as the source location.
        String sSrcLoc = (String) oSessionContext.getVariable("ORACLE_HOME").getValue();
    		
         try 
         {
        	 // The boolean true means register on each listed node.
        	 OiipwClusterWindowsOps.registerOCX(selectedNodes, ocx, wDir, true, sSrcLoc);
         }
         catch (OiipgRemoteOpsException oce)
    	{
    		// Both remote failure types become action exceptions carrying the helper's own error
    		// message.
    		throw new OiilActionException("Cluster Exception", oce.getErrorMessage());
    	}
    	catch (OiipgRemoteFileOperationException oce)
    	{
    		throw new OiilActionException("RemoteFileOperationException", oce.getErrorMessage());
    	}
        
        
	 }
    /**
     * Unregisters the file on the selected remote nodes, using the deinstall session's
     * ORACLE_HOME.
     */
    public void clusterDeinstallAction(Vector inputs, Vector inLogObjects) throws OiilDeinstallException
    {
    	   String []selectedNodes = (String[]) retItem(inputs,"remoteNodes");					// NO I18N
           
        	// Only null is checked here, so an empty node array still reaches the cluster helper.
        	if(selectedNodes==null)
        	{
        		return;
        	}
        	
		    String ocx = (String)retItem(inputs,"OcxPath");				// NO I18N
		    String wDir = (String)retItem(inputs,"WorkingDir");			// NO I18N
		    if(wDir == null)
		    	wDir = "";												// NO I18N
		    
		    // getting the session context from the deinstall session
		    OiicDeinstallSession deinstSession = (OiicDeinstallSession)retItem(inputs,"installSession");// NO I18N
			/**
			 * getting all the information from session context
			 */
	        OiicSessionContext oSessionContext = deinstSession.getSessionContext();
	        String sSrcLoc = (String) oSessionContext.getVariable("ORACLE_HOME").getValue();
	    		
	         try 
	         {
	        	 // The boolean false means unregister on each listed node.
	        	 OiipwClusterWindowsOps.registerOCX(selectedNodes, ocx, wDir, false, sSrcLoc);
	         }
	         catch (OiipgRemoteOpsException oce)
	    	{
	    		throw new OiilDeinstallException("Cluster Exception", oce.getErrorMessage());
	    	}
	    	catch (OiipgRemoteFileOperationException oce)
	    	{
	    		throw new OiilDeinstallException("RemoteFileOperationException", oce.getErrorMessage());
	    	}
    	   
    	
    }

    /**
	 * Registers the OCX the same way as installAction.
	 */
    public void saveAndInstallAction(Vector inputs, Vector outLogObjects,Vector outBackupObjects) throws OiilActionException
    {
	   installAction(inputs,outLogObjects);
    }
	
	/**
	 * Nothing is saved, so there is nothing for the undo or commit steps below to use.
	 */
	public void saveAndDeinstallAction(Vector inputs, Vector inLogObjects,Vector outLogObjects,Vector outBackupObjects) throws OiilDeinstallException
	{
	  
	}

	public void undoInstallAction(Vector inputs,Vector inLogObjects,Vector inBackupObjects) throws OiilUndoException
	{

	}

	public void undoDeinstallAction(Vector inputs,Vector inLogObjects,Vector inBackupObjects, Vector outLogObjects) throws OiilUndoException
	{

	}

	public void commitInstallAction(Vector inputs,Vector inLogObjects,Vector inBackupObjects, Vector outLogObjects) throws OiilCommitException
	{

	}

	public void commitDeinstallAction(Vector inputs,Vector inLogObjects,Vector inBackupObjects) throws OiilCommitException
	{

	}

    /**
     * Returns the input stored under the given name as a plain Object; callers cast it to the type
     * they expect.
     */
    private Object retItem(Vector inputs, String param)
    {
        return(OiilLibraryHelper.retItem(inputs, param));
    }


}
