/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.timeout;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class JmsTimeOut extends Transaction {
	public JmsTimeOut(){
		super("JMS_TIME_OUT");
	}
}
