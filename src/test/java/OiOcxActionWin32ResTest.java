/*
 * Checks that getString returns the bundle text for a known key, and the key itself when no entry
 * exists.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OiOcxActionWin32ResTest
{
	@Test
	public void descKeyGivesBundleTextAndMissingKeyItself()
	{
		assertEquals("The file is not an OCX or a DLL.", OiOcxActionWin32Res.getString("NotAnOCXException_desc"));
		assertEquals("NoSuchKey", OiOcxActionWin32Res.getString("NoSuchKey"));
	}
}
