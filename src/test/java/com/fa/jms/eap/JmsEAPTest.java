/*
 * Tests the EAP-side sender and listener against a running JNDI provider. Messages are sent with
 * JmsEAPSender and read either by an Inbox, which sees the raw JMS messages, or by EapListener,
 * which sees only what JmsEAPListener passes to processTransaction. EapListener puts each
 * transaction in a blocking queue, so a test can wait for it with a time limit. The time-out test
 * combines both readers: the Inbox watches the send queue for repeated requests, the listener
 * watches the receive queue for the time-out, and TimerContainer is checked for a leftover timer
 * under the tid.
 */
package com.fa.jms.eap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fa.jms.Inbox;
import com.fa.jms.eapTimer.TimerContainer;
import com.fac.eap.eapTransactionsV2.base.Transaction;
import com.fac.eap.eapTransactionsV2.reply.timeout.JmsTimeOut;

import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.junit.Test;

public class JmsEAPTest {
	/** A listener as the GUI or the EAP makes one: each transaction goes to processTransaction. */
	static class EapListener extends JmsEAPListener {
		/**
		 * Collects the transactions handed to processTransaction, so take can wait for them with a
		 * limit.
		 */
		final LinkedBlockingQueue qTrans = new LinkedBlockingQueue();
		static EapListener open(String sQueueNameParam) throws Exception {
			EapListener listener = new EapListener();
			assertTrue(listener.initEapListener(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, Inbox.QUEUE_FACTORY, sQueueNameParam));
			listener.startEapListener();
			return listener;
		}
		public void processTransaction(Transaction transParam) {
			qTrans.add(transParam);
		}
		/**
		 * poll returns null when nothing arrives within the given milliseconds; the tests use that
		 * null to show that no further transaction came.
		 */
		Transaction take(long nMillisParam) throws Exception {
			return (Transaction)qTrans.poll(nMillisParam, TimeUnit.MILLISECONDS);
		}
	}

	private static Transaction request(String sTidParam) {
		Transaction req = new Transaction("PPID_LIST_REQ");
		req.setTid(sTidParam);
		req.setEquipmentID("EQP01");
		return req;
	}

	private static JmsEAPSender sender(String sQueueNameParam) {
		JmsEAPSender sender = new JmsEAPSender(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, Inbox.QUEUE_FACTORY,
			sQueueNameParam, "EQP01");
		assertTrue(sender.initEapSender());
		return sender;
	}

	/** Sends with the time-out flag set and two tries. */
	private static void sendWithTimeOut(String sSendQueueParam, String sReceiveQueueParam, int nTimeoutParam,
			Transaction transParam) {
		// Uses the constructor that also takes a receive queue and a time-out value. With the flag
		// true and 2 tries, the time-out test expects the request twice on the send queue.
		JmsEAPSender sender = new JmsEAPSender(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, Inbox.QUEUE_FACTORY,
			sSendQueueParam, sReceiveQueueParam, "EQP01", nTimeoutParam);
		assertTrue(sender.initEapSender());
		sender.sendJmsMessage(transParam, true, 2);
	}

	@Test
	public void sendsObjectAndTextWithEquipmentId() throws Exception {
		Inbox inbox = Inbox.open("EapSendQueue");
		try {
			// A fresh sender for each send, and each one must initialise before it sends.
			sender("EapSendQueue").sendJmsMessage(request("T1"));
			Message msg = inbox.take();
			assertEquals("EQP01", msg.getStringProperty("EquipmentID"));
			assertEquals("T1", ((Transaction)((ObjectMessage)msg).getObject()).getTid());
			sender("EapSendQueue").sendJmsMessage("hello EAP");
			msg = inbox.take();
			assertEquals("EQP01", msg.getStringProperty("EquipmentID"));
			assertEquals("hello EAP", ((TextMessage)msg).getText());
		} finally {
			inbox.closeConnection();
		}
	}

	@Test
	public void listenerHandsOnTransactionsOnly() throws Exception {
		EapListener listener = EapListener.open("EapListenQueue");
		try {
			// The text and the Date go to the same queue ahead of the request, yet only the
			// request is expected at processTransaction. The 500 ms poll afterwards shows that
			// nothing else followed.
			sender("EapListenQueue").sendJmsMessage("a text is read and dropped");
			sender("EapListenQueue").sendJmsMessage(new Date());
			sender("EapListenQueue").sendJmsMessage(request("T2"));
			Transaction trans = listener.take(10000);
			assertEquals("PPID_LIST_REQ", trans.getTransName());
			assertEquals("T2", trans.getTid());
			assertNull(listener.take(500));
		} finally {
			listener.closeConnection();
		}
	}

	@Test
	public void timeOutResendsThenRepliesUntilTheTidArrives() throws Exception {
		Inbox inbox = Inbox.open("TimeoutSendQueue");
		EapListener listener = EapListener.open("TimeoutReceiveQueue");
		try {
			// Time-out value 2 with two tries: the request T3 is expected twice on
			// TimeoutSendQueue, then one JmsTimeOut with error code 1 on TimeoutReceiveQueue.
			sendWithTimeOut("TimeoutSendQueue", "TimeoutReceiveQueue", 2, request("T3"));
			assertEquals("T3", inbox.take("PPID_LIST_REQ").getTid());
			assertEquals("T3", inbox.take("PPID_LIST_REQ").getTid());
			Transaction timeOut = listener.take(10000);
			assertTrue(timeOut instanceof JmsTimeOut);
			assertEquals("T3", timeOut.getTid());
			assertEquals(1, timeOut.getErrorCode());
			// the time-out reached a listener of this program with the request's tid: its timer stopped
			assertNull(TimerContainer.getTrans("T3"));
			// After the time-out, no second time-out comes within 3 s and no third request comes
			// within 100 ms.
			assertNull(listener.take(3000));
			inbox.assertNothingFor(100);
		} finally {
			inbox.closeConnection();
			listener.closeConnection();
		}
	}

	@Test
	public void noTimerWithoutTimeOut() throws Exception {
		Inbox inbox = Inbox.open("NoTimeoutQueue");
		try {
			// With a time-out value of 0 the request is still sent, but no timer is expected under
			// its tid. Nothing listens on the reply queue here.
			sendWithTimeOut("NoTimeoutQueue", "NoTimeoutReplyQueue", 0, request("T4"));
			assertEquals("T4", inbox.take("PPID_LIST_REQ").getTid());
			assertNull(TimerContainer.getTrans("T4"));
		} finally {
			inbox.closeConnection();
		}
	}

	@Test
	public void initFailsOnNullProviderUrlOrUnknownFactory() throws Exception {
		// Each bad setting must make init return false: first a null provider URL, then a factory
		// name that JNDI does not know.
		assertFalse(new JmsEAPSender(Inbox.CONTEXT_FACTORY, null, Inbox.QUEUE_FACTORY, "AnyQueue", "EQP01").initEapSender());
		assertFalse(new JmsEAPSender(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, "NoSuchFactory", "AnyQueue", "EQP01").initEapSender());
		assertFalse(new EapListener().initEapListener(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, "NoSuchFactory", "AnyQueue"));
	}
}
