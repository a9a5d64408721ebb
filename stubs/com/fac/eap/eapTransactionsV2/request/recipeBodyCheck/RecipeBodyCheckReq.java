/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.recipeBodyCheck;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RecipeBodyCheckReq extends Transaction {
	private String sPPID;
	private String sChecksum;
	public RecipeBodyCheckReq(){
		super("RECIPE_BODY_CHECK_REQ");
	}
	public void setPPID(String sPPIDParam){
		this.sPPID = sPPIDParam;
	}
	public void setChecksum(String sChecksumParam){
		this.sChecksum = sChecksumParam;
	}
}
