/*
 * Checks topic publishing on the applet side. Each test subscribes to a topic through JNDIService,
 * then publishes either by running TestJmsPublish.main or through a JmsAppletPublisher, and reads
 * the messages back with a ten-second receive. The subscription connection is kept in a field so
 * the @After method can close it after each test. Subscribing comes first because a non-durable
 * topic subscriber gets only the messages published after it exists.
 */
package com.fa.jms.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fa.jms.Inbox;
import com.fa.jms.test.TestJmsPublish;
import com.fa.jms.utilities.JNDIService;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.junit.After;
import org.junit.Test;

/**
 * Publishing to a topic, as the applet side subscribes to it.
 */
public class PublishTest {
	private static final String TOPIC_FACTORY = "JmsTopicConnectionFactory";
	private TopicConnection connection;

	/**
	 * Points JNDIService at the same context factory and provider URL the Inbox uses, then looks
	 * the topic factory up by name. The connection must be started before receive can deliver
	 * anything.
	 */
	private TopicSubscriber subscribe(String sTopicNameParam) throws Exception {
		assertTrue(JNDIService.init(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL));
		connection = ((TopicConnectionFactory)JNDIService.lookup(TOPIC_FACTORY)).createTopicConnection();
		TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		TopicSubscriber subscriber = session.createSubscriber(session.createTopic(sTopicNameParam));
		connection.start();
		return subscriber;
	}

	@After
	public void close() throws Exception {
		// Null when the test never subscribed, as in initFailsOnUnknownFactory.
		if (connection != null) {
			connection.close();
		}
	}

	@Test
	public void testJmsPublishSendsLotMessage() throws Exception {
		TopicSubscriber subscriber = subscribe("DCFSI04AppletJms");
		TestJmsPublish.main(new String[0]);
		MapMessage msg = (MapMessage)subscriber.receive(10000);
		assertEquals("GUI09.2,Lot流程结束", msg.getString("Lot"));
		assertEquals("DCFSI04", msg.getStringProperty("EquipmentID"));
	}

	/**
	 * Builds a publisher for topic AppletTestJms with equipment id EQP02; the tests expect that id
	 * back as the EquipmentID property.
	 */
	private static JmsAppletPublisher publisher() {
		JmsAppletPublisher publisher = new JmsAppletPublisher(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, TOPIC_FACTORY,
			"AppletTestJms", "EQP02");
		assertTrue(publisher.initAppletPublish());
		return publisher;
	}

	@Test
	public void publishesObjectMapEntryAndText() throws Exception {
		TopicSubscriber subscriber = subscribe("AppletTestJms");
		Transaction trans = new Transaction("LOT_END");
		trans.setTid("T5");
		// Three separate publishers send in turn, and the receives below expect the object, the
		// map entry and the text in that order.
		publisher().publishJmsMessage(trans);
		publisher().publishJmsMessage("Lot", "LOT01");
		publisher().publishJmsMessage("lot ended");
		Message msg = subscriber.receive(10000);
		assertEquals("T5", ((Transaction)((ObjectMessage)msg).getObject()).getTid());
		assertEquals("EQP02", msg.getStringProperty("EquipmentID"));
		assertEquals("LOT01", ((MapMessage)subscriber.receive(10000)).getString("Lot"));
		msg = subscriber.receive(10000);
		assertEquals("lot ended", ((TextMessage)msg).getText());
		assertEquals("EQP02", msg.getStringProperty("EquipmentID"));
	}

	@Test
	public void initFailsOnUnknownFactory() {
		// initAppletPublish reports an unknown factory name by returning false rather than
		// throwing.
		assertFalse(new JmsAppletPublisher(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, "NoSuchFactory", "AppletTestJms",
			"EQP02").initAppletPublish());
	}
}
