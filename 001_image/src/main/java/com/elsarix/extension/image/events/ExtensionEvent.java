/*
 * Defines the string constant naming an extension error event.
 */
package com.elsarix.extension.image.events;

public class ExtensionEvent 
{
	static public String ERROR 							= "extension:error";
}
