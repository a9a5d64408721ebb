package com.fa.jms.utilities;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

/*
*
*	Class to provide JNDI look up services.
*
*	Properties values are passed to <init>.
*
*/

public class JNDIService
{
		/** Properties for JNDI access. */
		private static Properties prop = null;
		
		/**
		 *  Method to initialise the JNDI service..
		 *
		 *@param contextFactory  Name of Jndi ContextFactory
		 *@param providerURL     Provider Url of Jndi Service
		 *@return                boolean, True if successful, False if unsuccessful.
		 */
		public static boolean init(String contextFactory, String providerURL)
		{
			boolean blnSuccess = false;

			/** Init Properties object. */
			try{
				// A fresh Properties replaces the earlier one, and since it is static the last
				// init call sets the JNDI settings for every caller.
				prop = new Properties();

				if (contextFactory != null)
				{
					prop.put(Context.INITIAL_CONTEXT_FACTORY, contextFactory);
				}
				// Success depends only on the provider URL. A null context factory is simply left
				// out.
				if (providerURL != null)
				{
					prop.put(Context.PROVIDER_URL, providerURL);
					blnSuccess = true;
				}
			}
			catch (Exception e)
			{
				blnSuccess = false;
			}

			return blnSuccess;
		}


		/**
		 * Used to perform JNDI look up operations.
		 * @param jndiName JNDI Object name
		 * @return Object, Object or null.
		 */
		public static Object lookup(String jndiName)
		{
			Context ctx = null;
			Object obj  = null;

			// A new context is built from the current settings for each lookup and closed after it.
			// Any failure, a missing name included, returns null.
			try
			{
				ctx = new InitialContext(prop);
				obj = ctx.lookup(jndiName);
			}
			catch (NameNotFoundException ne)
			{
				obj = null;
			}
			catch (Exception e)	{
				obj = null;
			}
			finally
			{
				try
				{
					if (ctx != null)
					{
						ctx.close();
					}
				}
				catch (Exception e)
				{
					// Close failures are ignored.
					;
				}
			}

			return obj;
		}

}
