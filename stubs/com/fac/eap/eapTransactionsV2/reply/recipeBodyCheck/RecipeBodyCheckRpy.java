/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.recipeBodyCheck;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RecipeBodyCheckRpy extends Transaction {
	private String sReqChecksum;
	private String sRpyChecksum;
	public RecipeBodyCheckRpy(){
		super("RECIPE_BODY_CHECK_RPY");
	}
	public String getReqChecksum(){
		return this.sReqChecksum;
	}
	public void setReqChecksum(String sReqChecksumParam){
		this.sReqChecksum = sReqChecksumParam;
	}
	public String getRpyChecksum(){
		return this.sRpyChecksum;
	}
	public void setRpyChecksum(String sRpyChecksumParam){
		this.sRpyChecksum = sRpyChecksumParam;
	}
}
