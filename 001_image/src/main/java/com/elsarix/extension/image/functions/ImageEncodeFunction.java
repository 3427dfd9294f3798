/*
 * Encodes an ActionScript BitmapData as PNG or JPEG into a ByteArray the caller supplies, and
 * returns true on success. toBitmap copies the pixels into a bitmap kept between calls and swaps
 * red and blue; call then compresses that shared bitmap, so each call on one instance overwrites
 * the bitmap it returned before.
 */
package com.elsarix.extension.image.functions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.image.ImageExtension;
import com.elsarix.extension.image.util.FREUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class ImageEncodeFunction implements FREFunction
{
	public static final String TAG = ImageExtension.ID + "::" + ImageEncodeFunction.class.getSimpleName();

	
	
	
	/**
	 * These are created by toBitmap and rebuilt only when the input size changes. The canvas draws
	 * into this bitmap, and the paint carries the colour filter.
	 */
	private Bitmap m_encodingBitmap = null;
	private Canvas m_canvas = null;
	private Paint m_paint = null;

	/**
	 * Rows give output R, G, B, A from input R, G, B, A and offset, so red and blue trade places:
	 * R=30,G=20,B=10,A=255 becomes R=10,G=20,B=30,A=255.
	 */
	private final float m_bgrToRgbColorTransform[] = new float[]
	{
		0, 0, 1.f, 0, 0,
		0, 1.f, 0, 0, 0,
		1.f, 0, 0, 0, 0,
		0, 0, 0, 1.f, 0
	};
	
	private final ColorMatrix m_colorMatrix = new ColorMatrix(m_bgrToRgbColorTransform);
	private final ColorMatrixColorFilter m_colorFilter = new ColorMatrixColorFilter(m_colorMatrix);
	
	
	
	/**
	 * Reads the BitmapData's pixels into the reused bitmap and returns it with red and blue
	 * swapped into Android's order. saveBitmapData builds its Bitmap here too.
	 */
	public Bitmap toBitmap(FREBitmapData input)
	{
		input.acquire();
		ByteBuffer imgBuffer = input.getBits();
		int width = input.getWidth();
		int height = input.getHeight();
		if (m_encodingBitmap == null || m_encodingBitmap.getWidth() != width || m_encodingBitmap.getHeight() != height) {
			m_encodingBitmap = Bitmap.createBitmap( width, height,
					Bitmap.Config.ARGB_8888 );
			m_canvas = new Canvas(m_encodingBitmap);
			m_paint = new Paint();
			m_paint.setColorFilter(m_colorFilter);
			m_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}
		// The buffer must hold width × height × 4 bytes and is read between acquire and release.
		m_encodingBitmap.copyPixelsFromBuffer(imgBuffer);		
		input.release();
		
		// Draws the bitmap onto its own canvas through the filter, which swaps red and blue in
		// place before compressing. SRC replaces each pixel, so translucent ones are not blended.
		m_canvas.drawBitmap(m_encodingBitmap, 0f, 0f, m_paint);
		return m_encodingBitmap;
	}

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{

		FREObject result = null;
		Boolean success = false;
		try
		{
			// Arguments are the bitmap, the output ByteArray, the format string and a quality from
			// 0 to 1.
			FREBitmapData input = (FREBitmapData) args[0];
			toBitmap(input);

			String format = args[2].getAsString();
			float quality = (float) args[3].getAsDouble();
			
			ByteArrayOutputStream encodedStream = new ByteArrayOutputStream();
			
			// Only the exact string png selects PNG; any other value, even PNG, encodes as JPEG.
			if (format.equals("png")) {
				m_encodingBitmap.compress(Bitmap.CompressFormat.PNG, 100, encodedStream);				
			}
			else {
				// 0.5 gives 50; the cast truncates rather than rounds.
				m_encodingBitmap.compress(Bitmap.CompressFormat.JPEG, (int) (quality * 100), encodedStream);
			}
			
			byte[] data = encodedStream.toByteArray();
			FREByteArray output = (FREByteArray) args[1];
			// The length is set before acquiring, so getBytes returns a buffer exactly the encoded
			// size.
			output.setProperty("length", FREObject.newObject(data.length));
			output.acquire();
			output.getBytes().put(data, 0, data.length);
			output.release();
			
			
			success = true;
		}
		catch (Exception e) 
		{
			FREUtils.handleException(context, e);
		}
		
		try
		{
			// This is false if any step above threw.
			result = FREObject.newObject(success);
		}
		catch (Exception e) 
		{
			FREUtils.handleException(context, e);
		}
		
		return result;
	}
	
}
