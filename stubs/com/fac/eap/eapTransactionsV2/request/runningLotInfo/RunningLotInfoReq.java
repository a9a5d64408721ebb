/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.runningLotInfo;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RunningLotInfoReq extends Transaction {
	public RunningLotInfoReq(){
		super("RUNNING_LOT_INFO_REQ");
	}
}
