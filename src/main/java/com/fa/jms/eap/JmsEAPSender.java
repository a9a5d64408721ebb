/*
 * Sends request transactions to a queue and can guard each send with a repeating timer that
 * resends the request and finally delivers a simulated time-out reply. The seven-argument
 * constructor sets the reply queue and timeout this needs; the five-argument one leaves the
 * timeout at zero, so sends from it never start a timer. initEapSender passes the stored settings
 * to the parent's initialiseSender.
 */
package com.fa.jms.eap;

import com.fa.jms.eapTimer.JmsTimer;
import com.fa.jms.eapTimer.TimerContainer;
import com.fa.jms.utilities.JmsSenderParent;
import com.fac.eap.eapTransactionsV2.base.Transaction;
import com.fac.eap.eapTransactionsV2.reply.timeout.JmsTimeOut;

public class JmsEAPSender extends JmsSenderParent {
	private String sCtxFactory;
	private String sProviderUrl;
	private String sConFactory;
	private String sSendQueue;
	private String sReceiveQueue;
	private String sEqpID;
	/**
	 * Seconds between timer runs; zero turns the timer off.
	 */
	private int nTimeout = 0 ;
	public JmsEAPSender(String sContextFactoryParam,String sProviderUrlParam,String sConnectionFactoryParam,
		String sSendQueueNameParam,String sReceiveQueueNameParam,String sEqpIdParam,int nTimeoutParam){
		this.sCtxFactory = sContextFactoryParam;
		this.sProviderUrl = sProviderUrlParam;
		this.sConFactory = sConnectionFactoryParam;
		this.sSendQueue = sSendQueueNameParam;
		this.sReceiveQueue = sReceiveQueueNameParam;
		this.sEqpID = sEqpIdParam;
		this.nTimeout = nTimeoutParam;
	}	
	public JmsEAPSender(String sContextFactoryParam,String sProviderUrlParam,String sConnectionFactoryParam,
		String sSendQueueNameParam,String sEqpIdParam){
		this.sCtxFactory = sContextFactoryParam;
		this.sProviderUrl = sProviderUrlParam;
		this.sConFactory = sConnectionFactoryParam;
		this.sSendQueue = sSendQueueNameParam;
		this.sEqpID = sEqpIdParam;
	}	
	public boolean initEapSender(){
		return super.initialiseSender(this.sCtxFactory,this.sProviderUrl,this.sConFactory,this.sSendQueue,this.sEqpID);		
	}			
	public boolean sendJmsMessage(Transaction transReqParam,boolean flagParam,int retryParam){		
		// A zero timeout overrides the caller's flag, e.g. flag true with nTimeout 0 sends once
		// with no timer.
		if(nTimeout ==0){
			flagParam = false;
		}
		if(flagParam){
			// The simulated reply copies equipment id and tid from the request with error code 1,
			// so when a listener takes it in, the tid lookup stops this timer.
			JmsTimeOut transRpy = new JmsTimeOut();
			transRpy.setEquipmentID(transReqParam.getEquipmentID());
			transRpy.setErrorCode(1);
			transRpy.setErrorDesc("Jms Send transaction time out");
			transRpy.setTid(transReqParam.getTid());	
			JmsTimer jmsTimer = new JmsTimer();
			// Must come before startTransTimer, which reads the tid from this stored request.
			jmsTimer.setTrans(transReqParam);
			// Registering before starting matters: the task's constructor looks the request up by
			// tid in TimerContainer and would get null otherwise.
			TimerContainer.addTimer(jmsTimer);
			jmsTimer.startTransTimer(nTimeout,transRpy,this.sCtxFactory,this.sProviderUrl,this.sConFactory,this.sSendQueue,this.sReceiveQueue,this.sEqpID,retryParam);	
		}
		// sent only once its timer is in place, so that an early reply finds the timer to stop
		return super.sendJmsMessage(transReqParam);
	}		
}
