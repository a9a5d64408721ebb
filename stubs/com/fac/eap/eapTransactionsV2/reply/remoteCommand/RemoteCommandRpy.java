/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.remoteCommand;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RemoteCommandRpy extends Transaction {
	public RemoteCommandRpy(){
		super("REMOTE_COMMAND_RPY");
	}
}
