/*
 * Owns one java.util.Timer per guarded request and the request it guards; the tid used to build
 * the task comes from that request.
 */
package com.fa.jms.eapTimer;

import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.Timer;

public class JmsTimer {
	private Timer transTimer;	
	private Transaction trans;
	/**
	 * Runs the task first after second seconds and then every second seconds, e.g. 5 gives a 5000
	 * ms delay and period; setTrans must be called first.
	 */
	public void startTransTimer(int second,Transaction transParam,String sContextFactoryParam,String sProviderUrlParam,String sConnectionFactoryParam,
	String sSendQueueNameParam,String sReceiveQueueNameParam,String sEqpIdParam,int retryParam){		
				transTimer = new Timer();		
				transTimer.schedule(new TransSendTimeout(transParam,sContextFactoryParam,sProviderUrlParam,sConnectionFactoryParam,sSendQueueNameParam,
				sReceiveQueueNameParam,sEqpIdParam,retryParam,trans.getTid()),second * 1000,second * 1000);
	}
	/**
	 * Stops all later runs; requires startTransTimer to have run.
	 */
	public void endTransTimer(){
		transTimer.cancel();
	}
	public Transaction getTrans(){
		return this.trans;
	}	
	public void setTrans(Transaction transaction){
		this.trans = transaction;
	}
}
