/*
 * Timer task for one guarded request: each run either resends the original request to the send
 * queue or sends the simulated time-out reply to the receive queue, each time through a fresh
 * sender built from the stored JMS settings.
 */
package com.fa.jms.eapTimer;

import com.fa.jms.eap.JmsEAPSender;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.TimerTask;

public class TransSendTimeout extends TimerTask {
	private Transaction mSimuTrans;
	private Transaction mSendTrans;
	private String sCtxFactory;
	private String sProviderUrl;
	private String sConFactory;
	private String sSendQueue;
	private String sReceiveQueue;
	private String sEqpID;
	private int iRetryNum;
	public TransSendTimeout(Transaction transParam,String sContextFactoryParam,String sProviderUrlParam,
	String sConnectionFactoryParam,	String sSendQueueNameParam,String sReceiveQueueNameParam,
	String sEqpIdParam,int retryParam,String transIDParam){
		this.mSimuTrans = transParam;
		this.sCtxFactory = sContextFactoryParam;
		this.sProviderUrl = sProviderUrlParam;
		this.sConFactory = sConnectionFactoryParam;
		this.sSendQueue = sSendQueueNameParam;
		this.sEqpID = sEqpIdParam;
		this.sReceiveQueue = sReceiveQueueNameParam;
		this.iRetryNum = retryParam;
		// Read from TimerContainer, so the timer must be registered before this task is built.
		mSendTrans = TimerContainer.getTrans(transIDParam);				
	}
	public void run(){
		// resend the original request while retries remain, then deliver the simulated time-out reply
		if(this.iRetryNum > 1){			
			processRetrySend();
		}else{
			processSimuSend();
		}                 
		this.iRetryNum--;
	}
	private void processSimuSend(){
		// The five-argument sender has a zero timeout, so this send starts no further timer.
		JmsEAPSender transSender = new JmsEAPSender(this.sCtxFactory,this.sProviderUrl,this.sConFactory,this.sReceiveQueue,this.sEqpID);
		transSender.initEapSender();
		transSender.sendJmsMessage(mSimuTrans);
	}
	private void processRetrySend(){
		JmsEAPSender transSender = new JmsEAPSender(this.sCtxFactory,this.sProviderUrl,this.sConFactory,this.sSendQueue,this.sEqpID);
		transSender.initEapSender();
		transSender.sendJmsMessage(mSendTrans);
	}
}
