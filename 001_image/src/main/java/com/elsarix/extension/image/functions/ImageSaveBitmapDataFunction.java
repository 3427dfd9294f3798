package com.elsarix.extension.image.functions;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.image.util.FREUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaveBitmapDataFunction implements FREFunction
{
	
	private final ImageEncodeFunction m_encoder = new ImageEncodeFunction();
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		Boolean success = false;
		try
		{
			Bitmap bitmap = m_encoder.toBitmap((FREBitmapData) args[0]);
			
			// A new PNG file in the public Pictures folder, which the media scanner then indexes
			// so that the gallery shows it.
			File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			folder.mkdirs();
			File file = File.createTempFile("image", ".png", folder);
			try (FileOutputStream output = new FileOutputStream(file))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			}
			MediaScannerConnection.scanFile(context.getActivity(), new String[] { file.getAbsolutePath() }, null, null);
			
			success = true;
		}
		catch (Exception e)
		{
			FREUtils.handleException(context, e);
		}
		
		try
		{
			// False whenever an earlier step threw an exception, and null only if the boolean
			// cannot be created.
			result = FREObject.newObject(success);		
		}
		
		catch (Exception e) { }
		
		
		return result;
	}
	
}
