/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.ppidList;

import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.Vector;

public class PPIDListRpy extends Transaction {
	private Vector vPPID = new Vector();
	public PPIDListRpy(){
		super("PPID_LIST_RPY");
	}
	/** Adds one more PPID to the list. */
	public void setPPID(String sPPIDParam){
		this.vPPID.addElement(sPPIDParam);
	}
}
