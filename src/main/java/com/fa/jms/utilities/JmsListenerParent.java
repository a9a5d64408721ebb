package com.fa.jms.utilities;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * This request handler receives messages from a JMS queue.
 *
 */

public abstract class JmsListenerParent implements MessageListener
{

	/** Factory. */ 
	private QueueConnectionFactory factory = null;

	/** Connection. */
	private QueueConnection connection = null;

	/** Sessions. */
	private QueueSession session = null;

	/** Queue names. */
	private Queue qReceiveQueueName = null;

	/** Sender. */
	private Queue qSendQueueName = null;

	/** Sender. */
	private QueueSender qsQueueSender = null;

	/** Receiver. */
	private QueueReceiver qrQueueReceiver = null;
	
	/** Queue name. */
	private String queueName = null;

	/**
	 * Used to initialise the request handler.
	 *
	 *@throws                       Exception
	 *@return                       true if successful.
	 */
	protected final boolean initListener(String sContextFactoryParam, String sProviderUrlParam,
					   String sConnectionFactoryParam, String sQueueNameParam) throws Exception
	{
		boolean blnStart = false;

		/** Call Local Init. */
		try{
			// Thin wrapper: any exception from initialiseJms reaches the caller unchanged.
			blnStart = initialiseJms(sContextFactoryParam, sProviderUrlParam,
						sConnectionFactoryParam, sQueueNameParam);
			return blnStart;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	/**
	 * Used to initialise the request handler.
	 *
	 *@throws                       Exception
	 *@return                       true if successful.
	 */
	private final boolean initialiseJms(String sContextFactoryParam, String sProviderUrlParam,
					   String sConnectionFactoryParam, String sQueueNameParam) throws Exception
	{
		boolean blnInit				= false;
		boolean bJNDIInit			= false;

		/** Call Local Init. */
		try
		{
			// This replaces the shared static JNDI settings used by every other caller of
			// JNDIService.
			bJNDIInit = JNDIService.init(sContextFactoryParam, sProviderUrlParam);

			if (bJNDIInit)
			{
				/** Factory. */
				factory	= (QueueConnectionFactory)JNDIService.lookup(sConnectionFactoryParam);

				// A missing factory gives false. A queue lookup that returns null still counts as
				// success, because startListener then creates the queue by name.
				if (factory != null)
				{
					queueName = sQueueNameParam;

					/** Queue name. */
					qReceiveQueueName	= (Queue)JNDIService.lookup(sQueueNameParam);
					blnInit = true;
				}
			}
		}
		catch (Exception e)
		{
			blnInit = false;
			throw e;
		}

		return blnInit;
	}

	/**
	 * Used to start listening on the receive queue.
	 *
	 *@throws                       Exception
	 *@return                       Nothing
	 */
	protected void startListener() throws Exception
	{
		try
		{
			// Requires initListener to have returned true first; otherwise factory is null and
			// this throws.
			connection = factory.createQueueConnection();

			if (connection != null)
			{
				// Non-transacted with auto-acknowledge: a message is acknowledged once onMessage
				// returns.
				session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

				if (session != null)
				{
					/** Queue name. */
					if (qReceiveQueueName == null)
					{
						qReceiveQueueName = session.createQueue(queueName);
					}

					qrQueueReceiver = session.createReceiver(qReceiveQueueName);
					qrQueueReceiver.setMessageListener(this);

					// Delivery starts only after the listener is registered, so no message arrives
					// before onMessage is in place.
					connection.start();
				}
			}

		}
		catch (Exception e)
		{
			throw e;
		}
	}


	/**
	 * Passes received object and text messages to processJmsMessage.
	 *
	 *@param  msgParam    Received JMS message.
	 */
	public void onMessage(Message msgParam)
	{
		try
		{
			// Only object and text messages reach processJmsMessage; other message types are
			// dropped without notice.
			if (msgParam instanceof ObjectMessage)
			{
				ObjectMessage objMsg = (ObjectMessage)msgParam;
				processJmsMessage(objMsg);
			}
			else
			{
				if (msgParam instanceof TextMessage)
				{
					TextMessage sMsg = (TextMessage)msgParam;
					processJmsMessage(sMsg);
				}
			}
		}
		catch (Exception e)
		{
			// Exceptions are swallowed here, so the message is still acknowledged and not
			// redelivered.
			e.printStackTrace();
		}
	}
	
	/**
	 * Close JMS connection.
	 */
	public final void closeConnection()
	{
		try
		{
			if (connection != null)
			{
				connection.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	protected abstract void processJmsMessage(Object message);

}
