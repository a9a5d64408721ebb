package com.fa.jms;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fa.jms.utilities.JmsListenerParent;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.naming.Context;

/**
 * Test helper: listens on one queue through the project's JmsListenerParent and keeps each message
 * until a test takes it, so tests may take them in any order.
 */
public class Inbox extends JmsListenerParent {
	public static final String CONTEXT_FACTORY = "org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory";
	public static final String PROVIDER_URL = System.getProperty(Context.PROVIDER_URL);
	public static final String QUEUE_FACTORY = "JmsQueueConnectionFactory";
	private static final long WAIT = 10000;
	private final List lMessage = new ArrayList();

	public static Inbox open(String sQueueNameParam) throws Exception {
		Inbox inbox = new Inbox();
		assertTrue(inbox.initListener(CONTEXT_FACTORY, PROVIDER_URL, QUEUE_FACTORY, sQueueNameParam));
		inbox.startListener();
		return inbox;
	}

	protected synchronized void processJmsMessage(Object objMsg) {
		lMessage.add(objMsg);
		notifyAll();
	}

	/** Takes the first message that arrived, waiting for one. */
	public synchronized Message take() throws Exception {
		return takeMessage(null);
	}

	/** Takes the first transaction of that name that arrived, waiting for one. */
	public synchronized Transaction take(String sTransNameParam) throws Exception {
		return (Transaction)((ObjectMessage)takeMessage(sTransNameParam)).getObject();
	}

	private Message takeMessage(String sTransNameParam) throws Exception {
		long nEnd = System.currentTimeMillis() + WAIT;
		while (true) {
			for (Iterator it = lMessage.iterator(); it.hasNext();) {
				Message msg = (Message)it.next();
				if (sTransNameParam == null || (msg instanceof ObjectMessage
						&& sTransNameParam.equals(((Transaction)((ObjectMessage)msg).getObject()).getTransName()))) {
					it.remove();
					return msg;
				}
			}
			long nLeft = nEnd - System.currentTimeMillis();
			if (nLeft <= 0) {
				fail("no " + (sTransNameParam == null ? "message" : sTransNameParam) + " arrived");
			}
			wait(nLeft);
		}
	}

	/** Waits the given time and fails if any message arrived. */
	public synchronized void assertNothingFor(long nMillisParam) throws Exception {
		wait(nMillisParam);
		if (!lMessage.isEmpty()) {
			fail("unexpected message: " + lMessage.get(0));
		}
	}

	/** Reads a field that the transaction library keeps but hands out no getter for. */
	public static Object field(Object objParam, String sNameParam) throws Exception {
		Field fld = objParam.getClass().getDeclaredField(sNameParam);
		fld.setAccessible(true);
		return fld.get(objParam);
	}
}
