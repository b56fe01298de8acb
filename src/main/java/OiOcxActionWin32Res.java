import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiOcxActionWin32Res {

  static ResourceBundle   rb = ResourceBundle.getBundle("libRes"); 	// NO I18N
  
  /**
   * Never throws MissingResourceException: a key missing from the bundle is returned unchanged as
   * the text.
   */
  public static String getString(String key)							// NO I18N
  { 
    String retString = "";												// NO I18N
    try {
    	// Keys ending in _desc try the _runtime variant first, so NotAnOCXException_desc reads
    	// NotAnOCXException_desc_runtime when the bundle has it.
    	if(key.endsWith("_desc"))										// NO I18N
        {
    		try
        	{
        		retString = rb.getString(key+"_runtime");				// NO I18N
        	}
        	catch(MissingResourceException e)
        	{
        		 // no runtime variant: use the plain key
        		retString = rb.getString(key);							// NO I18N
        	}
        }
    	else
    	{
    		retString = rb.getString(key);								// NO I18N
    	}
    }
    catch(MissingResourceException e)
	{
    	retString = key;
	}
    return retString; 
  }

  public static ResourceBundle getBundle()
  {
    return rb;
  }
  
}
