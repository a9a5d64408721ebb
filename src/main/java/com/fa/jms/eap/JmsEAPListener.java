/*
 * Base for queue listeners that receive reply transactions. initEapListener and startEapListener
 * delegate to the parent. processJmsMessage unwraps each message it is given: an object message
 * carrying a Transaction first stops that transaction's pending time-out timer in TimerContainer,
 * then goes to the subclass's processTransaction.
 */
package com.fa.jms.eap;

import com.fa.jms.eapTimer.TimerContainer;
import com.fa.jms.utilities.JmsListenerParent;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

public abstract class JmsEAPListener extends JmsListenerParent {
	public final boolean initEapListener(String sContextFactoryParam,String sProviderUrlParam,String sConnectionFactoryParam,
		String sQueueNameParam) throws Exception{
		return super.initListener(sContextFactoryParam,sProviderUrlParam,sConnectionFactoryParam,sQueueNameParam);
	}
	public final void startEapListener() throws Exception {
		try{
			super.startListener();
		}catch(Exception e){
			throw e;
		}		
	}
	/**
	 * Any failure, including a JMSException from getObject, is printed and swallowed, so a bad
	 * message never reaches the caller; object messages whose payload is not a Transaction are
	 * skipped.
	 */
	protected void processJmsMessage(Object objMsg){
		try{
				if(objMsg instanceof ObjectMessage){
					ObjectMessage objTempMessage=(ObjectMessage)objMsg;
					if(objTempMessage.getObject() instanceof Transaction){
						Transaction transRpy = (Transaction)objTempMessage.getObject();
						// a reply arrived, so its pending timeout timer is no longer needed
						TimerContainer.removeTimer(transRpy.getTid());
						processTransaction(transRpy);
					}
				}else if(objMsg instanceof TextMessage){
					try{
						((TextMessage) objMsg).getText();
					}catch(JMSException e){
						e.printStackTrace();
					}
				}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public abstract void processTransaction(Transaction transParam);	
}
