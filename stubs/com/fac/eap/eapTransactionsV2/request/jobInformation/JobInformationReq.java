/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.jobInformation;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class JobInformationReq extends Transaction {
	public JobInformationReq(){
		super("JOB_INFORMATION_REQ");
	}
}
