package com.fa.jms.utilities;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * This Publish handler publishes messages to a JMS topic.
 *
 */
public abstract class JmsPublishParent
{
	/** Equipment ID. */
	private String sEqpID;

	/** Factory. */ 
	private TopicConnectionFactory factory = null;

	/** Connection. */
	private TopicConnection connection = null;

	/** Sessions. */
	private TopicSession session = null;

	/** Topic. */
	private Topic qPublishTopicName = null;

	/** Publisher. */
	private TopicPublisher tpTopicPublish = null;

	private String topicName = null;

	/**
	 * Used to initialise the Publisher.
	 */
	public boolean initialisePublisher(String sContextFactoryParam,
	                                   String sProviderUrlParam,
	                                   String sConnectionFactoryParam,
	                                   String sPublishTopicNameParam,
	                                   String sEqpIdParam)
	{
		boolean blnStart = false; 

		// Stored before JMS setup, so it is set even when initialisation fails.
		sEqpID = sEqpIdParam;

		try
		{
			// True only when JNDI, the factory and the publisher were all set up; any exception
			// gives false.
			blnStart = initialiseJms(sContextFactoryParam, sProviderUrlParam, 
						sConnectionFactoryParam, sPublishTopicNameParam);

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
	 *
	 * @param sContextFactoryParam Initial context factory name.
	 * @param sProviderUrlParam Provider Url.
	 * @param sConnectionFactoryParam Jms Connection factory name. 
	 * @param sPublishTopicNameParam Topic name.
	 *
	 * @return            <code>true</code> if successful.
	 */
	private boolean initialiseJms(String sContextFactoryParam, String sProviderUrlParam, 
				String sConnectionFactoryParam, String sPublishTopicNameParam)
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
				factory	= (TopicConnectionFactory)JNDIService.lookup(sConnectionFactoryParam);

				// A topic lookup that returns null still counts as success; createConnection then
				// creates the topic by name.
				if (factory != null)
				{
					topicName = sPublishTopicNameParam;

					/** Topic. */
					qPublishTopicName	= (Topic)JNDIService.lookup(sPublishTopicNameParam);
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
			connection = factory.createTopicConnection();
			connection.start();

			if (connection != null)
			{
				session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);

				if (session != null)
				{

					/** Topic, created by name when not found through JNDI. */
					if (qPublishTopicName == null)
					{
						qPublishTopicName = session.createTopic(topicName);
					}

					tpTopicPublish = session.createPublisher(qPublishTopicName);

					if (tpTopicPublish != null)
					{
						blnCreate = true;
					}
				}
			}

			return blnCreate;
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
	 * This method is used to publish messages and then closes the connection.
	 *
	 * @param objMessageParam Object, message to send.
	 * @return boolean, true if the message was published, false otherwise
	 */
	public boolean publishJmsMessage(Object objMessageParam)
	{
		boolean blnPublish = false;
		ObjectMessage objMessage = null;

		try
		{
			objMessage = session.createObjectMessage();
			// A non-serializable argument throws ClassCastException here, which is printed, and
			// nothing is published.
			objMessage.setObject((Serializable)objMessageParam);

			if (objMessage != null)
			{
				// The equipment ID goes in a message property rather than the body, so message
				// selectors can see it.
				objMessage.setStringProperty("EquipmentID", sEqpID);
				// The message expires if it is not delivered within 3000 ms. Non-persistent
				// messages may be lost if the provider restarts.
				tpTopicPublish.setTimeToLive(3000);
				tpTopicPublish.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
				tpTopicPublish.publish(objMessage);
				blnPublish = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed after every publish, success or not, so initialisePublisher
			// must run again before the next publish.
			closeConnection();
		}

		return blnPublish;
	}

	public boolean publishJmsMessage(String keyParam, String valueParam){
		boolean blnPublish = false;
		MapMessage mapMessage = null;
		
		try
		{
			mapMessage = session.createMapMessage();
			// A map message carries exactly one key/value pair.
			mapMessage.setString(keyParam, valueParam);
			
			  if(mapMessage != null){
					
					mapMessage.setStringProperty("EquipmentID", sEqpID);
					tpTopicPublish.setTimeToLive(3000);
					tpTopicPublish.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
					tpTopicPublish.publish(mapMessage);
					blnPublish = true;
			  }

				
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed here too, so a new initialisePublisher call is needed
			// before publishing again.
			closeConnection();
		}
		
		return blnPublish;
	}

	
	/**
	 * This method is used to publish messages and then closes the connection.
	 *
	 * @param sMessageParam String, message to send.
	 * @return boolean, true if the message was published, false otherwise
	 */
	public boolean publishJmsMessage(String sMessageParam)
	{
		boolean blnPublish = false;
		TextMessage sMessage = null;

		try
		{
			sMessage = session.createTextMessage();
			sMessage.setText(sMessageParam);

			if (sMessage != null)
			{
				sMessage.setStringProperty("EquipmentID", sEqpID);
				tpTopicPublish.setTimeToLive(3000);
				tpTopicPublish.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
				tpTopicPublish.publish(sMessage);
				blnPublish = true;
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
			// The connection is closed after every publish, so the session cannot be reused.
			closeConnection();
		}

		return blnPublish;
	}


}
