// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

/** The class that an extension.xml names as initializer; the runtime creates it and asks it for contexts. */
public interface FREExtension
{
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
