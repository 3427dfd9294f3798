/*
 * Runs the image extension's functions by name under Robolectric, as the AIR runtime would call
 * them, against a fresh context that holds a real Activity. Each case builds its input from the
 * small 3 by 2 BitmapData below. It checks the function's Boolean answer, then the bytes or the
 * file the function produced, and the status events it left on the context.
 */
package com.elsarix.extension.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.image.events.ExtensionEvent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ImageExtensionTest
{
	private FREContext context;

	@Before
	public void setUp()
	{
		// The context gets its Activity before any function is called, as the host hands it over.
		context = new ImageExtension().createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private FREObject call(String name, FREObject... args)
	{
		return context.getFunctions().get(name).call(context, args);
	}

	/** A 3 by 2 BitmapData: red, green, blue, then white, black, half-transparent grey. */
	private static FREBitmapData bitmapData()
	{
		return new FREBitmapData(3, 2, new int[] { 0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000, 0x80808080 });
	}

	private static void assertSize(Bitmap bitmap)
	{
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
	}

	@Test
	public void answersSupportVersionAndImplementation() throws Exception
	{
		assertTrue(call("isSupported").getAsBool());
		assertEquals(ImageContext.VERSION, call("version").getAsString());
		assertEquals("Android", call("implementation").getAsString());
	}

	@Test
	public void encodesPngAndAnyOtherFormatAsJpeg() throws Exception
	{
		for (String format : new String[] { "png", "jpg" })
		{
			FREByteArray output = new FREByteArray();
			// The arguments are the pixels, the ByteArray the function fills, the format name and
			// the number 0.8; the call answers true when the encoding went through.
			assertTrue(call("encode", bitmapData(), output, FREObject.newObject(format), FREObject.newObject(0.8)).getAsBool());
			// acquire rewinds the buffer, so the read below starts at the first encoded byte.
			output.acquire();
			byte[] data = new byte[output.getBytes().remaining()];
			output.getBytes().get(data);
			// The first byte tells the formats apart: 0x89 opens the PNG signature and 0xff opens
			// a JPEG's start-of-image marker.
			assertEquals(format.equals("png") ? (byte) 0x89 : (byte) 0xff, data[0]);
			assertSize(BitmapFactory.decodeByteArray(data, 0, data.length));
		}
	}

	@Test
	public void savesBitmapDataAsPngInPicturesAndScansIt() throws Exception
	{
		assertTrue(call("saveBitmapData", bitmapData()).getAsBool());
		// Takes the first path the media scanner was asked to scan as the saved file;
		// iterator().next() throws NoSuchElementException, and the case fails, when nothing was
		// scanned.
		File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".png"));
		assertSize(BitmapFactory.decodeFile(saved.getPath()));
	}

	@Test
	public void encodeReportsAMissingArgument() throws Exception
	{
		// The fourth argument is left out, so the call must answer false and report exactly one
		// ERROR status event instead of throwing.
		assertFalse(call("encode", bitmapData(), new FREByteArray(), FREObject.newObject("png")).getAsBool());
		assertEquals(1, context.getStatusEvents().size());
		assertEquals(ExtensionEvent.ERROR, context.getStatusEvents().get(0)[0]);
	}
}
