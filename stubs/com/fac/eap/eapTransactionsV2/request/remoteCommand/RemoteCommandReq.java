/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.remoteCommand;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RemoteCommandReq extends Transaction {
	private String sCommand;
	public RemoteCommandReq(){
		super("REMOTE_COMMAND_REQ");
	}
	public String getCommand(){
		return this.sCommand;
	}
	public void setCommand(String sCommandParam){
		this.sCommand = sCommandParam;
	}
}
