package com.fa.jms.utilities;

import java.io.Serializable;

import javax.jms.JMSException;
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
 * This sender sends messages to a JMS queue.
 *
 */
public abstract class JmsSenderParent
{

	/** Equipment ID. */
	private String sEqpID;

	/** Message indicator. */
	private int nMsgIndicator;
	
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
	 * Used to initialise the JMS sender.
	 */
	public boolean initialiseSender(String sContextFactoryParam, String sProviderUrlParam, 
					String sConnectionFactoryParam, String sSendQueueNameParam, String sEqpIdParam)
	{
		boolean blnStart = false; 

		// Stored before JMS setup, so it is set even when initialisation fails.
		sEqpID = sEqpIdParam;

		try
		{
			// True only when JNDI, the factory and the sender were all set up; any exception gives
			// false.
			blnStart = initialiseJms(sContextFactoryParam, sProviderUrlParam, 
						sConnectionFactoryParam, sSendQueueNameParam);

			if (blnStart)
			{
				blnStart = createConnection();
			}

			return blnStart;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Used to initialise the JMS connection.
	 */
	private boolean initialiseJms(String sContextFactoryParam, String sProviderUrlParam, 
				String sConnectionFactoryParam, String sSendQueueNameParam)
	{
		boolean blnInit				= false;
		boolean bJNDIInit			= false;

		/** Call Local Init. */
		try
		{
			// This replaces the static JNDI settings shared with every other JNDIService caller.
			bJNDIInit = JNDIService.init(sContextFactoryParam, sProviderUrlParam);

			if (bJNDIInit)
			{
				/** Factory. */ 
				factory	= (QueueConnectionFactory)JNDIService.lookup(sConnectionFactoryParam);

				// A queue lookup that returns null still counts as success; createConnection then
				// creates the queue by name.
				if (factory != null)
				{
					queueName = sSendQueueNameParam;

					/** Queue name. */
					qSendQueueName	= (Queue)JNDIService.lookup(sSendQueueNameParam);
					blnInit = true;
				}
			}
		}
		catch (Exception e)
		{
			blnInit = false;
		}

		return blnInit;
	}


	/**
	 * Used to create the JMS connection.
	 * @return boolean, true for success, false otherwise
	 */
	private final boolean createConnection()
	{
		boolean blnCreate = false;

		try
		{
			connection = factory.createQueueConnection();

			if (connection != null)
			{
				// Non-transacted session; the connection is never started, which sending does not
				// need.
				session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

				if (session != null)
				{
					/** Send queue. */
					if (qSendQueueName == null)
					{
						qSendQueueName = session.createQueue(queueName);
					}

					qsQueueSender = session.createSender(qSendQueueName);

					if (qsQueueSender != null)
					{
						blnCreate = true;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			blnCreate = false;
			closeConnection();
		}

		return blnCreate;
	}


	/**
	 * Close JMS connection.
	 */
	protected final void closeConnection()
	{
		try
		{
			if (connection != null)
			{
				connection.close();
			}
		}
		catch(Exception e)
		{
			// Close failures are ignored.
			;
		}
	}


	/**
	 * This method is used to send messages and then closes the connection.
	 *
	 * @param objMessageParam Object, message to send.
	 * @return boolean, true if the message was sent, false otherwise
	 */
	public boolean sendJmsMessage(Object objMessageParam)
	{
		boolean blnSend = false;
		ObjectMessage objMessage = null;

		try
		{
			objMessage = session.createObjectMessage();
			// A non-serializable argument throws ClassCastException here, which is printed, and
			// nothing is sent.
			objMessage.setObject((Serializable)objMessageParam);

			if (objMessage != null)
			{
				objMessage.setStringProperty("EquipmentID", sEqpID);
				// 4000 ms time to live, against 3000 ms for topic publishing. Non-persistent
				// delivery may lose the message if the provider restarts.
				qsQueueSender.setTimeToLive(4000);
				qsQueueSender.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
				qsQueueSender.send(objMessage);
				blnSend = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed after every send, so initialiseSender must run again before
			// the next send.
			closeConnection();
		}

		return blnSend;
	}

	/**
	 * This method is used to send messages and then closes the connection.
	 *
	 * @param sMessageParam String, message to send.
	 * @return boolean, true if the message was sent, false otherwise
	 */
	public boolean sendJmsMessage(String sMessageParam)
	{
		boolean blnSend = false;
		TextMessage sMessage = null;

		try
		{
			sMessage = session.createTextMessage();
			sMessage.setText(sMessageParam);

			if (sMessage != null)
			{
				sMessage.setStringProperty("EquipmentID", sEqpID);
				qsQueueSender.setTimeToLive(4000);
				qsQueueSender.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
				qsQueueSender.send(sMessage);
				blnSend = true;
			}
		}
		catch (JMSException je)
		{
			je.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed here as well, so each initialiseSender allows a single
			// send.
			closeConnection();
		}

		return blnSend;
	}

}
